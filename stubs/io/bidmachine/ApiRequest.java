// Stand-in for the BidMachine SDK class io.bidmachine.ApiRequest (not served by any registry): only the members the app's
// switch classes name; methods do nothing and return a neutral value, no ad ever fills.
package io.bidmachine;

public class ApiRequest {
    public static java.lang.Object a(java.lang.Throwable p0, java.net.URLConnection p1) { return null; }
}
