package com.ixvonix.lib;

import java.io.IOException;

/**
 * A source of bytes read in whole blocks, as VarintReader reads them.
 */
public interface ByteInput {

    /**
     * Reads exactly length bytes into target from offset. Returns false when the input ends before
     * the first byte and allowEndOfInput is true; an end of input anywhere else throws
     * java.io.EOFException.
     */
    boolean readFully(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException;
}
