package com.norsalix.art.model;

/** A search suggestion: the words shown and the query they search for. */
public class HotWord {
    public final String text;
    public final String query;

    public HotWord(String text, String query) {
        this.text = text;
        this.query = query;
    }

}
