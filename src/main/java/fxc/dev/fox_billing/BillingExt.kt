package fxc.dev.fox_billing

import com.android.billingclient.api.ProductDetails

/** The subscription's offer: its first one. */
fun ProductDetails.getSubscriptionOffer(): ProductDetails.SubscriptionOfferDetails? = subscriptionOfferDetails?.firstOrNull()

/** The phase that recurs: the last one, after any free trial. */
fun ProductDetails.SubscriptionOfferDetails.getPricingPhase(): ProductDetails.PricingPhase? =
    pricingPhases.pricingPhaseList.lastOrNull()
