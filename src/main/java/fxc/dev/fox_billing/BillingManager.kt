package fxc.dev.fox_billing

import android.app.Activity
import android.content.Context
import fxc.dev.app.MainApplication
import com.android.billingclient.api.BillingClient
import fxc.dev.common.premium.PremiumManager
import fxc.dev.common.premium.PremiumPrefs
import fxc.dev.fox_billing.model.IAPProduct
import fxc.dev.fox_billing.model.IAPProductType
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import melon.playground.mod.addons.R

/**
 * Sells the app's subscriptions through the store: it lists the products and asks the store to buy
 * one. A purchase the store reports paid is recorded (PremiumPrefs), makes the user premium for
 * the whole app and is announced on [purchaseEvents].
 */
class BillingManager private constructor(context: Context) : BillingClient.PurchasesUpdatedListener {
    private val client = BillingClient(this)
    private val products = MutableStateFlow<List<IAPProduct>>(emptyList())
    /**
     * With no replay, an event emitted while no one collects is dropped. The buffer of one lets
     * tryEmit succeed without suspending.
     */
    private val purchases = MutableSharedFlow<IAPProduct>(extraBufferCapacity = 1)

    val productStateFlow: StateFlow<List<IAPProduct>> = products.asStateFlow()
    val purchaseEvents: SharedFlow<IAPProduct> = purchases.asSharedFlow()

    init {
        // The store's products among the ids the app's strings name.
        val ids = listOf(
            R.string.billing_sub_week, R.string.billing_sub_month, R.string.billing_sub_year, R.string.billing_sub_year_trial
        ).map(context::getString)
        // Any product type other than "inapp" is treated as a subscription.
        products.value = client.queryProductDetails(ids).map { details ->
            IAPProduct(details.productId, if (details.productType == "inapp") IAPProductType.InApp else IAPProductType.Subs, details)
        }
    }

    fun purchaseProduct(activity: Activity, product: IAPProduct) {
        // A product without details can't be bought, and the call does nothing.
        product.productDetails?.let { client.launchBillingFlow(activity, it) }
    }

    override fun onPurchasesUpdated(responseCode: Int, productId: String) {
        // Any non-OK code, a cancelled purchase included, leaves the premium state unchanged.
        if (responseCode != BillingClient.OK) return
        PremiumPrefs.isSubscribed = true
        PremiumManager.getInstance().premiumState.value = true
        // A bought id missing from the list still grants premium but emits no event.
        products.value.firstOrNull { it.productId == productId }?.let { purchases.tryEmit(it) }
    }

    companion object {
        /**
         * Created on first access with the application context, so no Activity is held.
         */
        @JvmStatic
        val instance: BillingManager by lazy { BillingManager(MainApplication.instance) }
    }
}
