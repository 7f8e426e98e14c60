/*
 * Shows the share-card layout and routes the picture-only button's clicks to an OnClickDispatcher
 * given this dialog and code 17. shareListener is a plain field with no argument behind it, so a
 * dialog recreated by the framework has none.
 */
package com.norsalix.art.activity.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.DialogFragment;
import com.ixvonix.lib.OnClickDispatcher;
import com.ixvonix.lib.ShareListener;
import com.paint.by.number.pixel.art.coloring.pages.R;

// Shares a card: the picture-only button tells the share listener, logs the click and closes.
public final class ShareCardDialog extends DialogFragment {
    public static final int DEFAULT_VALUE = 0;
    public ShareListener shareListener;

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(R.layout.share_card_dialog, container, false);
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        view.findViewById(R.id.tv_share_image).setOnClickListener(new OnClickDispatcher(this, 17));
    }
}
