package android.support.v4.view;

/**
 * Stand-in for the old support library's NestedScrollingChild. The served SmartRefreshLayout (refresh-layout-kernel)
 * was built against the support library and uses it at run time; it only checks a view against it.
 */
public interface NestedScrollingChild {
}
