/*
 * Shows a greeting picture with a countdown. newInstance stores the file path and seconds in the
 * arguments and the listener in a field. onViewCreated decodes the file into the image, starts a
 * CountDownTimer that rewrites the seconds label on each tick and closes the dialog at the end,
 * and sets up the share and close buttons. onDestroyView cancels the timer so it stops writing to
 * views that no longer exist.
 */
package com.norsalix.art.activity.fragment;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.paint.by.number.pixel.art.coloring.pages.R;

// Offers to share a finished greeting picture (the file at EXTRA_FILE_PATH) while its time runs:
// shows the picture and the seconds left, counting down and closing at zero; "share" tells the
// listener and closes.
public final class ShareGreetDialog extends BaseDialogFragment {
    public static final String EXTRA_FILE_PATH = "extra_file_path";
    public static final String EXTRA_LEFT_SECONDS = "extra_left_seconds";

    public Listener listener;
    public CountDownTimer timer;

    /** Told when the user shares the picture. */
    public interface Listener {
        void onShare();
    }

    public static ShareGreetDialog newInstance(String filePath, int leftSeconds, Listener listener) {
        ShareGreetDialog dialog = new ShareGreetDialog();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_FILE_PATH, filePath);
        bundle.putInt(EXTRA_LEFT_SECONDS, leftSeconds);
        dialog.setArguments(bundle);
        dialog.listener = listener;
        return dialog;
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(R.layout.share_greet_dialog, container, false);
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(@NonNull View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        String filePath = requireArguments().getString(EXTRA_FILE_PATH);
        // Without a path the image keeps whatever the layout gives it; decodeFile returns null for
        // an unreadable file, which clears the image.
        if (filePath != null) {
            ((ImageView) view.findViewById(R.id.iv_greet)).setImageBitmap(BitmapFactory.decodeFile(filePath));
        }
        TextView tvLeft = view.findViewById(R.id.tv_left_seconds);
        int leftSeconds = requireArguments().getInt(EXTRA_LEFT_SECONDS);
        tvLeft.setText(getString(R.string.share_greet_left_seconds, leftSeconds));
        // Seconds become milliseconds as a long, so the product cannot overflow an int; 0 seconds
        // gives a timer that finishes at once and closes the dialog.
        timer = new CountDownTimer(leftSeconds * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up, e.g. 4,200 ms left gives (4200 + 999) / 1000 = 5, so the label never
                // shows 0 while time remains.
                tvLeft.setText(getString(R.string.share_greet_left_seconds, (int) ((millisUntilFinished + 999) / 1000)));
            }

            @Override
            public void onFinish() {
                // The timer can fire after the state was saved, so closing must allow state loss.
                dismissAllowingStateLoss();
            }
        }.start();
        view.findViewById(R.id.tv_share).setOnClickListener(v -> {
            if (listener != null) {
                listener.onShare();
            }
            // Closes whether or not a listener is set.
            dismissAllowingStateLoss();
        });
        view.findViewById(R.id.iv_close).setOnClickListener(v -> dismissAllowingStateLoss());
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        // Null when onViewCreated never ran, so there is no timer to cancel.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroyView();
    }
}
