// Stand-in for the Google User Messaging Platform (UMP consent) SDK class com.google.android.ump.UserMessagingPlatform (not served by any registry): only the members the app's
// switch classes name; methods do nothing and return a neutral value, no ad ever fills.
package com.google.android.ump;

public class UserMessagingPlatform {
}
