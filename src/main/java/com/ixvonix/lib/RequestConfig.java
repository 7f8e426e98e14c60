/*
 * An immutable request description implemented by AutoValue, holding a name, backend, priority,
 * extras and a transformer that produces bytes.
 */
package com.ixvonix.lib;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class RequestConfig {

    public abstract String getName();

    public abstract RequestBackend getBackend();

    public abstract RequestPriority getPriority();

    public abstract RequestExtras<?> getExtras();

    public abstract PayloadTransformer<?, byte[]> getTransformer();

    @AutoValue.Builder
    public abstract static class Builder {
    }
}
