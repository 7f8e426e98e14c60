// Stand-in for androidx.browser (Custom Tabs)'s androidx.browser.customtabs.CustomTabsSession (the library is not on this build's class path): only the members the
// app's switch classes name; methods do nothing and return a neutral value.
package androidx.browser.customtabs;

public class CustomTabsSession {
}
