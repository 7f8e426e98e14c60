/*
 * Enumerates the three aspect options that callers choose between.
 */
package com.ixvonix.lib;

public enum ForceAspect {
   FORCE_NONE,
   FORCE_SQUARE,
   FORCE_RECTANGLE;
}
