package android.support.v4.view;

/**
 * Stand-in for the old support library's NestedScrollingParentHelper. The served SmartRefreshLayout (refresh-layout-kernel)
 * was built against the support library and uses it at run time; this one hands on to androidx's.
 */
public class NestedScrollingParentHelper extends androidx.core.view.NestedScrollingParentHelper {
    public NestedScrollingParentHelper(android.view.ViewGroup viewGroup) {
        super(viewGroup);
    }
}
