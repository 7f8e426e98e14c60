/*
 * Supplies the activity's default view-model creation extras on demand, for the lazy widget view
 * model that SettingsActivity builds.
 */
package com.norsalix.art.activity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;


public final class CreationExtrasProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;

    @Override
    public final Object invoke() {
        // Read when invoked, not when constructed, so the extras come from the activity at the
        // time the view model is first requested.
        CreationExtras extras = this.activity.getDefaultViewModelCreationExtras();
        return extras;
    }

    public CreationExtrasProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity =  componentActivity ;
    }
}
