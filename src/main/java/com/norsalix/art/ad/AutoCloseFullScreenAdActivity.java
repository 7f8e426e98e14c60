/*
 * Shows a full-screen ad as its parent does, then picks up the skip label, gives it a new
 * background and keeps its text, and starts a countdown timer built from this activity, a
 * three-second span and a one-second tick. It also turns off the ad reload that the parent runs on
 * destroy.
 */
package com.norsalix.art.ad;

import android.os.Bundle;
import android.widget.TextView;

import com.ixvonix.lib.AutoCloseCountDownTimer;
import com.paint.by.number.pixel.art.coloring.pages.R;

import java.util.concurrent.TimeUnit;

public final class AutoCloseFullScreenAdActivity extends FullScreenAdActivity {

    public static final long autoCloseDelayMillis = TimeUnit.SECONDS.toMillis(3);
    public static final long countdownIntervalMillis = TimeUnit.SECONDS.toMillis(1);

    public TextView skipView;
    public String skipText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The parent's onCreate runs first; it also fills adId from the launching intent.
        super.onCreate(savedInstanceState);

        TextView skipView = findViewById(R.id.nativeAdSkip);
        this.skipView = skipView;
        if (skipView != null) {
            skipView.setBackground(getDrawable(R.drawable.bg_ad_skip));

            CharSequence text = skipView.getText();
            // skipText stays null when the skip view is missing or its text is null.
            skipText = text == null ? null : text.toString();
        }

        new AutoCloseCountDownTimer(this, autoCloseDelayMillis, countdownIntervalMillis).start();
    }

    @Override
    public boolean shouldCloseOnDestroy() {
        // Returning false makes the parent's onDestroy skip the call that asks the ad manager to
        // load another ad.
        return false;
    }
}
