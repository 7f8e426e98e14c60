/*
 * Shows the lucky-gift draw rules dialog with its instruction text from the string resources,
 * tagged constellations_rule on the activity.
 */
package com.ixvonix.lib;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.norsalix.art.activity.PrincessLuckyGiftDrawRuleDialog;
import com.paint.by.number.pixel.art.coloring.pages.R;

/** The constellations event's gift picture (kind 0): shows the rules of the draw. */
public final class GiftImageClickListener implements View.OnClickListener {
    public final FragmentActivity activity;
    public final int kind;

    public GiftImageClickListener(FragmentActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // The text is read on each tap, so the string follows the activity's current resources.
        PrincessLuckyGiftDrawRuleDialog.newInstance(activity.getString(R.string.princess_dialog_lucky_gift_draw_instruction_content))
                .show(activity, "constellations_rule");
    }
}
