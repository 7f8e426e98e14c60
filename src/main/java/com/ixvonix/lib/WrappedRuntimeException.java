/*
 * An unchecked exception that carries a message and the given throwable as its cause.
 */
package com.ixvonix.lib;

public final class WrappedRuntimeException extends RuntimeException {
    public WrappedRuntimeException(String message, Throwable throwable) {
        super(message, throwable);
    }
}
