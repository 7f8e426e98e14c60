// Stand-in for Firebase's com.google.firebase.messaging.FirebaseMessaging (the library is not on this build's class path): only the members the
// app's switch classes name; methods do nothing and return a neutral value.
package com.google.firebase.messaging;

public class FirebaseMessaging {
    public static com.google.firebase.messaging.a l = null;
    public static android.content.Context c = null;
    public static com.ixvonix.lib.AppInstance a_4 = null;
    public static com.ixvonix.lib.AppMetadata i = null;
    public void e(java.lang.String p0) { }
    public final com.google.firebase.messaging.GmsRpc d = new com.google.firebase.messaging.GmsRpc();
    public final java.util.concurrent.Executor g = Runnable::run;
}
