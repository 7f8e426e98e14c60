/*
 * Reacts to layout changes in one of two ways chosen by kind. Kind 0 checks whether an
 * ExpandablePanel's header, content, extra and footer views fit inside the root's padded area,
 * updates the panel's expanded flag and posts follow-up work on the view. Any other kind cancels a
 * LayoutUpdater's running coroutine and launches a new one with the new bounds.
 */
package com.ixvonix.lib;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.view.ViewGroup;

public final class LayoutChangeHandler implements View.OnLayoutChangeListener {
    public final int kind;

    public final Object target;

    public LayoutChangeHandler(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        switch (this.kind) {
            case 0:
                ExpandablePanel panel = (ExpandablePanel) this.target;
                View root = panel.root;
                // This is the space inside the root's padding. For example, a root 400 px wide
                // with 16 px left and right padding leaves 368.
                int availableWidth = root.getWidth() - root.getPaddingLeft() - root.getPaddingRight();
                int availableHeight = panel.root.getHeight() - panel.root.getPaddingBottom() - panel.root.getPaddingTop();
                // The header's content width is the value measureHeight returns for it, minus its
                // horizontal padding. A null header counts its padding as 0.
                int headerWidth = ExpandablePanel.measureHeight(panel.header);
                View view2 = panel.header;
                int horizontalPaddingHeader;
                if (view2 != null) {
                    horizontalPaddingHeader = view2.getPaddingLeft() + panel.header.getPaddingRight();
                } else {
                    horizontalPaddingHeader = 0;
                }
                int headerContentWidth = headerWidth - horizontalPaddingHeader;
                View view3 = panel.header;
                int headerHeight;
                // Header height includes top and bottom margins only when its layout params carry
                // margins. A null header counts as 0 high, and the footer below follows the same
                // rule.
                if (view3 == null) {
                    headerHeight = 0;
                } else {
                    headerHeight = view3.getHeight();
                    ViewGroup.LayoutParams lp = view3.getLayoutParams();
                    if ((lp instanceof ViewGroup.MarginLayoutParams)) {
                        ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) lp;
                        headerHeight += mlp.topMargin + mlp.bottomMargin;
                    }
                }
                View view5 = panel.header;
                int verticalPaddingHeader;
                if (view5 != null) {
                    verticalPaddingHeader = view5.getPaddingTop() + panel.header.getPaddingBottom();
                } else {
                    verticalPaddingHeader = 0;
                }
                int headerContentHeight = headerHeight - verticalPaddingHeader;
                int contentWidth = ExpandablePanel.measureHeight(panel.content);
                // The required width is the larger of the header content width and the sum of the
                // extra and content values.
                int totalWidth = Math.max(headerContentWidth, ExpandablePanel.measureHeight(panel.extra) + contentWidth);
                View view4 = panel.footer;
                int footerHeight;
                if (view4 == null) {
                    footerHeight = 0;
                } else {
                    footerHeight = view4.getHeight();
                    ViewGroup.LayoutParams lp = view4.getLayoutParams();
                    if ((lp instanceof ViewGroup.MarginLayoutParams)) {
                        ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) lp;
                        footerHeight += mlp.topMargin + mlp.bottomMargin;
                    }
                }
                boolean expanded;
                // The flag is false only when both dimensions leave room. For example,
                // availableWidth 368 against totalWidth 300, and availableHeight 500 against 2 ×
                // 60 footer + 200 header = 320, gives false. Any tie or shortfall gives true.
                if (availableWidth > totalWidth && availableHeight > footerHeight * 2 + headerContentHeight) {
                    expanded = false;
                } else {
                    expanded = true;
                }
                // Work is posted only when the flag actually changes, so repeated layouts with the
                // same outcome post nothing.
                if (panel.expanded != expanded) {
                    panel.expanded = expanded;
                    view.post(new androidx.appcompat.widget.a(panel, 19));
                }
                // Only a change in width counts here, so a change in height alone does not post
                // PanelRunnable.
                boolean sizeChanged = (right - left != oldRight - oldLeft);
                if (!panel.expanded && sizeChanged) {
                    view.post(new PanelRunnable(panel, 1));
                    return;
                }
                return;
            default:
                LayoutUpdater updater = (LayoutUpdater) this.target;
                Intrinsics.checkNotNullParameter(updater, "this$0");
                Job job = updater.job;
                // Cancelling the previous job before launching keeps only the coroutine for the
                // newest bounds running.
                if (job != null) {
                    job.cancel(null);
                }
                updater.job = CoroutineLauncher.launch(updater.scope, null, 0, new LayoutUpdateBlock(updater, left, top, right, bottom, null), 3);
                return;
        }
    }
}
