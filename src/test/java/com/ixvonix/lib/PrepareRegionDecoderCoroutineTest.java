/*
 * Checks that PrepareRegionDecoderCoroutine, run directly through invokeSuspend on a
 * RegionDecoderState, fills both region decoders and their infos from the "finished" entry of the
 * zip at the task's content path. The first test writes a 40×30 PNG into that entry. It then reads
 * the width back from the primary info and the height from the secondary. The second test uses a
 * task id with no file and expects the decoder and its info to stay null.
 */
package com.ixvonix.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.graphics.Bitmap;

import com.norsalix.art.model.PaintingTask;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The finished picture's region decoders come from the task's content file; without it there are none. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PrepareRegionDecoderCoroutineTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private static PaintingTask task(String id) {
        return new PaintingTask(id);
    }

    @Test
    public void bothDecodersReadTheFinishedEntryOfTheContentFile() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // ARGB_8888 at quality 100; PNG ignores the quality, and only the bitmap's size is read
        // back by the assertions.
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        File content = new File(PaintingTask.getContentCryptPath(context, "p1"));
        // FileOutputStream cannot create a file inside a directory that does not exist, so the
        // parent directories of the content path are made first.
        content.getParentFile().mkdirs();
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(content))) {
            zip.putNextEntry(new ZipEntry("finished"));
            zip.write(png.toByteArray());
            zip.closeEntry();
        }
        RegionDecoderState state = new RegionDecoderState(task("p1"));
        // A null continuation with invokeSuspend runs the coroutine body on the test thread, and
        // the assertions right after it rely on the state being filled when it returns.
        new PrepareRegionDecoderCoroutine(state, context, null).invokeSuspend(Unit.INSTANCE);

        assertNotNull(state.primaryDecoder);
        assertNotNull(state.secondaryDecoder);
        assertEquals(40, state.primaryInfo.width);
        assertEquals(30, state.secondaryInfo.height);
    }

    @Test
    public void withoutTheContentFileThereIsNoDecoder() {
        RegionDecoderState state = new RegionDecoderState(task("missing"));
        new PrepareRegionDecoderCoroutine(state, context, null).invokeSuspend(Unit.INSTANCE);
        assertNull(state.primaryDecoder);
        assertNull(state.primaryInfo);
    }
}
