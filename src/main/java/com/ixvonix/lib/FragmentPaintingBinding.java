package com.ixvonix.lib;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.paint.by.number.pixel.art.coloring.pages.R;

/**
 * View binding of the painting preview page (fragment_painting_preview): the task list, the
 * diamond count the unlock animation starts from (anchorView), the three views that fly from it
 * to an unlocked task (flyView1..3; the animator listeners reach them as animatedView,
 * floatingView and flyView), the overlay and the loading indicator.
 */
public final class FragmentPaintingBinding {
    @NonNull
    public final View contentView;
    @NonNull
    public final RecyclerView rvTaskList;
    @NonNull
    public final TextView anchorView;
    @NonNull
    public final View overlayView;
    @NonNull
    public final View loadingView;
    @NonNull
    public final View flyView1;
    @NonNull
    public final View flyView2;
    @NonNull
    public final View flyView3;
    /** flyView1, under the name of the first flight's listener. */
    @NonNull
    public final View animatedView;
    /** flyView2, under the name of the second flight's listener. */
    @NonNull
    public final View floatingView;
    /** flyView3, under the name of the last flight's listener. */
    @NonNull
    public final View flyView;

    private FragmentPaintingBinding(@NonNull View root) {
        contentView = root;
        rvTaskList = root.findViewById(R.id.rv_preview_tasks);
        anchorView = root.findViewById(R.id.tv_preview_diamonds);
        overlayView = root.findViewById(R.id.view_preview_overlay);
        loadingView = root.findViewById(R.id.pb_preview_loading);
        flyView1 = root.findViewById(R.id.view_preview_fly1);
        flyView2 = root.findViewById(R.id.view_preview_fly2);
        flyView3 = root.findViewById(R.id.view_preview_fly3);
        animatedView = flyView1;
        floatingView = flyView2;
        flyView = flyView3;
    }

    @NonNull
    public View getRoot() {
        return contentView;
    }

    @NonNull
    public static FragmentPaintingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return new FragmentPaintingBinding(inflater.inflate(R.layout.fragment_painting_preview, parent, attachToParent));
    }
}
