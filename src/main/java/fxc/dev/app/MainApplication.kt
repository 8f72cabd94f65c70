package fxc.dev.app

import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.ViewModelProvider
import androidx.startup.AppInitializer
import app.inject.ActivityComponent
import app.inject.SingletonComponent
import app.inject.ViewModelComponent
import app.inject.BaseApplication
import fxc.dev.app.utils.AppPref
import fxc.dev.common.premium.PremiumInitializer
import fxc.dev.common.premium.PremiumManager
import fxc.dev.common.utils.timber.TimberInitializer
import fxc.dev.fox_ads.AdsManager

/**
 * The application: wires the app's singletons and view models (app/inject), starts preferences,
 * logging and premium state the way fxc/dev/common's initializers say, then the ads.
 */
class MainApplication : BaseApplication() {
    /** The app's singletons (database, repositories, network), built on first use. */
    lateinit var singletonComponent: SingletonComponent

    /** Where activities and fragments get their view models. */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onCreate() {
        // Set before super.onCreate, so anything started from it can already reach instance.
        instance = this
        super.onCreate()
        singletonComponent = SingletonComponent(this)
        // Must be set before any view model is asked for. BaseFragment reads it as its default
        // factory.
        viewModelFactory = ViewModelComponent(singletonComponent, ActivityComponent(singletonComponent))
            .createViewModelFactory()
        val initializer = AppInitializer.getInstance(this)
        initializer.initializeComponent(TimberInitializer::class.java)
        // Premium is initialized before AdsManager, which reads PremiumManager.instance.value
        // below.
        initializer.initializeComponent(PremiumInitializer::class.java)
        // The stored theme choice, as the Theme screen's Next applies it.
        AppCompatDelegate.setDefaultNightMode(
            if (AppPref.isDarkTheme) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO
        )
        // The premium value is read once, at this moment.
        AdsManager.instance = AdsManager(this, PremiumManager.instance.value)
        AdsManager.instance.initializeMobileAdsSdk()
    }

    companion object {
        lateinit var instance: MainApplication
    }
}
