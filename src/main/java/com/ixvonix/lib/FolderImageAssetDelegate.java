package com.ixvonix.lib;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.airbnb.lottie.ImageAssetDelegate;
import com.airbnb.lottie.LottieImageAsset;

import java.io.File;

/**
 * Gives a Lottie animation its images from a folder on disk (a task's animation images): each
 * asset is the file of its name in the folder, or none when it is missing.
 */
public final class FolderImageAssetDelegate implements ImageAssetDelegate {
    private final String folder;
    private final int kind;

    public FolderImageAssetDelegate(String folder, int kind) {
        this.folder = folder;
        this.kind = kind;
    }

    @Override
    public Bitmap fetchBitmap(LottieImageAsset asset) {
        File file = new File(folder, asset.getFileName());
        if (!file.exists()) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inScaled = false;
        return BitmapFactory.decodeFile(file.getPath(), options);
    }
}
