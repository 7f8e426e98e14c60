/*
 * Sets up a text input layout's end icon by removing both its click and long-click listeners, so
 * tapping the icon runs no handler set here.
 */
package com.ixvonix.lib;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputLayout;

public final class ClearEndIconDelegate extends EndIconHandler {
    public ClearEndIconDelegate(@NonNull TextInputLayout textInputLayout) {
        super(textInputLayout);
    }

    @Override
    public void setUp() {
        this.textInputLayout.setEndIconOnClickListener(null);
        this.textInputLayout.setEndIconOnLongClickListener(null);
    }
}
