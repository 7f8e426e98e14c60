/*
 * Declares a single resolve method that maps a Kotlin class and a list to a non-null object.
 */
package com.ixvonix.lib;

import java.util.ArrayList;

import kotlin.reflect.KClass;

import org.jetbrains.annotations.NotNull;

public interface TypeResolver<T> {
    @NotNull
    Object resolve(@NotNull KClass clas, @NotNull ArrayList arrayList);
}
