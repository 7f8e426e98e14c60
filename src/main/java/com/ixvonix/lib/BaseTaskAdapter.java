package com.ixvonix.lib;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norsalix.art.model.PaintingTaskBrief;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * A grid of task pictures: each cell shows a task's preview; a tap tells the listener which task
 * (with its position), a long press asks for the task's preview (with the cell's size). The
 * list is replaced as a whole (submitList).
 */
public abstract class BaseTaskAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** Told where on screen a task was tapped. */
    public interface OnTaskClickListener {
        void onTaskClicked(Point point, PaintingTaskBrief task);
    }

    /** Everything a task list tells its screen. */
    public interface TaskListener extends OnTaskClickListener {
        void onListRefreshed();

        void onLongPressEnd();

        void onTaskLongClick(int[] sizes, PaintingTaskBrief bean, int modifyTime, boolean hasDraft, @Nullable Bitmap draft, boolean showTaskCoin);

        void onTaskClick(int position, PaintingTaskBrief bean);

        void onTouchMove(float startX, float startY);

        void onLongPressStateChanged(boolean showLongClickItemView, @Nullable View compareItemView, @Nullable View longClickItemView);

        void onLongPressCancel();

        void onTaskUpdated(PaintingTaskBrief task, boolean hasDraft);

        void onTaskBind(int position, PaintingTaskBrief bean);

        /** A tap reported by where it happened is a tap on the task. */
        @Override
        default void onTaskClicked(Point point, PaintingTaskBrief task) {
            onTaskClick(RecyclerView.NO_POSITION, task);
        }
    }

    /** A cell: the task's preview. */
    public static class TaskViewHolder extends RecyclerView.ViewHolder {
        public final ImageView previewView;

        public TaskViewHolder(@NonNull View itemView, @NonNull ImageView previewView) {
            super(itemView);
            this.previewView = previewView;
        }
    }

    @Nullable
    public TaskListener taskListener;
    @NonNull
    protected final Context context;
    @NonNull
    protected final List<PaintingTaskBrief> items = new ArrayList<>();

    protected BaseTaskAdapter(@NonNull Context context) {
        this.context = context;
    }

    /** How many cells a row holds. */
    protected int getSpanCount() {
        return 2;
    }

    /** A grid of getSpanCount columns (rows when horizontal), optionally laid out from the end. */
    @NonNull
    public RecyclerView.LayoutManager createLayoutManager(@NonNull BaseTaskAdapter adapter, boolean reverseLayout, boolean horizontal) {
        return new GridLayoutManager(context, adapter.getSpanCount(),
                horizontal ? RecyclerView.HORIZONTAL : RecyclerView.VERTICAL, reverseLayout);
    }

    public void submitList(@Nullable List<PaintingTaskBrief> list) {
        items.clear();
        if (list != null) {
            for (PaintingTaskBrief brief : list) {
                if (brief != null) {
                    items.add(brief);
                }
            }
        }
        notifyDataSetChanged();
        if (taskListener != null) {
            taskListener.onListRefreshed();
        }
    }

    @NonNull
    public List<PaintingTaskBrief> getItems() {
        return items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView preview = new ImageView(parent.getContext());
        preview.setScaleType(ImageView.ScaleType.CENTER_CROP);
        int side = DisplayUtils.getScreenWidth() / getSpanCount();
        preview.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, side));
        return new TaskViewHolder(preview, preview);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final PaintingTaskBrief brief = items.get(position);
        TaskViewHolder taskHolder = (TaskViewHolder) holder;
        ImageLoader.loadImage(taskHolder.previewView, brief.getPreview(false, false), null);
        taskHolder.itemView.setOnClickListener(view -> {
            if (taskListener != null) {
                taskListener.onTaskClick(holder.getBindingAdapterPosition(), brief);
            }
        });
        taskHolder.itemView.setOnLongClickListener(view -> {
            if (taskListener == null) {
                return false;
            }
            taskListener.onTaskLongClick(new int[]{view.getWidth(), view.getHeight()}, brief, 0, false, null, false);
            return true;
        });
        if (taskListener != null) {
            taskListener.onTaskBind(position, brief);
        }
    }
}
