package android.support.v4.view;

/**
 * Stand-in for the old support library's NestedScrollingChildHelper. The served SmartRefreshLayout (refresh-layout-kernel)
 * was built against the support library and uses it at run time; this one hands on to androidx's.
 */
public class NestedScrollingChildHelper extends androidx.core.view.NestedScrollingChildHelper {
    public NestedScrollingChildHelper(android.view.View view) {
        super(view);
    }
}
