/*
 * Creates the shared StoryEventInfo on first access from the JSON that save() stores under the
 * same preference key. When nothing is stored, Gson returns null. That case and any thrown
 * exception both give a default instance with step 0, no hearts and empty task lists, so the lazy
 * holder never receives null.
 */
package com.norsalix.art.model;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.google.gson.Gson;
import com.ixvonix.lib.PrefsHelper;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.List;

final class StoryEventInfoLoader extends Lambda<StoryEventInfo> implements Function0<StoryEventInfo> {
    public static final StoryEventInfoLoader INSTANCE = new StoryEventInfoLoader();

    public StoryEventInfoLoader() {
        super(0);
    }

    @Override
    public final StoryEventInfo invoke() {
        StoryEventInfo info;
        try {
            String json = PrefsHelper.getString("prefStoryEventInfo");
            info = (StoryEventInfo) (new Gson()).fromJson(json, StoryEventInfo.class);
            if (info == null) {
                info = new StoryEventInfo(0, false, (Long) null, (Long) null, 0, (List) null, (List) null, 127, (DefaultConstructorMarker) null);
            }
        } catch (Exception e) {
            info = new StoryEventInfo(0, false, (Long) null, (Long) null, 0, (List) null, (List) null, 127, (DefaultConstructorMarker) null);
        }

        return info;
    }
}
