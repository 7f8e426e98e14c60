/*
 * Reads the app's own version from PackageManager and keeps it as strings. A static helper picks
 * an id from configuration options.
 */
package com.ixvonix.lib;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.google.android.gms.common.annotation.KeepForSdk;

@KeepForSdk @SuppressWarnings("all") public final class AppVersionInfo {
  /**
   * These stay null until loadVersionInfo finds the package, and are left unchanged if it does
   * not.
   */
  public String versionCode;
  public String versionName;
  public int cachedCode;
  public int cachedState = 0;
  public final Context context;

  /**
   * Returns senderId when set; otherwise applicationId unless it starts with "1:", in which case
   * its second colon-separated part. For example, "1:123:x" gives "123".
   */
  public static String getApplicationId(AppConfigSource source) {
    source.ensureActive();
    String senderId = source.options.senderId;
    if (senderId != null) {
      return senderId;
    }

    source.ensureActive();
    String applicationId = source.options.applicationId;
    if (!applicationId.startsWith("1:")) {
      return applicationId;
    }

    // Ids starting with "1:" yield their second ':'-separated part
    String[] parts = applicationId.split(":");
    // "1:" splits to just ["1"] because split drops trailing empty strings, so this yields null.
    if (parts.length < 2) {
      return null;
    }

    String part = parts[1];
    // An id such as "1::x" has an empty second part and also yields null.
    if (part.isEmpty()) {
      return null;
    }

    return part;
  }

  /**
   * Flags 0 request only the basic package fields; an unknown name logs a warning and returns
   * null.
   */
  public final PackageInfo getPackageInfo2(String packageName) {
    try {
      return context.getPackageManager()
        .getPackageInfo(packageName, 0);
    } catch (PackageManager.NameNotFoundException localNameNotFoundException) {
      String error = String.valueOf(localNameNotFoundException);
      int length = error.length();
      // 23 is the length of the fixed prefix, so the builder needs no resizing.
      Log.w("FirebaseInstanceId",
        new StringBuilder(length + 23).append("Failed to find package ").append(error).toString());
      return null;
    }
  }

  /**
   * Synchronized so concurrent loads do not interleave the two field writes.
   */
  public final synchronized void loadVersionInfo() {
    PackageInfo info = getPackageInfo2(context.getPackageName());
    if (info != null) {
      versionCode = Integer.toString(info.versionCode);
      versionName = info.versionName;
      return;
    }
  }

  public AppVersionInfo(Context context) {
    this.context = context;
  }
}
