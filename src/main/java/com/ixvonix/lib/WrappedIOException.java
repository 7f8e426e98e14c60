/*
 * IOException that carries a retryable flag and an int errorCode beside the usual message and
 * cause. ofCause marks a wrapped failure as retryable, while ofMessage, which has no cause, marks
 * it as not retryable. Both factories use error code 1.
 */
package com.ixvonix.lib;

import androidx.annotation.Nullable;

import java.io.IOException;

public class WrappedIOException extends IOException {

    public final boolean retryable;

    public final int errorCode;

    public WrappedIOException(@Nullable String detailMessage, @Nullable Exception cause, boolean retryable, int errorCode) {
        super(detailMessage, cause);
        this.retryable = retryable;
        this.errorCode = errorCode;
    }

    public static WrappedIOException ofCause(@Nullable String message, @Nullable Exception exception) {
        return new WrappedIOException(message, exception, true, 1);
    }

    public static WrappedIOException ofMessage(@Nullable String message) {
        return new WrappedIOException(message, null, false, 1);
    }
}
