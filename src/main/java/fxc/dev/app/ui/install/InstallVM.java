package fxc.dev.app.ui.install;

import fxc.dev.app.ui.base.BaseViewModel;

import kotlinx.coroutines.flow.StateFlow;

/**
 * Holds no state of its own; everything comes from BaseViewModel.
 */
public final class InstallVM extends BaseViewModel {
    /** The premium state, which decides whether the screen's ad shows. */
    public final StateFlow<Boolean> getState() {
        return uiStateFlow();
    }
}
