/*
 * Checks that an ActionTask built for a finished picture finds the stored event whose task list
 * names it. One event row listing t1 and t2 is saved, and the finished-picture page is opened
 * under Robolectric. Two tasks are then run through emitted. The task for t2 must emit a single
 * String array holding "0" and the event id, and must set the page's extraId to ev7. The task for
 * t9 must emit nothing and leave extraId null.
 */
package com.ixvonix.lib;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.norsalix.art.activity.TaskFinishedWithRecommendListActivity;
import com.norsalix.art.database.AppDatabase;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.observers.TestObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A finished picture's module is the first stored event listing it; a picture no module lists gives none. */
@RunWith(RobolectricTestRunner.class)
@SuppressWarnings("unchecked")
public class ActionTaskTest {
    @Test
    public void finishedPictureFindsTheEventThatListsIt() {
        // The save runs on the io scheduler and blockingAwait waits for it, so the row is stored
        // before the page or the task reads it.
        Completable.fromRunnable(() -> AppDatabase.Companion.getInstance().eventInfoDao()
                .save(new EventInfoEntity("ev7", "t1,t2", null))).subscribeOn(Schedulers.io()).blockingAwait();
        Intent intent = TaskFinishedWithRecommendListActivity.createIntent(RuntimeEnvironment.getApplication(), "t2", "library", "Animals");
        TaskFinishedWithRecommendListActivity page = Robolectric.buildActivity(TaskFinishedWithRecommendListActivity.class, intent).setup().get();

        ObservableOnSubscribe<Object> findT2 = new ActionTask(0, page, "t2");
        List<Object> found = emitted(findT2);
        assertEquals(1, found.size());
        assertArrayEquals(new String[]{"0", "ev7"}, (String[]) found.get(0));
        assertEquals("ev7", page.extraId);

        ObservableOnSubscribe<Object> findT9 = new ActionTask(0, page, "t9");
        List<Object> none = emitted(findT9);
        assertTrue(none.isEmpty());
        // extraId was ev7 after the first lookup, so a miss must reset it to null, not leave the
        // earlier match.
        assertNull(page.extraId);
    }

    /** What the task emits when subscribed to off the main thread (it emits at most once and never completes). */
    private static List<Object> emitted(ObservableOnSubscribe<Object> task) {
        TestObserver<Object> observer = new TestObserver<>();
        // Subscribing inside a Completable on the io scheduler keeps the task's work off the test
        // thread. blockingAwait returns once the subscribe call itself has returned, so values
        // read afterwards include any emission made during that call.
        Completable.fromRunnable(() -> Observable.create(task).subscribe(observer)).subscribeOn(Schedulers.io()).blockingAwait();
        return observer.values();
    }
}
