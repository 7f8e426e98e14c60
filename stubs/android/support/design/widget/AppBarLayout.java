package android.support.design.widget;

/**
 * Stand-in for the old design library's AppBarLayout. The served SmartRefreshLayout (refresh-layout-kernel)
 * was built against the support library and loads it at run time: it listens to the offset of an app
 * bar inside a CoordinatorLayout (no view here is one); the listener hears material's offsets.
 */
public class AppBarLayout extends com.google.android.material.appbar.AppBarLayout {
    /** Told the app bar's vertical offset as it scrolls. */
    public interface OnOffsetChangedListener {
        void onOffsetChanged(AppBarLayout layout, int verticalOffset);
    }

    public AppBarLayout(android.content.Context context) {
        super(context);
    }

    public void addOnOffsetChangedListener(OnOffsetChangedListener listener) {
        addOnOffsetChangedListener((com.google.android.material.appbar.AppBarLayout.OnOffsetChangedListener)
                (layout, verticalOffset) -> listener.onOffsetChanged(this, verticalOffset));
    }
}
