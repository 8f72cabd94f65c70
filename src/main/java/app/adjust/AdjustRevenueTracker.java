/*
 * Initializes the Adjust SDK in the constructor and reports ad revenue, purchases and a plain
 * event to it. The constructor builds the config, starts the SDK and registers
 * AdjustLifecycleCallbacks, so it must run before any track method sends data. trackPurchase
 * reports one purchase three ways: a revenue event, a Play Store subscription and a second event
 * whose token comes from the purchase itself.
 */
package app.adjust;

import android.app.Application;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.AdjustEvent;
import com.adjust.sdk.AdjustPlayStoreSubscription;
import com.adjust.sdk.LogLevel;

import analytics.RevenueTracker;
import ui.ads.language.DefaultCallback;
import runtime.Intrinsics;
import app.tracking.AdRevenueTracking;
import app.tracking.PurchaseTracking;

public final class AdjustRevenueTracker implements RevenueTracker {
    
    public final AdjustTokenProvider tracker;

    public AdjustRevenueTracker(Application application) {
        Intrinsics.checkNotNullParameter(application, "application");
        this.tracker = DefaultCallback.INSTANCE;
        
        AdjustConfig config = new AdjustConfig(
                application,
                "YOUR_ADJUST_APP_TOKEN",
                AdjustConfig.ENVIRONMENT_PRODUCTION
        );
        config.setLogLevel(LogLevel.VERBOSE);
        

        Adjust.initSdk(config);
        
        // Registering here ties resume and pause reporting to the same object that started the
        // SDK.
        application.registerActivityLifecycleCallbacks(new AdjustLifecycleCallbacks());
    }

    @Override
    public void trackAdRevenue(AdRevenueTracking adInfo) {
        // Ad revenue is sent twice: once as an AdMob ad revenue record with the network name, and
        // again as a generic event carrying the same amount and currency.
        AdjustAdRevenue adRevenue = new AdjustAdRevenue(AdjustConfig.AD_REVENUE_ADMOB);
        adRevenue.setRevenue(adInfo.revenue, adInfo.currencyCode);
        adRevenue.setAdRevenueNetwork(adInfo.network);
        
        Adjust.trackAdRevenue(adRevenue);
        
        this.tracker.getClass();
        AdjustEvent adjustEvent = new AdjustEvent("");
        adjustEvent.setRevenue(adInfo.revenue, adInfo.currencyCode);
        Adjust.trackEvent(adjustEvent);
    }

    @Override
    public void trackPurchase(PurchaseTracking purchase) {
        this.tracker.getClass();
        AdjustEvent adjustEvent = new AdjustEvent("o01nyv");
        // Micros convert to currency units by dividing by one million, so for example 4990000
        // becomes 4.99.
        adjustEvent.setRevenue(((double) purchase.priceMicros) / 1000000.0d, purchase.currencyCode);
        adjustEvent.setOrderId(purchase.orderId);
        Adjust.trackEvent(adjustEvent);
        
        // Adjust takes the subscription's price in micros, so it is passed unconverted.
        AdjustPlayStoreSubscription subscription = new AdjustPlayStoreSubscription(purchase.priceMicros, purchase.currencyCode, purchase.productId, purchase.orderId, purchase.signature, purchase.purchaseToken);
        subscription.setPurchaseTime(purchase.purchaseTime);
        
        Adjust.trackPlayStoreSubscription(subscription);
        String adjustTrackingId = purchase.adjustTrackingId;
        
        // A third event is sent with the token carried on the purchase, without any revenue
        // attached.
        AdjustEvent adjustEvent2 = new AdjustEvent(adjustTrackingId);
        Adjust.trackEvent(adjustEvent2);
    }

    @Override
    public void trackEvent() {
        AdjustEvent adjustEvent = new AdjustEvent("");
        Adjust.trackEvent(adjustEvent);
    }
}
