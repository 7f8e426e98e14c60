/*
 * AutoValue generates the concrete subclass that holds one nullable Integer.
 */
package com.ixvonix.lib;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class IntegerValue {
    @Nullable
    public abstract Integer getValue();
}
