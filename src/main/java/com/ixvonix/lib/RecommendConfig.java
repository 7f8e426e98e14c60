package com.ixvonix.lib;

/**
 * The two numbers remote config gives the recommend list.
 */
public final class RecommendConfig {
    private final int first;
    private final int second;

    public RecommendConfig(int first, int second) {
        this.first = first;
        this.second = second;
    }

    public final int getFirst() {
        return first;
    }

    public final int getSecond() {
        return second;
    }
}
