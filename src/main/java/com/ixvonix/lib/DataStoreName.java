package com.ixvonix.lib;

/** The preference stores values are kept in, by their file name. */
public enum DataStoreName {
    CARD_TEMPLATE_EVENTS("card_template_events");

    public final String fileName;

    DataStoreName(String fileName) {
        this.fileName = fileName;
    }
}
