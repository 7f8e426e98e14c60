package com.norsalix.art.activity.fragment;

import com.ixvonix.lib.Function0;
import com.ixvonix.lib.Lambda;
import com.ixvonix.lib.LoginRewardDialogBinding;
import com.ixvonix.lib.ParamChecks;
import com.ixvonix.lib.RevealFinishRunnable;
import com.ixvonix.lib.UnitValue;

public final class CoverRevealOne extends Lambda implements Function0<UnitValue> {
    public final LuckyFlopDialogFragment fragment;

    public CoverRevealOne(LuckyFlopDialogFragment luckyFlopDialogFragment) {
        super(0);
        this.fragment = luckyFlopDialogFragment;
    }

    @Override
    public final UnitValue invoke() {
        // binding is assigned only in onCreateView. Before that this always throws.
        LoginRewardDialogBinding binding = fragment.binding;
        if (binding != null) {
            // The finish step runs 300 ms after this call, queued on the loaded cover view.
            binding.checkIcon.postDelayed(
                    new RevealFinishRunnable(fragment), 300L);
            return UnitValue.INSTANCE;
        } else {
            ParamChecks.throwUninitialized("binding");
            throw null;
        }
    }
}
