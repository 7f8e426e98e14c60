// Stand-in for an internal of androidx concurrent-futures, renamed DelegatingFuture here (no served version exposes it): only the
// members the app's switch classes name; methods do nothing and return a neutral value.
package com.ixvonix.lib;

public class DelegatingFuture {
    public interface Completer {
    }

    public static class CompleterImpl implements Completer {
        public Owner owner;
    }

    public static class Owner {
        public boolean set(Object value) {
            return false;
        }

        public boolean setException(Throwable error) {
            return false;
        }
    }
}
