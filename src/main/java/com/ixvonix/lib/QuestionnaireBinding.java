/* View binding of activity_questionnaire: the close icon, the progress bar, the title and the web view. */
package com.ixvonix.lib;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norsalix.art.view.RobotoTextView;
import com.paint.by.number.pixel.art.coloring.pages.R;

public final class QuestionnaireBinding implements ViewBinding {
    /**
     * Root of the inflated layout, cast from the view passed to bind.
     */
    public final ConstraintLayout root;
    public final ImageView ivClose;
    public final ProgressBar progressBar;
    public final RobotoTextView tvTitle;
    public final WebView webView;

    public QuestionnaireBinding(ConstraintLayout root, ImageView ivClose, ProgressBar progressBar, RobotoTextView tvTitle,
                                WebView webView) {
        this.root = root;
        this.ivClose = ivClose;
        this.progressBar = progressBar;
        this.tvTitle = tvTitle;
        this.webView = webView;
    }

    /**
     * With attach true the inflater adds the layout to parent and returns parent instead of the
     * layout's root, so bind then searches and casts parent.
     */
    public static QuestionnaireBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        return bind(inflater.inflate(R.layout.activity_questionnaire, parent, attach));
    }

    /** Binds an inflated activity_questionnaire; a missing view fails with its id name. */
    public static QuestionnaireBinding bind(View view) {
        // Order matters: each position in ids matches a constructor argument, v[0] to v[3].
        int[] ids = {R.id.iv_close, R.id.progress_bar, R.id.tv_title, R.id.web_view};
        View[] v = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // The lookups stop at the first missing id, so the ids after it are not checked.
            v[i] = ViewBindings.findChildViewById(view, ids[i]);
            if (v[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(ids[i]));
            }
        }
        // The casts throw ClassCastException if the root is not a ConstraintLayout or a found view
        // has another type.
        return new QuestionnaireBinding((ConstraintLayout) view, (ImageView) v[0], (ProgressBar) v[1], (RobotoTextView) v[2],
                (WebView) v[3]);
    }

    @Override
    public ConstraintLayout getRoot() {
        // Returns the same root that bind received.
        return root;
    }
}
