package com.ixvonix.lib;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

/**
 * Checks the screens make before touching views or loading images: whether a context's activity
 * is still alive, whether a fragment is still attached. Also pixel rounding and app facts the
 * views need (permissions, the file provider's authority).
 */
public final class ViewUtils {
    private ViewUtils() {
    }

    /** False for null, and for a context whose activity is finishing or destroyed. */
    public static boolean isContextValid(Context context) {
        if (context == null) {
            return false;
        }
        Context base = context;
        while (base instanceof ContextWrapper && !(base instanceof Activity)) {
            Context next = ((ContextWrapper) base).getBaseContext();
            if (next == null || next == base) {
                break;
            }
            base = next;
        }
        if (base instanceof Activity) {
            Activity activity = (Activity) base;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return true;
    }

    public static boolean isContextAlive(Context context) {
        return isContextValid(context);
    }

    public static boolean isValidContext(Context context) {
        return isContextValid(context);
    }

    public static boolean isValid(Context context) {
        return isContextValid(context);
    }

    public static boolean canLoadImage(Context context) {
        return isContextValid(context);
    }

    public static boolean isActivityAlive(Context activity) {
        return isContextValid(activity);
    }

    public static boolean isActivityValid(Context activity) {
        return isContextValid(activity);
    }

    public static boolean isAlive(Context activity) {
        return isContextValid(activity);
    }

    /** True while the fragment is added and its activity alive. */
    public static boolean isFragmentAvailable(Fragment fragment) {
        return fragment != null && fragment.isAdded() && !fragment.isDetached() && isContextValid(fragment.getActivity());
    }

    public static boolean isAlive(Fragment fragment) {
        return isFragmentAvailable(fragment);
    }

    public static int roundToInt(float value) {
        return Math.round(value);
    }

    public static int roundPx(float value) {
        return Math.round(value);
    }

    public static int toIntPx(float value) {
        return Math.round(value);
    }

    public static float dpToPx(float dp) {
        return DensityUtils.dpToPx(dp);
    }

    public static boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** The authority of the app's file provider, as the manifest declares it. */
    public static String getFileProviderAuthority(Context context) {
        return context.getPackageName() + ".fileprovider";
    }

    /** Null, and numbers, as text; null stays null. */
    public static String asString(Object value) {
        return value == null ? null : String.valueOf(value);
    }
}
