/*
 * Shows one image full size from the URI and transform flag in its arguments. The load is posted
 * to the image view so it starts after layout, and it is handed the activity, this fragment and
 * both arguments.
 */
package com.norsalix.art.activity.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import com.ixvonix.lib.GlideImageLoader;
import com.paint.by.number.pixel.art.coloring.pages.R;

// A full-size preview of one image (argument KEY_URI), loaded once the image view is laid out;
// KEY_TRANSFORM loads it through the image transformation.
public final class ImagePreviewFragment extends Fragment {
    public static final String TAG = "ImagePreviewFragment";
    public static final String KEY_URI = "key_uri";
    public static final String KEY_TRANSFORM = "key_transform";
    public AppCompatImageView imageView;

    /**
     * Both values go into the arguments, so a re-created fragment loads the same image.
     */
    public static ImagePreviewFragment newInstance(String uri, boolean transform) {
        ImagePreviewFragment fragment = new ImagePreviewFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_URI, uri);
        bundle.putBoolean(KEY_TRANSFORM, transform);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(R.layout.image_preview_fragment, container, false);
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        imageView = view.findViewById(R.id.image_view);
        // post runs the loader after the view's first layout pass, when it has a size to load
        // into.
        imageView.post(new GlideImageLoader(requireActivity(), this,
                requireArguments().getString(KEY_URI), requireArguments().getBoolean(KEY_TRANSFORM)));
    }
}
