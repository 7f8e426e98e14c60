package com.norsalix.art.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Opens an event's screen at one of its steps (guide, unlock, done) from the event's guide info
 * (the bundle under PuzzleConstants.KEY_GUIDE_EVENT_INFO, holding the event's "id"): the event
 * screen opens with the event id and the step as where it was opened from.
 */
public final class PuzzleNavigation {
    public static final String FROM_GUIDE = "guide";
    public static final String FROM_UNLOCK = "unlock";
    public static final String FROM_DONE = "done";

    private PuzzleNavigation() {
    }

    public static void startGuideAc(Activity activity, Bundle bundle) {
        start(activity, bundle, FROM_GUIDE);
    }

    public static void startUnlockEventAc(Activity activity, Bundle bundle) {
        start(activity, bundle, FROM_UNLOCK);
    }

    public static void startEventDoneAc(Activity activity, Bundle bundle) {
        start(activity, bundle, FROM_DONE);
    }

    private static void start(Activity activity, Bundle bundle, String step) {
        Bundle info = bundle == null ? null : bundle.getBundle(PuzzleConstants.KEY_GUIDE_EVENT_INFO);
        String eventId = info == null ? null : info.getString("id");
        if (eventId == null || eventId.isEmpty()) {
            return;
        }
        Intent intent = new Intent(activity, CardEventActivity.class);
        intent.putExtra("extra_id", eventId);
        intent.putExtra("extra_from", step);
        intent.putExtra(PuzzleConstants.KEY_GUIDE_EVENT_INFO, info);
        activity.startActivity(intent);
    }
}
