package com.ixvonix.lib;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * Text and window helpers the app shares: StringBuilders started with a first piece, joining
 * pieces into a string, inflating a layout, and giving a dialog's window a plain background.
 */
public final class LogText {
    private LogText() {
    }

    public static StringBuilder newBuilder(String first) {
        return new StringBuilder().append(first);
    }

    public static StringBuilder newBuilder(char first) {
        return new StringBuilder().append(first);
    }

    public static StringBuilder builder(String first) {
        return newBuilder(first);
    }

    public static StringBuilder start(String first) {
        return newBuilder(first);
    }

    public static StringBuilder startBuilder(String first) {
        return newBuilder(first);
    }

    public static StringBuilder builderOf(String first) {
        return newBuilder(first);
    }

    public static StringBuilder of(String first) {
        return newBuilder(first);
    }

    public static StringBuilder create(String first) {
        return newBuilder(first);
    }

    public static StringBuilder create(char first) {
        return newBuilder(first);
    }

    public static StringBuilder withChar(char first) {
        return newBuilder(first);
    }

    public static String appendAll(StringBuilder builder, String first, String second) {
        return concat(builder, first, second);
    }

    /** Appends the two pieces to the builder and returns the whole text. */
    public static String concat(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }

    /** Inflates the layout; the message names the call for the error when it gives nothing. */
    public static View inflate(Context context, int layoutResId, ViewGroup parent, boolean attach, String message) {
        View view = LayoutInflater.from(context).inflate(layoutResId, parent, attach);
        if (view == null) {
            throw new NullPointerException(message);
        }
        return view;
    }

    /**
     * Sets the window's background to a plain colour: the given one, or transparent when mask
     * bit 1 asks for the default.
     */
    public static void setupWindow(int color, Window window, int mask) {
        window.setBackgroundDrawable(new ColorDrawable((mask & 1) != 0 ? Color.TRANSPARENT : color));
    }

    public static void configureWindow(int color, Window window, int mask) {
        setupWindow(color, window, mask);
    }

    public static void applyWindowBackground(int color, Window window, int mask) {
        setupWindow(color, window, mask);
    }

    public static void styleWindow(int color, Window window, int mask) {
        setupWindow(color, window, mask);
    }

    public static void setupDialogWindow(int color, Window window, int mask) {
        setupWindow(color, window, mask);
    }

    public static StringBuilder withPrefix(String first) {
        return newBuilder(first);
    }

    /** Appends the value and the closing character, and returns the whole text. */
    public static String appendAndClose(StringBuilder builder, Object value, char close) {
        return builder.append(value).append(close).toString();
    }

    public static String appendWithSuffix(StringBuilder builder, Object value, char close) {
        return appendAndClose(builder, value, close);
    }

    /** The pattern filled with the first count arguments; the message names the call. */
    public static String format(Object[] args, int count, String pattern, String message) {
        return String.format(pattern, java.util.Arrays.copyOf(args, count));
    }
}
