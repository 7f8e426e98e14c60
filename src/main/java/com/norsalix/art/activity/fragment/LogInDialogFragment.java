package com.norsalix.art.activity.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import com.paint.by.number.pixel.art.coloring.pages.R;

// Told that the account is signed in on another device: one button syncs all data with the cloud,
// the other signs out and resets the sync; each tells the listener, then closes.
public final class LogInDialogFragment extends DialogFragment {
    public static final Helper helper = new Helper();
    public Callback listener;

    // Told which choice was made.
    public interface Callback {
        void onSyncAll();

        void onPrepareSync();
    }

    public static final class Helper {
        // The dialog can be shown on a live activity whose state is not saved yet.
        public final boolean canShow(Activity activity) {
            if (activity.isFinishing() || activity.isDestroyed()) {
                return false;
            }
            return !(activity instanceof FragmentActivity) || !((FragmentActivity) activity).getSupportFragmentManager().isStateSaved();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(R.layout.log_in_dialog_fragment, container, false);
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        view.findViewById(R.id.tv_sync_all).setOnClickListener(v -> {
            if (listener != null) {
                listener.onSyncAll();
            }
            dismissAllowingStateLoss();
        });
        view.findViewById(R.id.tv_log_out).setOnClickListener(v -> {
            if (listener != null) {
                listener.onPrepareSync();
            }
            dismissAllowingStateLoss();
        });
    }
}
