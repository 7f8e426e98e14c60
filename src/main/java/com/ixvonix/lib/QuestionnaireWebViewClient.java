package com.ixvonix.lib;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.norsalix.art.activity.QuestionnaireActivity;

/**
 * Keeps the survey page inside the questionnaire's WebView and shows its progress bar from the
 * start of a page load until it finishes.
 */
public final class QuestionnaireWebViewClient extends WebViewClient {
    public final QuestionnaireActivity activity;
    public final ProgressBar progressBar;

    public QuestionnaireWebViewClient(QuestionnaireActivity activity, ProgressBar progressBar) {
        this.activity = activity;
        this.progressBar = progressBar;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        progressBar.setVisibility(View.GONE);
    }
}
