/*
 * Runs the billing view model and repository under Robolectric, where no store service can be
 * reached. The first test checks that every paid state reads false and that launching a purchase
 * reports a failed result. The second signs a purchase JSON with a fresh RSA key. It hands the
 * repository a forged copy and then the genuine one, in two update calls, and expects only the
 * genuine purchase token to be acknowledged. A countdown latch of two counts one end per update
 * pass through the recorder's callbacks.
 */
package com.ixvonix.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.util.Base64;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class BillingTest {

    @Test
    public void withNoStoreTheAppIsUnpaid() {
        Application app = RuntimeEnvironment.getApplication();
        BillingViewModel viewModel = new BillingViewModel(app);
        // Runs any main-looper work queued while the model was built, so the reads below see
        // settled values.
        ShadowLooper.idleMainLooper();
        assertFalse(viewModel.isSubscribed());
        assertFalse(BillingViewModel.isSubscribed(app));
        assertFalse(SubscriptionUtils.isSubscribed(app));
        assertFalse(viewModel.isPremium());
        assertFalse(viewModel.hasUnlimitedHints());
        assertFalse(BillingViewModel.hasPurchased(app));
        assertEquals(Boolean.FALSE, viewModel.isRemoveAdPurchased.getValue());
        // the store cannot be reached, so no purchase sheet opens and the screen hears "failed"
        viewModel.launchPurchase(org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get(),
                "6.99_remove_ads", "inapp");
        // Idling again lets the launch's failure reach purchaseResult before it is read.
        ShadowLooper.idleMainLooper();
        assertEquals(Boolean.FALSE, viewModel.purchaseResult.getValue());
    }

    @Test
    public void onlyAPurchaseWhoseSignatureVerifiesIsKept() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        KeyPair keys = generator.generateKeyPair();
        // The public key is passed as Base64 of its X.509 encoding with no line breaks, the form
        // getBase64PublicKey returns from the test config.
        String publicKey = Base64.encodeToString(keys.getPublic().getEncoded(), Base64.NO_WRAP);
        String json = "{\"orderId\":\"GPA.1\",\"productId\":\"6.99_remove_ads\",\"purchaseTime\":1,"
                + "\"purchaseState\":0,\"purchaseToken\":\"token-1\",\"acknowledged\":true}";
        // The signature covers the exact UTF-8 bytes of json. Any change to the text, such as the
        // token swap below, makes it fail to verify.
        Signature signer = Signature.getInstance("SHA1withRSA");
        signer.initSign(keys.getPrivate());
        signer.update(json.getBytes(StandardCharsets.UTF_8));
        String goodSignature = Base64.encodeToString(signer.sign(), Base64.NO_WRAP);
        // The forged copy keeps the good signature but names token-2, so its check must fail and
        // the first pass must keep nothing.
        String forged = json.replace("token-1", "token-2");

        // One count per onPurchasesUpdated call. Each pass counts down once: either with an empty
        // kept list, or when its skus are acknowledged.
        Recorder recorder = new Recorder(2);
        BillingRepository repository = new BillingRepository(RuntimeEnvironment.getApplication(),
                new TestConfig(publicKey), recorder);
        BillingResult ok = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build();
        repository.onPurchasesUpdated(ok, new ArrayList<>(Collections.singletonList(new Purchase(forged, goodSignature))));
        repository.onPurchasesUpdated(ok, new ArrayList<>(Collections.singletonList(new Purchase(json, goodSignature))));
        // The passes may end on other threads, so the test waits up to ten seconds. A false result
        // means a pass never reported its end.
        assertTrue(recorder.passes.await(10, TimeUnit.SECONDS));

        // Only token-1 is listed, so the forged purchase was dropped before any acknowledgement.
        assertEquals(Collections.singletonList("token-1"), recorder.acknowledgedTokens);
    }

    /**
     * Supplies the test's public key, one in-app sku matching the purchase's productId, and no
     * consumable or subscription skus.
     */
    static final class TestConfig implements BillingRepository.BillingConfig {
        final String key;

        TestConfig(String key) {
            this.key = key;
        }

        @Override public String getBase64PublicKey() { return key; }
        @Override public List<String> getInAppSkus() { return Arrays.asList("6.99_remove_ads"); }
        @Override public List<String> getConsumableSkus() { return Collections.emptyList(); }
        @Override public List<String> getSubscriptionSkus() { return Collections.emptyList(); }
    }

    static final class Recorder implements BillingRepository.PurchaseCallbacks {
        final CountDownLatch passes;
        /**
         * A synchronized list, since the callbacks may be called off the test thread.
         */
        final List<String> acknowledgedTokens = Collections.synchronizedList(new ArrayList<>());

        Recorder(int count) {
            passes = new CountDownLatch(count);
        }

        @Override public void onPurchaseConsumed(Purchase purchase) { }
        @Override public void onPurchaseAcknowledged(Purchase purchase) { acknowledgedTokens.add(purchase.getPurchaseToken()); }
        @Override public void onPurchaseSkusQueried(String skuType, ArrayList<String> purchaseSkuList) { }
        @Override public void onNonConsumablesReceived(List<? extends Purchase> nonConsumables) {
            // a pass that kept nothing ends here; a kept purchase ends at onSkusAcknowledged
            if (nonConsumables.isEmpty()) passes.countDown();
        }
        @Override public void onConsumeResult(BillingResult billingResult, Purchase purchases) { }
        @Override public void onProductDetailsResult(String skuType, BillingResult billingResult, List<ProductDetails> productDetailsList) { }
        @Override public void onSkusAcknowledged(ArrayList<String> skus) { passes.countDown(); }
    }
}
