/*
 * A one-argument Kotlin function that shows an integer ticket count as text in the tvAdTicketCount
 * view of one BadgeQuestActivity; a null input changes nothing.
 */
package com.ixvonix.lib;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.widget.TextView;

import com.norsalix.art.activity.BadgeQuestActivity;

public final class TicketCountUpdater extends Lambda implements Function1 {
   public final BadgeQuestActivity activity;

   public TicketCountUpdater(BadgeQuestActivity activity) {
      super(1);
      this.activity = activity;
   }

   public final Object invoke(Object obj) {
      Integer num = (Integer)obj;
      if (num != null) {
         num.intValue();
         // If the view has not been assigned yet, Kotlin's UninitializedPropertyAccessException is
         // thrown; otherwise a count of 7 is shown as "7".
         TextView tvAdTicketCount = activity.tvAdTicketCount;
         if (tvAdTicketCount != null) {
            tvAdTicketCount.setText(String.valueOf(num));
         } else {
            Intrinsics.throwUninitializedPropertyAccessException("tvAdTicketCount");
            throw null;
         }
      }
      return Unit.INSTANCE;
   }
}
