/*
 * RecyclerView adapter that extends the exhibition adapter to show UGC painting briefs with a like
 * icon and a like count, and can place an upload tile before them. The item count, view type and
 * brief lookup all shift by one when showUpload is set, and onBindViewHolder relies on that shift
 * through getBriefAt. Observers are wrapped before registration, and the wrappers are kept in a
 * map so that unregistering removes the same wrapper. The list is empty whenever
 * AdConfig2.ugcEnabled is false.
 */
package com.ixvonix.lib;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

import com.paint.by.number.pixel.art.coloring.pages.R;
import com.norsalix.art.model.PaintingTaskBrief;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Adapter for UGC task briefs. When the upload item is shown it takes the first position (type 5),
 * all other items are UGC briefs with a like count (type 6).
 */
public final class UgcTaskBriefAdapter extends ExhibitionAdapter {

    /**
     * Used to inflate item layouts in onCreateViewHolder.
     */
    @NotNull
    public final Context context7;
    /**
     * Selects the local item layout over the regular one for like items.
     */
    public final boolean useLocalLayout = true;
    /**
     * When true, the item count, view types and brief lookups all shift by one to make room for
     * the upload tile.
     */
    public final boolean showUpload = false;
    /**
     * Passed to each new upload holder when it is created, so a later change reaches only holders
     * built afterwards; it may be null.
     */
    @Nullable
    public UploadClickListener uploadListener;

    public interface UploadClickListener {

        void onClick();
    }

    @Override
    public int getItemCount() {
        // Zero items hides everything, including the upload tile, whatever data the base adapter
        // holds.
        if (!AdConfig2.ugcEnabled) {
            return 0;
        }
        if (showUpload) {
            // One extra slot for the upload tile; for example, 10 briefs give 11 items.
            return super.getItemCount() + 1;
        } else {
            return super.getItemCount();
        }
    }

    public UgcTaskBriefAdapter(@NotNull Context context) {
        super(context, true, true, false, false, false, 0, false, 0, null, false, false, false, null, false, 29600);
        this.context7 = context;
    }

    @Override
    public int getItemViewType(int position) {
        // Every other position, including position 0 without the upload tile, is a like item, so
        // base view types never come from this method.
        if (showUpload && position == 0) {
            return UploadViewHolder.TYPE_UPLOAD;
        }
        return LikeViewHolder.TYPE_LIKE;
    }

    @Nullable
    @Override
    public PaintingTaskBrief getBriefAt(int position) {
        if (showUpload) {
            // Skips past the upload tile, so adapter position 3 reads brief 2.
            return super.getBriefAt(position - 1);
        }
        return super.getBriefAt(position);
    }

    /**
     * Maps each caller's observer to the wrapper registered in its place.
     */
    private final Map<RecyclerView.AdapterDataObserver, RecyclerView.AdapterDataObserver> observerWrappers = new HashMap<>();

    @Override
    public void registerAdapterDataObserver(@NotNull RecyclerView.AdapterDataObserver observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        // The base adapter notifies the wrapper, not the caller's observer.
        AdapterDataObserverWrapper wrapper = new AdapterDataObserverWrapper(observer);
        observerWrappers.put(observer, wrapper);
        super.registerAdapterDataObserver(wrapper);
    }

    @Override
    public void unregisterAdapterDataObserver(@NotNull RecyclerView.AdapterDataObserver observer) {
        RecyclerView.AdapterDataObserver wrapper = observerWrappers.remove(observer);
        // Falls back to the raw observer when no wrapper is known, as for an observer never
        // registered through this method.
        super.unregisterAdapterDataObserver(wrapper != null ? wrapper : observer);
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder viewHolder, int position) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // Base binding runs first, and the like fields are filled in afterwards.
        super.onBindViewHolder(viewHolder, position);
        if (viewHolder instanceof LikeViewHolder) {
            PaintingTaskBrief brief = this.getBriefAt(position);
            // A null brief leaves the like views untouched.
            if (brief == null) {
                return;
            }
            LikeViewHolder likeHolder = (LikeViewHolder) viewHolder;
            boolean isLiked = brief.getUgcLiked();
            // Liked and own: stored likes with a floor of 1 (0 shows 1, 4 shows 4). Liked but not
            // own: likes + 1 (4 shows 5). Not liked: the stored likes.
            int likeCount = isLiked ?
                    brief.getUgcOwn() ?
                            brief.getLikes() >= 1 ? brief.getLikes() : 1 :
                            brief.getLikes() + 1 :
                    brief.getLikes();
            likeHolder.likeCount.setText(String.valueOf(likeCount));
            isLiked = brief.getUgcLiked();
            // The icon reflects only the liked state, regardless of ownership.
            likeHolder.likeIcon
                    .setImageResource(isLiked ? R.drawable.ic_like_liked : R.drawable.ic_like_normal);
        }
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        RecyclerView.ViewHolder viewHolder;

        // View types other than the like and upload types are created by the base adapter.
        switch (viewType) {
            case LikeViewHolder.TYPE_LIKE:
                // With useLocalLayout set, like items use the local layout.
                final int layoutResId = useLocalLayout
                        ? R.layout.layout_local_ugc_task_brief_item
                        : R.layout.layout_ugc_task_brief_item;
                viewHolder = new LikeViewHolder(
                        LogText.inflate(context7, layoutResId, parent, false,
                                "from(context).inflate(layoutResId, parent, false)"), listener
                );
                break;
            case UploadViewHolder.TYPE_UPLOAD:
                viewHolder = new UploadViewHolder(
                        LogText.inflate(context7, R.layout.layout_ugc_upload_item, parent, false,
                                "from(context).inflate(R.\u2026load_item, parent, false)"), uploadListener
                );
                break;
            default:
                viewHolder = super.onCreateViewHolder(parent, viewType);
        }
        return viewHolder;
    }


    /**
     * Holder for the upload tile; a click anywhere on it goes through OnClickDelegate with code 28
     * and the given listener, which may be null.
     */
    public static final class UploadViewHolder extends RecyclerView.ViewHolder {

        /**
         * Returned for position 0 only when showUpload is set.
         */
        static final int TYPE_UPLOAD = 5;

        public UploadViewHolder(@NotNull View itemView, @Nullable UploadClickListener listener) {
            super(itemView);
            itemView.setOnClickListener(new OnClickDelegate(listener, 28));
        }
    }

    /**
     * Brief holder that also looks up the like icon and count views; both must exist in the
     * inflated layout, or construction throws.
     */
    public static final class LikeViewHolder extends BriefViewHolder {

        /**
         * Returned for every position that is not the upload tile.
         */
        static final int TYPE_LIKE = 6;

        @NotNull
        public final AppCompatImageView likeIcon;
        @NotNull
        public final AppCompatTextView likeCount;

        public LikeViewHolder(@NotNull final View itemView,
                @Nullable final TaskActionCallback listener) {
            super(itemView, listener, 0);
            View findViewById = itemView.findViewById(R.id.iv_like);
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.iv_like)");
            this.likeIcon = (AppCompatImageView) findViewById;
            View findViewById2 = itemView.findViewById(R.id.tv_like_count);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.tv_like_count)");
            this.likeCount = (AppCompatTextView) findViewById2;
        }
    }

}
