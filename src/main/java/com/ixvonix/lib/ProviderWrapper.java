/*
 * Owner that exposes a default value provider through its provider field, which is fixed at
 * construction.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;

public final class ProviderWrapper implements ProviderOwner {
    @NotNull
    public final ValueProvider<ProvidedInstance> provider;

    public ProviderWrapper(@NotNull DefaultValueProvider defaultValueProvider) {
        this.provider = defaultValueProvider;
    }
}
