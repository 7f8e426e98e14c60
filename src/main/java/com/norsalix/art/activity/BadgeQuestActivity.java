package com.norsalix.art.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.ixvonix.lib.AdTicketViewModel;
import com.ixvonix.lib.AdTicketViewModelFactory;
import com.ixvonix.lib.TicketCountUpdater;
import com.norsalix.art.activity.fragment.ObserverWrapper;
import com.paint.by.number.pixel.art.coloring.pages.R;

/**
 * The badge quest screen: shows how many ad tickets the player holds (tvAdTicketCount), kept up to
 * date from AdTicketViewModel by TicketCountUpdater.
 */
public final class BadgeQuestActivity extends BaseActivity {
    public TextView tvAdTicketCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_badge_quest);
        tvAdTicketCount = findViewById(R.id.tv_ad_ticket_count);
        AdTicketViewModel adTicketViewModel = new ViewModelProvider(this, new AdTicketViewModelFactory(getApplication()))
                .get(AdTicketViewModel.class);
        adTicketViewModel.ticketCount.observe(this, new ObserverWrapper(new TicketCountUpdater(this)));
    }
}
