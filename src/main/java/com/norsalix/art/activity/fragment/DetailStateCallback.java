package com.norsalix.art.activity.fragment;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Shows the task detail dialog's event tag label while the task's event state is on (true or a
 * present state), hides it otherwise.
 */
public final class DetailStateCallback implements Function1<Object, Unit> {
    private final Activity activity;
    private final TaskDetailFragment fragment;

    public DetailStateCallback(Activity activity, TaskDetailFragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Object state) {
        boolean on = state instanceof Boolean ? (Boolean) state : state != null;
        AppCompatImageView label = fragment.getIvTagLabel();
        if (label != null && !activity.isFinishing()) {
            label.setVisibility(on ? View.VISIBLE : View.GONE);
        }
        return Unit.INSTANCE;
    }
}
