package com.norsalix.art.activity.fragment;

import androidx.fragment.app.DialogFragment;

/* loaded from: classes.dex */
// The base of the app's dialogs: a DialogFragment whose dialog shows no title bar, over the
// theme the dialog has set.
public class BaseDialogFragment extends DialogFragment {

    /** No title bar; the theme set before stays. */
    public void initDialog() {
        setStyle(STYLE_NO_TITLE, getTheme());
    }

    public void initDialogStyle() {
        initDialog();
    }

    public void setupDialog() {
        initDialog();
    }

    public void configureDialog() {
        initDialog();
    }
}
