/*
 * Opens an http or https address from the "extra_url" extra in a WebView, and finishes at once
 * when the extra is missing, empty or uses any other scheme. onCreate inflates the layout and
 * finds the close button, progress bar, title and web view, throwing with the resource name of the
 * first view that is missing. An address containing "facebook" is first sent to the installed
 * com.facebook.katana app through a view intent, and the activity finishes if that start succeeds.
 * Otherwise the web view is configured, given a client and a chrome client that share the progress
 * bar, and loaded; the close button finishes the activity, and the back key first steps back
 * through the page history.
 */
package com.norsalix.art.activity;

import kotlin.text.StringsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.ixvonix.lib.ViewAnimUtils;
import com.ixvonix.lib.QuestionnaireChromeClient;
import com.ixvonix.lib.QuestionnaireWebViewClient;
import com.ixvonix.lib.QuestionnaireBinding;
import com.paint.by.number.pixel.art.coloring.pages.R;
import com.norsalix.art.view.RobotoTextView;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;
import com.safedk.android.utils.Logger;

import org.jetbrains.annotations.Nullable;

public final class QuestionnaireActivity extends BaseActivity {
    public static final int DEFAULT_FLAGS = 0;
    /**
     * Holds the views found in onCreate; it is set once, before setContentView.
     */
    public QuestionnaireBinding binding;
    /**
     * Kept so that onKeyDown can check the page history; reading it before onCreate binds it
     * throws.
     */
    public WebView webView;

    @Override
    @SuppressLint({"SetJavaScriptEnabled"})
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent, so the root can be passed straight to setContentView.
        View inflate = this.getLayoutInflater().inflate(R.layout.activity_questionnaire, null, false);
        // i always holds the id currently being looked up, so when a lookup returns null the code
        // at the end of the method names that exact view in the exception.
        int i = R.id.iv_close;
        ImageView image = (ImageView) ViewBindings.findChildViewById(inflate, i);

        if (image != null) {
            i = R.id.progress_bar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(inflate, i);

            if (progressBar != null) {
                i = R.id.tv_title;
                RobotoTextView titleText = (RobotoTextView) ViewBindings.findChildViewById(inflate, i);

                if (titleText != null) {
                    i = R.id.web_view;
                    WebView webView = (WebView) ViewBindings.findChildViewById(inflate, i);

                    if (webView != null) {
                        ConstraintLayout root = (ConstraintLayout) inflate;
                        this.binding = new QuestionnaireBinding(root, image, progressBar, titleText, webView);
                        this.setContentView(root);
                        QuestionnaireBinding binding = this.binding;

                        if (binding == null) {
                            Intrinsics.throwUninitializedProperty("binding");
                            throw null;
                        }

                        WebView webviewView = binding.webView;
                        Intrinsics.checkNotNullExpressionValue(webviewView, "binding.webView");
                        this.webView = webviewView;
                        String uri = this.getIntent().getStringExtra("extra_url");
                        // i is then reused as a flag, with 1 meaning finish and 0 meaning load; a
                        // null, empty or non-http(s) address leaves it at 1.
                        i = 1;

                        if (uri != null) {
                            if (uri.length() != 0 && isWebUrl(uri)) {
                                i = 0;
                            } else {
                                i = 1;
                            }
                        }

                        if (i != 0) {
                            this.finish();
                        } else {
                            // Facebook links open in the Facebook app when it is installed
                            if (StringsKt.contains((CharSequence) uri, (CharSequence) "facebook", false)) {
                                boolean isApplicationInstalled;

                                // getApplicationInfo throws when the package is not installed, so
                                // the catch treats the app as absent and logs under the
                                // "paintColor" tag.
                                try {
                                    this.getApplicationContext().getPackageManager().getApplicationInfo("com.facebook.katana", 0);
                                    isApplicationInstalled = true;
                                } catch (Exception e) {
                                    Log.e("paintColor", "facebook application does not installed in this device");
                                    isApplicationInstalled = false;
                                }

                                if (isApplicationInstalled) {
                                    try {
                                        Intent intent = new Intent("android.intent.action.VIEW");
                                        intent.setData(Uri.parse("fb://facewebmodal/f?href=" + uri));
                                        // If starting the app throws, the empty catch lets
                                        // execution fall through to loading the page in the web
                                        // view.
                                        safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6((Context) this, intent);
                                        this.finish();
                                        return;
                                    } catch (Exception e) {

                                    }
                                }
                            }

                            WebView webviewViewRaw = this.webView;

                            if (webviewViewRaw == null) {
                                Intrinsics.throwUninitializedProperty("webView");
                                throw null;
                            }

                            // JavaScript and DOM storage are on, mixed content is never allowed
                            // and file access is off; the page starts zoomed out to fit its width,
                            // with pinch zoom but no on-screen zoom buttons.
                            WebSettings settings = webviewViewRaw.getSettings();
                            settings.setJavaScriptEnabled(true);
                            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
                            settings.setUseWideViewPort(true);
                            settings.setLoadWithOverviewMode(true);
                            settings.setSupportZoom(true);
                            settings.setBuiltInZoomControls(true);
                            settings.setDisplayZoomControls(false);
                            settings.setDomStorageEnabled(true);
                            settings.setAllowFileAccess(false);
                            settings.setLoadsImagesAutomatically(true);
                            settings.setJavaScriptCanOpenWindowsAutomatically(true);
                            settings.setDefaultTextEncodingName("UTF-8");
                            QuestionnaireBinding binding2 = this.binding;

                            if (binding2 == null) {
                                Intrinsics.throwUninitializedProperty("binding");
                                throw null;
                            }

                            progressBar = binding2.progressBar;
                            Intrinsics.checkNotNullExpressionValue(progressBar, "binding.progressBar");
                            webviewView = this.webView;

                            if (webviewView == null) {
                                Intrinsics.throwUninitializedProperty("webView");
                                throw null;
                            }

                            // The client and the chrome client both receive this activity and the
                            // same progress bar.
                            webviewView.setWebViewClient(new QuestionnaireWebViewClient(this, progressBar));
                            webviewView = this.webView;

                            if (webviewView == null) {
                                Intrinsics.throwUninitializedProperty("webView");
                                throw null;
                            }
                            
                            webviewView.setWebChromeClient(new QuestionnaireChromeClient(this, progressBar));
                            webviewView = this.webView;

                            if (webviewView == null) {
                                Intrinsics.throwUninitializedProperty("webView");
                                throw null;
                            }

                            webviewView.loadUrl(uri);
                            QuestionnaireBinding binding3 = this.binding;

                            if (binding3 == null) {
                                Intrinsics.throwUninitializedProperty("binding");
                                throw null;
                            }

                            image = binding3.ivClose;
                            Intrinsics.checkNotNullExpressionValue(image, "binding.ivClose");
                            // A Kotlin Function1 of arity 1 that finishes the activity and returns
                            // Unit; ViewAnimUtils.setOnClickAction takes it as the close button's
                            // click action.
                            final class CloseAction extends Lambda implements Function1 {
                                @Override
                                public final Object invoke(Object it) {
                                    Intrinsics.checkNotNullParameter((View) it, "it");
                                    QuestionnaireActivity.this.finish();
                                    return Unit.INSTANCE;
                                }

                                CloseAction() {
                                    super(1);
                                }
                            }
                            ViewAnimUtils.setOnClickAction(image, new CloseAction());
                        }

                        // Returning here skips the missing-view exception below, both when the
                        // activity finished early and when the page was loaded.
                        return;
                    }
                }
            }
        }

        // Reached only when one of the four lookups returned null; the message carries that view's
        // resource name.
        String missingId = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    @Override
    public final boolean onKeyDown(int keyCode, @Nullable KeyEvent event) {
        // For key code 4, the local flag is set to false exactly when the web view can go back, so
        // in that case the page goes back and the event is consumed. With no history, or for any
        // other key, the default handling runs.
        if (keyCode == 4) {
            WebView viewRoot = this.webView;
            boolean webviewCanGoBack = true;

            if (viewRoot == null) {
                Intrinsics.throwUninitializedProperty("webView");
                throw null;
            }

            if (viewRoot.canGoBack()) {
                webviewCanGoBack = false;
            }

            if (!webviewCanGoBack) {
                WebView viewRaw = this.webView;

                if (viewRaw == null) {
                    Intrinsics.throwUninitializedProperty("webView");
                    throw null;
                }

                viewRaw.goBack();
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    private static boolean isWebUrl(String url) {
        String scheme = Uri.parse(url).getScheme();
        return "https".equalsIgnoreCase(scheme) || "http".equalsIgnoreCase(scheme);
    }

    /**
     * Logs the call and returns without doing anything when the intent is null; otherwise it
     * passes the intent to BrandSafetyUtils.detectAdClick under the "bolts" tag and then starts it
     * from the given context.
     */
    public static void safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(Context ctx, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");

        if (intent == null) {
            return;
        }

        BrandSafetyUtils.detectAdClick(intent, "bolts");
        ctx.startActivity(intent);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent me) {
        // Reports every touch to DetectTouchUtils under the "bolts" tag and then returns the
        // result of normal dispatch unchanged.
        DetectTouchUtils.activityOnTouch("bolts", me);
        return super.dispatchTouchEvent(me);
    }
}
