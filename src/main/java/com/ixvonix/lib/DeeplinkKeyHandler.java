/*
 * Handles a deep-link Uri. It reads the "key" query parameter, stores it in a holder shared with
 * whoever created this handler, and routes the key either to a matching event or to saved list-key
 * preferences. The latch is counted down on every normal return, which releases any thread waiting
 * for the link to be handled.
 */
package com.ixvonix.lib;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import android.net.Uri;

import com.norsalix.art.PaintingApplication;
import com.norsalix.art.model.Event;

import java.util.Iterator;
import java.util.concurrent.CountDownLatch;

public final class DeeplinkKeyHandler extends Lambda implements Function1 {

    /**
     * Gets the raw key, which is null when the link has no key parameter. The creator holds the
     * same ObjectRef.
     */
    public final Ref.ObjectRef<String> keyHolder;

    public final PaintingApplication application;

    public final CountDownLatch latch;

    public DeeplinkKeyHandler(Ref.ObjectRef<String> valueHolder, PaintingApplication paintingApplication, CountDownLatch countDownLatch) {
        super(1);
        this.keyHolder = valueHolder;
        this.application = paintingApplication;
        this.latch = countDownLatch;
    }

    @Override
    public final Object invoke(Object obj) {
        Object obj2;
        Uri uri = (Uri) obj;
        Intrinsics.checkNotNullParameter(uri, "deeplink");
        String queryParameter = uri.getQueryParameter("key");
        this.keyHolder.element = queryParameter;
        // Linear search for the first event whose key equals the parameter. areEqual is null-safe,
        // so a missing parameter only matches an event whose key is null.
        Iterator<Event> it = Event.Companion.getAll().iterator();
        while (true) {
            // Reset on every pass, so obj2 ends as null when the iterator runs out without a
            // match.
            obj2 = null;
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            if (Intrinsics.areEqual(((Event) next).getKey(), queryParameter)) {
                obj2 = next;
                break;
            }
        }
        Event event = (Event) obj2;
        if (event != null) {
            String str = com.norsalix.art.activity.fragment.EventListFragment.currentTag;
            // A known event is recorded as pending in a static field of the fragment rather than
            // in preferences.
            com.norsalix.art.activity.fragment.EventListFragment.pendingEventKey = event.getKey();
        } else if (queryParameter != null) {
            // An unknown but present key is written under three preference names. A link with no
            // key writes nothing.
            PrefsHelper.putString(this.application, "prefDefaultTaskListKey", queryParameter);
            PrefsHelper.putString(this.application, "fb_list_key", queryParameter);
            PrefsHelper.putString(this.application, "prefDisposableDefaultTaskListKey", queryParameter);
        }
        // Counting down after the writes means a thread returning from await sees the holder and
        // preferences already updated.
        this.latch.countDown();
        return Unit.INSTANCE;
    }
}
