package com.norsalix.art.model;

import java.io.Serializable;

/**
 * One achievement badge on the My Works page, by its key.
 */
public class Achievement implements Serializable {
    public final String key;

    public Achievement(String key) {
        this.key = key;
    }
}
