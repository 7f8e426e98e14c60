package android.support.v4.content;

/**
 * Stand-in for the old support library's ContextCompat. The served SmartRefreshLayout (refresh-layout-kernel)
 * was built against the support library and uses it at run time; this one hands on to androidx's.
 */
public class ContextCompat {
    public static int getColor(android.content.Context context, int id) {
        return androidx.core.content.ContextCompat.getColor(context, id);
    }
}
