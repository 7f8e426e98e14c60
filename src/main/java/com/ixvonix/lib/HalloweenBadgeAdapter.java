/*
 * RecyclerView adapter built on ExhibitionAdapter that lists daily painting tasks together with
 * badge rows. getItemViewType gives 0 to rows whose brief id is "badge_id", 2 to wallpaper briefs
 * and 1 to all others. onCreateViewHolder inflates the layout for that type, and onBindViewHolder
 * fills either a ThemeViewHolder or a DailyPaintViewHolder. Two id sets, read from preferences in
 * the constructor, decide each row's lock and badge image, and binding writes those flags back
 * onto the brief.
 */
package com.ixvonix.lib;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.paint.by.number.pixel.art.coloring.pages.R;
import com.norsalix.art.model.PaintingTaskBrief;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;

import org.jetbrains.annotations.NotNull;

public final class HalloweenBadgeAdapter extends ExhibitionAdapter {
    public static final int BADGE_VIEW_TYPE;
    // The value a row's click takes when it carries none of its own.
    public static final int DEFAULT_VALUE = 0;
    @NotNull
    public final Context context2;
    /**
     * Read in the constructor, then checked during each bind against a brief's id to set its
     * unlock flag.
     */
    @NotNull
    public HashSet unlockIds;
    @NotNull
    public HashSet lightBadgeIds;

    static {
        BADGE_VIEW_TYPE = 0;
    }

    public HalloweenBadgeAdapter(@NotNull FragmentActivity activity) {
        super(activity, false, false, false, false, true, 0, false, 0, null, false, false, false, null, false, 30724);
        context2 = activity;
        unlockIds = PrefsHelper.getStringSet(activity, "prefHalloweenDailyUnlockTaskIdSet");
        lightBadgeIds = PrefsHelper.getStringSet(activity, "prefHalloweenDailyLightBadgeIdSet");
    }

    @Override
    public final int getItemViewType(int position) {
        PaintingTaskBrief brief = getBriefAt(position);
        String id;
        // A missing brief or a null id counts as "", so such a row goes on to the wallpaper check,
        // and with no brief at all it becomes type 1.
        if (brief == null || (id = brief.getId()) == null) {
            id = "";
        }
        boolean isBadge = Intrinsics.areEqual(id, "badge_id");
        int viewType = 1;
        int wallpaperFlag = 0;
        if (isBadge) {
            viewType = 0;
        } else {
            PaintingTaskBrief wallpaperBrief = getBriefAt(position);
            if ((wallpaperBrief != null && wallpaperBrief.isWallPaper() ? 1 : wallpaperFlag) != 0) {
                viewType = 2;
            }
        }
        return viewType;
    }

    @Override
    public final void onBindViewHolder(@NotNull RecyclerView.ViewHolder viewHolder, int position) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        super.onBindViewHolder(viewHolder, position);
        PaintingTaskBrief brief = getBriefAt(position);
        // A row without a brief keeps only what the base class bound.
        if (brief == null) {
            return;
        }
        boolean isBadgeHolder = viewHolder instanceof ThemeViewHolder;
        int hiddenVisibility = 8;
        int one = 1;
        if (isBadgeHolder) {
            // This flag must be written before isLightBadge() is read below. The light image is
            // used when the reference badge key is in lightBadgeIds, and the dark image otherwise.
            brief.setLightBadge(lightBadgeIds.contains(brief.getReferenceBadgeKey()));
            ThemeViewHolder badge = (ThemeViewHolder)viewHolder;
            if (ViewUtils.canLoadImage(badge.itemView.getContext())) {
                if (brief.isLightBadge()) {
                    Glide.with(badge.itemView.getContext()).load(brief.getDailyBadgeLightUrl()).into(badge.badgeView);
                } else {
                    Glide.with(badge.itemView.getContext()).load(brief.getDailyBadgeDarkUrl()).into(badge.badgeView);
                }
            }
            badge.titleView.setText(brief.getDailyBadgeTitle());
            // dailyTime is in seconds, so 1,700,000,000 becomes 1,700,000,000,000 ms for the Date.
            badge.dateView.setText( ((SimpleDateFormat)badge.dateFormat.getValue()).format(new Date(brief.getDailyTime() * 1000L)));
            // At position 0 the inner value is 0, which yields 8 (GONE). Any other position yields
            // 0 (VISIBLE), so only the first badge row hides its line.
            badge.lineView.setVisibility( (position == 0 ? 0 : one) != 0 ? 0 : hiddenVisibility);
            badge.badgeView.setOnClickListener(new ClickHandler4(17, this, brief));
        } else if (viewHolder instanceof DailyPaintViewHolder) {
            DailyPaintViewHolder ug = (DailyPaintViewHolder)viewHolder;
            // Giving these child views their own click listeners makes them clickable, so taps on
            // them are handled there and do not reach the row's ClickHandler.
            ug.upcomingView.setOnClickListener(new SwallowClickListener(1));
            ug.updateTimeView.setOnClickListener(new SwallowClickListener(1));
            viewHolder.itemView.setOnClickListener(new ClickHandler(viewHolder, this, brief, 1));
            brief.setUnlockDailyBadge(unlockIds.contains(brief.getId()));
            // daily time is in seconds; the task is upcoming while it lies in the future
            ug.upcomingView.setVisibility( (com.ixvonix.lib.TimeSource.currentTimeMillis() <= brief.getDailyTime() * 1000L ? 1 : 0) != 0 ? 0 : 8);
            ug.dateView.setText( ((SimpleDateFormat)ug.dateFormat.getValue()).format(Long.valueOf( brief.getDailyTime() * 1000L)));
            // The lock shows while the brief's id is absent from unlockIds, using the flag set
            // just above.
            ug.lockView.setVisibility(!brief.isUnlockDailyBadge() ? 0 : 8);
            // This reads back the visibility just given to upcomingView, so it must come after
            // that step. Upcoming rows show the formatted update date, and other rows hide and
            // clear the text.
            if ( (ug.upcomingView.getVisibility() == 0 ? 1 : 0) != 0) {
                ug.updateTimeView.setVisibility(View.VISIBLE);
                ug.updateTimeView.setText( ug.itemView.getResources().getString(R.string.update_on,  ((SimpleDateFormat)ug.updateDateFormat.getValue()).format(Long.valueOf( brief.getDailyTime() * 1000L))));
            } else {
                ug.updateTimeView.setVisibility(View.GONE);
                ug.updateTimeView.setText("");
            }
        }
    }

    @Override
    @NotNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ExhibitionAdapter.BriefViewHolder holder;
        // Type 0 gets the badge layout with a ThemeViewHolder and type 2 gets the wallpaper
        // layout. Every other type, including 1, gets the plain daily layout, and both of these
        // use DailyPaintViewHolder.
        if (viewType != 0) {
            if (viewType != 2) {
                View view = LayoutInflater.from(context2).inflate(R.layout.layout_badge_daily_paint_item, parent, false);
                Intrinsics.checkNotNullExpressionValue(view, "itemView");
                holder = new DailyPaintViewHolder(view, listener);
            } else {
                View view = LayoutInflater.from(context2).inflate(R.layout.layout_badge_daily_paint_wallpaper_item, parent, false);
                Intrinsics.checkNotNullExpressionValue(view, "itemView");
                holder = new DailyPaintViewHolder(view, listener);
            }
        } else {
            View view = LayoutInflater.from(context2).inflate(R.layout.layout_badge_daily_badge_item, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, "itemView");
            holder = new ThemeViewHolder(view, listener);
        }
        return holder;
    }

}
