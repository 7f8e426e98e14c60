package com.ixvonix.lib;

// Told when a dialog's main button (primary, claim) is clicked.
public interface DialogButtonListener {
    void onPrimaryClick();

    void onClaimClick();
}
