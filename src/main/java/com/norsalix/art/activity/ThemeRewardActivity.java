/*
 * onCreate reads the theme id, restores the granted flag and subscribes to the theme data of a
 * TaskCollectViewModel built for that id. Each emission of that data runs showRewards, which
 * rebuilds the reward rows. Rewards are added to the user's balances only while granted is still
 * false. The flag is written in onSaveInstanceState, so a recreated screen redraws the rows
 * without granting them a second time.
 */
package com.norsalix.art.activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import com.ixvonix.lib.AdTicketViewModel;
import com.ixvonix.lib.BillingViewModel;
import com.ixvonix.lib.HintRewardViewModel;
import com.ixvonix.lib.HintRewardViewModelFactory;
import com.ixvonix.lib.PrefsHelper;
import com.ixvonix.lib.TaskCollectViewModel;
import com.ixvonix.lib.TaskCollectViewModelFactory;
import com.norsalix.art.model.CardEventInfo;
import com.norsalix.art.model.Theme;
import com.norsalix.art.model.ThemeReward;
import com.paint.by.number.pixel.art.coloring.pages.R;
import java.util.List;

// The rewards of a theme, opened from the theme's detail page with the theme's id (once a theme:
// the page records the id in prefThemeRewardIdSet as it opens this): fetches the theme, shows the
// rewards this user can get (as the detail page picks them) and grants them on its first showing:
// hints, ad tickets, or props of the running card event. OK closes it; with none to get it closes.
public final class ThemeRewardActivity extends AppCompatActivity {
    public static final String EXTRA_THEME_ID = "extra_theme_id";
    public String themeId;
    /**
     * True once the first reward list has been granted. It is restored from the saved state so
     * recreation does not grant again.
     */
    private boolean granted;

    @Override // androidx.fragment.app.FragmentActivity, androidx.activity.ComponentActivity, android.app.Activity
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.theme_reward_activity);
        themeId = getIntent().getStringExtra(EXTRA_THEME_ID);
        // A fresh start has a null bundle and always begins ungranted; only a restored instance
        // carries the flag forward.
        granted = bundle != null && bundle.getBoolean("granted");
        // The OK button is wired before the id check, but a missing id closes the screen at once
        // anyway.
        findViewById(R.id.tv_ok).setOnClickListener(v -> finish());
        if (themeId == null) {
            finish();
            return;
        }
        // The factory ties the view model to this theme id. The observer lives with this activity,
        // so every new theme value calls showRewards again.
        new ViewModelProvider(this, new TaskCollectViewModelFactory(getApplication(), themeId))
                .get(TaskCollectViewModel.class).themeData.observe(this, this::showRewards);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("granted", granted);
    }

    private void showRewards(Theme theme) {
        boolean vip = new ViewModelProvider(this).get(BillingViewModel.class).isVip();
        boolean hasTicket = PrefsHelper.getInt(this, AdTicketViewModel.KEY_COUNT) > 0;
        CardEventInfo event = CardEventInfo.Companion.getActivateEvent();
        // The three flags are passed inverted or combined as shown: not VIP, no ad tickets left,
        // and an active event that is collecting. For example, a VIP user holding 2 tickets with
        // no event passes (false, false, false).
        List<ThemeReward> rewards = theme.getRewardList(!vip, !hasTicket, event != null && event.isEnableCollecting());
        // With nothing to show, the screen closes before any row is drawn or anything is granted.
        if (rewards.isEmpty()) {
            finish();
            return;
        }
        LinearLayout list = findViewById(R.id.ll_rewards);
        // Clearing first keeps repeated emissions from stacking duplicate rows.
        list.removeAllViews();
        for (ThemeReward reward : rewards) {
            TextView row = (TextView) getLayoutInflater().inflate(R.layout.item_theme_reward, list, false);
            int type = reward.getRewardType();
            // The icon is chosen by type: hint, then ad ticket. Any other type is drawn as an
            // event prop.
            row.setCompoundDrawablesRelativeWithIntrinsicBounds(type == ThemeReward.TYPE_HINT ? R.drawable.ic_hint_select
                    : type == ThemeReward.TYPE_AD_TICKET ? R.drawable.ic_ad_ticket_select : R.drawable.top_gather_props_icon, 0, 0, 0);
            // The count is formatted through multiply_n; for example, a count of 3 fills that
            // string with 3.
            row.setText(getString(R.string.multiply_n, reward.getRewardCount()));
            list.addView(row);
            // Grants happen inside the first pass, row by row, so every reward in that first list
            // is granted once.
            if (!granted) {
                grant(reward, event);
            }
        }
        // The flag is set after the loop, not per reward, so all rewards of the first list are
        // granted before later emissions only redraw.
        granted = true;
    }

    private void grant(ThemeReward reward, CardEventInfo event) {
        int count = reward.getRewardCount();
        if (reward.getRewardType() == ThemeReward.TYPE_HINT) {
            new ViewModelProvider(this, new HintRewardViewModelFactory(getApplication())).get(HintRewardViewModel.class).addHints(count);
        } else if (reward.getRewardType() == ThemeReward.TYPE_AD_TICKET) {
            // Read, add, write on the stored ticket count: 2 held plus a reward of 3 stores 5.
            PrefsHelper.putInt(this, PrefsHelper.getInt(this, AdTicketViewModel.KEY_COUNT) + count, AdTicketViewModel.KEY_COUNT);
        } else {
            // Props use the same read, add, write on their own counter. The running event's
            // listeners are then told by the event id, so they can refresh.
            PrefsHelper.putInt(this, PrefsHelper.getInt(this, "prefEventsPropsCount") + count, "prefEventsPropsCount");
            EventSaveInfo.notifyListener(event.getId());
        }
    }
}
