/*
 * Supplies an int value through its single getValue method.
 */
package com.ixvonix.lib;

import androidx.annotation.NonNull;

public interface ValueProvider {
    @NonNull
    int getValue();
}
