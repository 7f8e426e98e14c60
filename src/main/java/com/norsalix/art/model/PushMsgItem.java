package com.norsalix.art.model;

/**
 * A push message as the debug panel holds one for its push tests (made empty; the test messages
 * themselves go to the push manager as JSON).
 */
public class PushMsgItem {
    public PushMsgItem() {
    }
}
