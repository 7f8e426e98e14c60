// Stand-in for Maticoo's com.maticoo.sdk.videocache.preload.PreloadTaskRunnable (the library is not on this build's class path): only the members the
// app's switch classes name; methods do nothing and return a neutral value.
package com.maticoo.sdk.videocache.preload;

public class PreloadTaskRunnable {
    public static void a(com.maticoo.sdk.videocache.preload.PreloadTaskRunnable p0, com.maticoo.sdk.videocache.ProxyCacheException p1) { }
}
