// Stand-in for the myTarget SDK class com.my.target.u2 (not served by any registry): only the members the app's
// switch classes name; methods do nothing and return a neutral value, no ad ever fills.
package com.my.target;

public class u2 extends com.my.target.q {
}
