// Stand-in for the Smaato SDK class com.smaato.sdk.core.dnsbasedresource.ExpirationBasedDnsResourceCache (not served by any registry): only the members the app's
// switch classes name; methods do nothing and return a neutral value, no ad ever fills.
package com.smaato.sdk.core.dnsbasedresource;

public class ExpirationBasedDnsResourceCache {
    public static void b(com.smaato.sdk.core.dnsbasedresource.ExpirationBasedDnsResourceCache p0) { }
}
