package com.ixvonix.lib;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.norsalix.art.model.PaintingTaskBrief;

import java.util.ArrayList;
import java.util.List;

/**
 * The store page's strip of pictures: one square preview per task of the list it is given. Once
 * a list has arrived it tells scrollCallback, which starts the strip scrolling.
 */
public final class PromotionPictureAdapter extends RecyclerView.Adapter<PromotionPictureAdapter.PictureHolder> {

    /** Hears that the adapter has pictures to show. */
    public interface Callback {
        void onUpdate();
    }

    private final Context context;
    private final List<PaintingTaskBrief> tasks = new ArrayList<>();
    @Nullable
    public Callback scrollCallback;

    public PromotionPictureAdapter(@NonNull Context context) {
        this.context = context;
    }

    /** Shows the tasks of list (other items are skipped) in place of the ones shown before. */
    public void updateList(@NonNull PagedList<?> list) {
        tasks.clear();
        for (Object item : list.snapshot()) {
            if (item instanceof PaintingTaskBrief) {
                tasks.add((PaintingTaskBrief) item);
            }
        }
        notifyDataSetChanged();
        if (scrollCallback != null && !tasks.isEmpty()) {
            scrollCallback.onUpdate();
        }
    }

    @NonNull
    @Override
    public PictureHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView image = new ImageView(context);
        int size = (int) DensityUtils.dpToPx(96f);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(size, size);
        params.setMargins(size / 16, 0, size / 16, 0);
        image.setLayoutParams(params);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new PictureHolder(image);
    }

    @Override
    public void onBindViewHolder(@NonNull PictureHolder holder, int position) {
        PaintingTaskBrief task = tasks.get(position);
        String preview = task.previewFinish != null ? task.previewFinish : task.preview;
        Glide.with(context).load(preview).into(holder.image);
    }

    @Override
    public int getItemCount() {
        return tasks.size();
    }

    static final class PictureHolder extends RecyclerView.ViewHolder {
        final ImageView image;

        PictureHolder(@NonNull ImageView image) {
            super(image);
            this.image = image;
        }
    }
}
