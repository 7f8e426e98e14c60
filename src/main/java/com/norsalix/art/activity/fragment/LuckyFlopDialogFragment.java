/*
 * Shows a card-flip dialog for one painting task, passed in the arguments as "taskInfo" along with
 * an "isRewardTask" flag. onCreateView builds the view binding, and every later step and the
 * helper classes read it through the public binding field. onViewCreated fills the texts, starts
 * the Glide cover load, wires the click listeners and schedules the animation chain. The card
 * scales in over 500 ms, CardFlipRunnable flips it 1 s after view creation, CoverSwapRunnable
 * swaps the cover views at the flip's midpoint, and CardFlipEndListener reveals the result views.
 * imageLoaded, set by the Glide listener, tells the end listener whether binding.cardView should
 * stay visible.
 */
package com.norsalix.art.activity.fragment;

import kotlin.text.StringsKt;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.ixvonix.lib.ActionClickListener;
import com.ixvonix.lib.Analytics;
import kotlin.collections.CollectionsKt;
import com.ixvonix.lib.DensityUtils;
import com.ixvonix.lib.IndexedClickListener;
import com.ixvonix.lib.IndexedTaskClickListener;
import com.ixvonix.lib.LoginRewardDialogBinding;
import com.ixvonix.lib.DiscoverViewModel;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlin.random.Random;
import com.ixvonix.lib.ViewAnimUtils;
import com.ixvonix.lib.ViewUtils;
import com.paint.by.number.pixel.art.coloring.pages.R;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.view.LoadingView;
import com.norsalix.art.view.RobotoMediumTextView;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 翻牌
 */
public final class LuckyFlopDialogFragment extends BaseDialogFragment {

    public static final int DEFAULT_STATE = 0;

    /**
     * Assigned at the end of onCreateView; onViewCreated, CardFlipEndListener, CoverSwapRunnable
     * and the CoverReveal lambdas read it directly.
     */
    public LoginRewardDialogBinding binding;
    /**
     * Set to true only in the Glide onResourceReady callback; a failed or skipped load leaves it
     * false, and CardFlipEndListener then keeps binding.cardView visible.
     */
    public boolean imageLoaded; // 是否加载完成封面图
    /**
     * Resolved on the first getValue, which CardFlipEndListener makes after the flip; it yields
     * null when the dialog has no parent fragment, and callers then skip their view-model work.
     */
    @NotNull
    public final Lazy parentViewModel = LazyKt.lazy(new ParentViewModelLambda());

    // 从父 Fragment 获取 ViewModel
    private final class ParentViewModelLambda extends Lambda<DiscoverViewModel> implements Function0<DiscoverViewModel> {
        ParentViewModelLambda() {
            super(0);
        }

        @Override
        public DiscoverViewModel invoke() {
            // The lookup is keyed on the parent fragment, not on this dialog; without a parent the
            // result is null.
            Fragment parent = LuckyFlopDialogFragment.this.getParentFragment();
            return parent != null ? (DiscoverViewModel) ViewAnimUtils.getViewModel(DiscoverViewModel.class, parent) : null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set in onCreate, before the dialog is created, for the title-free
        // transparent theme to take effect.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.TransparentTheme);
        initDialog();
    }

    @NotNull
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_lucky_flop_layout, container, false);
        // 逐个查找子视图，缺失时抛出异常
        int id = R.id.fl_cover;
        // Before each lookup, id holds the view being looked up, so when a lookup returns null the
        // nested ifs fall through to the throw below, which names that view's resource.
        ConstraintLayout flCover = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.fl_cover);
        if (flCover != null) {
            id = R.id.gp_text;
            Group gpText = (Group) ViewBindings.findChildViewById(root, R.id.gp_text);
            if (gpText != null) {
                id = R.id.iv_bonus;
                LottieAnimationView ivBonus = (LottieAnimationView) ViewBindings.findChildViewById(root, R.id.iv_bonus);
                if (ivBonus != null) {
                    id = R.id.iv_close;
                    ImageView ivClose = (ImageView) ViewBindings.findChildViewById(root, R.id.iv_close);
                    if (ivClose != null) {
                        id = R.id.iv_cover;
                        ImageView ivCover = (ImageView) ViewBindings.findChildViewById(root, R.id.iv_cover);
                        if (ivCover != null) {
                            id = R.id.iv_cover_load_finish;
                            ImageView ivCoverLoadFinish = (ImageView) ViewBindings.findChildViewById(root, R.id.iv_cover_load_finish);
                            if (ivCoverLoadFinish != null) {
                                id = R.id.iv_rare_tag;
                                ImageView ivRareTag = (ImageView) ViewBindings.findChildViewById(root, R.id.iv_rare_tag);
                                if (ivRareTag != null) {
                                    id = R.id.iv_shadow_border;
                                    ImageView ivShadowBorder = (ImageView) ViewBindings.findChildViewById(root, R.id.iv_shadow_border);
                                    if (ivShadowBorder != null) {
                                        id = R.id.ll_title;
                                        // ll_title is only checked for presence; it is not passed
                                        // to the binding.
                                        if ((LinearLayout) ViewBindings.findChildViewById(root, R.id.ll_title) != null) {
                                            id = R.id.loading;
                                            LoadingView loading = (LoadingView) ViewBindings.findChildViewById(root, R.id.loading);
                                            if (loading != null) {
                                                id = R.id.loading_view;
                                                CardView loadingView = (CardView) ViewBindings.findChildViewById(root, R.id.loading_view);
                                                if (loadingView != null) {
                                                    id = R.id.tv_cheer;
                                                    RobotoMediumTextView tvCheer = (RobotoMediumTextView) ViewBindings.findChildViewById(root, R.id.tv_cheer);
                                                    if (tvCheer != null) {
                                                        id = R.id.tv_collect;
                                                        RobotoMediumTextView tvCollect = (RobotoMediumTextView) ViewBindings.findChildViewById(root, R.id.tv_collect);
                                                        if (tvCollect != null) {
                                                            id = R.id.tv_rare_tip;
                                                            RobotoMediumTextView tvRareTip = (RobotoMediumTextView) ViewBindings.findChildViewById(root, R.id.tv_rare_tip);
                                                            if (tvRareTip != null) {
                                                                id = R.id.tv_tip;
                                                                TextView tvTip = (TextView) ViewBindings.findChildViewById(root, R.id.tv_tip);
                                                                if (tvTip != null) {
                                                                    ConstraintLayout rootLayout = (ConstraintLayout) root;
                                                                    // The binding is stored before the root is returned,
                                                                    // so onViewCreated can rely on it.
                                                                    binding = new LoginRewardDialogBinding(rootLayout, flCover, gpText, ivBonus,
                                                                            ivClose, ivCover, ivCoverLoadFinish, ivRareTag, ivShadowBorder,
                                                                            loading, loadingView, tvCheer, tvCollect, tvRareTip, tvTip);
                                                                    Intrinsics.checkNotNullExpressionValue(rootLayout, "binding.root");
                                                                    return rootLayout;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required child is missing; the message carries the full resource
        // name of the first absent view.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // 封面图信息
        Serializable serializable = getArguments() != null ? getArguments().getSerializable("taskInfo") : null;
        // Both arguments are optional: a missing taskInfo, or one that is not a PaintingTaskBrief,
        // becomes null, and a missing isRewardTask reads as false.
        PaintingTaskBrief taskInfo = serializable instanceof PaintingTaskBrief ? (PaintingTaskBrief) serializable : null;

        // 是否是奖励任务
        boolean isRewardTask = getArguments() != null && getArguments().getBoolean("isRewardTask");
        String cheerText;
        // The text is chosen in this order: reward tasks get the limited-time text even when rare,
        // non-rare or null briefs get the cheer text, and only rare briefs get the rare text;
        // without a context the text is null.
        if (isRewardTask) {
            Analytics.AnalyticsEvent.logEvent(Analytics.INSTANCE, "Discover_Flop_RewardCard_onCreate");
            cheerText = getContext() != null
                    ? getContext().getResources().getString(R.string.lucky_flop_dialog_limited_time)
                    : null;
        } else if (!(taskInfo != null && taskInfo.isRare())) {
            cheerText = getContext() != null
                    ? getContext().getResources().getString(R.string.lucky_flop_dialog_cheer_text)
                    : null;
        } else {
            cheerText = getContext() != null
                    ? getContext().getResources().getString(R.string.lucky_flop_dialog_rare_text)
                    : null;
        }
        // A null text leaves the title view empty.
        binding.titleText.setText(cheerText);
        // 加载封面
        if (ViewUtils.isFragmentAvailable(this)) {
            // The cover load starts only while ViewUtils reports the fragment available; otherwise
            // no load is made and imageLoaded stays false. A null brief gives Glide a null model.
            Glide.with(this)
                    .load(taskInfo != null ? taskInfo.getPreview(false, false) : null)
                    .transform(new RoundedCorners((int) DensityUtils.dpToPx(4.0f)))
                    .placeholder(R.drawable.img_lucky_flop_placeholder)
                    .error(R.drawable.img_lucky_flop_placeholder)
                    .addListener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, @Nullable Object model, @Nullable Target<Drawable> target, boolean isFirstResource) {
                            // Returning false lets Glide show the error drawable; imageLoaded
                            // stays false.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            imageLoaded = true;
                            View loadingView = binding.cardView;
                            // 封面图加载完成 -> 隐藏加载图标
                            Intrinsics.checkNotNullExpressionValue(loadingView, "binding.loadingView");
                            loadingView.setVisibility(View.GONE);
                            // Returning false still lets Glide put the drawable into checkIcon;
                            // the callback only records the state and hides binding.cardView
                            // early.
                            return false;
                        }
                    })
                    .into(binding.checkIcon);
        }

        // 提示文字
        CharSequence rareTip;
        if (isRewardTask) {
            rareTip = getContext() != null ? getContext().getString(R.string.dialog_lucky_flop_get_hint_tip) : null;
        } else {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            String tipText = getContext() != null ? getContext().getString(R.string.dialog_lucky_flop_rare_tip_text) : null;
            if (tipText != null) {
                // The template is cut at "%d": for "Win %d now" the prefix is "Win " and the
                // suffix " now"; a template without "%d" yields one part, so the number ends up
                // appended after the whole text.
                List<String> parts = StringsKt.split(tipText, new String[]{"%d"}, false, 0);
                String prefix = (String) CollectionsKt.getOrNull(parts, 0);
                builder.append(prefix == null ? "" : prefix);
                Context context = getContext();
                // Without a context the number and its colour are left out, and the prefix and
                // suffix are joined directly.
                if (context != null) {
                    // 使 %d 处字符为此色
                    ForegroundColorSpan span = new ForegroundColorSpan(context.getColor(R.color.dialog_lucky_flop_rare_number_color));
                    int start = builder.length();
                    // 构建中奖概率
                    String probability = String.format("%.1f", Arrays.copyOf(new Object[]{RangesKt.random(new IntRange(1, 30), Random.Default) / 10.0f}, 1));
                    Intrinsics.checkNotNullExpressionValue(probability, "format(...)");
                    builder.append(probability + "%");
                    // The span covers only the number and the percent sign, from start to the
                    // builder's current end.
                    builder.setSpan(span, start, builder.length(), 17);
                }
                String suffix = (String) CollectionsKt.getOrNull(parts, 1);
                builder.append(suffix != null ? suffix : "");
            }
            rareTip = new SpannedString(builder);
        }
        // Reward tasks show the plain hint string; other tasks show the spanned chance text, which
        // stays empty when the template could not be read.
        binding.buttonText.setText(rareTip);

        // 关闭按钮
        binding.coinIcon.setOnClickListener(new IndexedClickListener(8, taskInfo, LuckyFlopDialogFragment.this));
        ConstraintLayout contentLayout = binding.contentLayout; // 卡牌布局
        // Scales from half size to full size around the card's centre.
        Animation animation = new ScaleAnimation(0.5f, 1.0f, 0.5f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f); // 声明放大动画
        animation.setDuration(500); // 动画时长
        animation.setFillAfter(true); // 动画结束后停留在终点
        // The flip below is posted 1000 ms from now, 500 ms after this scale-in ends, so the two
        // animations do not overlap.
        contentLayout.startAnimation(animation); // 开始动画
        // 1 秒后开始翻牌，翻到一半时换成加载完成的封面图
        contentLayout.postDelayed(new CardFlipRunnable(contentLayout, LuckyFlopDialogFragment.this, isRewardTask, taskInfo), 1000);

        // 封面点击事件
        binding.checkIcon.setOnClickListener(new IndexedTaskClickListener(10, taskInfo, LuckyFlopDialogFragment.this));

        // 收集按钮
        binding.messageText.setOnClickListener(new ActionClickListener(16, taskInfo, LuckyFlopDialogFragment.this));
    }

}
