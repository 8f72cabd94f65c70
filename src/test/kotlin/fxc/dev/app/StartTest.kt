package fxc.dev.app

import fxc.dev.app.ui.main.MainActivity
import fxc.dev.app.ui.splash.SplashActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun splashGoesOnToMainAfterTheCountdown() {
        val driver = AppDriver()
        val splash = driver.launch(SplashActivity::class.java)
        assertFalse(driver.run(500) { driver.current is MainActivity })
        assertTrue(driver.run(SplashActivity.SPLASH_MILLIS) { driver.current is MainActivity })
        assertTrue(splash.isFinishing)
    }
}
