package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A value being loaded for a screen: its status, the data (kept while reloading or after a
 * failure when there is any) and an error message.
 */
public final class Resource<T> {
    @NotNull
    public final Status status;
    @Nullable
    public final T data;
    @Nullable
    public final String message;

    public Resource(@NotNull Status status, @Nullable T data, @Nullable String message) {
        this.status = status;
        this.data = data;
        this.message = message;
    }

    public final boolean isLoading() {
        return status == Status.LOADING;
    }

    public final boolean isSuccess() {
        return status == Status.SUCCESS;
    }

    public final boolean isFailed() {
        return status == Status.ERROR;
    }

    /** The three ways to build a Resource. */
    public static final class Factory {
        private Factory() {
        }

        @NotNull
        public static <T> Resource<T> success(@Nullable T data) {
            return new Resource<>(Status.SUCCESS, data, null);
        }

        @NotNull
        public static <T> Resource<T> error(@Nullable T data, @Nullable String message) {
            return new Resource<>(Status.ERROR, data, message);
        }

        @NotNull
        public static <T> Resource<T> loading(@Nullable T data) {
            return new Resource<>(Status.LOADING, data, null);
        }
    }
}
