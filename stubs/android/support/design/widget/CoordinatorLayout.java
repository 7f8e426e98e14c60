package android.support.design.widget;

/**
 * Stand-in for the old design library's CoordinatorLayout. The served SmartRefreshLayout (refresh-layout-kernel)
 * was built against the support library and uses it at run time; it only checks a view against it (no view here is one).
 */
public class CoordinatorLayout extends androidx.coordinatorlayout.widget.CoordinatorLayout {
    public CoordinatorLayout(android.content.Context context) {
        super(context);
    }
}
