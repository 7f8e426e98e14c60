package com.ixvonix.lib;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * The Kotlin class of a Java class, for APIs that take a KClass (such as ViewModelLazy).
 */
public final class ClassReferences {

    private ClassReferences() {
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static <T> KClass<T> of(@NonNull Class<T> type) {
        return (KClass<T>) Reflection.getOrCreateKotlinClass(type);
    }
}
