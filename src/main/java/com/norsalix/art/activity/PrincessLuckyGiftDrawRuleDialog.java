/*
 * Has the fragment manager show a dialog holding a description text, with the text passed through
 * the fragment's arguments under KEY_DESC, its layout inflated in onCreateView and its text filled
 * in onViewCreated.
 */
package com.norsalix.art.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import com.paint.by.number.pixel.art.coloring.pages.R;

// The rules of the lucky gift draw (the text it is given); its OK button closes it.
public final class PrincessLuckyGiftDrawRuleDialog extends DialogFragment {
    public static final String KEY_DESC = "key_desc";

    /**
     * The text goes in the arguments bundle, not a field, so it comes back when the system
     * recreates the fragment; onViewCreated's requireArguments depends on this factory having set
     * it.
     */
    public static PrincessLuckyGiftDrawRuleDialog newInstance(String desc) {
        PrincessLuckyGiftDrawRuleDialog dialog = new PrincessLuckyGiftDrawRuleDialog();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_DESC, desc);
        dialog.setArguments(bundle);
        return dialog;
    }

    public final void show(FragmentActivity activity, String tag) {
        show(activity.getSupportFragmentManager(), tag);
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(R.layout.princess_lucky_gift_draw_rule_dialog, container, false);
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        ((TextView) view.findViewById(R.id.tv_desc)).setText(requireArguments().getString(KEY_DESC));
        // dismissAllowingStateLoss lets OK close the dialog even after the activity's state is
        // saved, where plain dismiss would throw.
        view.findViewById(R.id.tv_ok).setOnClickListener(v -> dismissAllowingStateLoss());
    }
}
