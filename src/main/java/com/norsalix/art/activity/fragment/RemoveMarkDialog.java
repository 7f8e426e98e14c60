/*
 * Shows a dialog from dialog_remove_mark with a close icon and a watch-ad text, each given a click
 * listener tied to this fragment. onCreate runs initDialog, and onCreateView inflates the layout
 * and adjusts the dialog window when one exists. onViewCreated wires the two controls.
 */
package com.norsalix.art.activity.fragment;

import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.ixvonix.lib.AdStateListener;
import com.ixvonix.lib.DialogClickListener;
import com.ixvonix.lib.FragmentActionHandler;
import com.ixvonix.lib.LogText;
import com.paint.by.number.pixel.art.coloring.pages.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RemoveMarkDialog extends BaseDialogFragment {

    @Nullable
    public AdStateListener listener;

    public static final int defaultValue = 0;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initDialog();
    }

    @Override
    @Nullable
    public final View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // inflate(layout, container) attaches the view when container is non-null, and in that
        // case it returns container rather than the inflated root.
        View view = inflater.inflate(R.layout.dialog_remove_mark, container);
        // Window setup runs only if the dialog and its window already exist at inflation time;
        // otherwise it is skipped.
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                LogText.setupWindow(0, window, 1);
            }

        }

        return view;
    }

    /**
     * The close icon gets a DialogClickListener and the watch-ad text a FragmentActionHandler,
     * both bound to this fragment. The casts throw if the layout's views have other types.
     */
    @Override
    public final void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        ((AppCompatImageView)view.findViewById(R.id.iv_close)).setOnClickListener(new DialogClickListener(this, 2));
        ((AppCompatTextView)view.findViewById(R.id.tv_watch_ad)).setOnClickListener(new FragmentActionHandler(this, 8));
    }

}
