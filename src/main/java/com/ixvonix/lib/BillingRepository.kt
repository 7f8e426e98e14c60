/*
 * Connects a Play Billing client when constructed and, once setup succeeds, requests product
 * details for the configured in-app and subscription IDs and the purchases already owned. Owned
 * purchases from that query and new ones from onPurchasesUpdated both end in processPurchases,
 * which runs on a Dispatchers.IO coroutine. It keeps only PURCHASED entries whose signature
 * verifies against the configured key. Verified purchases made only of consumable IDs are
 * consumed; the rest are reported and acknowledged. Every outcome reaches the caller through
 * PurchaseCallbacks, so the caller learns of nothing unless it implements those methods.
 */
package com.ixvonix.lib

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.IOException
import java.security.InvalidKeyException
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.Signature
import java.security.SignatureException
import java.security.spec.InvalidKeySpecException
import java.security.spec.X509EncodedKeySpec
import java.util.concurrent.CountDownLatch

/**
 * Serves as both the purchase listener and the connection listener for its own client, so every
 * setup result and every purchase-flow result comes back to this instance.
 */
class BillingRepository(application: Application, private val config: BillingConfig, @JvmField val callbacks: PurchaseCallbacks) : PurchasesUpdatedListener, BillingClientStateListener {

    private val context: Context = application

    /**
     * Assigned in init before the connection is started, so it is set before any callback or
     * public call can use it.
     */
    lateinit var playStoreBillingClient: BillingClient

    init {
        // The client reports purchases to this repository, which starts connecting to the store
        // at once; without a store the setup answers unavailable and nothing is bought.
        playStoreBillingClient = BillingClient.newBuilder(context).setListener(this)
            .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
            .build()
        connectToPlayBilling()
    }

    /**
     * Asks the store again for the owned purchases, which then go through the same signature
     * check as any other; reconnects first when the client is not ready.
     */
    fun refreshPurchases() {
        if (playStoreBillingClient.isReady) {
            queryPurchasesAsync()
        } else {
            connectToPlayBilling()
        }
    }

    private fun connectToPlayBilling() {
        Log.d("BillingRepository", "connectToPlayBillingService")
        // Only a client that is not ready is asked to connect; when setup succeeds,
        // onBillingSetupFinished starts the initial queries.
        if (!playStoreBillingClient.isReady) {
            playStoreBillingClient.startConnection(this)
        }
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
            // Error details are collected but not reported anywhere.
            val bundle = Bundle()
            bundle.putInt("c", billingResult.responseCode)
            bundle.putString("m", billingResult.debugMessage)
        }

        // On OK the two product-detail queries and the purchase query are started independently,
        // so their callbacks may arrive in any order.
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                Log.d("BillingRepository", "onBillingSetupFinished successfully")
                querySkuDetailsAsync(BillingClient.ProductType.INAPP, config.inAppSkus) // Use injected list
                querySkuDetailsAsync(BillingClient.ProductType.SUBS, config.subscriptionSkus) // Use injected list
                queryPurchasesAsync()
            }
            BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> {
                //Some apps may choose to make decisions based on this knowledge.
                Log.d("BillingRepository", billingResult.debugMessage)
            }
            else -> {
                Log.d("BillingRepository", billingResult.debugMessage)
            }
        }
    }

    /**
     * Only logs; nothing reconnects here, and a later refreshPurchases call or a
     * SERVICE_DISCONNECTED response reaches connectToPlayBilling instead.
     */
    override fun onBillingServiceDisconnected() {
        Log.d("BillingRepository", "onBillingServiceDisconnected")
    }

    private fun querySkuDetailsAsync(
        skuType: String,
        skuList: List<String>
    ) {
        // Every ID is given the same skuType, which is why onBillingSetupFinished queries in-app
        // and subscription IDs in separate calls.
        val productList = skuList.map { sku ->
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(sku)
                .setProductType(skuType) // Use skuType here
                .build()
        }
        val queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
            .setProductList(productList)

        Log.d("BillingRepository", "querySkuDetailsAsync for $skuType")
        // The result is forwarded unchanged, errors and a possibly null list included, together
        // with skuType so that the caller can tell the two queries apart.
        playStoreBillingClient.queryProductDetailsAsync(queryProductDetailsParams.build()) { billingResult, productDetailsList ->
            // Process the result.
            callbacks.onProductDetailsResult(skuType, billingResult, productDetailsList)
        }
    }

    private fun queryPurchasesAsync() {
        // A fresh IO scope is made for each call, so the blocking latch wait below never runs on
        // the caller's thread.
        val scope = CoroutineScope(Job() + Dispatchers.IO)
        scope.launch {
            Log.d("BillingRepository", "queryPurchasesAsync called")
            // Gathers purchases from both queries; a failed query or an empty list adds nothing.
            val outcome = HashSet<Purchase>()

            // The count of 2 is one countDown from the in-app callback and one from the
            // subscription branch: either its callback or the direct countDown when subscriptions
            // are skipped. The wait ends only after both have settled.
            val countDownLatch = CountDownLatch(2)
            playStoreBillingClient.queryPurchasesAsync(
                    QueryPurchasesParams.newBuilder()
                        .setProductType(BillingClient.ProductType.INAPP)
                        .build()
            ) { billingResult, purchaseList ->
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK
                    && purchaseList.isNotEmpty()
                ) {
                    outcome.addAll(purchaseList)
                }
                countDownLatch.countDown()
            }

            val featureSupportedResult = playStoreBillingClient.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS)
            val responseCode = featureSupportedResult.responseCode
            // SERVICE_DISCONNECTED starts a reconnect and skips subscriptions for this pass, and
            // any other non-OK code is logged and also skips them.
            val subscriptionsSupported: Boolean =
                when (responseCode) {
                    BillingClient.BillingResponseCode.OK -> true
                    BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> {
                        connectToPlayBilling()
                        false
                    }
                    else -> {
                        Log.w("BillingRepository", "isSubscriptionSupported() error: " + featureSupportedResult.debugMessage)
                        false
                    }
                }
            if (subscriptionsSupported) {
                playStoreBillingClient.queryPurchasesAsync(
                    QueryPurchasesParams.newBuilder()
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build()
                ) { billingResult, purchaseList ->
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK
                        && purchaseList.isNotEmpty()
                    ) {
                        outcome.addAll(purchaseList)
                    }
                    countDownLatch.countDown()
                }
            } else {
                // Without this call the count would stay at 1 and the wait below would never
                // finish when no subscription query is made.
                countDownLatch.countDown()
            }
            try {
                withContext(Dispatchers.IO) {
                    // Blocks until both counts are in, so processPurchases sees the union; for
                    // example, two in-app purchases and one subscription give a set of three.
                    countDownLatch.await()
                }
                // An empty set still goes through, so onNonConsumablesReceived is then called with
                // an empty list.
                processPurchases(outcome)
            } catch (e: InterruptedException) {
                // Кто-то прервал наш поток.
                // Обычно это означает, что поток должен завершить свое выполнение вовремя.
            }
        }
    }


    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        Log.d("BillingRepository", "onPurchasesUpdated billingResult responseCode "+billingResult.responseCode)
        Log.d("BillingRepository", "onPurchasesUpdated purchases  "+purchases)
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                // An OK result with a null list does nothing.
                purchases?.let {
                    // The list is copied into a set before it is handed to the coroutine, matching
                    // the Set that processPurchases takes.
                    val newBatch = it.toSet()
                    CoroutineScope(Job() + Dispatchers.IO).launch {
                        processPurchases(newBatch)
                    }
                }
            }
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                Log.d("BillingRepository", billingResult.debugMessage)
                // Owned purchases are queried again so that the existing purchase goes through
                // verification and acknowledgement or consumption.
                queryPurchasesAsync()
            }
            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> {
                connectToPlayBilling()
            }
            else -> {
                Log.i("BillingRepository", billingResult.debugMessage)
            }
        }
    }

    /**
     * PURCHASED entries are kept only if their signature is valid, and PENDING ones are only
     * logged. Any other state is dropped without a log.
     */
    private fun processPurchases(newBatch: Set<Purchase>) {
        Log.d("BillingRepository", "processPurchases called")

        val validPurchases = HashSet<Purchase>(newBatch.size)
        Log.d("BillingRepository", "processPurchases newBatch content $newBatch")
        newBatch.forEach { purchase ->
            when (purchase.purchaseState) {
                Purchase.PurchaseState.PURCHASED -> {
                    if (isSignatureValid(purchase)) {
                        validPurchases.add(purchase)
                    }
                }
                Purchase.PurchaseState.PENDING -> {
                    Log.d("BillingRepository", "Received a pending purchase of SKU: ${purchase.skus}")
                }
            }
        }

        acknowledge(validPurchases)
    }

    private fun acknowledge(newBatch: Set<Purchase>) {
        val consumables = newBatch.toMutableList()
        val nonConsumables = mutableListOf<Purchase>()

        newBatch.forEach {
            // A purchase counts as consumable only if every one of its SKUs is configured as
            // consumable. SKUs [a, b] with consumables [a] make it non-consumable, and an empty
            // SKU list counts as consumable because containsAll is true.
            if (!config.consumableSkus.containsAll(it.skus)) {
                nonConsumables.add(it)
                consumables.remove(it)
            }
        }
        Log.d("BillingRepository", "processPurchases consumables content $consumables")
        Log.d("BillingRepository", "processPurchases non-consumables content $nonConsumables")
        // Consumption is only started here; its results arrive later through consumeAsync
        // callbacks, possibly after the non-consumables below are reported.
        handleConsumablePurchasesAsync(consumables)
        callbacks.onNonConsumablesReceived(nonConsumables)
        // Purchases that are already acknowledged get both callbacks at once. The others get them
        // only after an OK acknowledgement; a failure is just logged, and the purchase is tried
        // again the next time it passes through here.
        nonConsumables.forEach { purchase ->
            if (!purchase.isAcknowledged) {

                val params =
                    AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.purchaseToken)
                        .build()
                playStoreBillingClient.acknowledgePurchase(params) { acknowledgePurchaseResult ->
                    when (acknowledgePurchaseResult.responseCode) {
                        BillingClient.BillingResponseCode.OK -> {
                            Log.d("BillingRepository", "Purchase acknowledged: $purchase.")
                            callbacks.onPurchaseAcknowledged(purchase)
                            callbacks.onSkusAcknowledged(purchase.skus)
                        }
                        else -> {
                            Log.d("BillingRepository", acknowledgePurchaseResult.debugMessage)
                        }
                    }
                }
            } else {
                Log.d("BillingRepository", "Already acknowledge: $purchase.")
                callbacks.onPurchaseAcknowledged(purchase)
                callbacks.onSkusAcknowledged(purchase.skus)
            }
        }
    }

    private fun handleConsumablePurchasesAsync(purchases: List<Purchase>) {
        Log.d("BillingRepository", "handleConsumablePurchasesAsync called")
        purchases.forEach {
            Log.d("BillingRepository", "handleConsumablePurchasesAsync foreach it is $it")
            val consumeParams =
                ConsumeParams.newBuilder()
                    .setPurchaseToken(it.purchaseToken)
                    .build()

            // onConsumeResult gets every result, success or failure, while onPurchaseConsumed
            // follows only an OK code.
            playStoreBillingClient.consumeAsync(consumeParams) { billingResult, outToken ->
                callbacks.onConsumeResult(billingResult, it)
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    // Handle the success of the consume operation.
                    Log.d("BillingRepository","Consume result responseCode: ${billingResult.responseCode} ${billingResult.debugMessage} $outToken")
                    callbacks.onPurchaseConsumed(it)
                } else {
                    Log.d("BillingRepository","Consume result responseCode: ${billingResult.responseCode} ${billingResult.debugMessage}")
                }
            }
        }
    }

    /**
     * Checks a SHA1withRSA signature over the purchase's original JSON, using the X.509 public key
     * decoded from Base64 in the config. Missing data or a signature that is not Base64 returns
     * false. A key that does not parse throws IOException, and a missing algorithm throws
     * RuntimeException; either one leaves processPurchases instead of returning false.
     */
    private fun isSignatureValid(purchase : Purchase): Boolean {
        val base64PublicKey = config.base64PublicKey
        val signedData = purchase.originalJson
        val signature = purchase.signature
        if (TextUtils.isEmpty(signedData) || TextUtils.isEmpty(base64PublicKey) || TextUtils.isEmpty(signature)) {
            Log.w("IABUtil/Security", "Purchase verification failed: missing data.")
            return false
        }
        val key: PublicKey = try {
            val decodedKey = Base64.decode(base64PublicKey, Base64.DEFAULT)
            KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(decodedKey))
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException(e)
        } catch (e: InvalidKeySpecException) {
            val message = "Invalid key specification: $e"
            Log.w("IABUtil/Security", message)
            throw IOException(message)
        }
        val signatureBytes: ByteArray = try {
            Base64.decode(signature, Base64.DEFAULT)
        } catch (e: IllegalArgumentException) {
            Log.w("IABUtil/Security", "Base64 decoding failed.")
            return false
        }
        try {
            val signatureAlgorithm = Signature.getInstance("SHA1withRSA")
            signatureAlgorithm.initVerify(key)
            // Kotlin's toByteArray encodes as UTF-8, so the verified bytes are the UTF-8 form of
            // originalJson.
            signatureAlgorithm.update(signedData.toByteArray())
            if (signatureAlgorithm.verify(signatureBytes)) {
                return true
            }
            Log.w("IABUtil/Security", "Signature verification failed...")
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException(e)
        } catch (e: InvalidKeyException) {
            Log.w("IABUtil/Security", "Invalid key specification.")
        } catch (e: SignatureException) {
            Log.w("IABUtil/Security", "Signature exception.")
        }
        return false
    }

    companion object {
        @Volatile private var instance: BillingRepository? = null
    }

    /**
     * The two product lists feed the detail queries, consumableSkus decides between consuming and
     * acknowledging, and base64PublicKey feeds the signature check.
     */
    interface BillingConfig {
        val base64PublicKey: String
        val inAppSkus: List<String>
        val consumableSkus: List<String>
        val subscriptionSkus: List<String>
    }

    /**
     * PurchaseCallbacks interface
     * This interface is used to convey events from the BillingRepository to the caller.
     */
    interface PurchaseCallbacks {
        fun onPurchaseConsumed(purchase: Purchase)
        fun onPurchaseAcknowledged(purchase: Purchase)
        fun onPurchaseSkusQueried(skuType: String, purchaseSkuList: ArrayList<String>)
        /**
         * The default body does nothing, so an implementer may leave it out.
         */
        fun onNonConsumablesReceived(nonConsumables: List<Purchase>) {
            // Do nothing
        }
        fun onConsumeResult(billingResult: BillingResult, purchases: Purchase)
        fun onProductDetailsResult(skuType: String, billingResult: BillingResult, productDetailsList: MutableList<ProductDetails>?)
        /**
         * Receives the acknowledged purchase's SKUs and is always called right after
         * onPurchaseAcknowledged.
         */
        fun onSkusAcknowledged(skus: ArrayList<String>)
    }
}
