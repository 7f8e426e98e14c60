package com.norsalix.art.model;

/**
 * State of one day of the sign-in calendar: not yet reachable, can be signed today, or signed.
 */
public enum SignStatusEnum {
    SIGN_STATUS_DISABLE(0),
    SIGN_STATUS_ENABLED(1),
    SIGN_STATUS_SIGNED(2);

    private final int value;

    SignStatusEnum(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }
}
