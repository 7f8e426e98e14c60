package com.ixvonix.lib;

/**
 * State of a Resource: loaded, failed, or still loading (in this order; screens switch on the
 * ordinal).
 */
public enum Status {
    SUCCESS,
    ERROR,
    LOADING
}
