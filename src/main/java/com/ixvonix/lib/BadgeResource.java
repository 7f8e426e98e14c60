package com.ixvonix.lib;

import com.norsalix.art.model.Badge;

/**
 * A named badge resource and the badge it is loaded into: ActionTask fills the badge's pictures
 * with their painting state and hands it over here before emitting it.
 */
public final class BadgeResource {
    public final String name;
    public Badge badge;

    public BadgeResource(String name) {
        this.name = name;
    }
}
