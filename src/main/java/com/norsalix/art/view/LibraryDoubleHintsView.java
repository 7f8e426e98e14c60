package com.norsalix.art.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.ixvonix.lib.PrefsHelper;

/**
 * The library's double-hints label: shows the reward hints the user holds
 * ("prefRewardHintCount") while the double-hints setting ("prefShowDoubleHints") is on, and is
 * gone otherwise. updateHints reads both again.
 */
public class LibraryDoubleHintsView extends AppCompatTextView {

    public LibraryDoubleHintsView(Context context) {
        this(context, null);
    }

    public LibraryDoubleHintsView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        updateHints();
    }

    public void updateHints() {
        Context context = getContext();
        if (!PrefsHelper.getBoolean(context, "prefShowDoubleHints", true)) {
            setVisibility(View.GONE);
            return;
        }
        setText(String.valueOf(PrefsHelper.getInt(0, "prefRewardHintCount", context)));
        setVisibility(View.VISIBLE);
    }
}
