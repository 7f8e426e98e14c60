/* Loads a font from the app's assets (e.g. "Roboto-Medium.ttf", "Exo2-Black.ttf") once and hands out the same Typeface after; a missing font falls back to the default bold face. */
package com.ixvonix.lib;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

public final class TypefaceCache {
    public static final TypefaceCache Companion = new TypefaceCache();
    private final Map<String, Typeface> cache = new HashMap<>();

    private TypefaceCache() {
    }

    public synchronized Typeface getTypeface(Context context, String assetName) {
        Typeface typeface = cache.get(assetName);
        if (typeface == null) {
            try {
                typeface = Typeface.createFromAsset(context.getApplicationContext().getAssets(), assetName);
            } catch (RuntimeException e) {
                return Typeface.DEFAULT_BOLD;
            }
            cache.put(assetName, typeface);
        }
        return typeface;
    }
}
