package com.tonyodev.fetch2;

/**
 * Stand-in for Fetch2's error kinds (Fetch2 is not served by any registry): the one an enqueue
 * callback is told when a request could not be queued.
 */
public enum Error {
    ENQUEUE_NOT_SUCCESSFUL,
    REQUEST_DOES_NOT_EXIST
}
