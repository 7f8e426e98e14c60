package com.norsalix.art.model;

/**
 * The reward of a daily task: hints and ad tickets.
 */
public class RewardsInfo {
    public int hint;
    public int adcard;

    public int getHint() {
        return hint;
    }

    public int getAdcard() {
        return adcard;
    }
}
