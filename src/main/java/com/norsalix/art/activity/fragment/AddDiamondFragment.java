/*
 * newInstance puts the amount into the arguments. onViewCreated reads it back, writes it with a
 * plus sign into the text view and posts a DispatchRunnable6 of kind 13 on that view after
 * DISPLAY_MS. The text view is also kept in tvAddingDiamondView.
 */
package com.norsalix.art.activity.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ixvonix.lib.DispatchRunnable6;
import com.paint.by.number.pixel.art.coloring.pages.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The "+N diamonds" notice shown when diamonds were added (argument "extra_amount"); it hides
 * itself after DISPLAY_MS (DispatchRunnable6 kind 13).
 */
public final class AddDiamondFragment extends Fragment {

    public static final String TAG = "AddDiamondFragment";
    public static final String EXTRA_AMOUNT = "extra_amount";
    /**
     * 1500 ms, the time the notice stays visible before the posted runnable runs.
     */
    public static final long DISPLAY_MS = 1500L;

    @Nullable
    public View tvAddingDiamondView;

    @NotNull
    public static AddDiamondFragment newInstance(int amount) {
        // The amount travels in the arguments, so a fragment recreated by the system still has it.
        AddDiamondFragment fragment = new AddDiamondFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_AMOUNT, amount);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    @Nullable
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_add_diamond, container, false);
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView text = view.findViewById(R.id.tv_adding_diamond);
        tvAddingDiamondView = text;
        // Without arguments the amount falls back to 0 and "+0" is shown. An amount of 50 shows
        // "+50".
        int amount = getArguments() != null ? getArguments().getInt(EXTRA_AMOUNT, 0) : 0;
        text.setText("+" + amount);
        // Posting on the view runs the runnable on that view's thread once the delay passes.
        text.postDelayed(new DispatchRunnable6(this, 13), DISPLAY_MS);
    }
}
