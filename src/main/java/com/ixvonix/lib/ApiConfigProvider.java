/*
 * Builds a new ApiConfig on every get() call. The context comes from the supplied provider, while
 * the name and version come from fixed singleton providers.
 */
package com.ixvonix.lib;

import android.content.Context;

public final class ApiConfigProvider implements ValueFactory {

    public final ValueProvider<Context> contextProvider;

    public final ValueProvider<String> stringProvider;

    public final ValueProvider<Integer> intProvider;

    public ApiConfigProvider(ValueProvider contextProvider) {
        // The string and integer providers cannot be injected; they always come from these shared
        // singleton instances.
        ApiNameFactory s = ApiNameFactory.InstanceHolder.INSTANCE;
        ApiVersionFactory i = ApiVersionFactory.InstanceHolder.INSTANCE;
        this.contextProvider = contextProvider;
        stringProvider = s;
        intProvider = i;
    }

    @Override
    public final Object get() {
        // Every call resolves all three providers again, so nothing is cached between calls.
        return new ApiConfig(contextProvider.get(), stringProvider.get(), intProvider.get().intValue());
    }
}
