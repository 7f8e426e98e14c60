/*
 * A dialog that promotes another app, using a BannerInfoTheme passed under the bannerInfo
 * argument; it shows that banner's image and description and an open button. The first time a
 * banner id is shown, a box animation plays and GpAnimationEndListener reveals the content when it
 * ends. A per-id preference is written on every showing, so later showings go straight to the
 * content. A second per-id preference, when set, disables the open button, hides the gift
 * animation and shows an already-rewarded message. The open button hands off to
 * OpenGpClickHandler, the close icon dismisses, and a show event is logged.
 */
package com.norsalix.art.activity.fragment;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.os.BundleKt;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.ixvonix.lib.Analytics;
import com.ixvonix.lib.LogText;
import com.ixvonix.lib.PrefsHelper;
import com.ixvonix.lib.ViewAnimUtils;
import com.paint.by.number.pixel.art.coloring.pages.R;
import com.norsalix.art.banner.BannerInfoTheme;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class OpenGpDialog extends BaseDialogFragment {
    /**
     * Set to 0 in the static block and not read in this class.
     */
    public static final int DEFAULT_STATE;

    static {
        DEFAULT_STATE = 0;
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is applied in onCreate, before the dialog is built, so the transparent
        // no-title theme takes effect.
        setStyle(STYLE_NO_TITLE, R.style.TransparentTheme);
        initDialog();
    }

    @Nullable
    @Override
    public final View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.dialog_exit_painting_open_gp_layout, container);
        Dialog dialog = getDialog();
        Window window;
        if (!(dialog == null || (window = dialog.getWindow()) == null)) {
            // Skipped when there is no dialog yet or it has no window.
            LogText.applyWindowBackground(0, window, 1);
        }
        return inflate;
    }

    @Override
    public final void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        Serializable serializable = arguments != null ? arguments.getSerializable("bannerInfo") : null;
        BannerInfoTheme bannerInfoTheme = serializable instanceof BannerInfoTheme ? (BannerInfoTheme) serializable : null;
        // Without a valid banner, the view stays inflated but empty and has no click handlers, so
        // even the close icon does nothing.
        if (bannerInfoTheme == null) {
            return;
        }
        View lavBoxView = view.findViewById(R.id.lav_box);
        // Direct casts mean the layout must supply these ids with these view types, or a
        // ClassCastException is thrown.
        LottieAnimationView lavBox = (LottieAnimationView) lavBoxView;
        View lavFlower = view.findViewById(R.id.lav_flower);
        View clContent = view.findViewById(R.id.cl_content);
        View ivBannerView = view.findViewById(R.id.iv_banner);
        ImageView ivBanner = (ImageView) ivBannerView;
        View tvConfigDescView = view.findViewById(R.id.tv_config_desc);
        TextView tvConfigDesc = (TextView) tvConfigDescView;
        View clOpenGp = view.findViewById(R.id.cl_open_gp);
        View tvOpenGpView = view.findViewById(R.id.tv_open_gp);
        TextView tvOpenGp = (TextView) tvOpenGpView;
        View lavGift = view.findViewById(R.id.lav_gift);
        View ivClose = view.findViewById(R.id.iv_close);
        // Glide.with(this) ties the image load to this fragment's lifecycle.
        Glide.with(this).load(bannerInfoTheme.imageUrl).into(ivBanner);
        tvConfigDesc.setText(bannerInfoTheme.description);
        // The key is the prefix plus the banner id; for banner id 7 it reads
        // prefOpenGPDialogShown_7.
        if (PrefsHelper.getBoolean("prefOpenGPDialogShown_" + bannerInfoTheme.id, false)) {
            Intrinsics.checkNotNullExpressionValue(lavFlower, "lavFlower");
            lavFlower.setVisibility(View.GONE);
            Intrinsics.checkNotNullExpressionValue(lavBox, "lavBox");
            lavBox.setVisibility(View.GONE);
            Intrinsics.checkNotNullExpressionValue(clContent, "clContent");
            clContent.setVisibility(View.VISIBLE);
        } else {
            // Only on the first showing: the content is revealed when the box animation ends.
            lavBox.addAnimatorListener(new GpAnimationEndListener(lavBox, lavFlower, clContent));
        }
        // Writes the same key as the check above, and does so on every showing. Any later creation
        // for this id, including a recreated view, goes straight to the content.
        PrefsHelper.setBoolean(LogText.builderOf("prefOpenGPDialogShown_").append(bannerInfoTheme.id).toString(), true);
        Intrinsics.checkNotNullExpressionValue(clOpenGp, "clOpenGP");
        // The handler gets the root view for its context, this dialog so it can dismiss it, and
        // the gift and text views for the reward coroutine.
        ViewAnimUtils.setOnClickAction(clOpenGp, new OpenGpClickHandler(view, bannerInfoTheme, this, lavGift, tvOpenGp));
        // The enabled state is set again from the download preference each time the view is
        // created.
        if (PrefsHelper.getBoolean("prefDownloadSpecificApp_" + bannerInfoTheme.id, false)) {
            clOpenGp.setEnabled(false);
        } else {
            clOpenGp.setEnabled(true);
        }
        // Branching on isEnabled keeps these visuals in step with the state just set above.
        if (!clOpenGp.isEnabled()) {
            if (lavGift != null) {
                lavGift.setVisibility(View.GONE);
            }
            if (tvOpenGp != null) {
                Context context = getContext();
                // A detached fragment has no context, which leaves the text null.
                tvOpenGp.setText(context != null ? context.getString(R.string.dialog_offline_apk_already_got_rewards) : null);
            }
        }
        Intrinsics.checkNotNullExpressionValue(ivClose, "ivClose");
        final class CloseAction extends Lambda implements Function1 {
            CloseAction() {
                super(1);
            }

            @Override
            public final Object invoke(Object it) {
                Intrinsics.checkNotNullParameter((View) it, "it");
                OpenGpDialog.this.dismissAllowingStateLoss();
                return Unit.INSTANCE;
            }
        }
        ViewAnimUtils.setOnClickAction(ivClose, new CloseAction());
        // The event's only parameter is type with the value 2.
        Analytics.Companion.logEvent(BundleKt.bundleOf(new Pair<>("type", 2)), "Complete_progress_Notify_show");
    }
}
