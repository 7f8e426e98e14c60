package com.norsalix.art.model;

import java.io.Serializable;

/**
 * One post of the news page: its id ("invalid_id" marks a placeholder post) and title.
 */
public class NewsInfo implements Serializable {
    public final String id;
    public final String title;

    public NewsInfo(String id, String title) {
        this.id = id;
        this.title = title;
    }

    public String getId() {
        return id;
    }
}
