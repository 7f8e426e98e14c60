package com.ixvonix.lib;

import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieListener;
import com.norsalix.art.activity.fragment.TaskDetailFragment;

/**
 * 1: a task's animation has loaded in the task detail dialog: it plays in a loop on the preview,
 * its images read from the task's folder.
 */
public final class LottieLoadedListener implements LottieListener<LottieComposition> {
    private final int kind;
    private final TaskDetailFragment fragment;
    private final String imagesFolder;

    public LottieLoadedListener(int kind, TaskDetailFragment fragment, String imagesFolder) {
        this.kind = kind;
        this.fragment = fragment;
        this.imagesFolder = imagesFolder;
    }

    @Override
    public void onResult(LottieComposition composition) {
        if (fragment.getView() == null || composition == null) {
            return;
        }
        LottieAnimationView view = fragment.getLottiePreviewAnimation();
        view.setImageAssetDelegate(new FolderImageAssetDelegate(imagesFolder, kind));
        view.setComposition(composition);
        view.setRepeatCount(LottieDrawable.INFINITE);
        view.setVisibility(View.VISIBLE);
        view.playAnimation();
    }
}
