/* Finds a view by id below a binding's root, as view bindings do: the shape the screens call (id first). */
package com.ixvonix.lib;

import android.view.View;

public final class ViewBindings {
    private ViewBindings() {
    }

    /** The view with this id below root (root itself excluded), or null. */
    public static View a(int id, View root) {
        return androidx.viewbinding.ViewBindings.findChildViewById(root, id);
    }
}
