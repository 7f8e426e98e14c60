// Stand-in for the AppLovin SDK class com.applovin.impl.mediation.g (not served by any registry): only the members the app's
// switch classes name; methods do nothing and return a neutral value, no ad ever fills.
package com.applovin.impl.mediation;

public class g {
    public static void c(com.applovin.impl.mediation.g p0, com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters p1, android.app.Activity p2) { }
}
