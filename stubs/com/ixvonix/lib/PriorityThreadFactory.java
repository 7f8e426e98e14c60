// Stand-in for an internal of Firebase common, renamed PriorityThreadFactory here (no served version exposes it): only the
// members the app's switch classes name; methods do nothing and return a neutral value.
package com.ixvonix.lib;

public class PriorityThreadFactory {
    public int priority;
    public android.os.StrictMode.ThreadPolicy threadPolicy;
}
