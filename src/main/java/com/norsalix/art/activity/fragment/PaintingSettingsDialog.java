/*
 * onViewCreated reads the stored name under prefAnimEffectThumbnail and builds one
 * SettingsAnimEffectItem for each entry of ANIM_EFFECTS, in array order. Each item goes into
 * animEffectGroup and into the ll_anim_effects list, and the item whose name equals the stored
 * value is selected. Every item shares one ActionClickListener built from this dialog and the
 * activity, which handles a pick.
 */
package com.norsalix.art.activity.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.ixvonix.lib.ActionClickListener;
import com.ixvonix.lib.PrefsHelper;
import com.norsalix.art.view.SettingsAnimEffectItem;
import com.paint.by.number.pixel.art.coloring.pages.R;

import java.util.ArrayList;
import java.util.List;

// The painting screen's settings: the fill animation to use, one of ANIM_EFFECTS; the choice is
// stored (prefAnimEffectThumbnail) and marks the settings changed, so the painting screen applies
// it when the dialog closes.
public final class PaintingSettingsDialog extends BaseDialogFragment {
    public static final String[] ANIM_EFFECTS = {"none", "fade", "ripple"};
    public final AnimEffectGroup animEffectGroup = new AnimEffectGroup();
    /**
     * Starts false, and nothing in this class sets it.
     */
    public boolean isSettingChanged;

    // The effect items, one of them selected.
    public static final class AnimEffectGroup {
        public final List<SettingsAnimEffectItem> items = new ArrayList<>();

        /**
         * Compares by identity: the given item becomes selected and every other one unselected. An
         * item not in the list leaves all of them unselected.
         */
        public void select(SettingsAnimEffectItem item) {
            for (SettingsAnimEffectItem each : items) {
                each.setSelected(each == item);
            }
        }
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(R.layout.painting_settings_dialog, container, false);
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        FragmentActivity activity = requireActivity();
        // A missing or unknown stored name matches no effect, so no item starts selected.
        String chosen = PrefsHelper.getString(activity, "prefAnimEffectThumbnail");
        LinearLayout list = view.findViewById(R.id.ll_anim_effects);
        ActionClickListener click = new ActionClickListener(19, this, activity);
        for (String effect : ANIM_EFFECTS) {
            SettingsAnimEffectItem item = new SettingsAnimEffectItem(view.getContext());
            item.setAnimEffect(effect);
            item.setOnClickListener(click);
            animEffectGroup.items.add(item);
            // Each row fills the width and is 120 pixels tall, since LayoutParams sizes are in
            // pixels, not dp.
            list.addView(item, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 120));
            // Selecting while still adding works: select only touches items added so far, and
            // items added later start unselected by default.
            if (effect.equals(chosen)) {
                animEffectGroup.select(item);
            }
        }
    }
}
