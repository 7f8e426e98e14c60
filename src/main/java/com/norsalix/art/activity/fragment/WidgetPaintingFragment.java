package com.norsalix.art.activity.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.ixvonix.lib.DispatchRunnable;
import com.ixvonix.lib.ImagePlayer;
import com.ixvonix.lib.OnClickDispatcher;
import com.paint.by.number.pixel.art.coloring.pages.R;

// The home-screen widget's picture page: plays the picture being painted in the image player;
// the close button hides the player and stops its timer. Opened from a widget (widget_id in the
// arguments) the page shows in widget mode (showMode 1), without the title.
public final class WidgetPaintingFragment extends Fragment {
    public static final String TAG = "WidgetPaintingFragment";
    public static final String EXTRA_WIDGET_ID = "widget_id";
    /** Whether a player is on screen. */
    public static boolean isPlayerShowing;
    /** 0: the full page; 1: opened from the widget. */
    public static int showMode;
    public ImagePlayer imagePlayer;
    public View titleView;
    public boolean isStarted;

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(R.layout.widget_painting_fragment, container, false);
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        titleView = view.findViewById(R.id.tv_title);
        imagePlayer = new ImagePlayer(view.findViewById(R.id.iv_player));
        view.findViewById(R.id.tv_close).setOnClickListener(new OnClickDispatcher(this, 8));
        // Once laid out, the page picks its mode and starts playing.
        view.post(new DispatchRunnable(this, 17));
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        imagePlayer.timer.cancel();
        isPlayerShowing = false;
        super.onDestroyView();
    }

    public final void applyShowMode(int mode) {
        titleView.setVisibility(mode == 1 ? View.GONE : View.VISIBLE);
    }

    /** Plays the painting: 20 frames, one every 100 ms. */
    public final void startPainting() {
        isPlayerShowing = true;
        imagePlayer.play(20, 100L);
    }
}
