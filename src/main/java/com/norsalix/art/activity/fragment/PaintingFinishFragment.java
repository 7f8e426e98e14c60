package com.norsalix.art.activity.fragment;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.ixvonix.lib.BillingViewModel;
import com.norsalix.art.model.PaintingTask;
import com.paint.by.number.pixel.art.coloring.pages.R;

import java.io.File;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Shows the finished picture of a painting task with its badge and, for a user who is not
 * subscribed and has not unlocked it, the watermark (DelegatingRunnable2 case 25 updates it).
 */
public final class PaintingFinishFragment extends Fragment {

    public static final String TAG = "PaintingFinishFragment";

    @Nullable
    public BillingViewModel billingViewModel;
    @Nullable
    public View ivWaterMark;
    @Nullable
    public View taskBadge;
    @Nullable
    public AppCompatImageView ivFinishedTask;
    /** Set once the user removed the watermark of this picture. */
    public boolean watermarkUnlocked;
    /** Set while the watermark is to stay hidden (a share picture is being made). */
    public boolean watermarkHidden;
    @Nullable
    public String taskId;

    @Override
    @Nullable
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_painting_finish, container, false);
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ivFinishedTask = view.findViewById(R.id.iv_finished_task);
        ivWaterMark = view.findViewById(R.id.iv_water_mark);
        taskBadge = view.findViewById(R.id.view_task_badge);
        billingViewModel = new ViewModelProvider(requireActivity()).get(BillingViewModel.class);
        refreshViews();
    }

    /** Shows the watermark only to a user who is not subscribed and has not unlocked it. */
    public void refreshViews() {
        if (ivWaterMark != null && billingViewModel != null) {
            boolean show = !billingViewModel.isSubscribed() && !watermarkUnlocked && !watermarkHidden;
            ivWaterMark.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /** Shows the finished picture of the task, when it was saved on this device. */
    public void showTask(@NotNull String id) {
        taskId = id;
        if (ivFinishedTask == null || getContext() == null) {
            return;
        }
        String path = PaintingTask.getFinishedImagePath(requireContext(), id);
        if (path != null && new File(path).exists()) {
            ivFinishedTask.setImageBitmap(BitmapFactory.decodeFile(path));
        } else {
            ivFinishedTask.setImageDrawable(null);
        }
    }
}
