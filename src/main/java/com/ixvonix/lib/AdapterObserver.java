package com.ixvonix.lib;

import androidx.lifecycle.Observer;

import com.norsalix.art.model.RecTaskBriefList;

/**
 * Hands loaded task lists to an adapter. 3: the recommended tasks under a highlight, once they
 * have loaded, go to its grid (loading and failed states leave the grid as it is).
 */
public final class AdapterObserver implements Observer<Resource<RecTaskBriefList>> {
    public final int kind;
    public final ExhibitionAdapter adapter;
    public final Object owner;

    public AdapterObserver(int kind, ExhibitionAdapter adapter, Object owner) {
        this.kind = kind;
        this.adapter = adapter;
        this.owner = owner;
    }

    @Override
    public void onChanged(Resource<RecTaskBriefList> resource) {
        if (resource != null && resource.status == Status.SUCCESS && resource.data != null) {
            adapter.updateOriginList(resource.data.getFullList());
        }
    }
}
