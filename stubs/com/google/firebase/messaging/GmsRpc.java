// Stand-in for Firebase's com.google.firebase.messaging.GmsRpc (the library is not on this build's class path): only the members the
// app's switch classes name.
package com.google.firebase.messaging;

public class GmsRpc {
    public final com.google.android.gms.cloudmessaging.Rpc c = new com.google.android.gms.cloudmessaging.Rpc();
}
