/* Small shared helpers: a Glide request for a picture path into an image view, and the message strings built for bad rating types. */
package com.ixvonix.lib;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

public final class BufferPool {
    private BufferPool() {
    }

    /** A request for the picture at path (a file path or URL), sized and started by the caller. */
    public static RequestBuilder<Drawable> load(ImageView view, String path) {
        return Glide.with(view).load(path);
    }

    public static String concat(String prefix, Object value) {
        return prefix + value;
    }

    public static String join(String prefix, int value) {
        return prefix + value;
    }
}
