package com.ixvonix.lib;

/**
 * Diamond amounts of the unlock and reward dialogs: what unlocking a task costs, and what the
 * free-diamond dialog gives.
 */
public final class DiamondConfig {
    /** Diamonds that unlocking one task costs. */
    public static final int UNLOCK_COST = 20;
    /** Diamonds the free-diamond dialog gives once. */
    public static final int FREE_DIAMOND_AMOUNT = 50;

    private DiamondConfig() {
    }
}
