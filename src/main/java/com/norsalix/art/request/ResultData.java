package com.norsalix.art.request;

import org.jetbrains.annotations.Nullable;

/**
 * The envelope every server answer comes in: a status code (0 = ok), a message and the data.
 */
public class ResultData<T> {
    public int code;
    @Nullable
    public String msg;
    @Nullable
    public T data;

    @Nullable
    public T body() {
        return data;
    }
}
