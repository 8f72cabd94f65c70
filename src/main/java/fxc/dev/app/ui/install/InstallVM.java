package fxc.dev.app.ui.install;

import fxc.dev.app.ui.base.BaseViewModel;

/**
 * Holds no state of its own; everything comes from BaseViewModel.
 */
public final class InstallVM extends BaseViewModel {
}
