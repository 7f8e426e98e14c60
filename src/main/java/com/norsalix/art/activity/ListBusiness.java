package com.norsalix.art.activity;

/** The list key that picks which server task list this run asks for ("" for the default list). */
public final class ListBusiness {
    private static volatile String listKey = "";

    private ListBusiness() {
    }

    public static void setListKey(String key) {
        listKey = key == null ? "" : key;
    }

    public static String getListKey() {
        return listKey;
    }
}
