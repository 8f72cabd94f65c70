// Stand-in for Google Play Billing and the Play Store (which can't be had here). It offers the
// products of billing-products.properties beside it and answers every purchase unpaid; only a
// test's own call (reportPaidPurchaseForTest) reports one paid.
package com.android.billingclient.api;

import android.app.Activity;

import java.io.IOException;
import java.io.InputStream;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Currency;
import java.util.List;
import java.util.Locale;
import java.util.Properties;

public final class BillingClient {
    public static final int OK = 0;
    public static final int USER_CANCELED = 1;

    /** What the store says of a purchase: its result code and product. */
    public interface PurchasesUpdatedListener {
        void onPurchasesUpdated(int responseCode, String productId);
    }

    private static final List<PurchasesUpdatedListener> LISTENERS = new ArrayList<>();

    private final PurchasesUpdatedListener listener;

    public BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
        synchronized (LISTENERS) {
            LISTENERS.add(listener);
        }
    }

    /** The store's products among [productIds], in that order. */
    public List<ProductDetails> queryProductDetails(List<String> productIds) {
        Properties catalog = new Properties();
        try (InputStream in = BillingClient.class.getResourceAsStream("/billing-products.properties")) {
            if (in != null) {
                catalog.load(in);
            }
        } catch (IOException e) {
            return Collections.emptyList();
        }
        List<ProductDetails> products = new ArrayList<>();
        for (String id : productIds) {
            String entry = catalog.getProperty(id);
            if (entry != null) {
                products.add(parse(id, entry));
            }
        }
        return products;
    }

    /** The purchase sheet: this store answers it unpaid. */
    public int launchBillingFlow(Activity activity, ProductDetails product) {
        listener.onPurchasesUpdated(USER_CANCELED, product.getProductId());
        return USER_CANCELED;
    }

    /** For tests only: the store reports the purchase of [productId] paid. */
    public static void reportPaidPurchaseForTest(String productId) {
        List<PurchasesUpdatedListener> listeners;
        synchronized (LISTENERS) {
            listeners = new ArrayList<>(LISTENERS);
        }
        for (PurchasesUpdatedListener l : listeners) {
            l.onPurchasesUpdated(OK, productId);
        }
    }

    // An entry reads "type;period:priceMicros,period:priceMicros...;currency".
    private static ProductDetails parse(String id, String entry) {
        String[] parts = entry.split(";");
        String type = parts[0];
        String currency = parts[2];
        NumberFormat format = NumberFormat.getCurrencyInstance(Locale.US);
        format.setCurrency(Currency.getInstance(currency));
        List<ProductDetails.PricingPhase> phases = new ArrayList<>();
        for (String phase : parts[1].split(",")) {
            String[] p = phase.split(":");
            long micros = Long.parseLong(p[1]);
            phases.add(new ProductDetails.PricingPhase(p[0], micros, micros == 0 ? "Free" : format.format(micros / 1e6)));
        }
        if (type.equals("inapp")) {
            ProductDetails.PricingPhase price = phases.get(0);
            return new ProductDetails(id, type, null, new ProductDetails.OneTimePurchaseOfferDetails(
                    price.getPriceAmountMicros(), currency, price.getFormattedPrice()));
        }
        List<ProductDetails.SubscriptionOfferDetails> offers = new ArrayList<>();
        offers.add(new ProductDetails.SubscriptionOfferDetails(new ProductDetails.PricingPhases(phases)));
        return new ProductDetails(id, type, offers, null);
    }
}
