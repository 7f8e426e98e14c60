/*
 * A view holder for an ExhibitionAdapter row that looks up its badge image, theme title, start
 * date and line views once, at construction. It also keeps a date formatter for each holder,
 * created on first use.
 */
package com.ixvonix.lib;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;
import java.util.Locale;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.paint.by.number.pixel.art.coloring.pages.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The formatter uses Locale.ENGLISH, so month names stay in English whatever the device locale.
 */
public final class ThemeViewHolder extends ExhibitionAdapter.BriefViewHolder {

    @NotNull
    public final AppCompatImageView badgeView;

    @NotNull
    public final AppCompatTextView titleView;

    @NotNull
    public final AppCompatTextView dateView;

    @NotNull
    public final View lineView;

    // The badge's day, e.g. "Oct 31, 2026".
    @NotNull
    public final Lazy<SimpleDateFormat> dateFormat = LazyKt.lazy(() -> new SimpleDateFormat("MMM d, yyyy", Locale.ENGLISH));

    /**
     * Each lookup goes through Kotlin's non-null check, so an item layout missing any of the four
     * ids throws at construction. A view of the wrong type throws on the cast. The callback may be
     * null.
     */
    public ThemeViewHolder(@NotNull View itemView, @Nullable ExhibitionAdapter.TaskActionCallback callback) {
        super(itemView, callback, 0);
        View findViewById = itemView.findViewById(R.id.iv_badge);
        Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.iv_badge)");
        this.badgeView = (AppCompatImageView) findViewById;
        View findViewById2 = itemView.findViewById(R.id.tv_theme_title);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.tv_theme_title)");
        this.titleView = (AppCompatTextView) findViewById2;
        View findViewById3 = itemView.findViewById(R.id.tv_start_date);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "itemView.findViewById(R.id.tv_start_date)");
        this.dateView = (AppCompatTextView) findViewById3;
        View findViewById4 = itemView.findViewById(R.id.view_line);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "itemView.findViewById(R.id.view_line)");
        this.lineView = findViewById4;
    }
}
