package com.ixvonix.lib;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.norsalix.art.model.VipCouponList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The screens' view of the store: which products are owned (subscription, remove-ads, unlimited
 * hints, unlocks), their prices, and the purchase flow. One BillingRepository serves the whole
 * app; a product counts as owned only after the repository has checked its signature and the
 * store has confirmed it (acknowledged or consumed), so with no store the app stays unpaid.
 */
public class BillingViewModel extends AndroidViewModel {

    private static final String TAG = "BillingViewModel";

    /** Products the store confirmed in this run; written only by the repository's callbacks. */
    private static final Set<String> ownedSkus = Collections.synchronizedSet(new HashSet<>());
    private static final HashMap<String, ProductDetails> productDetails = new HashMap<>();
    private static final MutableLiveData<Boolean> subscribedData = new MutableLiveData<>(false);
    private static final MutableLiveData<Boolean> removeAdsData = new MutableLiveData<>(false);
    private static final MutableLiveData<Boolean> purchasedData = new MutableLiveData<>(false);
    private static final MutableLiveData<String> lastPurchaseData = new MutableLiveData<>();
    private static final MutableLiveData<Boolean> purchaseResultData = new MutableLiveData<>();
    private static final MutableLiveData<HashMap<String, ProductPrice>> pricesData = new MutableLiveData<>(new HashMap<>());
    private static final MutableLiveData<HashMap<String, ProductDetailsInfo>> detailsData = new MutableLiveData<>(new HashMap<>());
    private static BillingRepository repository;
    private static Application repositoryApplication;

    /** Subscribed (any subscription owned). */
    public final MutableLiveData<Boolean> isSubscribed = subscribedData;
    public final MutableLiveData<Boolean> subscriptionState = subscribedData;
    public final MutableLiveData<Boolean> premiumState = subscribedData;
    public final MutableLiveData<Boolean> vipData = subscribedData;
    public final MutableLiveData<Boolean> billingState = subscribedData;
    /** Remove-ads owned. */
    public final MutableLiveData<Boolean> isRemoveAdPurchased = removeAdsData;
    public final MutableLiveData<Boolean> removeAdsState = removeAdsData;
    /** Any one-time (not consumed) product owned. */
    public final MutableLiveData<Boolean> purchased = purchasedData;
    /** The product id of the latest confirmed purchase. */
    public final MutableLiveData<String> purchaseState = lastPurchaseData;
    public final MutableLiveData<String> billingData = lastPurchaseData;
    /** True when a purchase was confirmed, false when a purchase could not start. */
    public final MutableLiveData<Boolean> purchaseResult = purchaseResultData;
    public final MutableLiveData<HashMap<String, ProductPrice>> inAppPrices = pricesData;
    public final MutableLiveData<HashMap<String, ProductDetailsInfo>> skuDetailMap = detailsData;

    public BillingViewModel(@NonNull Application application) {
        super(application);
        repositoryFor(application);
    }

    /** The app's one repository, connected on first use. */
    @NonNull
    public static synchronized BillingRepository repositoryFor(@NonNull Application application) {
        if (repository == null || repositoryApplication != application) {
            repository = new BillingRepository(application, new AppBillingConfig(), new StoreCallbacks());
            repositoryApplication = application;
        }
        return repository;
    }

    // ---- ownership checks

    /** The product id of the last purchase the store confirmed (nothing while unpaid). */
    public static LiveData<String> lastPurchase() {
        return lastPurchaseData;
    }

    public boolean isSubscribed() {
        return ownsAny(AppBillingConfig.SUBSCRIPTION_SKUS);
    }

    public static boolean isSubscribed(@Nullable Context context) {
        return ownsAny(AppBillingConfig.SUBSCRIPTION_SKUS);
    }

    public boolean hasSubscription() {
        return isSubscribed();
    }

    public boolean isPremium() {
        return isSubscribed();
    }

    public boolean isVip() {
        return isSubscribed();
    }

    public boolean isPremiumUser(@Nullable Context context) {
        return isSubscribed();
    }

    /** Halloween pictures come with the subscription. */
    public boolean hasHalloweenAccess() {
        return isSubscribed();
    }

    /** Whether the player holds a VIP coupon (which also buys the card-event unlock for less). */
    public boolean hasCoupon() {
        return !VipCouponList.Companion.getVipCouponList().getCouponList().isEmpty();
    }

    public boolean hasUnlimitedHints() {
        return ownsAny(AppBillingConfig.UNLIMITED_HINT_SKUS);
    }

    /** Whether the unlock of all event pictures has been bought. */
    public static boolean hasPurchased(@Nullable Context context) {
        return ownedSkus.contains("19.99_unlock_all_event_pics");
    }

    /** Whether remove-ads is owned, for the ad layer. */
    static boolean ownsRemoveAds() {
        return ownsAny(AppBillingConfig.REMOVE_ADS_SKUS);
    }

    private static boolean ownsAny(List<String> skus) {
        synchronized (ownedSkus) {
            for (String sku : skus) {
                if (ownedSkus.contains(sku)) {
                    return true;
                }
            }
        }
        return false;
    }

    // ---- purchases

    /**
     * Opens the store's purchase sheet for a product. Without the store's details of the
     * product (no store, or not yet answered) nothing opens and purchaseResult reports false.
     */
    public void launchPurchase(@NonNull Activity activity, @NonNull String sku, @NonNull String type) {
        ProductDetails details;
        synchronized (productDetails) {
            details = productDetails.get(sku);
        }
        BillingRepository repo = repositoryFor(getApplication());
        if (details == null || !repo.playStoreBillingClient.isReady()) {
            Log.w(TAG, "launchPurchase " + sku + " (" + type + "): the store has no details of it");
            purchaseResultData.postValue(false);
            repo.refreshPurchases();
            return;
        }
        BillingFlowParams.ProductDetailsParams.Builder params = BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(details);
        List<ProductDetails.SubscriptionOfferDetails> offers = details.getSubscriptionOfferDetails();
        if (BillingClient.ProductType.SUBS.equals(type) && offers != null && !offers.isEmpty()) {
            params.setOfferToken(offers.get(0).getOfferToken());
        }
        BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(Collections.singletonList(params.build())).build();
        BillingResult result = repo.playStoreBillingClient.launchBillingFlow(activity, flowParams);
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            Log.w(TAG, "launchPurchase " + sku + ": " + result.getDebugMessage());
            purchaseResultData.postValue(false);
        }
    }

    /** The call shape of launchPurchase with its optional argument left out. */
    public static void launchPurchase(BillingViewModel viewModel, Activity activity, String sku, String type, Object unused, int mask) {
        viewModel.launchPurchase(activity, sku, type);
    }

    public static void startPurchase(BillingViewModel viewModel, Activity activity, String sku, String type, Object unused, int mask) {
        viewModel.launchPurchase(activity, sku, type);
    }

    public static void launchPurchaseFlow(BillingViewModel viewModel, Activity activity, String sku, String type, Object unused, int mask) {
        viewModel.launchPurchase(activity, sku, type);
    }

    /**
     * A screen heard of a purchase of productId: the store is asked again, and the purchase
     * counts only once it comes back from there with a valid signature.
     */
    public void handlePurchase(@NonNull Activity activity, @NonNull String productId, @NonNull String purchaseToken) {
        Log.d(TAG, "handlePurchase " + productId);
        repositoryFor(activity.getApplication()).refreshPurchases();
    }

    // ---- what the repository reports

    private static void own(List<String> skus) {
        ownedSkus.addAll(skus);
        subscribedData.postValue(ownsAny(AppBillingConfig.SUBSCRIPTION_SKUS));
        removeAdsData.postValue(ownsAny(AppBillingConfig.REMOVE_ADS_SKUS));
        purchasedData.postValue(ownsAny(AppBillingConfig.REMOVE_ADS_SKUS)
                || ownsAny(AppBillingConfig.UNLIMITED_HINT_SKUS) || ownsAny(AppBillingConfig.UNLOCK_SKUS));
    }

    /** Receives the repository's verified purchases and product details for all view models. */
    static final class StoreCallbacks implements BillingRepository.PurchaseCallbacks {

        @Override
        public void onPurchaseConsumed(@NonNull Purchase purchase) {
            List<String> skus = purchase.getProducts();
            if (!skus.isEmpty()) {
                lastPurchaseData.postValue(skus.get(0));
            }
            purchaseResultData.postValue(true);
        }

        @Override
        public void onPurchaseAcknowledged(@NonNull Purchase purchase) {
            own(purchase.getProducts());
            List<String> skus = purchase.getProducts();
            if (!skus.isEmpty()) {
                lastPurchaseData.postValue(skus.get(0));
            }
            purchaseResultData.postValue(true);
        }

        @Override
        public void onPurchaseSkusQueried(@NonNull String skuType, @NonNull ArrayList<String> purchaseSkuList) {
            Log.d(TAG, "onPurchaseSkusQueried " + skuType + " " + purchaseSkuList);
        }

        @Override
        public void onNonConsumablesReceived(@NonNull List<? extends Purchase> nonConsumables) {
            Log.d(TAG, "onNonConsumablesReceived " + nonConsumables.size());
        }

        @Override
        public void onConsumeResult(@NonNull BillingResult billingResult, @NonNull Purchase purchases) {
            Log.d(TAG, "onConsumeResult " + billingResult.getResponseCode());
        }

        @Override
        public void onProductDetailsResult(@NonNull String skuType, @NonNull BillingResult billingResult, @Nullable List<ProductDetails> productDetailsList) {
            if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK || productDetailsList == null) {
                return;
            }
            HashMap<String, ProductPrice> prices = new HashMap<>();
            HashMap<String, ProductDetailsInfo> infos = new HashMap<>();
            synchronized (productDetails) {
                for (ProductDetails details : productDetailsList) {
                    productDetails.put(details.getProductId(), details);
                }
                for (ProductDetails details : productDetails.values()) {
                    ProductDetailsInfo info = new ProductDetailsInfo(details);
                    infos.put(details.getProductId(), info);
                    prices.put(details.getProductId(), new ProductPrice(info.formattedPrice()));
                }
            }
            pricesData.postValue(prices);
            detailsData.postValue(infos);
        }

        @Override
        public void onSkusAcknowledged(@NonNull ArrayList<String> skus) {
            Log.d(TAG, "onSkusAcknowledged " + skus);
        }
    }
}
