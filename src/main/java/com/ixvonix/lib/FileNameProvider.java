/*
 * Supplies a file name, never null, on request.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;

public interface FileNameProvider {
    @NotNull
    String getFileName();
}
