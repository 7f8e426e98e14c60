package com.norsalix.art.model;

/** The votes one option (type) of the voting event has, as the server counts them. */
public final class VoteStat {
    public String type;
    public int count;

    public String getType() {
        return type;
    }

    public int getCount() {
        return count;
    }
}
