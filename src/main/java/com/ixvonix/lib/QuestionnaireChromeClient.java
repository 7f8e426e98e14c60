/*
 * Installed as a WebView's chrome client, it copies each reported load percentage straight onto
 * the progress bar.
 */
package com.ixvonix.lib;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.norsalix.art.activity.QuestionnaireActivity;

/**
 * Moves the questionnaire's progress bar with the page's load progress and hides it at 100.
 */
public final class QuestionnaireChromeClient extends WebChromeClient {
    public final QuestionnaireActivity activity;
    public final ProgressBar progressBar;

    public QuestionnaireChromeClient(QuestionnaireActivity activity, ProgressBar progressBar) {
        this.activity = activity;
        this.progressBar = progressBar;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        progressBar.setProgress(newProgress);
        // Any value below 100 shows the bar again, so a later load brings it back: 40 gives
        // VISIBLE, 100 gives GONE.
        progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
    }
}
