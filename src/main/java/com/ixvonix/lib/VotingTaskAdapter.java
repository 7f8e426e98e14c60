package com.ixvonix.lib;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

/**
 * The voting event's task grid (two columns), held by the voting page: it lives as long as the
 * page's fragment.
 */
public final class VotingTaskAdapter extends BaseTaskAdapter {
    @NonNull
    public final Fragment fragment;

    public VotingTaskAdapter(@NonNull Context context, @NonNull Fragment fragment) {
        super(context);
        this.fragment = fragment;
    }
}
