package com.norsalix.art.model;

import com.google.gson.Gson;

import org.jetbrains.annotations.NotNull;

/**
 * Base of the data kinds saved to the cloud: each is written as its JSON text, which toString
 * gives.
 */
public abstract class SaveGameBaseData {
    private static final Gson GSON = new Gson();

    @NotNull
    @Override
    public String toString() {
        return GSON.toJson(this);
    }
}
