package norvolio;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import fxc.dev.app.ui.base.MultiNativeAdActivity;

/** The search screen's base: its view model comes from the app's wiring. */
public abstract class HiltActivityBase<VB extends ViewBinding> extends MultiNativeAdActivity<VB> {

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return super.getDefaultViewModelProviderFactory();
    }
}
