/*
 * Base class for checked exceptions that skip capturing a stack trace, which makes creating them
 * cheaper.
 */
package com.ixvonix.lib;

public abstract class StacklessException extends Exception {
    public static final StackTraceElement[] EMPTY_STACK_TRACE = new StackTraceElement[0];
    /**
     * True when the Maven Surefire test class path property is set.
     */
    public static final boolean isTestEnvironment = (System.getProperty("surefire.test.class.path") != null);

    // No stack trace is captured for these exceptions.
    @Override
    public final synchronized Throwable fillInStackTrace() {
        return null;
    }
}
