/*
 * Supplies, as a no-argument Kotlin function, the current value of the flag state on the
 * preference held by the owner's settings store. Returns null when either the preference or its
 * flag state is missing.
 */
package com.ixvonix.lib;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SettingsFlagProvider extends Lambda implements Function0 {
    public final SettingsHolder owner;

    @Override
    public Object invoke() {
        Preference preference = this.owner.settings.store.preference;
        if (preference != null) {
            ObservableValue<Boolean> flagState = preference.getFlagState();
            if (flagState != null) {
                return (Boolean) flagState.getValue();
            }
        }
        return null;
    }

    public SettingsFlagProvider(SettingsHolder $owner) {
        super(0);
        this.owner = $owner;
    }
}
