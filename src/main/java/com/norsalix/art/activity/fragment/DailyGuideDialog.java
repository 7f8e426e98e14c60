/*
 * Shows a daily guide dialog whose content depends on two feature-flag modes. Outside simple mode
 * it stores a shown flag, fills two HTML-formatted descriptions and logs an open event. In
 * highlight mode it uses a transparent no-title style and moves a highlight view to a horizontal
 * offset passed in the arguments. setStyle runs in onCreate, before the dialog exists, and all
 * view wiring waits for onViewCreated, once the inflated layout is available.
 */
package com.norsalix.art.activity.fragment;

import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.text.HtmlCompat;

import com.ixvonix.lib.Analytics;
import com.ixvonix.lib.AppFeatureFlags;
import com.ixvonix.lib.ClickDispatcher2;
import com.ixvonix.lib.DensityUtils;
import com.ixvonix.lib.GuideListener;
import com.ixvonix.lib.LogText;
import com.ixvonix.lib.PrefsHelper;
import com.ixvonix.lib.ResourcesKt;
import com.ixvonix.lib.ViewClickDispatcher;
import com.paint.by.number.pixel.art.coloring.pages.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DailyGuideDialog extends BaseDialogFragment {
    /**
     * Set to 0 in the static block, which also creates an empty Companion; neither is read in this
     * class.
     */
    public static final int DEFAULT_STATE;
    /**
     * Never read or assigned inside this class; it is public so it can be set from outside.
     */
    @Nullable
    public GuideListener guideListener;

    static {
        DEFAULT_STATE = 0;
        new Companion();
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set before the dialog is built, which is why this happens here and not
        // in onCreateView. Outside highlight mode the base style is kept.
        if (AppFeatureFlags.isHighlightGuideMode()) {
            setStyle(STYLE_NO_TITLE, R.style.TransparentTheme);
        }
        initDialog();
    }

    @Nullable
    @Override
    public final View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.dialog_betty_daily_guide, container);
        // getDialog can return null, or its window can be null, and then the window background
        // step is skipped.
        Dialog dialog = getDialog();
        Window window;
        if (!(dialog == null || (window = dialog.getWindow()) == null)) {
            LogText.applyWindowBackground(0, window, 1);
        }
        return inflate;
    }

    @Override
    public final void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Every later step needs an attached activity. If the fragment is detached, the view stays
        // as inflated, with no click listeners.
        Context activity = getActivity();
        if (activity != null) {
            if (!AppFeatureFlags.isSimpleGuideMode()) {
                // In simple mode this flag is left untouched.
                PrefsHelper.putBoolean(activity, "prefAlreadyShowDailyGuide", true);
            }
            View closeView = view.findViewById(R.id.iv_close);
            ((AppCompatImageView) closeView).setOnClickListener(new ViewClickDispatcher(this, 21));
            if (!AppFeatureFlags.isSimpleGuideMode()) {
                View descView1 = view.findViewById(R.id.tv_desc1);
                String string = activity.getResources().getString(R.string.daily_betty_guide_dialog_desc_1);
                Intrinsics.checkNotNullExpressionValue(string, "parentActivity.resources\u2026etty_guide_dialog_desc_1)");
                // Flag 0 is HtmlCompat.FROM_HTML_MODE_LEGACY, so markup in the resource strings is
                // rendered as styled text.
                Spanned spanned = HtmlCompat.fromHtml(string, 0);
                Intrinsics.checkNotNullExpressionValue(spanned, "fromHtml(source, HtmlCompat.FROM_HTML_MODE_LEGACY)");
                ((AppCompatTextView) descView1).setText(spanned);
                View descView2 = view.findViewById(R.id.tv_desc2);
                String string2 = activity.getResources().getString(R.string.daily_betty_guide_dialog_desc_2);
                Intrinsics.checkNotNullExpressionValue(string2, "parentActivity.resources\u2026etty_guide_dialog_desc_2)");
                Spanned spanned2 = HtmlCompat.fromHtml(string2, 0);
                Intrinsics.checkNotNullExpressionValue(spanned2, "fromHtml(source, HtmlCompat.FROM_HTML_MODE_LEGACY)");
                ((AppCompatTextView) descView2).setText(spanned2);
            }
            View goButton = view.findViewById(R.id.tv_go_button);
            ((AppCompatTextView) goButton).setOnClickListener(new ViewClickDispatcher(this, 21));
            if (!AppFeatureFlags.isSimpleGuideMode()) {
                Analytics.Companion.logEventWithoutParams(Analytics.instance, "Daily_GuideDialog_onCreate");
            }
            if (AppFeatureFlags.isHighlightGuideMode()) {
                Bundle arguments = getArguments();
                // If the argument is missing or not positive, the whole repositioning is skipped
                // and the layout stays as designed.
                int marginStart = 0;
                if (arguments != null) {
                    marginStart = arguments.getInt("marginStart");
                }
                if (marginStart > 0) {
                    Context context = getContext();
                    if (context != null) {
                        Context resourceContext = getContext();
                        Resources resources;
                        // The highlight id is resolved by name at runtime. A value of 0, from a
                        // null context here or from the lookup itself, skips the block.
                        int resourceIdentifier = (resourceContext == null || (resources = resourceContext.getResources()) == null) ? 0 : ResourcesKt.getResourceIdentifier(resources, "iv_highlight", "id", context.getPackageName());
                        if (resourceIdentifier != 0) {
                            View highlightView = view.findViewById(resourceIdentifier);
                            if (highlightView != null) {
                                ViewParent parent = highlightView.getParent();
                                ConstraintLayout constraintLayout = parent instanceof ConstraintLayout ? (ConstraintLayout) parent : null;
                                if (constraintLayout != null) {
                                    // Cloning the parent's constraints and then clearing only this
                                    // view's constraints drops its anchors while keeping every
                                    // other view's constraints.
                                    ConstraintSet constraintSet = new ConstraintSet();
                                    constraintSet.clone(constraintLayout);
                                    constraintSet.clear(highlightView.getId());
                                    constraintSet.applyTo(constraintLayout);
                                }
                                ViewGroup.LayoutParams layoutParams = highlightView.getLayoutParams();
                                ViewGroup.MarginLayoutParams marginLayoutParams = layoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams : null;
                                if (marginLayoutParams != null) {
                                    // The start margin is the passed offset minus what
                                    // DensityUtils.dpToPx returns for 16. If that is 32, an offset
                                    // of 300 gives 268. Offsets below that amount give a negative
                                    // margin.
                                    marginLayoutParams.setMarginStart(marginStart - ((int) DensityUtils.dpToPx(16.0f)));
                                    // The layout params are set again so the changed margin takes
                                    // effect in a new layout pass.
                                    highlightView.setLayoutParams(marginLayoutParams);
                                }
                                highlightView.setOnClickListener(new ClickDispatcher2(this, 22));
                            }
                        }
                    }
                }
            }
        }
    }

    public static final class Companion {}
}
