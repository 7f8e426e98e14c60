package com.ixvonix.lib;

import com.norsalix.art.database.entity.ExecuteState;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * The execute states kept on this device, read from the app database.
 */
public final class ExecuteStateRepository {
    private ExecuteStateRepository() {
    }

    @NotNull
    public static List<ExecuteState> getAll() {
        return DatabaseHolder.getExecuteStates();
    }
}
