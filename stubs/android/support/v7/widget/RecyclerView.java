package android.support.v7.widget;

/**
 * Stand-in for the old support library's RecyclerView. The served SmartRefreshLayout (refresh-layout-kernel)
 * was built against the support library and uses it at run time; it checks a view against it and flings it (no view here is one).
 */
public class RecyclerView extends androidx.recyclerview.widget.RecyclerView {
    public RecyclerView(android.content.Context context) {
        super(context);
    }
}
