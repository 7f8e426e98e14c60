package com.ixvonix.lib;

import android.app.Dialog;
import android.view.View;
import android.view.Window;

import com.norsalix.art.activity.fragment.TaskDetailFragment;

/**
 * The screen's system bars changed under the task detail dialog: the dialog's window takes the
 * same system UI state, so it hides and shows its bars with the screen.
 */
public final class SystemUiChangeListener implements View.OnSystemUiVisibilityChangeListener {
    private final TaskDetailFragment fragment;

    public SystemUiChangeListener(TaskDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSystemUiVisibilityChange(int visibility) {
        Dialog dialog = fragment.getDialog();
        Window window = dialog == null ? null : dialog.getWindow();
        if (window != null) {
            window.getDecorView().setSystemUiVisibility(visibility);
        }
    }
}
