// Stand-in for Firebase's com.google.firebase.crashlytics.internal.model.CrashlyticsReport (the library is not on this build's class path): only the members the
// app's switch classes name; methods do nothing and return a neutral value.
package com.google.firebase.crashlytics.internal.model;

public class CrashlyticsReport {
}
