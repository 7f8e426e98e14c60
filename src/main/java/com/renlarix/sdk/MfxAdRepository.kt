package com.renlarix.sdk

import com.renlarix.sdk.internal.BasePlacement
import com.renlarix.sdk.internal.Callback
import com.renlarix.sdk.internal.RtbPlacement
import com.renlarix.sdk.internal.repository.AdRepository
import com.renlarix.sdk.internal.repository.AdRepositoryResponse

/**
 * Requests ad data for a placement through [AdService]; while the SDK is not initialized the request is queued instead.
 */
class MfxAdRepository(val adController: AdController, val placementId: String) : AdRepository {
    var placement: BasePlacement? = null
        private set

    /**
     * @param responseCallback a [Callback] that receives the [AdRepositoryResponse] of the load
     * @param errorCallback a [Callback] that receives the error code of a failed load
     */
    override fun loadAd(responseCallback: Callback<AdRepositoryResponse>, errorCallback: Callback<Int>) {
        // Looked up on every call. A null result is treated as the SDK not being initialized: the
        // request is queued, and neither callback is invoked here.
        placement = RenlaRix.getPlacement(placementId)
        if (placement == null) {
            RenlaRix.logWarning("******************************* Warning *******************************")
            RenlaRix.logWarning(
                "** The RenlaRix SDK is not yet initialized. Ad load request for placement " +
                        "$placementId is queued and will be processed after successful SDK init. Ensure that you " +
                        "initialize the SDK before sending ad requests. **"
            )
            RenlaRix.logWarning("***********************************************************************")
            RenlaRix.queueAdLoadRequest(adController)
        } else {
            // Test mode is locked only once a placement exists, before the load-started event is
            // reported.
            adController.lockSessionTestMode()
            // RtbPlacement loads are reported as "openrtb", and every other placement type as
            // "http".
            val protocol = if (placement is RtbPlacement) "openrtb" else "http"
            adController.onAdLifecycleEvent(
                BaseAdLifecycleEvent.AD_DATA_LOAD_STARTED,
                linkedMapOf("protocol" to protocol)
            )

            // Exactly one callback runs per service result. When the response is null, errorCode
            // is passed on unchanged.
            AdService.loadAd(this) { response, errorCode ->
                if (response != null) {
                    responseCallback(response)
                } else {
                    errorCallback(errorCode)
                }
            }
        }
    }
}
