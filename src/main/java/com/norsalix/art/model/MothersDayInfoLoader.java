/*
 * Builds the shared MothersDayInfo on first access by reading the JSON that save() stores under
 * the same preference key. A missing or unreadable value falls back to a fresh all-default
 * instance, so the lazy holder always gets a non-null object.
 */
package com.norsalix.art.model;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.google.gson.Gson;
import com.ixvonix.lib.PrefsHelper;
import kotlin.jvm.internal.DefaultConstructorMarker;

final class MothersDayInfoLoader extends Lambda<MothersDayInfo> implements Function0<MothersDayInfo> {
    public static final MothersDayInfoLoader INSTANCE = new MothersDayInfoLoader();

    public MothersDayInfoLoader() {
        super(0);
    }

    @Override
    public final MothersDayInfo invoke() {
        MothersDayInfo info;
        try {
            // A thrown exception or nothing stored gives the all-default instance.
            String json = PrefsHelper.getString("prefMothersDayInfo");
            // Gson's fromJson returns null when no JSON is stored, and the null check below
            // catches that case.
            info = (MothersDayInfo) (new Gson()).fromJson(json, MothersDayInfo.class);
            if (info == null) {
                info = new MothersDayInfo(0, false, (Long) null, (Long) null, (String) null, 31, (DefaultConstructorMarker) null);
            }
        } catch (Exception e) {
            info = new MothersDayInfo(0, false, (Long) null, (Long) null, (String) null, 31, (DefaultConstructorMarker) null);
        }

        return info;
    }
}
