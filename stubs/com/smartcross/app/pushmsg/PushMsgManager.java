// Stand-in for the smartcross push SDK's message manager (not served): only the member the app
// calls; no push service runs here, so an action is dropped.
package com.smartcross.app.pushmsg;

import android.os.Bundle;

public final class PushMsgManager {
    private PushMsgManager() {
    }

    public static void onAction(String action, Bundle extras) {
    }
}
