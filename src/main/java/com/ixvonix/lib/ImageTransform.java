/* The crop for task previews: the picture is scaled to fill its cell and the centre kept. */
package com.ixvonix.lib;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

public final class ImageTransform extends CenterCrop {
}
