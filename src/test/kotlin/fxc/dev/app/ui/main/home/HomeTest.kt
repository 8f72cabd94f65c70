package fxc.dev.app.ui.main.home

import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import dialogs.RetryDialogFragment
import fxc.dev.app.AppDriver
import fxc.dev.app.ui.main.MainActivity
import fxc.dev.core.domain.model.Mod
import fxc.dev.core.domain.model.Type
import fxc.dev.app.ui.main.home.adapter.ModAdapter
import fxc.dev.app.ui.main.home.adapter.TypeAdapter
import melon.playground.mod.addons.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.ModServer
import ui.adapter.ModEntry
import java.net.ServerSocket

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    private var server: ModServer? = null
    @get:Rule
    val driver = AppDriver()

    @After
    fun stopServer() {
        server?.stop()
    }

    private fun startServer(port: Int = 0) = ModServer.start(port).also {
        server = it
        System.setProperty("melon.api.baseUrl", it.baseUrl())
    }

    private fun home(): HomeFragment {
        val main = driver.launch(MainActivity::class.java)
        return main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
    }

    private fun HomeFragment.types() = (binding.rvType.adapter as TypeAdapter).currentList
    private fun HomeFragment.mods() =
        (binding.rvMods.adapter as ModAdapter).currentList.filterIsInstance<ModEntry>().map { it.item as Mod }

    @Test
    fun showsTheServersTypesAndTheFirstTypesMods() {
        startServer()
        val home = home()
        assertTrue(driver.run(10_000) { home.mods().isNotEmpty() })
        assertEquals(listOf("Weapons", "Vehicles", "Characters", "Buildings"), home.types().map(Type::type))
        assertTrue(home.types().first().isSelected)
        assertEquals(ModServer.PAGE_SIZE, home.mods().size)
        assertTrue(home.mods().all { it.idType == "weapon" })
    }

    @Test
    fun pickingAChipShowsThatTypesMods() {
        startServer()
        val home = home()
        assertTrue(driver.run(10_000) { home.mods().isNotEmpty() })
        home.binding.rvType.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertTrue(driver.run(10_000) { home.mods().map(Mod::idType) == listOf("vehicle", "vehicle", "vehicle") })
        assertTrue(home.types()[1].isSelected && !home.types()[0].isSelected)
    }

    @Test
    fun reachingTheEndLoadsTheNextPage() {
        startServer()
        val home = home()
        assertTrue(driver.run(10_000) { home.mods().size == ModServer.PAGE_SIZE })
        val list: RecyclerView = home.binding.rvMods
        list.scrollBy(0, 100_000)
        assertTrue(driver.run(10_000) { home.mods().size == 14 })
        assertEquals(14, home.mods().map(Mod::id).distinct().size)
    }

    @Test
    fun aFailedLoadOffersRetryWhichLoadsOnceTheServerIsBack() {
        val port = ServerSocket(0).use { it.localPort }
        System.setProperty("melon.api.baseUrl", "http://127.0.0.1:$port/")
        val home = home()
        assertTrue(driver.run(10_000) { home.childFragmentManager.findFragmentByTag("RetryDialog") != null })
        assertTrue(home.mods().isEmpty())
        startServer(port)
        val dialog = home.childFragmentManager.findFragmentByTag("RetryDialog") as RetryDialogFragment
        dialog.requireView().findViewById<Button>(R.id.btnRetry).performClick()
        assertTrue(driver.run(10_000) { home.mods().size == ModServer.PAGE_SIZE })
        assertEquals(4, home.types().size)
    }
}
