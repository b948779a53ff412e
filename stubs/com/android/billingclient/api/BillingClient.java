// Stand-in for Play Billing's BillingClient (com.android.billingclient is not served here and the
// Play Store can't be reached). It answers unpaid: it knows only the products and purchases set
// through PlayStoreConsole, and a billing flow ends with USER_CANCELED unless a test's own call
// has added a purchase. Every callback is posted on the main looper, as the library delivers them.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import androidx.annotation.NonNull;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public abstract class BillingClient {

    @Retention(RetentionPolicy.SOURCE)
    public @interface BillingResponseCode {
        int SERVICE_DISCONNECTED = -1;
        int FEATURE_NOT_SUPPORTED = -2;
        int OK = 0;
        int USER_CANCELED = 1;
        int SERVICE_UNAVAILABLE = 2;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_UNAVAILABLE = 4;
        int DEVELOPER_ERROR = 5;
        int ERROR = 6;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
        int NETWORK_ERROR = 12;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface ProductType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    public abstract boolean isReady();

    public abstract void startConnection(@NonNull BillingClientStateListener listener);

    public abstract void endConnection();

    public abstract void queryProductDetailsAsync(@NonNull QueryProductDetailsParams params,
                                                  @NonNull ProductDetailsResponseListener listener);

    @NonNull
    public abstract BillingResult launchBillingFlow(@NonNull Activity activity, @NonNull BillingFlowParams params);

    public abstract void queryPurchasesAsync(@NonNull QueryPurchasesParams params,
                                             @NonNull PurchasesResponseListener listener);

    @NonNull
    public static Builder newBuilder(@NonNull Context context) {
        // The context is ignored here; the library's client uses it to bind to the Play Store's
        // billing service.
        return new Builder();
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        private Builder() {
        }

        @NonNull
        public Builder setListener(@NonNull PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        @NonNull
        public Builder enablePendingPurchases() {
            return this;
        }

        @NonNull
        public BillingClient build() {
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            return new StoreBillingClient(listener);
        }
    }

    /** The client the builder makes: answers from PlayStoreConsole's catalogue and purchases. */
    private static final class StoreBillingClient extends BillingClient {
        private final Handler mainHandler = new Handler(Looper.getMainLooper());
        private final PurchasesUpdatedListener purchasesUpdatedListener;
        private volatile boolean ready;

        StoreBillingClient(PurchasesUpdatedListener purchasesUpdatedListener) {
            this.purchasesUpdatedListener = purchasesUpdatedListener;
        }

        private static BillingResult result(int responseCode, String debugMessage) {
            return BillingResult.newBuilder().setResponseCode(responseCode).setDebugMessage(debugMessage).build();
        }

        private static BillingResult disconnected() {
            return result(BillingResponseCode.SERVICE_DISCONNECTED, "Service connection is disconnected.");
        }

        @Override
        public boolean isReady() {
            return ready;
        }

        @Override
        public void startConnection(@NonNull BillingClientStateListener listener) {
            // Always succeeds with OK and never calls onBillingServiceDisconnected, unlike the
            // library, which can report BILLING_UNAVAILABLE or a dropped service connection.
            ready = true;
            mainHandler.post(() -> listener.onBillingSetupFinished(result(BillingResponseCode.OK, "")));
        }

        @Override
        public void endConnection() {
            ready = false;
        }

        @Override
        public void queryProductDetailsAsync(@NonNull QueryProductDetailsParams params,
                                             @NonNull ProductDetailsResponseListener listener) {
            if (!ready) {
                mainHandler.post(() -> listener.onProductDetailsResponse(disconnected(), new ArrayList<>()));
                return;
            }
            List<ProductDetails> found = new ArrayList<>();
            for (QueryProductDetailsParams.Product product : params.getProductList()) {
                ProductDetails details = PlayStoreConsole.product(product.getProductId());
                if (details != null && details.getProductType().equals(product.getProductType())) {
                    found.add(details);
                }
            }
            mainHandler.post(() -> listener.onProductDetailsResponse(result(BillingResponseCode.OK, ""), found));
        }

        /**
         * No purchase screen is shown, and the activity and each offer token are ignored; the
         * library opens Play's purchase screen for the user.
         */
        @NonNull
        @Override
        public BillingResult launchBillingFlow(@NonNull Activity activity, @NonNull BillingFlowParams params) {
            BillingResult launched;
            BillingResult outcome;
            List<Purchase> bought = new ArrayList<>();
            if (!ready) {
                launched = disconnected();
                outcome = launched;
            } else {
                launched = result(BillingResponseCode.OK, "");
                for (BillingFlowParams.ProductDetailsParams item : params.getProductDetailsParamsList()) {
                    String productId = item.getProductDetails().getProductId();
                    if (PlayStoreConsole.product(productId) == null) {
                        launched = result(BillingResponseCode.ITEM_UNAVAILABLE, "Item is not available: " + productId);
                    }
                    Purchase purchase = PlayStoreConsole.purchase(productId);
                    if (purchase != null) {
                        bought.add(purchase);
                    }
                }
                if (launched.getResponseCode() != BillingResponseCode.OK) {
                    outcome = launched;
                } else if (bought.isEmpty()) {
                    outcome = result(BillingResponseCode.USER_CANCELED, "User canceled the purchase flow.");
                } else {
                    outcome = launched;
                }
            }
            List<Purchase> purchases = outcome.getResponseCode() == BillingResponseCode.OK ? bought : null;
            mainHandler.post(() -> purchasesUpdatedListener.onPurchasesUpdated(outcome, purchases));
            return launched;
        }

        @Override
        public void queryPurchasesAsync(@NonNull QueryPurchasesParams params,
                                        @NonNull PurchasesResponseListener listener) {
            if (!ready) {
                mainHandler.post(() -> listener.onQueryPurchasesResponse(disconnected(), new ArrayList<>()));
                return;
            }
            List<Purchase> owned = PlayStoreConsole.purchases(params.getProductType());
            mainHandler.post(() -> listener.onQueryPurchasesResponse(result(BillingResponseCode.OK, ""), owned));
        }
    }
}
