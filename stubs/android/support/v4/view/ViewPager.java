package android.support.v4.view;

/**
 * Stand-in for the old support library's ViewPager. The served SmartRefreshLayout (refresh-layout-kernel)
 * was built against the support library and uses it at run time; it only checks a view against it (no view here is one).
 */
public class ViewPager extends androidx.viewpager.widget.ViewPager {
    public ViewPager(android.content.Context context) {
        super(context);
    }
}
