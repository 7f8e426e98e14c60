package com.ixvonix.lib;

// Told when the user picks how to share: the picture only.
public interface ShareListener {
    void onShareImageOnly();
}
