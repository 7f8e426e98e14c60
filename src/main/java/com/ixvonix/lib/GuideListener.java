package com.ixvonix.lib;

// Told when a guide dialog is closed.
public interface GuideListener {
    void onClose();
}
