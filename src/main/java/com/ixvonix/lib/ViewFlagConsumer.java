/*
 * Casts each accepted object to a View and passes it, with the fixed boolean, to the browser
 * activity's static d method.
 */
package com.ixvonix.lib;

import android.view.View;

import com.smaato.sdk.core.browser.SmaatoSdkBrowserActivity;
import com.smaato.sdk.core.util.fi.Consumer;

public final class ViewFlagConsumer implements Consumer {
   public final boolean enabled;

   @Override
   public void accept(Object view) {
      SmaatoSdkBrowserActivity.d((View) view, this.enabled);
   }

   public ViewFlagConsumer(boolean enabled) {
      this.enabled = enabled;
   }
}
