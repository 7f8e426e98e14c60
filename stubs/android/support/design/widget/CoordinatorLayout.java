package android.support.design.widget;

/**
 * Stand-in for the old design library's CoordinatorLayout. The served SmartRefreshLayout
 * (refresh-layout-kernel) was built against the support library and checks its content against
 * it; no view here is one.
 */
public class CoordinatorLayout extends android.view.ViewGroup {
    public CoordinatorLayout(android.content.Context context) {
        super(context);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }
}
