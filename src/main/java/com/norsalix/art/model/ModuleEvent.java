package com.norsalix.art.model;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

/**
 * An event module as the server sends it (its groups of pictures), with the rewards the user
 * already claimed in it, filled in from the app database.
 */
public class ModuleEvent {
    @NotNull
    public String id = "";
    @NotNull
    public List<Group> groupList = new ArrayList<>();
    @NotNull
    public transient Set<String> claimedRewardSet = new LinkedHashSet<>();

    @NotNull
    public List<Group> getGroupList() {
        return groupList;
    }

    @NotNull
    public Set<String> getClaimedRewardSet() {
        return claimedRewardSet;
    }

    public void setClaimedRewardSet(@NotNull Set<String> claimedRewardSet) {
        this.claimedRewardSet = claimedRewardSet;
    }
}
