/*
 * AutoValue value type whose single property is a non-null set of pt3.
 */
package com.ixvonix.lib;

import androidx.annotation.NonNull;

import com.google.auto.value.AutoValue;

import java.util.Set;

@AutoValue
public abstract class ItemSetValue {
  @NonNull
  public abstract Set<pt3> getItems();
}
