// Stand-in for the myTarget SDK class com.my.target.g4 (not served by any registry): only the members the app's
// switch classes name; methods do nothing and return a neutral value, no ad ever fills.
package com.my.target;

public class g4 extends com.my.target.q {
}
