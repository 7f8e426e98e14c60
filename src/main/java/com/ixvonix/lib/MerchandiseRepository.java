package com.ixvonix.lib;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norsalix.art.PaintingApplication;
import com.norsalix.art.activity.Merchandise;

import java.util.HashMap;

/**
 * Finds a product on sale by sku among the products the store has described to the billing
 * layer; null when the app has not started or the store said nothing of it.
 */
public final class MerchandiseRepository {

    private MerchandiseRepository() {
    }

    @Nullable
    public static Merchandise findBySku(@NonNull String sku) {
        Context context = PaintingApplication.appContext;
        if (context == null) {
            return null;
        }
        Application application = (Application) context.getApplicationContext();
        HashMap<String, ProductDetailsInfo> details = new BillingViewModel(application).skuDetailMap.getValue();
        if (details == null) {
            return null;
        }
        ProductDetailsInfo info = details.get(sku);
        return info == null ? null : new Merchandise(sku, info);
    }
}
