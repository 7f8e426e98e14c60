/*
 * The click action for the dialog's open button. It logs a tap event, then either starts the
 * reward coroutine or closes the dialog. The reward path runs only when the banner's package is
 * installed and its rewardCount is above zero. Otherwise the dialog is dismissed straight away.
 */
package com.norsalix.art.activity.fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.view.View;
import android.widget.TextView;

import com.ixvonix.lib.Analytics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import com.ixvonix.lib.PackageUtils;
import com.norsalix.art.banner.BannerInfoTheme;

public final class OpenGpClickHandler extends Lambda implements Function1 {

    public final BannerInfoTheme bannerTheme;

    public final OpenGpDialog dialog;
    public final View giftView;
    public final TextView openGpText;
    public final View rootView;

    public OpenGpClickHandler(View rootView, BannerInfoTheme bannerInfoTheme, OpenGpDialog openGpDialog, View giftView, TextView textView) {
        // An arity of 1, because the lambda takes the clicked view.
        super(1);
        this.rootView = rootView;
        this.bannerTheme = bannerInfoTheme;
        this.dialog = openGpDialog;
        this.giftView = giftView;
        this.openGpText = textView;
    }

    @Override
    public final Object invoke(Object o) {
        View clicked = (View) o;
        Intrinsics.checkNotNullParameter(clicked, "it");
        Analytics.Companion.logEventWithoutParams(Analytics.instance, "Complete_progress_Notify_download");
        if (PackageUtils.isAppInstalled(this.rootView.getContext(), this.bannerTheme.packageName) && this.bannerTheme.rewardCount > 0) {
            // MainScope runs the coroutine on the main dispatcher. A new scope is created on each
            // click and is never cancelled here, so the coroutine is not tied to the dialog's
            // lifecycle. The clicked view is passed along with the gift and text views.
            BuildersKt.launch(CoroutineScopeKt.MainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new ExitGpRewardCoroutine(this.giftView, this.openGpText, this.dialog, this.bannerTheme, clicked).run(continuation));
        } else {
            // This branch covers both a missing app and a rewardCount of zero or less.
            this.dialog.dismissAllowingStateLoss();
        }
        return Unit.INSTANCE;
    }
}
