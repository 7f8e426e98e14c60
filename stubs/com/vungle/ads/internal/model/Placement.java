// Stand-in for the Vungle (Liftoff Monetize) SDK class com.vungle.ads.internal.model.Placement (not served by any registry): only the members the app's
// switch classes name; methods do nothing and return a neutral value, no ad ever fills.
package com.vungle.ads.internal.model;

public class Placement {
}
