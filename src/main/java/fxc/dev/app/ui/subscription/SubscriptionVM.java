package fxc.dev.app.ui.subscription;

import fxc.dev.app.ui.base.BaseViewModel;

/**
 * Declares no members; all behaviour comes from BaseViewModel.
 */
public final class SubscriptionVM extends BaseViewModel {
}
