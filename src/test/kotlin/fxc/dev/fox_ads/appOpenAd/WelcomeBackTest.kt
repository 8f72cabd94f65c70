package fxc.dev.fox_ads.appOpenAd

import com.android.billingclient.api.BillingClient
import fxc.dev.app.AppDriver
import fxc.dev.app.ui.main.MainActivity
import fxc.dev.common.premium.PremiumManager
import fxc.dev.common.premium.PremiumPrefs
import fxc.dev.fox_ads.AdsManager
import fxc.dev.fox_billing.BillingManager
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WelcomeBackTest {
    @get:Rule
    val driver = AppDriver()

    @After
    fun notPremiumAgain() {
        PremiumManager.getInstance().premiumState.value = false
        PremiumPrefs.isSubscribed = false
    }

    @Test
    fun aFreeUserComingBackSeesTheWelcomeBackScreenAndAPremiumUserDoesNot() {
        driver.launch(MainActivity::class.java)
        assertTrue(driver.run(2000) { AdsManager.getInstance().appOpenAdUtils.appOpenAd != null })

        driver.leaveAndReturn()
        assertTrue(driver.run(500) { driver.current is WelcomeBackActivity })
        val welcome = driver.current
        assertFalse(driver.run(800) { welcome.isFinishing })
        assertTrue(driver.run(400) { welcome.isFinishing && driver.current is MainActivity })
        assertTrue(driver.run(500) { AdsManager.getInstance().appOpenAdUtils.appOpenAd != null })

        BillingManager.instance
        BillingClient.reportPaidPurchaseForTest("sub_weekly")
        driver.leaveAndReturn()
        assertFalse(driver.run(1500) { driver.current is WelcomeBackActivity })
    }
}
