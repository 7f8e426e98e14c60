/*
 * Lottie listener that, once a composition finishes loading, installs it in the captured
 * LottieDrawable, notifies the PaintingTaskView and starts playback.
 */
package com.ixvonix.lib;

import kotlin.jvm.internal.Intrinsics;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieListener;

import com.norsalix.art.view.PaintingTaskView;

public final class PaintingTaskResultListener implements LottieListener {
    public final LottieDrawable session;
    public final PaintingTaskView view;

    public PaintingTaskResultListener(LottieDrawable session, PaintingTaskView view) {
        this.session = session;
        this.view = view;
    }

    @Override
    public final void onResult(Object obj) {
        LottieDrawable session = this.session;
        PaintingTaskView paintingTaskView = this.view;
        LottieComposition result = (LottieComposition) obj;
        // Both captured references are null-checked here, so a null given to the constructor
        // surfaces only when the result arrives.
        Intrinsics.checkNotNullParameter(session, "$this_apply");
        Intrinsics.checkNotNullParameter(paintingTaskView, "this$0");
        // The composition is set before the view is notified and before playback starts, so
        // onCompositionLoaded already sees a drawable that holds it.
        session.setComposition(result);
        paintingTaskView.onCompositionLoaded();
        session.playAnimation();
    }
}
