/*
 * Consumer that routes the accepted value to one of three static methods chosen by the type code,
 * passing the two captured objects first.
 */
package com.ixvonix.lib;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;

import com.iab.omid.library.smaato.adsession.media.MediaEvents;
import com.smaato.sdk.core.openmeasurement.OMVideoViewabilityTracker;
import com.smaato.sdk.core.openmeasurement.VideoProps;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.core.webview.BaseWebViewClient;
import com.smaato.sdk.video.vast.parser.RegistryXmlParser;

public final class SwitchConsumer implements Consumer {
    public final int type;
    public final Object first;
    public final Object second;

    /**
     * first and second are cast by type only at accept time, so a wrong pairing shows up only when
     * a value arrives.
     */
    public SwitchConsumer(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void accept(Object value) {
        // Codes other than 0 and 1 go to the default branch, where both captured objects must be
        // Strings; a mismatched code fails on the casts.
        switch (type) {
            case 0:
                OMVideoViewabilityTracker.b((OMVideoViewabilityTracker) first, (VideoProps) second, (MediaEvents) value);
                break;
            case 1:
                BaseWebViewClient.e((WebResourceError) first, (WebResourceRequest) second, (BaseWebViewClient.WebViewClientCallback) value);
                break;
            default:
                RegistryXmlParser.d((String) first, (String) second, (Consumer) value);
                break;
        }
    }
}
