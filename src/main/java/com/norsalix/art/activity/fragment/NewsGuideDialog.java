/*
 * Inflates the guide layout, then in onViewCreated gives the close button a shared dispatcher
 * built from this dialog and a case number, so the click's handling lives outside this class. The
 * listener field is public and set by whoever shows the dialog; this class never reads it.
 */
package com.norsalix.art.activity.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.DialogFragment;
import com.ixvonix.lib.GuideListener;
import com.ixvonix.lib.OnClickDispatcher;
import com.paint.by.number.pixel.art.coloring.pages.R;

// Guide to the news page: its close button tells the listener, logs the click and closes.
public final class NewsGuideDialog extends DialogFragment {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Unset by default, so it stays null if the caller shows the dialog without assigning it.
     */
    public GuideListener listener;

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(R.layout.news_guide_dialog, container, false);
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        view.findViewById(R.id.tv_close).setOnClickListener(new OnClickDispatcher(this, 7));
    }
}
