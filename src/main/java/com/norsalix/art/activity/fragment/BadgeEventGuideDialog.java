package com.norsalix.art.activity.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.DialogFragment;
import com.ixvonix.lib.ActionClickListener;
import com.paint.by.number.pixel.art.coloring.pages.R;

// How the badge event (argument KEY_EVENT_ID) works; its go button tells the listener, closes and
// logs the click with the event's id.
public final class BadgeEventGuideDialog extends DialogFragment {
    public static final String KEY_EVENT_ID = "key_event_id";
    public Listener listener;

    // Told when the user goes to the event.
    public interface Listener {
        void onGoClick();
    }

    public static BadgeEventGuideDialog newInstance(String eventId) {
        BadgeEventGuideDialog dialog = new BadgeEventGuideDialog();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_EVENT_ID, eventId);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(R.layout.badge_event_guide_dialog, container, false);
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        view.findViewById(R.id.tv_go).setOnClickListener(new ActionClickListener(9, this, requireArguments().getString(KEY_EVENT_ID)));
    }
}
