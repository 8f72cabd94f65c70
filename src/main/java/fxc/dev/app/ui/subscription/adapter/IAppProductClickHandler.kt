/*
 * A click listener, usable as a plain function, that reports the product and adapter position tied
 * to the tapped view back to the adapter.
 */
package fxc.dev.app.ui.subscription.adapter

import android.view.View
import fxc.dev.fox_billing.model.IAPProduct

internal class IAppProductClickHandler(
    val adapter: SubscriptionAdapter,
    val product: IAPProduct,
    val position: Int
) : (View) -> Unit {
    override fun invoke(view: View) {
        adapter.onProductSelected(product, position)
    }
}
