package com.ixvonix.lib;

import com.tonyodev.fetch2.Fetch;

/**
 * A download callback with one value (a download, or the error when there is none), as the
 * download helpers pass it: fetch2's Func under the name the app's callers use.
 */
public interface ResultCallback extends Fetch.Func<Object> {
}
