// Stand-in for the Smaato SDK class com.smaato.sdk.core.locationaware.LocationAwareGdprImpl (not served by any registry): only the members the app's
// switch classes name; methods do nothing and return a neutral value, no ad ever fills.
package com.smaato.sdk.core.locationaware;

public class LocationAwareGdprImpl {
    public void checkConsentCountry() { }
}
