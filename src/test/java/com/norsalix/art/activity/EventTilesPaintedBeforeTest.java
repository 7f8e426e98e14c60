/*
 * Paints two event tiles before any event page exists, then serves badge and puzzle event
 * descriptions from a local API server and opens each page. The test expects the badge page's
 * download view and the puzzle page's colour button to be enabled because the earlier painted
 * tiles count. MockWebServer answers in enqueue order, so each page is opened right after its own
 * response is queued.
 */
package com.norsalix.art.activity;

import static com.norsalix.art.AppDriver.await;
import static com.norsalix.art.AppDriver.paint;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.norsalix.art.data.LocalApiServer;
import com.paint.by.number.pixel.art.coloring.pages.R;

import okhttp3.mockwebserver.MockResponse;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Event tiles painted before their event page opened (from the main list, or before a restart) count there. */
@RunWith(RobolectricTestRunner.class)
public class EventTilesPaintedBeforeTest {
    /**
     * Serves the queued JSON responses under the root path for the pages' event requests.
     */
    @Rule
    public final LocalApiServer api = new LocalApiServer("/");

    /**
     * Builds the launch intent with the event id the page asks the server about.
     */
    private static Intent event(Class<?> page, String id) {
        return new Intent(RuntimeEnvironment.getApplication(), page).putExtra("id", id);
    }

    @Test
    public void tilesPaintedBeforeTheBadgeAndPuzzlePagesOpenedOfferTheDownloadAndThePoster() throws Exception {
        // the last tile painted is also the state feed's latest; the first is known only to the database
        paint("e34a");
        paint("e34b");
        api.server.enqueue(new MockResponse().setBody("{\"code\":0,\"data\":{\"id\":\"badge34\","
                + "\"resList\":[{\"id\":\"e34a\"},{\"id\":\"e34b\"}]}}"));
        BadgeEventActivity badge = Robolectric.buildActivity(BadgeEventActivity.class, event(BadgeEventActivity.class, "badge34")).setup().get();
        // The event loads asynchronously; await polls until the info field is set before the
        // enabled check.
        await(() -> badge.badgeEventInfo != null);
        assertTrue(badge.findViewById(R.id.v_download).isEnabled());

        // The puzzle also lists e34z as its poster, a tile never painted; the colour button is
        // still expected to be enabled.
        api.server.enqueue(new MockResponse().setBody("{\"code\":0,\"data\":{\"id\":\"puzzle34\",\"posterId\":\"e34z\","
                + "\"resList\":[{\"id\":\"e34a\"},{\"id\":\"e34b\"},{\"id\":\"e34z\"}]}}"));
        PuzzleEventActivity puzzle = Robolectric.buildActivity(PuzzleEventActivity.class, event(PuzzleEventActivity.class, "puzzle34")).setup().get();
        await(() -> puzzle.puzzleEventInfo != null);
        assertTrue(puzzle.colorButtonView.isEnabled());
    }
}
