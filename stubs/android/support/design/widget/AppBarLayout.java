package android.support.design.widget;

/**
 * Stand-in for the old design library's AppBarLayout. The served SmartRefreshLayout
 * (refresh-layout-kernel) was built against the support library and checks its content's
 * children against it; no view here is one.
 */
public class AppBarLayout extends android.widget.LinearLayout {
    public interface OnOffsetChangedListener {
        void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset);
    }

    private final java.util.List<OnOffsetChangedListener> listeners = new java.util.ArrayList<>();

    public AppBarLayout(android.content.Context context) {
        super(context);
    }

    public void addOnOffsetChangedListener(OnOffsetChangedListener listener) {
        listeners.add(listener);
    }

    public final int getTotalScrollRange() {
        return 0;
    }
}
