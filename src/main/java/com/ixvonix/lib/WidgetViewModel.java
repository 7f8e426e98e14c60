package com.ixvonix.lib;

import androidx.lifecycle.ViewModel;

/**
 * The settings page's widget entry: created with the page so the widget tips share its lifetime;
 * it holds no state of its own.
 */
public final class WidgetViewModel extends ViewModel {
}
