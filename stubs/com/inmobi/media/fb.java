// Stand-in for the InMobi SDK class com.inmobi.media.fb (not served by any registry): only the members the app's
// switch classes name; methods do nothing and return a neutral value, no ad ever fills.
package com.inmobi.media;

public class fb {
}
