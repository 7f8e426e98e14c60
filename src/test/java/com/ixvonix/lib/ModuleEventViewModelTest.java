/*
 * Builds a `ModuleEventViewModel` for a key against a mock server, then waits in real time for
 * `moduleEventInfo` to be published. One test first saves claimed rewards "r1,r2" in the database;
 * the published event then carries the fetched groups and those rewards as a set. A 404 response
 * gives one request and no value.
 */
package com.ixvonix.lib;

import com.norsalix.art.data.LocalApiServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.norsalix.art.database.AppDatabase;
import com.norsalix.art.model.ModuleEvent;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.HashSet;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** An event module reaches its screen fetched, read back and with the rewards already claimed. */
@RunWith(RobolectricTestRunner.class)
public class ModuleEventViewModelTest {
    @Rule
    public final LocalApiServer api = new LocalApiServer("/api/");
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = api.server;
    }

    /**
     * A new `ViewModelStore` on each call means each call builds a fresh model for the given key.
     */
    private static ModuleEventViewModel model(String key) {
        return new ViewModelProvider(new ViewModelStore(),
                new ModuleEventViewModelFactory(RuntimeEnvironment.getApplication(), key)).get(ModuleEventViewModel.class);
    }

    /**
     * Waits in real time, running the main looper about every 20 ms, so work finished on other
     * threads can be delivered on the main thread.
     */
    private static void settle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void theFetchedModuleIsPublishedWithItsClaimedRewards() throws Exception {
        // `blockingAwait` ensures the claimed rewards are saved before the model is built and
        // reads them.
        Completable.fromRunnable(() -> AppDatabase.Companion.getInstance().eventInfoDao()
                .save(new EventInfoEntity("mev1", null, "r1,r2"))).subscribeOn(Schedulers.io()).blockingAwait();
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"data\":{\"id\":\"mev1\","
                + "\"groupList\":[{\"title\":\"Garden\",\"coloringList\":[{\"id\":\"c1\"},{\"id\":\"c2\"}]}]}}"));

        ModuleEventViewModel model = model("mev-key");
        // Polls for up to 10 s and stops as soon as a value is published.
        long end = System.currentTimeMillis() + 10_000;
        while (model.moduleEventInfo.getValue() == null && System.currentTimeMillis() < end) {
            settle(20);
        }
        ModuleEvent event = model.moduleEventInfo.getValue();

        // The request path is the base path plus "event/" plus the key the model was built with.
        assertEquals("/api/event/mev-key", server.takeRequest().getPath());
        assertEquals("Garden", event.getGroupList().get(0).title);
        assertEquals(2, event.getGroupList().get(0).getColoringList().size());
        // The stored "r1,r2" string is read back as the set {r1, r2}.
        assertEquals(new HashSet<>(Arrays.asList("r1", "r2")), event.getClaimedRewardSet());
    }

    @Test
    public void aFailedFetchPublishesNothing() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(404));
        ModuleEventViewModel model = model("mev-missing");
        // Waits 1.5 s in case a late or retried request arrives; only one request is made and
        // nothing is published.
        settle(1500);
        assertEquals(1, server.getRequestCount());
        assertNull(model.moduleEventInfo.getValue());
    }
}
