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
            // Only a thrown exception gives the all-default instance. Anything Gson returns
            // otherwise, including null, is returned unchanged.
            String json = PrefsHelper.getString("prefMothersDayInfo");
            info = (MothersDayInfo) (new Gson()).fromJson(json, MothersDayInfo.class);
        } catch (Exception e) {
            info = new MothersDayInfo(0, false, (Long) null, (Long) null, (String) null, 31, (DefaultConstructorMarker) null);
        }

        return info;
    }
}
