package android.support.v4.view;

/**
 * Stand-in for the old support library's NestedScrollingParent. The served SmartRefreshLayout
 * (refresh-layout-kernel) was built against the support library and names this interface as a
 * supertype; javac needs it to resolve calls on SmartRefreshLayout. No method of it is called here.
 */
public interface NestedScrollingParent {
}
