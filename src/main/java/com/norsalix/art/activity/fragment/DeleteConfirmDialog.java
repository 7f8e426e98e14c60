package com.norsalix.art.activity.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.DialogFragment;
import com.paint.by.number.pixel.art.coloring.pages.R;

// Asks whether to delete a painting: the delete button tells the listener, then closes; cancel
// only closes.
public final class DeleteConfirmDialog extends DialogFragment {
    public Listener listener;

    // Told when the deletion is confirmed.
    public interface Listener {
        void onConfirm();
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(R.layout.delete_confirm_dialog, container, false);
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        view.findViewById(R.id.tv_delete).setOnClickListener(v -> {
            if (listener != null) {
                listener.onConfirm();
            }
            dismissAllowingStateLoss();
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismissAllowingStateLoss());
    }
}
