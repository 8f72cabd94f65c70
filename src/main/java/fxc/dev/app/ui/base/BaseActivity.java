/*
 * Provides the common setup for the app's screens: it inflates a view binding, holds it through
 * ViewBindingHolderImpl for the activity's lifecycle, applies edge-to-edge layout and system bar
 * styling, then hands off to the subclass's initViews. It also gates actions behind interstitial
 * ads and shows a throttled exit dialog. Subclasses supply inflateBinding and initViews, and
 * getBinding is only valid between onCreate and the lifecycle's destroy.
 */
package fxc.dev.app.ui.base;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.view.WindowCompat;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;

import config.AdsConfig;

import dialogs.LoadingDialogFragment;

import fxc.dev.app.MainApplication;
import fxc.dev.app.utils.AppPref;
import fxc.dev.app.widgets.dialog.ExitAppDialog;
import fxc.dev.common.extension.ActivityKtKt;
import fxc.dev.fox_ads.AdsManager;
import fxc.dev.fox_ads.interstitialAd.InterstitialAdUtils;

import java.util.concurrent.TimeUnit;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import androidx.viewbinding.ViewBinding;

public abstract class BaseActivity<VB extends ViewBinding> extends AppCompatActivity {
    /**
     * Cleared by its own lifecycle observer on destroy, after which getBinding throws.
     */
    public final ViewBindingHolderImpl<VB> bindingHolder = new ViewBindingHolderImpl<>();

    /**
     * Created on the first showExitAppDialog call and reused afterwards, which keeps its
     * lastShowTime across calls.
     */
    public ExitAppDialog exitDialog;

    /**
     * The loading dialog is only built on its first access.
     */
    public final Lazy<LoadingDialogFragment> loadingDialog = LazyKt.lazy(LoadingDialogFragment::new);

    public abstract void initViews();

    public abstract VB inflateBinding(LayoutInflater layoutInflater);

    public final VB getBinding() {
        return getBinding(null);
    }

    /**
     * When block is non-null it runs against the binding before the binding is returned.
     */
    public final VB getBinding(Function1<VB, Unit> block) {
        return this.bindingHolder.getBinding(block);
    }

    /** View models come from the app's wiring. */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ((MainApplication) getApplication()).viewModelFactory;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate so the window already draws behind the system bars when the
        // content is set.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        super.onCreate(savedInstanceState);

        LayoutInflater layoutInflater = getLayoutInflater();
        Intrinsics.checkNotNullExpressionValue(layoutInflater, "getLayoutInflater(...)");
        VB binding = inflateBinding(layoutInflater);
        Lifecycle lifecycle = getLifecycle();
        Intrinsics.checkNotNullExpressionValue(lifecycle, "<get-lifecycle>(...)");
        // The simple class name only feeds the error message getBinding throws when used outside
        // the binding's lifetime.
        String name = Reflection.getOrCreateKotlinClass(getClass()).getSimpleName();
        Intrinsics.checkNotNullParameter(binding, "binding");

        setContentView(this.bindingHolder.bind(binding, lifecycle, name));
        
        View root = getBinding(null).getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        // Light system bars are requested exactly when AppPref reports that the theme is not dark.
        ActivityKtKt.setLightSystemBars(this, root, !AppPref.INSTANCE.isDarkTheme());
        
        // Runs last, so subclasses can already read getBinding inside initViews.
        initViews();
    }

    /**
     * When interstitials are enabled in AdsConfig, action is handed to the backward interstitial
     * helper along with a no-op callback instead of running here; otherwise it runs at once.
     */
    public final void showBackwardInterstitialAd(Function0<Unit> action) {
        AdsConfig adsConfig = AdsConfig.INSTANCE;
        if (adsConfig.getInterstitialEnabled()) {
            InterstitialAdUtils interstitialAdUtils = AdsManager.getInstance().backwardInterstitialAdUtils;
            if (interstitialAdUtils != null) {
                interstitialAdUtils.show(this, () -> Unit.INSTANCE, action);
                return;
            } else {
                // Interstitials enabled while the helper was never set is treated as an error
                // rather than silently running action.
                Intrinsics.throwUninitializedPropertyAccessException("backwardInterstitialAdUtils");
                throw null;
            }
        }
        action.invoke();
    }

    /**
     * Same flow as showBackwardInterstitialAd, using the regular interstitial helper.
     */
    public final void showInterstitialAd(Function0<Unit> action) {
        AdsConfig adsConfig = AdsConfig.INSTANCE;
        if (adsConfig.getInterstitialEnabled()) {
            InterstitialAdUtils interstitialAdUtils = AdsManager.getInstance().interstitialAdUtils;
            if (interstitialAdUtils != null) {
                interstitialAdUtils.show(this, () -> Unit.INSTANCE, action);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("interstitialAdUtils");
                throw null;
            }
        }
        action.invoke();
    }

    public final void showExitAppDialog() {
        if (this.exitDialog == null) {
            this.exitDialog = new ExitAppDialog();
        }
        ExitAppDialog exitAppDialog = this.exitDialog;
        if (exitAppDialog != null) {
            // finishAffinity closes this activity and those below it in the same task.
            Function0<Unit> onClickExitApp = () -> {
                finishAffinity();
                return Unit.INSTANCE;
            };
            Intrinsics.checkNotNullParameter(onClickExitApp, "onClickExitApp");
            exitAppDialog.onClickExitApp = onClickExitApp;
        }
        ExitAppDialog dialog = this.exitDialog;
        if (dialog != null) {
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
            // For example, with a dialog shown at 10000 ms, a request at 10600 ms is ignored and
            // one at 11000 ms shows it again.
            long minInterval = TimeUnit.SECONDS.toMillis(1);
            long elapsedRealtime = SystemClock.elapsedRealtime();
            // Ignores repeated requests within one second of the last shown dialog.
            if (elapsedRealtime - dialog.lastShowTime >= minInterval) {
                dialog.lastShowTime = elapsedRealtime;
                dialog.show(supportFragmentManager, "ExitAppDialog");
            }
        }
    }
}
