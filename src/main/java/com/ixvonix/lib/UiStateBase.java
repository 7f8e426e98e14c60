package com.ixvonix.lib;

/**
 * Base of the screen-state classes (ViewState and its error, idle, loading and success states);
 * it holds no state of its own.
 */
public abstract class UiStateBase {
}
