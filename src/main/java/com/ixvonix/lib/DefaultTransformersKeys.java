/*
 * Holds one shared NamedKey, created once at class load from a fixed name.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;

public final class DefaultTransformersKeys {

    @NotNull
    public static final NamedKey defaultTransformersKey = NamedKeys.create("io.ktor.client.plugins.defaultTransformers");
}
