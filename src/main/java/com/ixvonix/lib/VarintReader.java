/*
 * Reads a big-endian integer of up to eight bytes, where the position of the first set bit in the
 * first byte gives the byte count. The state field records that the first byte has already been
 * read. Because of this, a call that throws while reading the rest resumes on the next call
 * without rereading that byte. assembleVarint then joins the bytes, optionally clearing the length
 * marker bit.
 */
package com.ixvonix.lib;

import java.io.IOException;

/**
 * Reads variable-length integers of 1 to 8 bytes whose length is given by the leading bits of the
 * first byte.
 */
public final class VarintReader {

    /**
     * Masks run from the top bit down to the lowest; index i marks a varint of i + 1 bytes.
     */
    public static final long[] LENGTH_MASKS = new long[]{
        0x0000_0000_0000_0080L, 0x0000_0000_0000_0040L, 0x0000_0000_0000_0020L, 0x0000_0000_0000_0010L,
        0x0000_0000_0000_0008L, 0x0000_0000_0000_0004L, 0x0000_0000_0000_0002L, 0x0000_0000_0000_0001L,
    };

    public int state;

    public int length;

    public final byte[] buffer = new byte[8];

    public static long assembleVarint(byte[] varintBytes, int varintLength, boolean removeLengthMask) {
        // Example: bytes 0x40 and 0x7F, with length 2 and mask removal, give 0x00 and then (0x00
        // << 8) | 0x7F = 127.
        long value = varintBytes[0] & 0xFF;

        if (removeLengthMask) {
            value &= ~LENGTH_MASKS[varintLength - 1];
        }

        for (int i = 1; i < varintLength; i++) {
            value = (value << 8) | (varintBytes[i] & 0xFF);
        }

        return value;
    }

    public final long readVarint(ByteInput input, boolean allowEndOfInput,
                            boolean removeLengthMask, int maxLength) throws IOException {
        if (state == 0) {
            // A false result from readFully on the first byte is returned as -1, and state stays
            // 0.
            if (!input.readFully(buffer, 0, 1, allowEndOfInput)) {
                return -1;
            }
            final int firstByte = buffer[0] & 0xFF;
            int len = -1;
            // The first set bit from the top fixes the length: 0x1A has its first set bit at 0x10,
            // so the varint is 4 bytes long.
            for (int i = 0; i < 8; i++) {
                if ((firstByte & LENGTH_MASKS[i]) != 0) {
                    len = i + 1;
                    break;
                }
            }
            length = len;
            if (len == -1) {
                // A zero first byte has no marker bit and so encodes no length.
                throw new IllegalStateException("No valid varint length mask found");
            }
            state = 1;
        }
        // Varints longer than maxLength bytes are rejected.
        if (length > maxLength) {
            // State resets, so the next call starts from a fresh first byte; the rest of this
            // varint is left unread.
            state = 0;
            return -2L;
        }
        if (length != 1) {
            // End of input is not allowed here because the length is already known from the first
            // byte.
            input.readFully(buffer, 1, length - 1, false);
        }
        state = 0;
        return assembleVarint(buffer, this.length, removeLengthMask);
    }


}
