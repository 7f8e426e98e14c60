package com.ixvonix.lib;

import androidx.fragment.app.Fragment;

/**
 * A page of the main screen's tab bar. Reselecting its tab scrolls it back to the top.
 */
public class BaseTabFragment extends Fragment {

    /** Brings the page back to its first item; pages with a list override it. */
    public void resetScrollPosition() {
    }

    /** Called when the page's tab is tapped again. */
    public void scrollToTop() {
        resetScrollPosition();
    }
}
