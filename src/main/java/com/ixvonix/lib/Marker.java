/*
 * Declares an empty interface with no methods to implement.
 */
package com.ixvonix.lib;

public interface Marker {
}
