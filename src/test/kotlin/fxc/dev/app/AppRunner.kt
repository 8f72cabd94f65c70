package fxc.dev.app

import fxc.dev.app.ui.splash.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import fxc.dev.app.utils.AppPref
import stubs.server.ModServer

/**
 * The start command (README): starts the stub mod server, runs the app from its launcher activity,
 * prints each screen shown and writes its picture to target/screens/, the last one once it idles.
 * On the first launch it goes through the language, theme and intro screens as a user would. Not part of the test run (its name is no test's).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppRunner {
    @Test
    fun start() {
        val server = ModServer.start(0)
        System.setProperty("melon.api.baseUrl", server.baseUrl())
        println("Mod server (stand-in) at ${server.baseUrl()}")
        try {
            val driver = AppDriver(File("target/screens").apply { deleteRecursively() })
            driver.launch(SplashActivity::class.java)
            driver.runUntilIdle()
            // The first launch waits on the user: pick a language, the theme, the intro pages.
            if (AppPref.isFirstLaunchApp) driver.throughFirstLaunch()
            driver.runUntilIdle()
            driver.shoot()
            println("The app idles on ${driver.current.javaClass.simpleName}")
        } finally {
            server.stop()
        }
    }
}
