package com.norsalix.art.activity.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.DialogFragment;
import com.ixvonix.lib.ClickDispatcher2;
import com.paint.by.number.pixel.art.coloring.pages.R;

// A gift from the store: its download button tells the listener and logs the click.
public final class StoreGiftDialog extends DialogFragment {
    public static final int $stable = 0;
    public Listener listener;

    // Told when the dialog's button is clicked.
    public interface Listener {
        void onConfirm();
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(R.layout.store_gift_dialog, container, false);
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        view.findViewById(R.id.tv_download).setOnClickListener(new ClickDispatcher2(this, 26));
    }
}
