package com.norsalix.art.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * One choice of the painting screen's fill animation in its settings: the effect's name, shown and
 * stored when chosen.
 */
public class SettingsAnimEffectItem extends AppCompatTextView {
    private String animEffect = "";

    public SettingsAnimEffectItem(Context context) {
        this(context, null);
    }

    public SettingsAnimEffectItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public void setAnimEffect(String animEffect) {
        this.animEffect = animEffect;
        setText(animEffect);
    }

    public String getAnimEffect() {
        return animEffect;
    }
}
