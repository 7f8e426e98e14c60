package com.norsalix.art.model;

import java.util.ArrayList;
import java.util.List;

/** The vote counts of every option of the voting event. */
public final class VoteStatList {
    public List<VoteStat> voteStatList = new ArrayList<>();

    public List<VoteStat> getVoteStatList() {
        return voteStatList;
    }
}
