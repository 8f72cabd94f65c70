package fxc.dev.fox_billing.model

import com.android.billingclient.api.ProductDetails

/** A product of the store as the paywall shows it. */
data class IAPProduct(
    @JvmField val productId: String,
    @JvmField val type: IAPProductType,
    @JvmField val productDetails: ProductDetails?
) {
    @JvmField
    val isSubscription: Boolean = type == IAPProductType.Subs

    /** A subscription whose first offer starts with a free phase. */
    fun hasFreeTrial(): Boolean =
        productDetails?.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList
            ?.let { it.size > 1 && it.first().priceAmountMicros == 0L } == true

    /** Nothing to pay now: the product starts with a free trial. */
    fun isFree(): Boolean = hasFreeTrial()
}
