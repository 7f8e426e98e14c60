package com.ixvonix.lib;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Currency;

/**
 * A product's price as the store formats it, for the store screens' price labels, with the
 * amount in millionths of the currency unit and the currency when the store sent them.
 */
public final class ProductPrice {

    @Nullable
    public final String price;
    @Nullable
    private final String currencyCode;
    @Nullable
    private final Long priceAmountMicros;

    public ProductPrice(@Nullable String price) {
        this(price, null, null);
    }

    public ProductPrice(@NonNull ProductDetailsInfo info) {
        this(info.formattedPrice(), info.currencyCode(), info.priceMicros());
    }

    public ProductPrice(@Nullable String price, @Nullable String currencyCode, @Nullable Long priceAmountMicros) {
        this.price = price;
        this.currencyCode = currencyCode;
        this.priceAmountMicros = priceAmountMicros;
    }

    @Nullable
    public String getPrice() {
        return price;
    }

    @Nullable
    public String getFormattedPrice() {
        return price;
    }

    /** The ISO 4217 code, e.g. "USD"; null when the store sent none. */
    @Nullable
    public String getCurrencyCode() {
        return currencyCode;
    }

    /** The currency's symbol, e.g. "$"; empty when the currency is not known. */
    @NonNull
    public String getCurrencySymbol() {
        if (currencyCode == null) {
            return "";
        }
        try {
            return Currency.getInstance(currencyCode).getSymbol();
        } catch (IllegalArgumentException e) {
            return currencyCode;
        }
    }

    @Nullable
    public Long getPriceAmountMicros() {
        return priceAmountMicros;
    }
}
