// Stand-in for the Moloco SDK class com.moloco.sdk.publisher.MolocoInitializationListener (not served by any registry): only the members the app's
// switch classes name; methods do nothing and return a neutral value, no ad ever fills.
package com.moloco.sdk.publisher;

public interface MolocoInitializationListener {
    void onMolocoInitializationStatus(com.moloco.sdk.publisher.MolocoInitStatus p0);
}
