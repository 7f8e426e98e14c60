package com.norsalix.art.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Draws a badge event poster: the loaded picture becomes the poster layout's background, the
 * layout is drawn at its own size (600 x 800 px) into a bitmap and the callback gets that bitmap.
 * A failed load calls the fallback.
 */
public final class PosterTarget extends CustomTarget<Bitmap> {
    private final View posterView;
    private final Function1 callback;
    private final Function0 fallback;

    public PosterTarget(View posterView, Function1 callback, Function0 fallback) {
        this.posterView = posterView;
        this.callback = callback;
        this.fallback = fallback;
    }

    /** Draws the view at its layout size (600 x 800 when it sets none) into a new bitmap. */
    static Bitmap draw(View view) {
        int width = view.getLayoutParams() != null && view.getLayoutParams().width > 0 ? view.getLayoutParams().width : 600;
        int height = view.getLayoutParams() != null && view.getLayoutParams().height > 0 ? view.getLayoutParams().height : 800;
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        posterView.setBackground(new BitmapDrawable(posterView.getResources(), resource));
        callback.invoke(draw(posterView));
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        fallback.invoke();
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
