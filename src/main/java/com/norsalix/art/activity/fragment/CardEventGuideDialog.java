package com.norsalix.art.activity.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixvonix.lib.ActionClickListener;
import com.norsalix.art.model.CardEventInfo;
import com.paint.by.number.pixel.art.coloring.pages.R;

// The guide of a card event: its "go" button tells the listener, closes the guide and logs the
// event's key.
public final class CardEventGuideDialog extends BaseDialogFragment {
    public static final String KEY_EVENT_ID = "key_event_id";
    public CardEventInfo event;
    public Listener listener;

    // Told the player wants to start the event.
    public interface Listener {
        void onGoClick();
    }

    public static CardEventGuideDialog newInstance(CardEventInfo event, Listener listener) {
        CardEventGuideDialog dialog = new CardEventGuideDialog();
        dialog.event = event;
        dialog.listener = listener;
        Bundle bundle = new Bundle();
        bundle.putString(KEY_EVENT_ID, event.getId());
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(R.layout.card_event_guide_dialog, container, false);
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        if (event == null) {
            // Recreated by the system: the event is read back by the key it was shown with.
            event = CardEventInfo.getEvent(requireArguments().getString(KEY_EVENT_ID));
        }
        view.findViewById(R.id.tv_go).setOnClickListener(new ActionClickListener(11, this, event));
    }
}
