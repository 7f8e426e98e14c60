package com.ixvonix.lib;

import java.io.InputStream;

/**
 * Options of one stream filter: wraps an input stream in the filter's decoder. Options can be
 * copied with clone.
 */
public abstract class StreamFilterOptions implements Cloneable {

    /** The stream that reads the filtered data from stream. */
    public abstract InputStream wrapStream(InputStream stream);
}
