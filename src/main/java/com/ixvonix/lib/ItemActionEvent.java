package com.ixvonix.lib;

/** An action on one task row of a list, as a list's item action listener receives it. */
public final class ItemActionEvent {
}
