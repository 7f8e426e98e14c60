// Stand-in for an internal of media3, renamed CommonUtil here (no served version exposes it): only the
// members the app's switch classes name; methods do nothing and return a neutral value.
package com.ixvonix.lib;

public final class CommonUtil {
    public static final int SDK_INT = android.os.Build.VERSION.SDK_INT;
    public static final byte[] EMPTY_BYTE_ARRAY = new byte[0];

    private CommonUtil() {
    }
}
