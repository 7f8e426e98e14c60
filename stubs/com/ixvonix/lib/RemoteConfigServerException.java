// Stand-in for an internal of Firebase remote config, renamed RemoteConfigServerException here (no served version exposes it): only the
// members the app's switch classes name; methods do nothing and return a neutral value.
package com.ixvonix.lib;

public class RemoteConfigServerException extends Exception {
    public final int httpStatusCode;

    public RemoteConfigServerException(int httpStatusCode, String message, int code) {
        super(message);
        this.httpStatusCode = httpStatusCode;
    }
}
