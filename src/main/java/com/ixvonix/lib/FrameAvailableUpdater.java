package com.ixvonix.lib;

import android.graphics.SurfaceTexture;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.os.Handler;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

/**
 * A {@link SurfaceTexture.OnFrameAvailableListener} that posts itself to a {@link Handler} on each
 * available frame and updates the {@link SurfaceTexture} there.
 */
@RequiresApi
public final class FrameAvailableUpdater implements SurfaceTexture.OnFrameAvailableListener, Runnable {

  // EGL config attribute list as key/value pairs, terminated by EGL_NONE (12344).
  public static final int[] EGL_CONFIG_ATTRIBS =
      new int[] {
        12352, 4,
        12324, 8,
        12323, 8,
        12322, 8,
        12321, 8,
        12325, 0,
        12327, 12344,
        12339, 4,
        12344
      };
  public final Handler handler;
  public final int[] textureIds;

  @Nullable public SurfaceTexture surfaceTexture;
  @Nullable public EGLSurface eglSurface;
  @Nullable public EGLContext eglContext;
  @Nullable public EGLDisplay eglDisplay;

  public FrameAvailableUpdater(Handler handler) {
    this.handler = handler;
    textureIds = new int[1];
  }

  @Override
  public final void onFrameAvailable(SurfaceTexture surfaceTexture) {
    // This callback can arrive on any thread, so the texture update is posted to the handler's
    // thread.
    handler.post(this);
  }

  // Runnable implementation.

  @Override
  public final void run() {
    // Read once so that a reset to null between the check and the call cannot hit.
    SurfaceTexture surfaceTexture = this.surfaceTexture;
    if (surfaceTexture != null) {
      try {
        surfaceTexture.updateTexImage();
      } catch (RuntimeException e) {
        // Update failures are ignored.
      }
    }
  }
}
