/*
 * Inflates fragment_lucky_draw and finds the wheel (iv_wheel) and the spin button (tv_spin) by id.
 * The constructor is private, so inflate is the only way to get a binding.
 */
package com.ixvonix.lib;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.paint.by.number.pixel.art.coloring.pages.R;

/**
 * The views of the lucky-draw page (fragment_lucky_draw): the wheel and the spin button.
 */
public final class FragmentLuckyDrawBinding implements ViewBinding {
    public final View root;
    public final ImageView wheel;
    public final View spinButton;

    private FragmentLuckyDrawBinding(View root, ImageView wheel, View spinButton) {
        this.root = root;
        this.wheel = wheel;
        this.spinButton = spinButton;
    }

    public static FragmentLuckyDrawBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        View root = inflater.inflate(R.layout.fragment_lucky_draw, parent, attach);
        // findViewById returns null for an id the layout lacks, and that field then stays null
        // instead of failing here.
        return new FragmentLuckyDrawBinding(root, root.findViewById(R.id.iv_wheel), root.findViewById(R.id.tv_spin));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
