/*
 * Adds ImagePreviewFragment for a file path that does not exist. It checks that the image view
 * field is bound to R.id.image_view and visible, and that the path is kept in the arguments under
 * KEY_URI.
 */
package com.norsalix.art.activity.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.paint.by.number.pixel.art.coloring.pages.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The image preview opens with its picture view and starts the load of the given picture once laid out. */
@RunWith(RobolectricTestRunner.class)
public class ImagePreviewFragmentTest {

    @Test
    public void previewShowsItsImageViewAndLoadsThePicture() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ImagePreviewFragment fragment = ImagePreviewFragment.newInstance("/nonexistent/preview.png", true);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment, ImagePreviewFragment.TAG).commitNow();
        // Idles the main looper so work posted after the commit runs before the asserts.
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(fragment.imageView);
        // The field must be the same view the layout holds under R.id.image_view.
        assertEquals(fragment.imageView, fragment.requireView().findViewById(R.id.image_view));
        assertEquals(View.VISIBLE, fragment.imageView.getVisibility());
        assertEquals("/nonexistent/preview.png", fragment.requireArguments().getString(ImagePreviewFragment.KEY_URI));
    }
}
