package com.norsalix.art.activity.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;

import com.ixvonix.lib.Analytics;
import com.ixvonix.lib.HashUtils;
import com.ixvonix.lib.ImageLoader;
import com.paint.by.number.pixel.art.coloring.pages.R;

import kotlin.jvm.functions.Function1;

/**
 * Tells that a princess event task (arguments preview_url, task_id, task_type) is unlocked and
 * shows its picture; its color button hands the task id to onUnlockListener (which opens the
 * painting), logs the click and closes.
 */
public final class PrincessUnlockDialog extends DialogFragment {
    public Function1 onUnlockListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(R.layout.princess_unlock_dialog, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        Bundle arguments = requireArguments();
        final String taskId = arguments.getString("task_id");
        ImageLoader.loadImage((ImageView) view.findViewById(R.id.iv_preview), arguments.getString("preview_url"), null);
        view.findViewById(R.id.tv_color).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clicked) {
                if (onUnlockListener != null && taskId != null) {
                    onUnlockListener.invoke(taskId);
                }
                Analytics.AnalyticsEvent.logEvent(HashUtils.bundleOf("button", "Color"), "PrincessEvent_UnlockDialog_onClick");
                dismissAllowingStateLoss();
            }
        });
    }
}
