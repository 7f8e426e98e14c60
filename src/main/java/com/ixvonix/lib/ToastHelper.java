package com.ixvonix.lib;

import android.content.Context;
import android.widget.Toast;

import com.norsalix.art.PaintingApplication;

/**
 * Makes the app's toasts. The static fields name the same helper and its default duration
 * (Toast.LENGTH_SHORT) under the names callers use.
 */
public final class ToastHelper {
    public static final ToastHelper Companion = new ToastHelper();
    public static final ToastHelper Factory = Companion;
    public static final ToastHelper Maker = Companion;
    public static final ToastHelper INSTANCE = Companion;
    public static final ToastHelper instance = Companion;

    public static final int DEFAULT_VALUE = Toast.LENGTH_SHORT;
    public static final int DEFAULT_STATE = DEFAULT_VALUE;
    public static final int DEFAULT_DURATION = DEFAULT_VALUE;
    public static final int defaultDuration = DEFAULT_VALUE;
    public static final int toastFlag = DEFAULT_VALUE;
    public static final int toastDuration = DEFAULT_VALUE;
    public static final int toastCount = DEFAULT_VALUE;
    public static final int state = DEFAULT_VALUE;
    public static final int STATE = DEFAULT_VALUE;

    private ToastHelper() {
    }

    public static Toast makeText(Context context, CharSequence text, int duration) {
        return Toast.makeText(context, text, duration == Toast.LENGTH_LONG ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
    }

    public static Toast makeText(Context context, int resId, int duration) {
        return makeText(context, context.getResources().getText(resId), duration);
    }

    /** The fourth argument is a default-arguments mask left by the compiler; it changes nothing. */
    public static Toast makeText(Context context, CharSequence text, int duration, int mask) {
        return makeText(context, text, duration);
    }

    public static Toast makeText(Context context, int resId, int duration, int mask) {
        return makeText(context, resId, duration);
    }

    public static Toast makeTextRes(Context context, int resId, int duration) {
        return makeText(context, resId, duration);
    }

    public static Toast makeToast(Context context, CharSequence text, int duration, int mask) {
        return makeText(context, text, duration);
    }

    /** Shows the text at once; a duration in milliseconds over two seconds shows it long. */
    public static void show(String text, int durationMillis) {
        makeText(PaintingApplication.appContext, text, durationMillis > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    public static void show(String text) {
        show(text, 0);
    }
}
