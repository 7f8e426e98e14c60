/*
 * The encoder is fed raw NV12 frames converted from each bitmap on the CPU, and each input write
 * is followed by drain, which pulls encoded buffers and hands them to the MP4 muxer. The muxer
 * starts only once the codec reports its output format, and samples are written only while muxing
 * is true. codec, muxer, track, muxing and frameCount are shared by every method. start must come
 * before addFrame and finish, and release frees both native objects and resets the track so start
 * can run again.
 */
package com.ixvonix.lib;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Encodes bitmaps, one frame each at 30 frames a second, into an H.264 MP4 file 512 px wide whose
 * height follows the given aspect ratio (height over width): start, addFrame for every frame,
 * finish, then release.
 */
public final class VideoEncoder {
    private static final String MIME = MediaFormat.MIMETYPE_VIDEO_AVC;
    private static final int WIDTH = 512;
    private static final int FRAME_RATE = 30;
    /**
     * Ten milliseconds per dequeue wait, in the microseconds MediaCodec expects.
     */
    private static final long TIMEOUT_US = 10_000L;

    private MediaCodec codec;
    private MediaMuxer muxer;
    private final MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
    /**
     * -1 until drain adds the muxer track on the codec's format change.
     */
    private int track = -1;
    /**
     * True between muxer.start in drain and release; guards writeSampleData and muxer.stop.
     */
    private boolean muxing;
    private long frameCount;
    private int width;
    private int height;

    /** The finished page's shared video. */
    public static String getVideoPath(Context context) {
        return new File(context.getCacheDir(), "finished_video.mp4").getPath();
    }

    /** The task detail page's shared video. */
    public static String getTempVideoPath(Context context) {
        return new File(context.getCacheDir(), "task_video.mp4").getPath();
    }

    public void start(String path, float ratio) throws IOException {
        width = WIDTH;
        // The codec wants even sides.
        height = Math.max(2, Math.round(WIDTH * ratio) & ~1);
        MediaFormat format = MediaFormat.createVideoFormat(MIME, width, height);
        // Semi-planar YUV 4:2:0 matches toNv12's layout of a Y plane followed by interleaved UV.
        format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar);
        format.setInteger(MediaFormat.KEY_BIT_RATE, 2_000_000);
        format.setInteger(MediaFormat.KEY_FRAME_RATE, FRAME_RATE);
        // One key frame per second, i.e. every 30 frames.
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1);
        codec = MediaCodec.createEncoderByType(MIME);
        codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        codec.start();
        // Created here but started only in drain, once the codec's output format is known.
        muxer = new MediaMuxer(path, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
        frameCount = 0;
    }

    public void addFrame(Bitmap bitmap) {
        if (codec == null || bitmap == null || bitmap.isRecycled()) {
            return;
        }
        int index = codec.dequeueInputBuffer(TIMEOUT_US);
        // While no input buffer frees up, draining output lets the encoder make room; the loop
        // keeps trying until one is free.
        while (index < 0) {
            drain(false);
            index = codec.dequeueInputBuffer(TIMEOUT_US);
        }
        byte[] yuv = toNv12(bitmap);
        ByteBuffer buffer = codec.getInputBuffer(index);
        buffer.clear();
        buffer.put(yuv);
        // Timestamps are in microseconds: frame 3 lands at 3*1,000,000/30 = 100,000; the long
        // multiply keeps large frame counts from overflowing.
        codec.queueInputBuffer(index, 0, yuv.length, frameCount * 1_000_000L / FRAME_RATE, 0);
        frameCount++;
        drain(false);
    }

    /** Ends the stream (when asked) and writes out what the codec still holds. */
    public void finish(boolean endOfStream) {
        if (codec == null) {
            return;
        }
        if (endOfStream) {
            int index = codec.dequeueInputBuffer(TIMEOUT_US);
            while (index < 0) {
                drain(false);
                index = codec.dequeueInputBuffer(TIMEOUT_US);
            }
            // An empty buffer carrying only the end-of-stream flag, stamped one frame after the
            // last.
            codec.queueInputBuffer(index, 0, 0, frameCount * 1_000_000L / FRAME_RATE, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
        }
        // With untilEnd true, drain keeps waiting until the end-of-stream buffer comes out; with
        // false it takes only what is ready.
        drain(endOfStream);
    }

    public void release() {
        if (codec != null) {
            try {
                // stop throws IllegalStateException when the codec is not running; it is caught so
                // that release still happens.
                codec.stop();
            } catch (IllegalStateException ignored) {
                // not started or already stopped
            }
            codec.release();
            codec = null;
        }
        if (muxer != null) {
            try {
                // muxer.stop is valid only after muxer.start, which drain calls on the format
                // change.
                if (muxing) {
                    muxer.stop();
                }
            } catch (IllegalStateException ignored) {
                // nothing was written
            }
            muxer.release();
            muxer = null;
        }
        // Reset so a later start begins with no track.
        muxing = false;
        track = -1;
    }

    private void drain(boolean untilEnd) {
        while (true) {
            int index = codec.dequeueOutputBuffer(info, TIMEOUT_US);
            if (index == MediaCodec.INFO_TRY_AGAIN_LATER) {
                // Only a non-final drain gives up on an empty output; a final drain loops until
                // end of stream.
                if (!untilEnd) {
                    return;
                }
            } else if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                // The format change comes before the first encoded data, so the track is added and
                // the muxer started here.
                track = muxer.addTrack(codec.getOutputFormat());
                muxer.start();
                muxing = true;
            } else if (index >= 0) {
                ByteBuffer data = codec.getOutputBuffer(index);
                if ((info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                    // Codec config data reaches the muxer through the format given to addTrack, so
                    // it is not written as a sample.
                    info.size = 0;
                }
                if (info.size > 0 && muxing && data != null) {
                    // Narrows the buffer to the valid encoded bytes before writing.
                    data.position(info.offset);
                    data.limit(info.offset + info.size);
                    muxer.writeSampleData(track, data, info);
                }
                // Released whether written or not, so the codec can reuse the buffer.
                codec.releaseOutputBuffer(index, false);
                if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    return;
                }
            }
        }
    }

    /** The bitmap scaled to the video size, as Y then interleaved UV (NV12). */
    private byte[] toNv12(Bitmap bitmap) {
        // A scaled copy is made only when the sizes differ, and only that copy is recycled, never
        // the caller's bitmap.
        Bitmap scaled = bitmap.getWidth() == width && bitmap.getHeight() == height
                ? bitmap : Bitmap.createScaledBitmap(bitmap, width, height, true);
        int[] argb = new int[width * height];
        scaled.getPixels(argb, 0, width, 0, 0, width, height);
        if (scaled != bitmap) {
            scaled.recycle();
        }
        // Y plane plus quarter-size U and V, e.g. 512x384 gives 196608 + 98304 = 294912 bytes.
        byte[] yuv = new byte[width * height * 3 / 2];
        int uv = width * height;
        for (int j = 0; j < height; j++) {
            for (int i = 0; i < width; i++) {
                int c = argb[j * width + i];
                int r = (c >> 16) & 0xff;
                int g = (c >> 8) & 0xff;
                int b = c & 0xff;
                // Integer BT.601 limited range: white gives ((220*255+128)>>8)+16 = 235.
                int y = ((66 * r + 129 * g + 25 * b + 128) >> 8) + 16;
                yuv[j * width + i] = (byte) Math.max(0, Math.min(255, y));
                // Chroma comes from the top-left pixel of each 2x2 block, U before V as NV12
                // orders them; uv moves 2 bytes per block.
                if ((j & 1) == 0 && (i & 1) == 0) {
                    int u = ((-38 * r - 74 * g + 112 * b + 128) >> 8) + 128;
                    int v = ((112 * r - 94 * g - 18 * b + 128) >> 8) + 128;
                    yuv[uv++] = (byte) Math.max(0, Math.min(255, u));
                    yuv[uv++] = (byte) Math.max(0, Math.min(255, v));
                }
            }
        }
        return yuv;
    }
}
