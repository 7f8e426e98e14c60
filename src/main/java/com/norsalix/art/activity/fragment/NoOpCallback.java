/*
 * Implements ActionDialog.Listener with an onAction that deliberately does nothing.
 */
package com.norsalix.art.activity.fragment;

public final class NoOpCallback implements ActionDialog.Listener {
    @Override
    public final void onAction() {
    }
}
