package fxc.dev.app

import fxc.dev.app.ui.splash.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (README): runs the app from its launcher activity, printing each screen shown
 * and writing its picture to target/screens/. Not part of the test run (its name is no test's).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppRunner {
    @Test
    fun start() {
        val driver = AppDriver(File("target/screens").apply { deleteRecursively() })
        driver.launch(SplashActivity::class.java)
        driver.runUntilIdle()
        println("The app idles on ${driver.current.javaClass.simpleName}")
    }
}
