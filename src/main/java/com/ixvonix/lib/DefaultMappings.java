/*
 * HashMap preloaded with three integer keys, each mapped to null rather than to a set.
 */
package com.ixvonix.lib;

import java.util.HashMap;
import java.util.Set;

public final class DefaultMappings extends HashMap<Integer, Set<Integer>> {
    public DefaultMappings() {
        put(102, null);
        put(190, null);
        put(412, null);
    }
}
