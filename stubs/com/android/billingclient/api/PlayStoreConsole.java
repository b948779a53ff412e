// The Play Console's part for the Play Billing stand-in (not a class of the real library): a run or
// test lists the store's subscriptions here, and only a test's own call adds a purchase. Shared by
// the process; clear() empties both.
package com.android.billingclient.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class PlayStoreConsole {
    private static final Map<String, ProductDetails> catalogue = new LinkedHashMap<>();
    private static final Map<String, Purchase> purchases = new LinkedHashMap<>();

    private PlayStoreConsole() {
    }

    /**
     * Lists a monthly subscription with one offer and one pricing phase, e.g.
     * putSubscription("lovepush_monthly_150", "$150.00", 150_000_000L, "TWD", "offer-1").
     */
    public static synchronized void putSubscription(@NonNull String productId, @NonNull String formattedPrice,
                                                    long priceAmountMicros, @NonNull String currency,
                                                    @NonNull String offerToken) {
        ProductDetails.PricingPhase phase =
                new ProductDetails.PricingPhase(formattedPrice, priceAmountMicros, currency, "P1M");
        ProductDetails.SubscriptionOfferDetails offer = new ProductDetails.SubscriptionOfferDetails(
                offerToken, new ProductDetails.PricingPhases(Collections.singletonList(phase)));
        catalogue.put(productId, new ProductDetails(productId, BillingClient.ProductType.SUBS, productId,
                Collections.singletonList(offer)));
    }

    /** Test only: the user owns a subscription to productId from now on. */
    public static synchronized void addPurchase(@NonNull String productId) {
        purchases.put(productId, new Purchase(Collections.singletonList(productId), UUID.randomUUID().toString(),
                Purchase.PurchaseState.PURCHASED, false));
    }

    public static synchronized void clear() {
        catalogue.clear();
        purchases.clear();
    }

    @Nullable
    static synchronized ProductDetails product(String productId) {
        return catalogue.get(productId);
    }

    @Nullable
    static synchronized Purchase purchase(String productId) {
        return purchases.get(productId);
    }

    /** The console lists subscriptions only, so every purchase is of type SUBS. */
    @NonNull
    static synchronized List<Purchase> purchases(String productType) {
        return BillingClient.ProductType.SUBS.equals(productType) ? new ArrayList<>(purchases.values()) : new ArrayList<>();
    }
}
