package com.norsalix.art.activity;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.ixvonix.lib.AdLocation;
import com.ixvonix.lib.AdLocations;
import com.ixvonix.lib.ClickDispatcher2;
import com.ixvonix.lib.DiamondViewModel;
import com.ixvonix.lib.DiamondViewModelFactory;
import com.ixvonix.lib.DispatchRunnable6;
import com.ixvonix.lib.SwitchRunnable;
import com.paint.by.number.pixel.art.coloring.pages.R;

import java.util.List;

/**
 * The coin bonus after a finished picture (extra "extra_bonus_size" diamonds): "collect" adds
 * them, "double" (ClickDispatcher2 kind 12) shows a rewarded ad first, loading it when needed.
 * Once the ad is over its listener posts handleDelayedAction (SwitchRunnable kind 10), which adds
 * twice the bonus when the reward was earned. The page then closes with RESULT_OK
 * (DispatchRunnable6 kind 6).
 */
public class CoinBonusActivity extends BaseActivity {

    public static final String TAG = "CoinBonusActivity";
    public static final String EXTRA_BONUS_SIZE = "extra_bonus_size";
    /** The ad locations of the double-bonus rewarded ad. */
    public static final List<AdLocation> AD_UNITS = AdLocations.of("coin_bonus");
    /** The bonus of the page shown last. */
    public static int bonusSize = 10;

    /** Shown, spinning, while the rewarded ad loads. */
    public View loadingAdView;
    public ValueAnimator loadingAnimator;
    /** The wait for the rewarded ad to load, while it runs. */
    public CountDownTimer loadTimer;
    /** Set by the rewarded ad's listener once the reward was earned. */
    public boolean rewardEarned;
    private boolean collected;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_coin_bonus);
        bonusSize = Math.max(0, getIntent().getIntExtra(EXTRA_BONUS_SIZE, bonusSize));
        ((TextView) findViewById(R.id.tv_bonus_size)).setText(String.valueOf(bonusSize));
        loadingAdView = findViewById(R.id.view_loading_ad);
        loadingAnimator = ObjectAnimator.ofFloat(loadingAdView, View.ROTATION, 0f, 360f);
        loadingAnimator.setRepeatCount(ValueAnimator.INFINITE);
        loadingAnimator.setDuration(1000L);
        findViewById(R.id.tv_double).setOnClickListener(new ClickDispatcher2(this, 12));
        findViewById(R.id.tv_collect).setOnClickListener(v -> collect(1));
    }

    /** The rewarded ad paid: the bonus is doubled once the ad screen has gone (SwitchRunnable kind 10). */
    public void onBonusDoubled() {
        rewardEarned = true;
        loadingAdView.post(new SwitchRunnable(this, 10));
    }

    /** After the rewarded ad: stops the loading and adds the bonus, twice over when earned. */
    public void handleDelayedAction() {
        if (loadTimer != null) {
            loadTimer.cancel();
            loadTimer = null;
        }
        loadingAnimator.cancel();
        loadingAdView.setVisibility(View.GONE);
        collect(rewardEarned ? 2 : 1);
    }

    /** Adds the bonus times the factor (once only) and closes the page with RESULT_OK. */
    void collect(int factor) {
        if (collected) {
            return;
        }
        collected = true;
        new ViewModelProvider(this, new DiamondViewModelFactory(getApplication())).get(DiamondViewModel.class).addDiamonds(bonusSize * factor);
        new DispatchRunnable6(this, 6).run();
    }

    @Override
    public void onDestroy() {
        if (loadTimer != null) {
            loadTimer.cancel();
        }
        if (loadingAnimator != null) {
            loadingAnimator.cancel();
        }
        super.onDestroy();
    }
}
