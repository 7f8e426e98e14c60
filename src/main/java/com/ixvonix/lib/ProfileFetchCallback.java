/*
 * Turns a profile fetch response into a Facebook Profile and makes it the current profile; a
 * failed fetch is only logged.
 */
package com.ixvonix.lib;

import android.net.Uri;
import android.os.Parcelable;
import android.util.Log;

import com.facebook.Profile;

import org.json.JSONObject;

public final class ProfileFetchCallback implements ProfileClient.Callback {

    /**
     * Logs the exception under the tag "Profile" and changes no state.
     */
    @Override
    public final void onError(FetchException exception) {
        Parcelable.Creator<Profile> creator = Profile.CREATOR;
        Log.e("Profile", "Got unexpected exception: " + exception);
    }

    @Override
    public final void onSuccess(JSONObject response) {
        String id = response.optString("id");
        if (id == null) {
            return;
        }
        String linkStr = response.optString("link");
        // Each field is read with optString, so a missing key yields a default rather than an
        // exception. The link string is parsed into a Uri.
        Profile profile = new Profile(
                id,
                response.optString("first_name"),
                response.optString("middle_name"),
                response.optString("last_name"),
                response.optString("name"),
                linkStr != null ? Uri.parse(linkStr) : null
        );
        // The profile goes to the shared ProfileManager instance with true as the second argument.
        ProfileManager.getInstance().setCurrentProfile(profile, true);
    }
}
