// Stand-in for Maticoo's com.maticoo.sdk.videocache.ProxyCacheException (the library is not on this build's class path): only the members the
// app's switch classes name; methods do nothing and return a neutral value.
package com.maticoo.sdk.videocache;

public class ProxyCacheException extends Exception {
}
