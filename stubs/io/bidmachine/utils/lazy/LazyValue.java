// Stand-in for the BidMachine SDK class io.bidmachine.utils.lazy.LazyValue (not served by any registry): only the members the app's
// switch classes name; methods do nothing and return a neutral value, no ad ever fills.
package io.bidmachine.utils.lazy;

public interface LazyValue {
    java.lang.Object get();
}
