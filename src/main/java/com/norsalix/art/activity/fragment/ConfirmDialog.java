package com.norsalix.art.activity.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.DialogFragment;
import com.ixvonix.lib.ClickDispatcher;
import com.paint.by.number.pixel.art.coloring.pages.R;

// Asks to confirm: the confirm button tells the listener, then closes.
public final class ConfirmDialog extends DialogFragment {
    public static final int $stable = 0;
    public Listener listener;

    // Told when the dialog's button is clicked.
    public interface Listener {
        void onConfirm();
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(R.layout.confirm_dialog, container, false);
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        view.findViewById(R.id.tv_confirm).setOnClickListener(new ClickDispatcher(this, 10));
    }
}
