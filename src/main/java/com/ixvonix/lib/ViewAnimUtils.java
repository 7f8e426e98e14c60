package com.ixvonix.lib;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function1;

/**
 * View helpers for fragments and dialogs: a click action given as a function of the clicked view,
 * a fragment-scoped view model (none while the fragment is detached), and a checked cast.
 */
public final class ViewAnimUtils {

    private ViewAnimUtils() {
    }

    /** Runs {@code action} with the clicked view on every click of {@code view}. */
    public static void setOnClickAction(View view, Function1<? super View, ?> action) {
        view.setOnClickListener(v -> action.invoke(v));
    }

    /** The view model of {@code cls} scoped to {@code fragment}, or null while it has no activity. */
    public static <T extends ViewModel> T getViewModel(Class<T> cls, Fragment fragment) {
        if (fragment.getActivity() == null) {
            return null;
        }
        return new ViewModelProvider(fragment).get(cls);
    }

    /** {@code value} as {@code cls}, or null when it is not one. */
    public static <T> T cast(Class<T> cls, Object value) {
        return cls.isInstance(value) ? cls.cast(value) : null;
    }
}
