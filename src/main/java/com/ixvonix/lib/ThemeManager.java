package com.ixvonix.lib;

/**
 * The festival look of the finished page: on while the Christmas festival runs. ensureThemeLoaded
 * reads the festival state again, so the look follows the date when the page opens.
 */
public final class ThemeManager {
    public static boolean isThemeEnabled = FestivalManager.isXmasFestivalActive();

    private ThemeManager() {
    }

    public static void ensureThemeLoaded() {
        isThemeEnabled = FestivalManager.isXmasFestivalActive();
    }
}
