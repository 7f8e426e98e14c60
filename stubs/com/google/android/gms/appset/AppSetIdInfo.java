// Stand-in for Play services App Set's com.google.android.gms.appset.AppSetIdInfo (the library is not on this build's class path): only the members the
// app's switch classes name; methods do nothing and return a neutral value.
package com.google.android.gms.appset;

public class AppSetIdInfo {
}
