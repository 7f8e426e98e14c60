package com.ixvonix.lib;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleObserver;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.norsalix.art.model.PaintingTaskBrief;
import com.paint.by.number.pixel.art.coloring.pages.R;

/**
 * The enlarged preview of a long-pressed task, shown at the pressed item's place: its picture (or
 * its draft) and a color button that picks the task through the list's callback. The static
 * helpers show it for a task grid and highlight the pressed item over a dimmed list while the
 * press lasts.
 */
public final class TaskPreviewDialog extends DialogFragment {
    private static final String ARG_SHOW_PROMOTION = "show_promotion";

    /** Where the pressed item is on screen (x, y). */
    public int[] anchorLocation;
    public ExhibitionAdapter.TaskActionCallback callback;
    private BaseTaskAdapter.TaskListener taskListener;
    private PaintingTaskBrief task;
    private int position;
    private boolean isPrivateTheme;
    private Bitmap themeBitmap;

    public static TaskPreviewDialog newInstance(boolean showPromotion) {
        TaskPreviewDialog dialog = new TaskPreviewDialog();
        Bundle args = new Bundle();
        args.putBoolean(ARG_SHOW_PROMOTION, showPromotion);
        dialog.setArguments(args);
        return dialog;
    }

    /** The task the preview shows and its place in the list. */
    public void loadImagePreview(PaintingTaskBrief task, int position, boolean isPrivateTheme) {
        this.task = task;
        this.position = position;
        this.isPrivateTheme = isPrivateTheme;
    }

    /** The picture to show (a theme module's drawn item) in place of the task's preview image. */
    public void showThemeModule(Bitmap bitmap) {
        this.themeBitmap = bitmap;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.task_preview_dialog, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ImageView image = view.findViewById(R.id.iv_preview);
        if (themeBitmap != null && !themeBitmap.isRecycled()) {
            image.setImageBitmap(themeBitmap);
        } else if (task != null && !isPrivateTheme) {
            Glide.with(this).load(task.getPreview(true, false)).into(image);
        }
        view.findViewById(R.id.tv_color).setOnClickListener(v -> {
            if (callback != null && task != null) {
                callback.onPositionPicked(position, task);
            }
            if (taskListener != null && task != null) {
                taskListener.onTaskClick(position, task);
            }
            dismissAllowingStateLoss();
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog() != null ? getDialog().getWindow() : null;
        if (window != null && anchorLocation != null && anchorLocation.length >= 2) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.TOP | Gravity.START;
            params.x = anchorLocation[0];
            params.y = anchorLocation[1];
            window.setAttributes(params);
        }
    }

    /**
     * While shown, a copy of the pressed item (content) is drawn at its place in the container
     * over the dimming area, and the list stops laying out and scrolling; otherwise both are
     * cleared.
     */
    public static void updateHighlight(boolean show, @Nullable View preview, @Nullable View content,
                                       @Nullable RecyclerView list, @Nullable View notHighlightArea,
                                       @Nullable ViewGroup container) {
        if (notHighlightArea != null) {
            notHighlightArea.setVisibility(show ? View.VISIBLE : View.GONE);
        }
        if (list != null) {
            list.suppressLayout(show);
        }
        if (container == null) {
            return;
        }
        container.removeAllViews();
        // A copy handed in before it was laid out has no size: the pressed item itself is drawn then.
        View item = content != null && content.getWidth() > 0 ? content : preview;
        if (show && item != null && item.getWidth() > 0 && item.getHeight() > 0) {
            Bitmap copy = Bitmap.createBitmap(item.getWidth(), item.getHeight(), Bitmap.Config.ARGB_8888);
            item.draw(new Canvas(copy));
            ImageView highlight = new ImageView(container.getContext());
            highlight.setImageBitmap(copy);
            int[] at = new int[2];
            int[] base = new int[2];
            item.getLocationInWindow(at);
            container.getLocationInWindow(base);
            highlight.setX(at[0] - base[0]);
            highlight.setY(at[1] - base[1]);
            container.addView(highlight, new ViewGroup.LayoutParams(item.getWidth(), item.getHeight()));
        }
        container.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows the preview of a task grid's long-pressed task at the item's place (sizes: x, y), with
     * its draft when it has one; the color button hands the task to the grid's listener, and the
     * observer follows the preview's lifecycle.
     */
    public static TaskPreviewDialog showPreview(int[] sizes, PaintingTaskBrief bean, int modifyTime, boolean hasDraft,
                                                @Nullable Bitmap draft, boolean showTaskCoin,
                                                BaseTaskAdapter.TaskListener listener, LifecycleObserver observer,
                                                FragmentManager fragmentManager, boolean showPromotion) {
        TaskPreviewDialog dialog = newInstance(showPromotion);
        dialog.anchorLocation = sizes;
        dialog.loadImagePreview(bean, RecyclerView.NO_POSITION, false);
        if (hasDraft && draft != null) {
            dialog.showThemeModule(draft);
        }
        dialog.taskListener = listener;
        dialog.getLifecycle().addObserver(observer);
        dialog.show(fragmentManager, "task_preview");
        return dialog;
    }

    /** The same highlight under the name the voting page uses. */
    public static void updatePreviewHighlight(boolean show, @Nullable View preview, @Nullable View content,
                                              @Nullable RecyclerView list, @Nullable View notHighlightArea,
                                              @Nullable ViewGroup container) {
        updateHighlight(show, preview, content, list, notHighlightArea, container);
    }
}
