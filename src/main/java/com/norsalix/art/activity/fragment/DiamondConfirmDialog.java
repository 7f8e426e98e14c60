/*
 * newInstance puts the cost in the arguments. onViewCreated reads it back into the
 * screens_diamond_cost text and wires the confirm and cancel buttons. Both buttons close with
 * dismissAllowingStateLoss, so a tap after the state is saved still closes the dialog without
 * throwing.
 */
package com.norsalix.art.activity.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import com.paint.by.number.pixel.art.coloring.pages.R;

// Asks whether to spend the given number of diamonds: confirm tells the listener, then closes;
// cancel only closes.
public final class DiamondConfirmDialog extends DialogFragment {
    public static final String KEY_COST = "key_cost";
    /**
     * Not kept across recreation. After a restart it is null until set again, and confirm then
     * only closes the dialog.
     */
    public Listener onConfirmListener;

    // Told when the spending is confirmed.
    public interface Listener {
        void onConfirm();
    }

    public static DiamondConfirmDialog newInstance(int cost) {
        DiamondConfirmDialog dialog = new DiamondConfirmDialog();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_COST, cost);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(R.layout.diamond_confirm_dialog, container, false);
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Defaults to 0 when the argument is missing, so the text then shows a cost of 0.
        int cost = requireArguments().getInt(KEY_COST);
        ((TextView) view.findViewById(R.id.tv_cost)).setText(getString(R.string.screens_diamond_cost, cost));
        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            if (onConfirmListener != null) {
                // The listener runs before the dismiss, while the dialog is still attached.
                onConfirmListener.onConfirm();
            }
            dismissAllowingStateLoss();
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismissAllowingStateLoss());
    }
}
