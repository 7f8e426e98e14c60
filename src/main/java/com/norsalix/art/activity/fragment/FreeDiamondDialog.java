/*
 * A dialog that grants a fixed amount of free diamonds when it is first created and shows that
 * amount with a claim button and a close icon. The grant, and a preference flag recording that the
 * dialog was shown, both happen in onCreate before any view exists. Simply creating the dialog
 * therefore credits the diamonds. The two buttons only act through DialogClickListener.
 */
package com.norsalix.art.activity.fragment;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import com.ixvonix.lib.DiamondConfig;
import com.ixvonix.lib.DiamondViewModel;
import com.ixvonix.lib.DiamondViewModelFactory;
import com.ixvonix.lib.DialogClickListener;
import com.ixvonix.lib.LogText;
import com.ixvonix.lib.PrefsHelper;
import com.paint.by.number.pixel.art.coloring.pages.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FreeDiamondDialog extends BaseDialogFragment {
    public static final int DEFAULT_VALUE = 0;

    @Override
	public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // Called before any early return, so it runs on every creation, including recreations and
        // a detached fragment.
        setupDialog();
        Activity activity = getActivity();
        // Without an activity there is no Application for the view-model factory, so nothing is
        // granted or recorded.
        if (activity == null) {
            return;
        }
        if (bundle != null) {
            return;
        }
        DiamondViewModelFactory factory = new DiamondViewModelFactory(activity.getApplication());
        // The grant happens only on the first onCreate, not on a recreation of the fragment.
        new ViewModelProvider(this, factory).get(DiamondViewModel.class).addDiamonds(DiamondConfig.FREE_DIAMOND_AMOUNT);
        // The flag is written only after the grant, so a missing activity or a restored fragment
        // leaves it unchanged.
        PrefsHelper.putBoolean(activity, "prefFreeDiamondDialogShown", true);
    }

    @Override
	public View onCreateView(@NotNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // The two-argument inflate attaches the layout to viewGroup when viewGroup is non-null,
        // and then returns viewGroup instead of the layout root.
        View inflate = layoutInflater.inflate(R.layout.dialog_free_diamond, viewGroup);
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // The window is set up only if the dialog and its window already exist at this
                // point in the lifecycle.
                LogText.setupWindow(0, window, 1);
            }
        }
        return inflate;
    }

    @Override
	public void onViewCreated(@NotNull View view, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        View claimButton = view.findViewById(R.id.cl_claim_button);
        Intrinsics.checkNotNullExpressionValue(claimButton, "view.findViewById(R.id.cl_claim_button)");
        ((ConstraintLayout) claimButton).setOnClickListener(new DialogClickListener(this, 2));
        View tvCount = view.findViewById(R.id.tv_count);
        Intrinsics.checkNotNullExpressionValue(tvCount, "view.findViewById(R.id.tv_count)");
        ((AppCompatTextView) tvCount).setText(String.valueOf(DiamondConfig.FREE_DIAMOND_AMOUNT));
        View ivClose = view.findViewById(R.id.iv_close);
        Intrinsics.checkNotNullExpressionValue(ivClose, "view.findViewById(R.id.iv_close)");
        ((AppCompatImageView) ivClose).setOnClickListener(new DialogClickListener(this, 2));
    }
}
