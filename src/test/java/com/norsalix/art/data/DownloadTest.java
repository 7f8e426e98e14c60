/*
 * Downloads task files through the shared DownloadQueue from a MockWebServer started fresh for
 * each test. It waits on each record's status, then checks the status, the file on disk and the
 * request path. A successful download must match the served bytes, and a 404 must leave no file.
 */
package com.norsalix.art.data;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.ixvonix.lib.DownloadQueue;
import com.ixvonix.lib.DownloadRecord;
import com.tonyodev.fetch2.Status;

import java.io.File;
import java.nio.file.Files;
import java.util.Random;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Task files downloaded from a server on this machine into the given file. */
@RunWith(RobolectricTestRunner.class)
public class DownloadTest {
    /**
     * Each test writes under its own temporary folder, which JUnit deletes afterwards.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        // A new server per test, shut down in tearDown, so queued responses never leak between
        // tests.
        server = new MockWebServer();
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Polls the record every 20 ms while it is queued or downloading, for at most 10 s. It returns
     * quietly on timeout and leaves the status assertion to fail.
     */
    private static void awaitEnd(DownloadRecord record) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while ((record.status == Status.QUEUED || record.status == Status.DOWNLOADING) && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
    }

    @Test
    public void aTaskFileIsWrittenToDisk() throws Exception {
        // 100,000 bytes from a Random seeded with 7, so the payload is the same on every run and
        // checked byte for byte.
        byte[] content = new byte[100_000];
        new Random(7).nextBytes(content);
        server.enqueue(new MockResponse().setBody(new Buffer().write(content)));
        // The "t1" directory does not exist beforehand, so the download itself has to create it.
        File file = new File(folder.getRoot(), "t1/content.zip");

        DownloadRecord record = DownloadQueue.instance.enqueue("t1", server.url("/files/t1.zip").toString(), file);
        awaitEnd(record);

        assertEquals(Status.COMPLETED, record.status);
        assertEquals(100, record.getPercent());
        assertArrayEquals(content, Files.readAllBytes(file.toPath()));
        // The queue is expected to map the record id back to the task id passed to enqueue.
        assertEquals("t1", DownloadQueue.instance.getTaskId(record.id));
        assertEquals("/files/t1.zip", server.takeRequest().getPath());
    }

    @Test
    public void aMissingFileFailsAndWritesNothing() throws Exception {
        // A 404 is expected to end in FAILED without creating the target file.
        server.enqueue(new MockResponse().setResponseCode(404));
        File file = new File(folder.getRoot(), "t2/content.zip");

        DownloadRecord record = DownloadQueue.instance.enqueue("t2", server.url("/files/t2.zip").toString(), file);
        awaitEnd(record);

        assertEquals(Status.FAILED, record.status);
        assertFalse(file.exists());
    }
}
