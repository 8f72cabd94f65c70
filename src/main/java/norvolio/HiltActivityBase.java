package norvolio;

import androidx.viewbinding.ViewBinding;

import fxc.dev.app.ui.base.MultiNativeAdActivity;

/** The search screen's base: its view model comes from the app's wiring, as for every activity. */
public abstract class HiltActivityBase<VB extends ViewBinding> extends MultiNativeAdActivity<VB> {
}
