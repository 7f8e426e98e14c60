package com.ixvonix.lib;

import java.io.File;

/**
 * File helpers: whether a path names an existing file, and two small string helpers the log
 * lines and error messages use (join two parts; append a message to a log line and write it).
 */
public final class FileUtils {
    private FileUtils() {
    }

    /** True when the path is non-empty and a file or directory exists there. */
    public static boolean exists(String path) {
        return path != null && !path.isEmpty() && new File(path).exists();
    }

    /** True when the path names an existing regular file (not a directory). */
    public static boolean isFileExist(String path) {
        return path != null && !path.isEmpty() && new File(path).isFile();
    }

    public static boolean isFileExists(String path) {
        return isFileExist(path);
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    /** Appends the message (null as "null") to the log line and writes the line under the tag. */
    public static void appendAndLog(StringBuilder builder, String message, String tag) {
        builder.append(message);
        Logger2.d(tag, builder.toString());
    }
}
