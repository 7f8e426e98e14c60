/* View binding of fragment_discover_layout: the root and the views the Discover tab reads. */
package com.ixvonix.lib;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norsalix.art.view.GalleryRecyclerView;
import com.norsalix.art.view.LoadingView;
import com.norsalix.art.view.RobotoBlackTextView;
import com.paint.by.number.pixel.art.coloring.pages.R;

/**
 * Holds the views of fragment_discover_layout, each found once by bind. getRoot returns the
 * FrameLayout root.
 */
public final class FragmentDiscoverLayoutBinding implements ViewBinding {
    public final FrameLayout root;
    public final ImageView ivClaim;
    public final ImageView ivGift;
    public final ImageView ivWatchAd;
    public final LoadingView loading;
    public final GalleryRecyclerView rvExhibition;
    public final RecyclerView rvLuckyFlop;
    public final NestedScrollView scrollView;
    public final RobotoBlackTextView tvCount;
    public final AppCompatTextView tvCountTips;
    public final TextView tvPumpkinCount;

    public FragmentDiscoverLayoutBinding(FrameLayout root, ImageView ivClaim, ImageView ivGift, ImageView ivWatchAd,
                                         LoadingView loading, GalleryRecyclerView rvExhibition, RecyclerView rvLuckyFlop,
                                         NestedScrollView scrollView, RobotoBlackTextView tvCount,
                                         AppCompatTextView tvCountTips, TextView tvPumpkinCount) {
        this.root = root;
        this.ivClaim = ivClaim;
        this.ivGift = ivGift;
        this.ivWatchAd = ivWatchAd;
        this.loading = loading;
        this.rvExhibition = rvExhibition;
        this.rvLuckyFlop = rvLuckyFlop;
        this.scrollView = scrollView;
        this.tvCount = tvCount;
        this.tvCountTips = tvCountTips;
        this.tvPumpkinCount = tvPumpkinCount;
    }

    /**
     * The inflated view is handed to bind. With attach true, LayoutInflater.inflate returns parent
     * instead of the new view, so bind then works on parent.
     */
    public static FragmentDiscoverLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        View view = inflater.inflate(R.layout.fragment_discover_layout, parent, attach);
        return bind(view);
    }

    /** Binds an inflated fragment_discover_layout; a missing view fails with its id name. */
    public static FragmentDiscoverLayoutBinding bind(View view) {
        // The order of these ids matches the constructor's parameters after root, and the indices
        // of v at the constructor call depend on it. A new view must go in at the same place in
        // both.
        int[] ids = {R.id.iv_claim, R.id.iv_gift, R.id.iv_watch_ad, R.id.loading, R.id.rv_exhibition, R.id.rv_lucky_flop,
                R.id.scroll_view, R.id.tv_count, R.id.tv_count_tips, R.id.tv_pumpkin_count};
        View[] v = new View[ids.length];
        // Each id is looked up among the root's children, and the first one that is absent stops
        // the binding.
        for (int i = 0; i < ids.length; i++) {
            v[i] = ViewBindings.findChildViewById(view, ids[i]);
            if (v[i] == null) {
                // getResourceName gives the full name of the id, so a missing gift icon gives a
                // message ending in "id/iv_gift".
                throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(ids[i]));
            }
        }
        // The casts are not checked until run time, so a view of another class under one of these
        // ids, or a root that is not a FrameLayout, throws ClassCastException here.
        return new FragmentDiscoverLayoutBinding((FrameLayout) view, (ImageView) v[0], (ImageView) v[1], (ImageView) v[2],
                (LoadingView) v[3], (GalleryRecyclerView) v[4], (RecyclerView) v[5], (NestedScrollView) v[6],
                (RobotoBlackTextView) v[7], (AppCompatTextView) v[8], (TextView) v[9]);
    }

    /**
     * Narrows ViewBinding's return type to FrameLayout.
     */
    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
