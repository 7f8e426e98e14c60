package com.norsalix.art.model;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A module of the Discover page as the server sends it: a titled group of tasks of one type.
 */
public class Module implements Serializable {
    @NotNull
    public String id = "";
    public int moduleType;
    @Nullable
    public String title;
    @Nullable
    public String moduleImage;
}
