/*
 * Single-method contract that answers a yes-or-no readiness question.
 */
package com.ixvonix.lib;

public interface ReadyCheck {
    boolean isReady();
}
