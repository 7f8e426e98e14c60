/*
 * Takes a Boolean and, when it is true, unlocks all princess event tasks, then refreshes the lock
 * state of each of the fragment's task views. A false value changes nothing, and Unit is returned
 * either way.
 */
package com.ixvonix.lib;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.norsalix.art.activity.fragment.PrincessEventFragment;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.model.PrincessEventInfo;
import com.norsalix.art.view.PrincessEventTaskView;

import java.util.List;

public final class PrincessTaskLockUpdater extends Lambda implements Function1 {
    public final PrincessEventFragment this$0;

    public PrincessTaskLockUpdater(PrincessEventFragment princessEventFragment) {
        super(1);
        this.this$0 = princessEventFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean z10;
        Boolean bool2 = (Boolean) obj;
        Intrinsics.checkNotNullExpressionValue(bool2, "it");
        if (bool2.booleanValue()) {
            PrincessEventInfo.Companion.getPrincessEventInfo().unlockAll();
            int i10 = 0;
            // Views are looked up at indices 0 through 6, and an index with no view is skipped.
            while (i10 < 7) {
                String str = PrincessEventFragment.TAG;
                PrincessEventTaskView princessTaskView = this.this$0.getPrincessTaskView(i10);
                if (princessTaskView != null) {
                    List unlockedTaskIdList = PrincessEventInfo.Companion.getPrincessEventInfo().getUnlockedTaskIdList();
                    PaintingTaskBrief taskBrief = princessTaskView.getTaskBrief();
                    // A view stays locked when its task id is missing from the unlocked list,
                    // which is read again for each view; a view without a brief checks a null id,
                    // which locks it unless the list holds null.
                    z10 = !CollectionsKt.contains(unlockedTaskIdList, taskBrief != null ? taskBrief.getId() : null);
                    princessTaskView.setLock(z10);
                }
                i10++;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
