package com.norsalix.art.model;

import org.jetbrains.annotations.Nullable;

/**
 * One animated banner picture from the server: its type and, for an event banner (type 16), the
 * key of the event it belongs to.
 */
public class GifInfo {
    /** The types the app knows how to show. */
    public static final int[] VALID_TYPES = {1, 2, 4, 8, 16};

    public int gifType;
    @Nullable
    public String referenceKey;
    @Nullable
    public String url;

    public int getGifType() {
        return gifType;
    }

    @Nullable
    public String getReferenceKey() {
        return referenceKey;
    }

    public boolean isValidType() {
        for (int type : VALID_TYPES) {
            if (type == gifType) {
                return true;
            }
        }
        return false;
    }
}
