// Stand-in for play-services-cloud-messaging's com.google.android.gms.cloudmessaging.Rpc (the library is not on this build's
// class path): only the members the app's switch classes name; no push service is here, so no notification data is held.
package com.google.android.gms.cloudmessaging;

public class Rpc {
    public com.google.android.gms.tasks.Task<CloudMessage> getProxiedNotificationData() {
        return com.google.android.gms.tasks.Tasks.forResult(null);
    }
}
