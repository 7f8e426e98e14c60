package com.ixvonix.lib;

/**
 * Hears the prize the lucky-draw wheel stopped on, once its spin has ended.
 */
public interface SelectionListener {
    void onSelected(String value);
}
