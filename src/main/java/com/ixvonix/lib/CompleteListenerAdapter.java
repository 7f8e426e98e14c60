package com.ixvonix.lib;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Passes a finished task on to its handler; kind 1: a sign-out to its SignOutHandler.
 */
public final class CompleteListenerAdapter implements OnCompleteListener {

    public final Object target;
    public final int kind;

    public CompleteListenerAdapter(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onComplete(@NonNull Task task) {
        // kind 1 is the only kind
        ((SignOutHandler) target).onSignedOut(task.isSuccessful());
    }
}
