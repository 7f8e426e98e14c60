/*
 * Enumerates three kinds of ad markup: VAST, MRAID and static.
 */
package com.ixvonix.lib;

public enum AdMarkupType {
    VAST,
    MRAID,
    STATIC
}
