/*
 * Dialog that asks the user to confirm removing a watermark. It applies the dialog style on
 * creation, inflates the confirmation layout and configures the dialog window. It attaches cancel
 * and OK click handlers only while a host activity exists. A caller-assigned listener exposes
 * onConfirm.
 */
package com.norsalix.art.activity.fragment;

import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.AppCompatTextView;

import com.ixvonix.lib.DialogClickListener;
import com.ixvonix.lib.LogText;
import com.ixvonix.lib.OnClickDispatcher;
import com.paint.by.number.pixel.art.coloring.pages.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RemoveWatermarkDialog extends BaseDialogFragment {
    public static final int DEFAULT_VALUE = 0;
    @Nullable
    public RemoveWatermarkListener listener;

    @Override
    public final void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        initDialogStyle();
    }

    @Override
    @Nullable
    public final View onCreateView(@NotNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // The layout must contain tv_cancel and tv_ok, because onViewCreated looks them up and the
        // null checks throw if either is missing.
        View inflate = layoutInflater.inflate(R.layout.dialog_remove_watermark_confirm, viewGroup);
        Dialog dialog = getDialog();
        // The window is configured only when a dialog and its window exist.
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                LogText.configureWindow(0, window, 1);
            }
        }
        return inflate;
    }

    @Override
    public final void onViewCreated(@NotNull View view, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Without a host activity, neither button gets a handler.
        if (getActivity() != null) {
            View findViewById = view.findViewById(R.id.tv_cancel);
            Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.tv_cancel)");
            ((AppCompatTextView) findViewById).setOnClickListener(new OnClickDispatcher(this, 14));
            View findViewById2 = view.findViewById(R.id.tv_ok);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.tv_ok)");
            ((AppCompatTextView) findViewById2).setOnClickListener(new DialogClickListener(this, 14));
        }
    }

    /**
     * Single callback for a confirmed removal, implemented by whoever owns the dialog.
     */
    public interface RemoveWatermarkListener {
        void onConfirm();
    }
}
