/*
 * One click listener class serves two buttons, chosen by kind. Kind 0 spins the lucky-draw wheel
 * to the item at index and starts the result coroutine. Any other kind reports index and the
 * reward type in second to the RewardDialogFragment's listener, then dismisses the dialog. Both
 * Object fields are cast according to kind, so a caller must pair kind with matching argument
 * types or the cast throws ClassCastException.
 */
package com.ixvonix.lib;

import kotlin.jvm.internal.Intrinsics;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelKt;

import com.norsalix.art.activity.fragment.LuckyDrawFragment;
import com.norsalix.art.activity.fragment.RewardDialogFragment;

public final class ClickHandler3 implements View.OnClickListener {
    public final Object first;
    public final Object second;
    public final int index;
    /**
     * 0 selects the lucky-draw wheel; every other value selects the reward dialog.
     */
    public final int kind;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                BooleanHolder booleanHolder = (BooleanHolder) this.first;
                LuckyDrawFragment luckyDrawFragment = (LuckyDrawFragment) this.second;
                int i = this.index;
                // Proceeds when no spin has happened yet (holder false) or the fragment allows
                // another spin; otherwise the click is ignored.
                if (!booleanHolder.value || luckyDrawFragment.canSpinAgain) {
                    FragmentActivity activity = luckyDrawFragment.getActivity();
                    if (activity != null) {
                        int i2 = i;
                        // Several full turns plus 45 degrees per slot of the chosen item
                        float f = ((LuckyDrawItem) LuckyDrawFragment.itemSource.getItems().get(i2)).slot * 45 + 1080;
                        FragmentLuckyDrawBinding fragmentLuckyDrawBinding = luckyDrawFragment.binding;
                        if (fragmentLuckyDrawBinding != null) {
                            ObjectAnimator ofFloat = ObjectAnimator.ofFloat(fragmentLuckyDrawBinding.wheel, "rotation", 0.0f, f);
                            ofFloat.setDuration(3000L);
                            // The animation listener receives the fragment and the item index, for
                            // use when the 3000 ms spin ends.
                            ofFloat.addListener(new DismissOnAnimationListener(luckyDrawFragment, i2));
                            ofFloat.setInterpolator(new AccelerateDecelerateInterpolator());
                            ofFloat.start();
                            // The result work runs in a coroutine on the IO dispatcher within the
                            // view model's scope. It starts right after the animation starts, so
                            // it runs alongside the wheel rather than after it.
                            kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope((LuckyDrawViewModel) luckyDrawFragment.viewModel.getValue()), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new SpinResultCoroutine(luckyDrawFragment, activity, i2, null));
                        } else {
                            Intrinsics.throwUninitializedProperty("binding");
                            throw null;
                        }
                    }
                    Analytics.instance.logEvent(Analytics.appContext, "Finish_Lukcydraw_onClick");
                    // Set even when the activity was null and nothing spun, so later clicks are
                    // ignored unless canSpinAgain is true.
                    booleanHolder.value = true;
                    return;
                }
                return;
            default:
                RewardDialogFragment rewardDialogFragment = (RewardDialogFragment) this.first;
                String str = (String) this.second;
                int i3 = this.index;
                int i4 = RewardDialogFragment.dialogCount;
                Intrinsics.checkNotNullParameter(rewardDialogFragment, "this$0");
                Intrinsics.checkNotNullParameter(str, "$rewardType");
                RewardDialogFragment.OnRewardListener rewardListener = rewardDialogFragment.rewardListener;
                if (rewardListener != null) {
                    // The listener is optional; without one the dialog still closes with nothing
                    // reported.
                    rewardListener.onReward(i3, str);
                }
                rewardDialogFragment.dismiss();
                return;
        }
    }

    public ClickHandler3(Object obj, Object obj2, int i, int i2) {
        this.kind = i2;
        this.first = obj;
        this.second = obj2;
        this.index = i;
    }
}
