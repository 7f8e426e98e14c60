package com.norsalix.art.activity;

import java.io.Serializable;

/** A theme to open, by its id (what the theme screen reads as "extra_theme_id"). */
public final class ThemeInfo implements Serializable {
    public final String id;

    public ThemeInfo(String id) {
        this.id = id;
    }
}
