/*
 * Reapplies a fixed set of system UI visibility flags to the dialog window of a TaskDetailFragment
 * whenever the system reports a visibility change. The visibility value passed in is never
 * consulted.
 */
package com.ixvonix.lib;

import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;
import android.view.View;
import android.view.Window;

import com.norsalix.art.activity.fragment.TaskDetailFragment;

public final class SystemUiVisibilityListener implements View.OnSystemUiVisibilityChangeListener {
   public final TaskDetailFragment fragment;

   public SystemUiVisibilityListener(TaskDetailFragment fragment) {
      this.fragment = fragment;
   }

   public final void onSystemUiVisibilityChange(int visibility) {
      TaskDetailFragment fragment = this.fragment;
      String tag = TaskDetailFragment.TAG;
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      Dialog dialog = fragment.getDialog();
      View decorView;
      Window window;
      // With no dialog, or a dialog without a window, decorView stays null and the change is
      // ignored.
      if (dialog != null && (window = dialog.getWindow()) != null) {
         decorView = window.getDecorView();
      } else {
         decorView = null;
      }

      if (decorView != null) {
         // Keep the dialog in immersive sticky fullscreen mode
         decorView.setSystemUiVisibility(5894);
      }
   }
}
