package fxc.dev.app.ui.subscription;

import fxc.dev.app.ui.base.BaseViewModel;
import fxc.dev.fox_billing.BillingManager;

import kotlinx.coroutines.flow.Flow;

/**
 * The paywall's view model: it tells the screen when a purchase went through.
 */
public final class SubscriptionVM extends BaseViewModel {
    /** One event per purchase the store reports paid. */
    public final Flow events() {
        return BillingManager.getInstance().getPurchaseEvents();
    }
}
