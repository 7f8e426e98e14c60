// Stand-in for the AppLovin SDK class com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters (not served by any registry): only the members the app's
// switch classes name; methods do nothing and return a neutral value, no ad ever fills.
package com.applovin.mediation.adapter.parameters;

public class MaxAdapterResponseParameters {
}
