package com.ixvonix.lib;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RatingBar;

import androidx.annotation.Nullable;

import com.paint.by.number.pixel.art.coloring.pages.R;

/**
 * Asks the player to rate the app: the stars chosen become the type; "submit" opens the store page
 * for five stars and the feedback screen otherwise, tells the listener a rating was submitted and
 * logs the click with the reason the dialog was shown for.
 */
public final class RatingDialog {
    public static final String REASON_CLICK_SETTINGS = "extra_show_reason_click_settings";
    public static final String REASON_FINISH_PAINTING = "extra_show_reason_finish_painting_and_continue";
    public static final String REASON_OPEN_APP_SECOND_TIME = "extra_show_reason_open_app_second_time";
    @Nullable
    public final Listener listener;
    public final Object showReason;
    public int type = 5;
    @Nullable
    public Dialog dialog;

    // Told that the player submitted a rating.
    public interface Listener {
    }

    public RatingDialog(@Nullable Listener listener, Object showReason) {
        this.listener = listener;
        this.showReason = showReason;
    }

    public void show(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.rating_dialog, null);
        RatingBar ratingBar = view.findViewById(R.id.rb_rating);
        ratingBar.setRating(type);
        ratingBar.setOnRatingBarChangeListener((bar, rating, fromUser) -> type = Math.max(1, Math.round(rating)));
        view.findViewById(R.id.tv_submit).setOnClickListener(new OnClickDispatcher(this, 21));
        dialog = new Dialog(context);
        dialog.setContentView(view);
        dialog.show();
    }
}
