package com.ixvonix.lib;

import android.content.Context;

/**
 * The task grid of a module page: two columns of task cards, with the module's header first when
 * the page asks for one (showHeaderView 1).
 */
public class ModuleTaskAdapter extends ExhibitionAdapter {
    public final int moduleType;

    public ModuleTaskAdapter(Context context, int showHeaderView, int moduleType) {
        super(context, false, true, true, true, true, 2, showHeaderView == 1, 0, null, false, false, false,
                null, !AppFeatureFlags.isTouchFeedbackDisabled());
        this.moduleType = moduleType;
    }
}
