package com.norsalix.art.activity;

import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * Named LiveData channels shared across screens: get(name) gives one channel per name, which keeps
 * its last value (sticky), so a screen opened later still receives it.
 */
public final class LiveDataEventBus {
    private static final Map<String, Channel> channels = new HashMap<>();

    private LiveDataEventBus() {
    }

    public static synchronized Channel get(String name) {
        Channel channel = channels.get(name);
        if (channel == null) {
            channel = new Channel();
            channels.put(name, channel);
        }
        return channel;
    }

    /** One named channel. */
    public static final class Channel extends MutableLiveData<Object> {
        /** Posts the value for present and later observers, unless it equals the value already held. */
        public void postStickyWithoutRepeat(Object value) {
            if (!Objects.equals(getValue(), value)) {
                postValue(value);
            }
        }
    }
}
