/*
 * Carries one event id in its arguments, set by newInstance under KEY_EVENT_ID. When the view is
 * built, it reads that id back and gives it, with this dialog and the number 18, to
 * ActionClickListener on the tv_ok button.
 */
package com.norsalix.art.activity.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.DialogFragment;
import com.ixvonix.lib.ActionClickListener;
import com.paint.by.number.pixel.art.coloring.pages.R;

// Tells that a picture of the puzzle event (argument KEY_EVENT_ID) is unlocked; its button logs
// the click with the event's id and closes.
public final class PuzzleEventUnlockDialog extends DialogFragment {
    /**
     * The same key is used to write the id in newInstance and to read it back in onViewCreated.
     */
    public static final String KEY_EVENT_ID = "key_event_id";

    /**
     * Storing the id in the arguments bundle lets it survive the fragment being recreated.
     */
    public static PuzzleEventUnlockDialog newInstance(String eventId) {
        PuzzleEventUnlockDialog dialog = new PuzzleEventUnlockDialog();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_EVENT_ID, eventId);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(R.layout.puzzle_event_unlock_dialog, container, false);
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // requireArguments throws if the dialog was made without newInstance. The id is read once
        // here and captured by the listener, and it is null when the key is absent.
        view.findViewById(R.id.tv_ok).setOnClickListener(new ActionClickListener(18, this, requireArguments().getString(KEY_EVENT_ID)));
    }
}
