/*
 * Adapts an Android Handler to Executor, so each submitted task is posted to run on that handler's
 * thread.
 */
package com.ixvonix.lib;

import android.os.Handler;

import java.util.concurrent.Executor;

public final class MainThreadExecutor implements Executor {
   public final Handler handler;

   @Override
   public void execute(Runnable runnable) {
      this.handler.post(runnable);
   }

   public MainThreadExecutor(Handler handler) {
      this.handler = handler;
   }
}
