/*
 * Integer view id constants; srl_tag is assigned in the static initializer rather than at its
 * declaration, so it is not a constant expression.
 */
package com.ixvonix.lib;

public final class ViewIds {
   public static final int FixedBehind = 2131361828;
   public static final int FixedFront = 2131361829;
   public static final int MatchLayout = 2131361841;
   public static final int Scale = 2131361852;
   public static final int Translate = 2131361859;
   public static final int srl_tag;

   static {
      srl_tag = 2131363754;
   }
}
