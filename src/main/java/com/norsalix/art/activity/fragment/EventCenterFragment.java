/*
 * Inflates the event center layout and gives its two history buttons EventHistoryClickListener
 * instances that differ only in their second argument: 0 for the card history button and 1 for the
 * theme history button.
 */
package com.norsalix.art.activity.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.Fragment;
import com.ixvonix.lib.EventHistoryClickListener;
import com.paint.by.number.pixel.art.coloring.pages.R;

// The event center: its buttons open the history of card events and of theme events.
public final class EventCenterFragment extends Fragment {
    public static final String TAG = "EventCenterFragment";

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(R.layout.event_center_fragment, container, false);
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Attached in onViewCreated because the buttons exist only after inflation.
        view.findViewById(R.id.tv_card_history).setOnClickListener(new EventHistoryClickListener(this, 0));
        view.findViewById(R.id.tv_theme_history).setOnClickListener(new EventHistoryClickListener(this, 1));
    }
}
