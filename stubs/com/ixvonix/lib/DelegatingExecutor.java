// Stand-in for an internal of androidx concurrent-futures, renamed DelegatingExecutor here (no served version exposes
// it): only the members the app's switch classes name.
package com.ixvonix.lib;

public class DelegatingExecutor {
    public java.util.concurrent.Executor delegate;
}
