// Stand-in for the myTracker SDK class com.my.tracker.obfuscated.r0 (not served by any registry): only the members the app's
// switch classes name; methods do nothing and return a neutral value, no ad ever fills.
package com.my.tracker.obfuscated;

public class r0 {
}
