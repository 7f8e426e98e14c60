// Stand-in for an internal of an ad SDK, renamed ServiceCall here (no served version exposes it): only the
// members the app's switch classes name; methods do nothing and return a neutral value.
package com.ixvonix.lib;

public class ServiceCall {
    public Handler handler;

    public interface Handler {
        Object handle(ServiceRequest request);
    }
}
