// Stand-in for play-services-cloud-messaging's com.google.android.gms.cloudmessaging.CloudMessage (the library is not on this
// build's class path): only the members the app's switch classes name.
package com.google.android.gms.cloudmessaging;

public class CloudMessage {
    private final android.content.Intent intent;

    public CloudMessage(android.content.Intent intent) {
        this.intent = intent;
    }

    public android.content.Intent getIntent() {
        return intent;
    }
}
