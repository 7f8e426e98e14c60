package com.norsalix.art.model;

/**
 * State of a daily task: not done yet, done with its reward waiting, or reward received.
 */
public enum TaskStatusEnum {
    TASK_STATUS_DEFAULT(0),
    TASK_STATUS_WAIT_RECEIVE(1),
    TASK_STATUS_COMPLETED(2);

    private final int value;

    TaskStatusEnum(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }
}
