package com.ixvonix.lib;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.norsalix.art.activity.fragment.PrincessEventFragment;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.model.PrincessEventInfo;
import com.paint.by.number.pixel.art.coloring.pages.R;
import com.norsalix.art.view.PrincessEventTaskView;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds the princess event's task list (kind 1) to its seven slots once it loaded: slot 1 to 6
 * get the first six tasks and the hidden slot the seventh; each slot shows its lock, an unlocked
 * task opens on a tap and a locked one is highlighted as the next to unlock. A failed load tells
 * the user. Either way the loading view goes.
 */
public final class FragmentObserver implements Observer<Resource<? extends List<PaintingTaskBrief>>> {
    public final int kind;
    public final PrincessEventFragment fragment;
    public final FragmentActivity activity;

    public FragmentObserver(int kind, PrincessEventFragment fragment, FragmentActivity activity) {
        this.kind = kind;
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Resource<? extends List<PaintingTaskBrief>> resource) {
        if (resource == null || resource.isLoading()) {
            return;
        }
        fragment.hideLoading();
        if (resource.status == Status.ERROR || resource.data == null) {
            ToastHelper.makeText(activity, R.string.toast_message_failed_to_fetch_picture, 0).show();
            return;
        }
        List<PaintingTaskBrief> briefs = new ArrayList<>(resource.data);
        int count = Math.min(briefs.size(), 7);
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            ids.add(briefs.get(i).getId());
        }
        PrincessEventInfo info = PrincessEventInfo.Companion.getPrincessEventInfo();
        info.updateTaskIdList(ids);
        for (int i = 0; i < count; i++) {
            // The first six tasks fill slots 1 to 6; the seventh goes to the hidden slot 0.
            PrincessEventTaskView view = fragment.getPrincessTaskView(i < 6 ? i + 1 : 0);
            if (view == null) {
                continue;
            }
            final PaintingTaskBrief brief = briefs.get(i);
            view.setTask(brief);
            view.setLock(!info.getUnlockedTaskIdList().contains(brief.getId()));
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View clicked) {
                    if (PrincessEventInfo.Companion.getPrincessEventInfo().getUnlockedTaskIdList().contains(brief.getId())) {
                        fragment.startTask(brief);
                    } else {
                        fragment.highlightTask(brief.getId());
                    }
                }
            });
        }
        fragment.updateButtons();
    }
}
