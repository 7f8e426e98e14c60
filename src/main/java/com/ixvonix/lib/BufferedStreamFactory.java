/*
 * Wraps an input stream in an LZMA2 decoder whose dictionary size is read from a fixed table of
 * byte counts. The one instance field is set from that table at construction and read again by
 * each wrapStream call, and clone copies it with the rest of the object.
 */
package com.ixvonix.lib;

import org.tukaani.xz.LZMA2InputStream;
import org.tukaani.xz.UnsupportedOptionsException;

import java.io.InputStream;

public final class BufferedStreamFactory extends StreamFilterOptions {

    /**
     * Sizes are in bytes and two pairs repeat (indices 3 and 4, 5 and 6), so an index picks a size
     * but neighbouring indices can give the same one.
     */
    public static final int[] BUFFER_SIZES = {
            1024 * 256, // 0.25MB
            1024 * 1024, // 1MB
            1024 * 1024 * 2, // 2MB
            1024 * 1024 * 4, // 4MB
            1024 * 1024 * 4, // 4MB
            1024 * 1024 * 8, // 8MB
            1024 * 1024 * 8, // 8MB
            1024 * 1024 * 16, // 16MB
            1024 * 1024 * 32, // 32MB
            1024 * 1024 * 64, // 64MB
    };
    /**
     * Public and mutable, so a change only affects streams wrapped after it.
     */
    public int bufferSize;

    public BufferedStreamFactory() {
        try {
            // keeps the checked exception reachable for the catch below
            if (false) {
                throw (UnsupportedOptionsException) null;
            }
            // Index 6 gives 1024 * 1024 * 8 = 8,388,608 bytes.
            bufferSize = BUFFER_SIZES[6];
        } catch (UnsupportedOptionsException e) {
            throw new RuntimeException();
        }
    }

    @Override
    public InputStream wrapStream(InputStream stream) {
        // The stored size is passed as the LZMA2 dictionary size, and each call builds a new
        // decoder around the given stream.
        return new LZMA2InputStream(stream, bufferSize);
    }

    @Override
    public Object clone() {
        try {
            // The copy is shallow, so it keeps the bufferSize this instance has at the time of the
            // call.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            // this should not happened
            throw new RuntimeException();
        }
    }
}
