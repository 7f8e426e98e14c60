// Stand-in for the BidMachine SDK class io.bidmachine.analytics.utils.Consumer (not served by any registry): only the members the app's
// switch classes name; methods do nothing and return a neutral value, no ad ever fills.
package io.bidmachine.analytics.utils;

public interface Consumer {
    void accept(java.lang.Object p0);
}
