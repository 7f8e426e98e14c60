// Stand-in for the Smaato SDK class com.smaato.sdk.core.util.fi.Consumer (not served by any registry): only the members the app's
// switch classes name; methods do nothing and return a neutral value, no ad ever fills.
package com.smaato.sdk.core.util.fi;

public interface Consumer<T0> {
    void accept(T0 p0);
}
