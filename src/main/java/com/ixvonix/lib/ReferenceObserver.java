package com.ixvonix.lib;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.norsalix.art.model.ModuleContentItems;
import com.norsalix.art.model.PaintingTaskBrief;

/**
 * Shows, in a reference banner, the picture of the first task of the module it points to, once
 * that module's items have arrived and while the banner's fragment is attached.
 */
public final class ReferenceObserver implements Observer<Resource<ModuleContentItems>> {
    private final ReferenceItem item;
    private final String key;
    private final Fragment fragment;

    public ReferenceObserver(ReferenceItem item, String key, Fragment fragment) {
        this.item = item;
        this.key = key;
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Resource<ModuleContentItems> resource) {
        AppCompatImageView imageView = item.imageView;
        if (resource == null || !resource.isSuccess() || resource.data == null || imageView == null
                || !fragment.isAdded() || resource.data.getItems().isEmpty()) {
            return;
        }
        PaintingTaskBrief first = resource.data.getItems().get(0);
        Logger2.d("BannerAdapter", "reference " + key + " shows " + first.getId());
        Glide.with(fragment).load(first.getPreview(true, true)).into(imageView);
    }
}
