// Stand-in for the Moloco SDK class com.moloco.sdk.publisher.MolocoBidTokenListener (not served by any registry): only the members the app's
// switch classes name; methods do nothing and return a neutral value, no ad ever fills.
package com.moloco.sdk.publisher;

public interface MolocoBidTokenListener {
    void onBidTokenResult(java.lang.String p0, com.moloco.sdk.publisher.MolocoAdError.ErrorType p1);
}
