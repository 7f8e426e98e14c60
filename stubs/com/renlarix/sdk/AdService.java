/* Stand-in for the ad SDK under com.renlarix.sdk (a renamed outside ad SDK; no registry serves it): plain, only the members the code calls; the SDK is never initialized, so no placement exists and no ad fills. */
package com.renlarix.sdk;

import com.renlarix.sdk.internal.repository.AdRepository;
import com.renlarix.sdk.internal.repository.AdRepositoryResponse;

public final class AdService {
    /** 204: what the SDK reports when no ad is available. */
    public static final int NO_FILL = 204;

    public interface ResponseListener {
        void onResponse(AdRepositoryResponse response, Integer errorCode);
    }

    private AdService() {
    }

    /** No ad ever fills. */
    public static void loadAd(AdRepository repository, ResponseListener listener) {
        listener.onResponse(null, NO_FILL);
    }
}
