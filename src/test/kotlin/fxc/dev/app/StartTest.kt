package fxc.dev.app

import fxc.dev.app.ui.language.LanguageActivity
import fxc.dev.app.ui.main.MainActivity
import fxc.dev.app.ui.splash.SplashActivity
import fxc.dev.app.utils.AppPref
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @get:Rule
    val driver = AppDriver()

    @After
    fun firstLaunchAgain() {
        // Kotpref's preferences outlive one test's app; the next test starts from a first launch.
        AppPref.isFirstLaunchApp = true
    }

    @Test
    fun theFirstLaunchGoesThroughLanguageThemeAndTheIntroToMainAndTheNextStraightToMain() {
        val splash = driver.launch(SplashActivity::class.java)
        assertFalse(driver.run(500) { driver.current !is SplashActivity })
        assertTrue(driver.run(SplashActivity.SPLASH_MILLIS) { driver.current is LanguageActivity })
        assertTrue(splash.isFinishing)

        assertTrue(driver.throughFirstLaunch())
        assertFalse(AppPref.isFirstLaunchApp)

        val firstMain = driver.current
        driver.launch(SplashActivity::class.java)
        assertTrue(driver.run(SplashActivity.SPLASH_MILLIS + 500) { driver.current is MainActivity && driver.current !== firstMain })
    }
}
