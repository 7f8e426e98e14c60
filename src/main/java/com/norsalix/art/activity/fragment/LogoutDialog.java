/*
 * Confirmation dialog for logging out, created through Factory.newInstance with a source string
 * stored in its arguments. On creation it applies the dialog style. It inflates one of two layouts
 * depending on a feature flag and configures the dialog window. Once the view exists, it wires
 * close, cancel and confirm clicks and logs an analytics event. Code outside the dialog sets
 * listener, and LogoutConfirmCallback calls onLogout on it.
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
import androidx.fragment.app.FragmentActivity;

import com.ixvonix.lib.ActionClickListener;
import com.ixvonix.lib.Analytics;
import com.ixvonix.lib.AppFeatureFlags;
import com.ixvonix.lib.ClickDispatcher;
import com.ixvonix.lib.DialogClickListener;
import com.ixvonix.lib.LogText;
import com.paint.by.number.pixel.art.coloring.pages.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LogoutDialog extends BaseDialogFragment {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Left null until a caller assigns it. A null listener means a finished sign-in triggers
     * nothing.
     */
    @Nullable
    public LogoutListener listener;

    public interface LogoutListener {
        void onLogout();
    }

    /**
     * Returns the "extra_from" argument. It gives an empty string when there are no arguments or
     * the key is absent, so callers never get null.
     */
    public final String getExtraFrom() {
        Bundle arguments = getArguments();
        String string = arguments != null ? arguments.getString("extra_from") : null;
        return string == null ? "" : string;
    }

    @Override
    public final void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        initDialogStyle();
    }

    @Override
    @Nullable
    public final View onCreateView(@NotNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Both layouts must contain iv_close, tv_cancel and tv_confirm. If a view is missing, the
        // checks in onViewCreated throw.
        View inflate = AppFeatureFlags.isUgcEnabled() ? layoutInflater.inflate(R.layout.dialog_ugc_logout, viewGroup) : layoutInflater.inflate(R.layout.dialog_log_out, viewGroup);
        Dialog dialog = getDialog();
        // The window is configured only when the fragment is showing as a dialog with a window.
        // Otherwise the view is returned unchanged.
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
        FragmentActivity activity = getActivity();
        // With no host activity, no click handlers are attached and no event is logged. The
        // confirm handler needs the activity.
        if (activity != null) {
            View findViewById = view.findViewById(R.id.iv_close);
            Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.iv_close)");
            ((AppCompatImageView) findViewById).setOnClickListener(new DialogClickListener(this, 7));
            View findViewById2 = view.findViewById(R.id.tv_cancel);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.tv_cancel)");
            ((AppCompatTextView) findViewById2).setOnClickListener(new ClickDispatcher(this, 15));
            View findViewById3 = view.findViewById(R.id.tv_confirm);
            Intrinsics.checkNotNullExpressionValue(findViewById3, "view.findViewById(R.id.tv_confirm)");
            ((AppCompatTextView) findViewById3).setOnClickListener(new ActionClickListener(15, activity, this));
            // The event is logged on every view creation, including when the view is recreated.
            Analytics.Companion.logEvent(Analytics.appContext, "Logout_Window_onCreate");
        }
    }

    /**
     * The sign-out callback of the confirm button: tells the dialog's logout listener once done.
     */
    public static final class LogoutCallback extends LogoutConfirmCallback {
        /**
         * Adds nothing to its parent. It exists so the callback can be referred to through the
         * dialog's own type.
         */
        public LogoutCallback(LogoutDialog logoutDialog) {
            super(logoutDialog);
        }
    }

    public static final class Factory {
        @NotNull
        public static LogoutDialog newInstance(@NotNull String str) {
            // Cancelable is false, so back presses and outside touches do not dismiss the dialog.
            // Only its own buttons can close it.
            LogoutDialog logoutDialog = new LogoutDialog();
            logoutDialog.setCancelable(false);
            Bundle bundle = new Bundle();
            // The value is read back by getExtraFrom.
            bundle.putString("extra_from", str);
            logoutDialog.setArguments(bundle);
            return logoutDialog;
        }
    }
}
