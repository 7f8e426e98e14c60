package com.norsalix.art.model;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The list of banner pictures the server sends.
 */
public class GifInfoList {
    @NotNull
    public List<GifInfo> gifList;

    /**
     * Kotlin's default-argument form: with bit 1 of defaults set, the list starts empty.
     */
    public GifInfoList(@Nullable List<GifInfo> gifList, int defaults, @Nullable Object marker) {
        this.gifList = (defaults & 1) != 0 || gifList == null ? new ArrayList<>() : gifList;
    }

    public GifInfoList() {
        this.gifList = new ArrayList<>();
    }

    @NotNull
    public List<GifInfo> getGifList() {
        return gifList;
    }

    public void setGifList(@NotNull List<GifInfo> gifList) {
        this.gifList = gifList;
    }

    @NotNull
    @Override
    public String toString() {
        return "GifInfoList(gifList=" + gifList.size() + ")";
    }
}
