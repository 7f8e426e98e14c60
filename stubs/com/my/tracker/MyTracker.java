// Stand-in for myTracker's com.my.tracker.MyTracker (the library is not on this build's class path): only the members the
// app's switch classes name; methods do nothing and return a neutral value.
package com.my.tracker;

public class MyTracker {
    public interface FlushListener { void onFlushComplete(); }
}
