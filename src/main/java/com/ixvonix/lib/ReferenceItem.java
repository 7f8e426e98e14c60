package com.ixvonix.lib;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A banner that shows a picture of the module it refers to (its target key). The adapter binds
 * the image view and watches the module's items once.
 */
public final class ReferenceItem extends BannerItem {
    public final String referenceKey;
    public AppCompatImageView imageView;
    public boolean isObserved;

    public ReferenceItem(Info info) {
        super(info);
        this.referenceKey = info.targetKey;
    }
}
