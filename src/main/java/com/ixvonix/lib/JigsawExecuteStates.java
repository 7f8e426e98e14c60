package com.ixvonix.lib;

import com.norsalix.art.database.entity.ExecuteState;

import java.util.Collections;
import java.util.List;

/**
 * The painting states of jigsaw pictures. Jigsaws are played in a separate app (the jigsaw install
 * guide sends the user there), so this app records none of them and the list is empty.
 */
public final class JigsawExecuteStates {
    private JigsawExecuteStates() {
    }

    public static List<ExecuteState> getAll() {
        return Collections.emptyList();
    }
}
