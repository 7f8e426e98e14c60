// Stand-in for the myTarget SDK class com.my.target.v6 (not served by any registry): only the members the app's
// switch classes name; methods do nothing and return a neutral value, no ad ever fills.
package com.my.target;

public class v6 extends com.my.target.q {
}
