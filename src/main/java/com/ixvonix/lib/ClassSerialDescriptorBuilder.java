/*
 * Collects the elements of a serial descriptor in four parallel lists that stay aligned by index,
 * so entry i in each list describes the same element. The static helper a is the only code shown
 * that adds to them. It rejects a duplicate name through the set of seen names before it touches
 * any list. The constructor requires a non-null serial name but does not keep it.
 */
package com.ixvonix.lib;

import kotlin.collections.EmptyList;

import kotlin.jvm.internal.Intrinsics;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import kotlinx.serialization.descriptors.SerialDescriptor;

import org.jetbrains.annotations.NotNull;

public final class ClassSerialDescriptorBuilder {
    @NotNull
    public final ArrayList elementNames;
    @NotNull
    public final HashSet uniqueNames;
    @NotNull
    public final ArrayList elementDescriptors;
    @NotNull
    public final ArrayList elementAnnotations;
    @NotNull
    public final ArrayList elementOptionality;
    /**
     * Starts as Kotlin's shared empty list singleton.
     */
    @NotNull
    public List<? extends Annotation> annotations = EmptyList.INSTANCE;

    public ClassSerialDescriptorBuilder(@NotNull String str) {
        Intrinsics.checkNotNullParameter(str, "serialName");
        this.elementNames = new ArrayList();
        this.uniqueNames = new HashSet();
        this.elementDescriptors = new ArrayList();
        this.elementAnnotations = new ArrayList();
        this.elementOptionality = new ArrayList();
    }

    /**
     * Registers one element, and all four lists grow by one together. Example: adding "x" and then
     * "y" gives names [x, y], annotations [[], []] and optionality [false, false]. Adding "x"
     * again throws IllegalArgumentException and leaves every list unchanged.
     */
    public static void a(ClassSerialDescriptorBuilder classSerialDescriptorBuilder, String str, SerialDescriptor serialDescriptor) {
        EmptyList emptyList = EmptyList.INSTANCE;
        Intrinsics.checkNotNullParameter(serialDescriptor, "descriptor");
        // HashSet.add returns false for a name that is already present, and that is the only path
        // to the exception below.
        if (classSerialDescriptorBuilder.uniqueNames.add(str)) {
            classSerialDescriptorBuilder.elementNames.add(str);
            classSerialDescriptorBuilder.elementDescriptors.add(serialDescriptor);
            classSerialDescriptorBuilder.elementAnnotations.add(emptyList);
            classSerialDescriptorBuilder.elementOptionality.add(Boolean.FALSE);
            return;
        }
        String message = "Element with name '" + str + "' is already registered";
        throw new IllegalArgumentException(message.toString());
    }
}
