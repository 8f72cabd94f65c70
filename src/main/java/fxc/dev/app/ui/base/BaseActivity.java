package fxc.dev.app.ui.base;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;

import androidx.activity.q_2;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleRegistry;

import ads.InterstitialAdUtils;

import appcompat.AppCompatActivity;

import config.AdsConfig;

import fxc.dev.app.utils.AppPref;
import fxc.dev.app.widgets.dialog.ExitAppDialog;
import fxc.dev.common.extension.ActivityKt;
import fxc.dev.fox_ads.AdsManager;

import kotlin.time.DurationUnit;

import lazy.LazyValue;

import properties.KProperty;

import reflection.Reflection;

import runtime.Intrinsics;

import stdlib.StreamsKt;

import time.Duration;

import v2.ViewBinding;

import functions.Function0;
import functions.LanguageSelectCallback;

/**
 * Inflates its binding in onCreate and offers interstitial and exit-dialog helpers to subclasses.
 */
public abstract class BaseActivity extends AppCompatActivity {
    public final ViewBindingHolderImpl<ViewBinding> bindingHolder = new ViewBindingHolderImpl<>();

    public ExitAppDialog exitDialog;

    public final LazyValue loadingDialog = kotlin.a_2.c(BaseActivity$loadingDialog$2.b);

    public abstract void initViews();

    public abstract ViewBinding inflateBinding(LayoutInflater layoutInflater);

    public final ViewBinding getBinding(LanguageSelectCallback anonymousClassProviderGroup) {
        return this.bindingHolder.getBinding(anonymousClassProviderGroup);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        q_2.a(this);
        // The binding is inflated only after super.onCreate.
        super.onCreate(savedInstanceState);

        LayoutInflater layoutInflater = getLayoutInflater();
        Intrinsics.checkNotNullExpressionValue(layoutInflater, "getLayoutInflater(...)");
        ViewBinding binding = inflateBinding(layoutInflater);
        LifecycleRegistry lifecycle = f;
        Intrinsics.checkNotNullExpressionValue(lifecycle, "<get-lifecycle>(...)");
        String name = Reflection.getOrCreateKotlinClass(getClass()).getSimpleName();
        Intrinsics.checkNotNullParameter(binding, "binding");

        // Binds before setContentView so the root view comes from the holder, and the holder
        // follows this activity's lifecycle.
        setContentView(this.bindingHolder.bind(binding, lifecycle, name));
        
        // Safe only because bind has just stored the binding.
        View root = getBinding(null).getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        ActivityKt.setLightSystemBars(this, root, !AppPref.Companion.isDarkTheme());
        
        // Runs last, so subclasses can use the binding and the system bar setup inside initViews.
        initViews();
    }

    /**
     * When interstitials are disabled, the callback runs immediately. Otherwise it is wrapped and
     * passed to the ad display.
     */
    public final void showBackwardInterstitialAds(Function0 anonymousClassProvider) {
        AdsConfig adsConfig = AdsConfig.INSTANCE;
        adsConfig.getClass();
        KProperty property = AdsConfig.delegatedProperties[6];
        if ((Boolean) AdsConfig.interstitialEnabled.getValue(adsConfig, property)) {
            InterstitialAdUtils interstitialAdUtils = AdsManager.Companion.getInstance().backwardInterstitialAdUtils;
            if (interstitialAdUtils != null) {
                interstitialAdUtils.show(this, BaseActivity$showBackwardInterstitialAds$1.b, new BaseActivity$showBackwardInterstitialAds$2(anonymousClassProvider));
                return;
            } else {
                // An enabled flag with no backward interstitial helper throws instead of skipping
                // the ad.
                Intrinsics.throwUninitializedPropertyAccessException("backwardInterstitialAdUtils");
                throw null;
            }
        }
        anonymousClassProvider.invoke();
    }

    /**
     * Same flow as showBackwardInterstitialAds, using the regular interstitial helper.
     */
    public final void showInterstitialAds(Function0 anonymousClassProvider) {
        AdsConfig adsConfig = AdsConfig.INSTANCE;
        adsConfig.getClass();
        KProperty property = AdsConfig.delegatedProperties[6];
        if ((Boolean) AdsConfig.interstitialEnabled.getValue(adsConfig, property)) {
            InterstitialAdUtils interstitialAdUtils = AdsManager.Companion.getInstance().interstitialAdUtils;
            if (interstitialAdUtils != null) {
                interstitialAdUtils.show(this, BaseActivity$showInterstitialAds$1.b, new BaseActivity$showInterstitialAds$2(anonymousClassProvider));
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("interstitialAdUtils");
                throw null;
            }
        }
        anonymousClassProvider.invoke();
    }

    /**
     * The dialog is created once and reused; its exit handler is reassigned on every call.
     */
    public final void showExitAppDialog() {
        if (this.exitDialog == null) {
            this.exitDialog = new ExitAppDialog();
        }
        ExitAppDialog exitAppDialog = this.exitDialog;
        if (exitAppDialog != null) {
            BaseActivity$showExitAppDialog$1 onClickExitApp = BaseActivity$showExitAppDialog$1.b;
            Intrinsics.checkNotNullParameter(onClickExitApp, "onClickExitApp");
            exitAppDialog.onClickExitApp = onClickExitApp;
        }
        ExitAppDialog exitAppDialog2 = this.exitDialog;
        if (exitAppDialog2 != null) {
            FragmentManager supportFragmentManager = v.a();
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
            int initMarker = Duration.INIT_MARKER;
            // One second, in milliseconds (1000).
            long minInterval = Duration.inWholeMilliseconds(StreamsKt.toDuration(1, DurationUnit.SECONDS));
            long elapsedRealtime = SystemClock.elapsedRealtime();
            // Ignores repeated requests within one second of the last shown dialog.
            if (elapsedRealtime - exitAppDialog2.lastShowTime >= minInterval) {
                exitAppDialog2.lastShowTime = elapsedRealtime;
                exitAppDialog2.l(supportFragmentManager, "ExitAppDialog");
            }
        }
    }
}
