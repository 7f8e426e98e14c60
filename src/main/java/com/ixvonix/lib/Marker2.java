/*
 * An empty interface with no members; implementing it adds only the type itself.
 */
package com.ixvonix.lib;

public interface Marker2 {
}
