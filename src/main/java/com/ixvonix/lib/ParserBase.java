/*
 * Abstract base for stream parsers. It records the classes it handles, read returns an InputStream
 * derived from the given one, and metadata parsing defaults to null.
 */
package com.ixvonix.lib;

import java.io.IOException;
import java.io.InputStream;

public abstract class ParserBase {
    public final Class<?>[] types;

    public ParserBase(Class<?>... types) {
        this.types = types;
    }

    public abstract InputStream read(String name, InputStream input, long length, tp5 coder, byte[] data) throws IOException;

    /**
     * Returns null unless a subclass overrides it.
     */
    public Object parseMetadata(tp5 coder) throws IOException {
        return null;
    }
}
