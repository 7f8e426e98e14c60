/*
 * Holds direct references to every view of a reward dialog layout, so code can reach them without
 * lookups. The layout has coin, gift, check, close and background images, a Lottie animation, a
 * loading view, a card and several text views. An instance receives all views already resolved in
 * its constructor and never reassigns them. getRoot hands back the outer ConstraintLayout to
 * whatever attaches the dialog.
 */
package com.ixvonix.lib;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.norsalix.art.view.LoadingView;
import com.norsalix.art.view.RobotoMediumTextView;

public final class LoginRewardDialogBinding implements ViewBinding {
    @NonNull
    public final ImageView backgroundImage;

    /**
     * A ConstraintLayout Group applies its visibility to every view it references at once.
     * Changing it can therefore hide or show several views together.
     */
    @NonNull
    public final Group group;
    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final ImageView checkIcon;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ImageView coinIcon;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final LoadingView loadingView;

    @NonNull
    public final RobotoMediumTextView buttonText;

    @NonNull
    public final ImageView giftIcon;

    /**
     * Returned by getRoot. It is distinct from contentLayout, which is a second ConstraintLayout
     * held separately.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final RobotoMediumTextView messageText;
    @NonNull
    public final RobotoMediumTextView titleText;

    /**
     * Parameters follow a different order from the field declarations. Several share the type
     * ImageView, RobotoMediumTextView or ConstraintLayout, so swapped arguments compile without
     * error and bind the wrong view.
     */
    public LoginRewardDialogBinding(@NonNull ConstraintLayout rootLayout,
                                     @NonNull ConstraintLayout contentLayout,
                                     @NonNull Group group,
                                     @NonNull LottieAnimationView animationView,
                                     @NonNull ImageView coinIcon,
                                     @NonNull ImageView giftIcon,
                                     @NonNull ImageView checkIcon,
                                     @NonNull ImageView backgroundImage,
                                     @NonNull ImageView closeIcon,
                                     @NonNull LoadingView loadingView,
                                     @NonNull CardView cardView,
                                     @NonNull RobotoMediumTextView titleText,
                                     @NonNull RobotoMediumTextView messageText,
                                     @NonNull RobotoMediumTextView buttonText,
                                     @NonNull TextView subtitleText) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.group = group;
        this.animationView = animationView;
        this.coinIcon = coinIcon;
        this.giftIcon = giftIcon;
        this.checkIcon = checkIcon;
        this.backgroundImage = backgroundImage;
        this.closeIcon = closeIcon;
        this.loadingView = loadingView;
        this.cardView = cardView;
        this.titleText = titleText;
        this.messageText = messageText;
        this.buttonText = buttonText;
        this.subtitleText = subtitleText;
    }

    /**
     * Always the rootLayout given to the constructor, never contentLayout.
     */
    @NonNull
    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
