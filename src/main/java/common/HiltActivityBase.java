package common;

import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.nativead.NativeAd;

import fxc.dev.app.ui.base.BaseActivity;
import fxc.dev.app.utils.helper.SingleAdLoader;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Base shared by two activities; type 0 is DetailActivity and other values are InstallActivity.
 * Each shows one native ad.
 */
public abstract class HiltActivityBase<VB extends ViewBinding> extends BaseActivity<VB> {
    public final int type;
    public boolean injected;
    public final Object lock;

    public HiltActivityBase(int type) {
        this.type = type;
        this.lock = new Object();
        this.injected = false;
    }

    public HiltActivityBase() {
        this(0);
    }

    private final Lazy<SingleAdLoader> adLoader = LazyKt.lazy(() -> new SingleAdLoader(this, getAdId()));

    /** The native ad unit this screen shows. */
    public abstract String getAdId();

    /** The screen's native ad, once loaded; loaded again on every resume. */
    public final StateFlow<NativeAd> getNativeAdFlow() {
        return FlowKt.asStateFlow(adLoader.getValue().adFlow);
    }

    @Override
    public void onResume() {
        super.onResume();
        adLoader.getValue().loadAd();
    }

}
