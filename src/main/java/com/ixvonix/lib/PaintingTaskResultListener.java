package com.ixvonix.lib;

import kotlin.jvm.internal.Intrinsics;

import com.norsalix.art.view.PaintingTaskView;

public final class PaintingTaskResultListener implements le2 {
    public final ge2 session;
    public final PaintingTaskView view;

    public PaintingTaskResultListener(ge2 session, PaintingTaskView view) {
        this.session = session;
        this.view = view;
    }

    @Override
    public final void onResult(Object obj) {
        ge2 session = this.session;
        PaintingTaskView paintingTaskView = this.view;
        zd2 result = (zd2) obj;
        Intrinsics.checkNotNullParameter(session, "$this_apply");
        Intrinsics.checkNotNullParameter(paintingTaskView, "this$0");
        // Order: the result goes to the session first, then the view is told, and e() runs last.
        session.h(result);
        paintingTaskView.onCompositionLoaded();
        session.e();
    }
}
