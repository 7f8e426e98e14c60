// Stand-in for the Open Measurement (IAB OMID) SDK class com.iab.omid.library.amazon.adsession.FriendlyObstructionPurpose (not served by any registry): only the members the app's
// switch classes name; methods do nothing and return a neutral value, no ad ever fills.
package com.iab.omid.library.amazon.adsession;

public class FriendlyObstructionPurpose {
}
