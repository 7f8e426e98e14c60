package com.norsalix.art.model;

/**
 * How far a painting task has got: not started, being painted, or finished. The name is what the
 * execute_state table stores.
 */
public enum ExecuteStatus {
    None,
    Processing,
    Done
}
