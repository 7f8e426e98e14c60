/*
 * Holds an intent until a Play services Task completes. The handler then receives it whether the
 * task succeeded, failed or was cancelled, because the task result is never inspected.
 */
package com.ixvonix.lib;

import android.content.Intent;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class IntentCompleteListener implements OnCompleteListener {
    public final IntentHandler handler;
    public final Intent intent;
    public IntentCompleteListener(IntentHandler intentHandler, Intent intent) {
        this.handler = intentHandler;
        this.intent = intent;
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        this.handler.handle(this.intent);
    }
}
