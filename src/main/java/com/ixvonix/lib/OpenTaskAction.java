package com.ixvonix.lib;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.norsalix.art.activity.PaintingTaskActivity;
import com.norsalix.art.activity.fragment.DiscoverFragment;
import com.norsalix.art.model.PaintingTaskBrief;

/**
 * Runs once the Discover tab's interstitial is done: opens the painting of task (source names the
 * place it was opened from) and then runs callback. Nothing happens once the fragment has no
 * activity.
 */
public final class OpenTaskAction extends Lambda<Unit> implements Function0<Unit> {
    public final DiscoverFragment fragment;
    public final PaintingTaskBrief task;
    public final String source;
    public final Function0 callback;

    public OpenTaskAction(DiscoverFragment fragment, PaintingTaskBrief task, String source, Function0 callback) {
        super(0);
        this.fragment = fragment;
        this.task = task;
        this.source = source;
        this.callback = callback;
    }

    @Override
    public Unit invoke() {
        FragmentActivity activity = fragment.getActivity();
        if (activity == null) {
            return Unit.INSTANCE;
        }
        activity.startActivity(PaintingTaskActivity.createIntent(activity, task.getId(), source));
        Bundle bundle = new Bundle();
        bundle.putString("cardName", task.getId());
        bundle.putString("from", source);
        Analytics.AnalyticsEvent.logEventWithParams(bundle, "Discover_Task_open");
        callback.invoke();
        return Unit.INSTANCE;
    }
}
