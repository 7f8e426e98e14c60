/*
 * newInstance stores the count in the arguments, so it survives the dialog being recreated.
 * onViewCreated reads it back, formats it into screens_props_earned, and passes the same count to
 * the close button's ClickHandler2.
 */
package com.norsalix.art.activity.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import com.ixvonix.lib.ClickHandler2;
import com.paint.by.number.pixel.art.coloring.pages.R;

// Tells how many props the daily event earned (argument KEY_COUNT); its close button logs the
// click with that count and closes.
public final class DailyPropEarnedDialog extends DialogFragment {
    public static final int TYPE = 0;
    public static final String KEY_COUNT = "key_count";

    public static DailyPropEarnedDialog newInstance(int count) {
        DailyPropEarnedDialog dialog = new DailyPropEarnedDialog();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_COUNT, count);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(R.layout.daily_prop_earned_dialog, container, false);
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // getInt returns 0 when KEY_COUNT is absent, for example when the dialog is built without
        // newInstance.
        int count = requireArguments().getInt(KEY_COUNT);
        ((TextView) view.findViewById(R.id.tv_count)).setText(getString(R.string.screens_props_earned, count));
        // ClickHandler2 receives the count and this dialog.
        view.findViewById(R.id.tv_close).setOnClickListener(new ClickHandler2(count, this));
    }
}
