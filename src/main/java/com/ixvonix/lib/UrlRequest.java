/*
 * Holds a URL with an int duration; a null url is rejected when the object is built.
 */
package com.ixvonix.lib;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class UrlRequest {
    @NotNull
    public final String url;
    public final int duration;

    public UrlRequest(@NotNull String url, int duration) {
        // Kotlin's check throws NullPointerException naming url when it is null.
        Intrinsics.checkNotNullParameter(url, "url");
        this.url = url;
        this.duration = duration;
    }
}
