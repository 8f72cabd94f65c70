package fxc.dev.app.ui.tutorial

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import fxc.dev.app.AppDriver
import fxc.dev.app.ui.detail.DetailActivity
import fxc.dev.app.ui.install.InstallActivity
import fxc.dev.app.ui.main.MainActivity
import melon.playground.mod.addons.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.ModServer

@RunWith(RobolectricTestRunner::class)
class FreeUserPathTest {
    private val server = ModServer.start(0).also { System.setProperty("melon.api.baseUrl", it.baseUrl()) }
    @get:Rule
    val driver = AppDriver()

    @After
    fun stopServer() = server.stop()

    @Test
    fun aFreeUsersCardGoesThroughTutorialAndInstallToDetail() {
        val main = driver.launch(MainActivity::class.java)
        val mods = main.findViewById<RecyclerView>(R.id.rvMods)
        assertTrue(driver.run(10_000) { mods.findViewHolderForAdapterPosition(0) != null })
        mods.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.imgItemElemetMod).let {
            (it.parent.parent as View).performClick()
        }
        assertTrue(driver.run(2000) { driver.current is TutorialActivity })
        val tutorial = driver.current as TutorialActivity
        assertEquals("m001", tutorial.intent.getStringExtra("id_key"))
        assertTrue(tutorial.intent.getBooleanExtra("from_main", false))

        val next = tutorial.findViewById<View>(R.id.flNext)
        repeat(5) {
            next.performClick()
            driver.run(600)
        }
        assertTrue(driver.run(2000) { driver.current is InstallActivity })
        val install = driver.current as InstallActivity
        assertEquals("m001", install.intent.getStringExtra("id_key"))
        assertTrue(tutorial.isFinishing)

        install.findViewById<View>(R.id.btnInstall).performClick()
        assertTrue(driver.run(2000) { driver.current is DetailActivity })
        assertEquals("m001", driver.current.intent.getStringExtra("id_key"))
        assertTrue(install.isFinishing)
    }
}
