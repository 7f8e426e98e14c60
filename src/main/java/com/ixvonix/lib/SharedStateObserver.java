package com.ixvonix.lib;

import androidx.lifecycle.Observer;

import com.norsalix.art.activity.fragment.LocalTaskContainerFragment;
import com.norsalix.art.database.entity.ExecuteState;

/**
 * Follows saved painting states for a screen; kind 8 is the My Works tab: while cloud log-in is
 * on, a saved state marks the local paintings as changed, so the cloud copy follows.
 */
public final class SharedStateObserver implements Observer<Object> {
    public final Object target;
    public final int kind;

    public SharedStateObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        if (kind != 8) {
            throw new IllegalStateException("SharedStateObserver: unknown kind " + kind);
        }
        LocalTaskContainerFragment fragment = (LocalTaskContainerFragment) target;
        if (value instanceof ExecuteState && fragment.getActivity() != null && CloudSaveManager.isLogInEnabled()) {
            CloudSaveManager.notifyLocalDataChange("type_execute");
        }
    }
}
