// Stand-in for InMobi's com.inmobi.media.P7 (the library is not on this build's class path): only the members the
// app's switch classes name; methods do nothing and return a neutral value.
package com.inmobi.media;

public class P7 {
}
