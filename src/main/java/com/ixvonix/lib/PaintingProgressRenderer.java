package com.ixvonix.lib;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import com.norsalix.art.model.PaintingTask;

/**
 * Replays the painting of a finished task, one painted section after another, as frames of the
 * given width: the outline picture (or white without one) is revealed into the finished picture
 * in bands from the top, one band per painted section in the order they were painted. prepare
 * loads the pictures; release frees them.
 */
public final class PaintingProgressRenderer {
    private final PaintingTask task;
    private final int width;
    private int height;
    private Bitmap finished;
    /** The frame drawn so far. */
    public Bitmap currentBitmap;
    private int painted;

    public PaintingProgressRenderer(PaintingTask task, int width) {
        this.task = task;
        this.width = Math.max(1, width);
    }

    /** The picture at path scaled to width (keeping its shape), or null when it cannot be read. */
    public static Bitmap loadPreviewBitmap(int width, String path) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null || width <= 0 || bitmap.getWidth() == width) {
            return bitmap;
        }
        int height = Math.max(1, Math.round(bitmap.getHeight() * (float) width / bitmap.getWidth()));
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, height, true);
        if (scaled != bitmap) {
            bitmap.recycle();
        }
        return scaled;
    }

    public void prepare(Context context) {
        float ratio = task.getWidth() > 0 ? task.getHeight() / (float) task.getWidth() : 1f;
        height = Math.max(1, Math.round(width * ratio));
        finished = loadPreviewBitmap(width, PaintingTask.getFinishedImagePath(context, task.getId()));
        if (finished != null) {
            height = finished.getHeight();
        }
        currentBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Bitmap outline = loadPreviewBitmap(width, PaintingTask.getContourImagePath(context, task.getId()));
        Canvas canvas = new Canvas(currentBitmap);
        canvas.drawColor(Color.WHITE);
        if (outline != null) {
            canvas.drawBitmap(outline, null, new Rect(0, 0, width, height), null);
            outline.recycle();
        }
        painted = 0;
    }

    /**
     * Paints the next section (reveals its band of the finished picture, taken from source when
     * given) and returns the frame, or null when there is nothing to draw.
     */
    public synchronized Bitmap renderSection(int sectionId, Bitmap source) {
        Bitmap from = source != null && !source.isRecycled() ? source : finished;
        if (currentBitmap == null || currentBitmap.isRecycled() || from == null || from.isRecycled()) {
            return null;
        }
        int total = Math.max(1, task.executedSectionList.size());
        painted = Math.min(painted + 1, total);
        int top = (int) ((long) height * (painted - 1) / total);
        int bottom = (int) ((long) height * painted / total);
        if (bottom > top) {
            int srcTop = (int) ((long) from.getHeight() * top / height);
            int srcBottom = (int) ((long) from.getHeight() * bottom / height);
            new Canvas(currentBitmap).drawBitmap(from, new Rect(0, srcTop, from.getWidth(), Math.max(srcTop + 1, srcBottom)),
                    new Rect(0, top, width, bottom), null);
        }
        return currentBitmap;
    }

    /** Paints the next section and adds the frame to the video; false when no frame was drawn. */
    public boolean drawSection(VideoEncoder encoder, int sectionId, Bitmap source) {
        Bitmap frame = renderSection(sectionId, source);
        if (frame == null) {
            return false;
        }
        encoder.addFrame(frame);
        return true;
    }

    public synchronized void release() {
        if (finished != null) {
            finished.recycle();
            finished = null;
        }
        currentBitmap = null;
    }
}
