/*
 * Callback contract for three ad lifecycle events: loaded, failed and shown.
 */
package com.ixvonix.lib;

public interface AdStateListener {

    void onLoaded();

    void onFailed();

    void onShown();

}
