package android.support.v4.view;

/**
 * Stand-in for the old support library's ViewCompat. The served SmartRefreshLayout (refresh-layout-kernel)
 * was built against the support library and uses it at run time; this one hands on to androidx's.
 */
public class ViewCompat {
    public static boolean isNestedScrollingEnabled(android.view.View view) {
        return androidx.core.view.ViewCompat.isNestedScrollingEnabled(view);
    }
}
