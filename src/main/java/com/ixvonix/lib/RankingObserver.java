/*
 * Applies LiveData updates to a ranking fragment, chosen by kind: one instance mirrors a set of
 * marked items into the fragment, and another copies a subscription flag into it.
 */
package com.ixvonix.lib;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

import com.norsalix.art.activity.fragment.RankingFragment;

import java.util.Set;

public final class RankingObserver implements Observer
{
    /**
     * 0 handles set updates; every other value handles the subscription Boolean.
     */
    public final int kind;
    public final RankingFragment fragment;

    public RankingObserver(RankingFragment fragment, int kind)
    {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.kind) {

            case 0:
                final RankingFragment rankingFragment = (RankingFragment) this.fragment;
                Set set = (Set) value;
                String rankingTag = RankingFragment.TAG;
                Intrinsics.checkNotNullParameter(rankingFragment, "this$0");
                // Clearing before addAll makes the fragment's set an exact copy of the emitted
                // one, so items no longer present are dropped. A null emission throws at the check
                // below after the set has already been cleared.
                rankingFragment.markedItems.clear();
                Set markedItems = rankingFragment.markedItems;
                Intrinsics.checkNotNullExpressionValue(set, "set");
                markedItems.addAll(set);
                return;

            default:
                final RankingFragment subscriptionFragment = (RankingFragment) this.fragment;
                Boolean isSubscribed = (Boolean) value;
                String subscriptionTag = RankingFragment.TAG;
                Intrinsics.checkNotNullParameter(subscriptionFragment, "this$0");
                // A null emission throws here and leaves the previous flag in place.
                Intrinsics.checkNotNullExpressionValue(isSubscribed, "isSubscribed");
                subscriptionFragment.isSubscribed = isSubscribed.booleanValue();
                return;

        }
    }

}
