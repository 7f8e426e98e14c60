/* Stand-in for the ad SDK under com.renlarix.sdk (a renamed outside ad SDK; no registry serves it): plain, only the members the code calls; the SDK is never initialized, so no placement exists and no ad fills. */
package com.renlarix.sdk;

import java.util.Map;

public interface AdController {
    void lockSessionTestMode();

    void onAdLifecycleEvent(BaseAdLifecycleEvent event, Map<String, String> params);
}
