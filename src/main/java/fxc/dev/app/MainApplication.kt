package fxc.dev.app

import androidx.startup.AppInitializer
import app.inject.BaseApplication
import fxc.dev.common.premium.PremiumInitializer
import fxc.dev.common.premium.PremiumManager
import fxc.dev.common.utils.timber.TimberInitializer
import fxc.dev.fox_ads.AdsManager

/**
 * The application: starts preferences, logging and premium state the way fxc/dev/common's
 * initializers say, then the ads.
 */
class MainApplication : BaseApplication() {
    override fun onCreate() {
        instance = this
        super.onCreate()
        val initializer = AppInitializer.getInstance(this)
        initializer.initializeComponent(TimberInitializer::class.java)
        initializer.initializeComponent(PremiumInitializer::class.java)
        AdsManager.instance = AdsManager(this, PremiumManager.instance.value)
        AdsManager.instance.initializeMobileAdsSdk()
    }

    companion object {
        lateinit var instance: MainApplication
    }
}
