package android.support.v4.widget;

/**
 * Stand-in for the old support library's NestedScrollView. The served SmartRefreshLayout (refresh-layout-kernel)
 * was built against the support library and uses it at run time; it checks a view against it and flings it (no view here is one).
 */
public class NestedScrollView extends androidx.core.widget.NestedScrollView {
    public NestedScrollView(android.content.Context context) {
        super(context);
    }
}
