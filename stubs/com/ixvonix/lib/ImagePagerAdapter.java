// Stand-in for an internal of an ad SDK's image gallery, renamed ImagePagerAdapter here (no served version exposes it):
// only the members the app's switch classes name.
package com.ixvonix.lib;

public class ImagePagerAdapter {
    public static class ImageViewHolder {
        public static final int VIEW_TYPE = 0;

        public android.widget.ImageView imageView;
    }
}
