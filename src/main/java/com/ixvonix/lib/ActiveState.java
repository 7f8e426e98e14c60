/*
 * Reports an active flag along with an optional, possibly null, state error.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.Nullable;

public interface ActiveState {
    boolean isActive();

    @Nullable
    AdStateError getError();
}
