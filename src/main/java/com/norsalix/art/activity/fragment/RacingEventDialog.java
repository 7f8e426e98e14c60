package com.norsalix.art.activity.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.DialogFragment;
import com.ixvonix.lib.ClickDispatcher;
import com.paint.by.number.pixel.art.coloring.pages.R;

// The racing event gift (giftMode) or unlock notice: its button tells the listener in gift mode, logs and closes.
public final class RacingEventDialog extends DialogFragment {
    public boolean giftMode;
    public Listener listener;

    // Told when the dialog's button is clicked.
    public interface Listener {
        void onColorClick();
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(R.layout.racing_event_dialog, container, false);
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        view.findViewById(R.id.tv_color).setOnClickListener(new ClickDispatcher(this, 8));
    }
}
