package fxc.dev.app.ui.main.favorite

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import fxc.dev.app.AppDriver
import fxc.dev.app.MainApplication
import fxc.dev.app.ui.main.MainActivity
import fxc.dev.core.data.source.local.AppDatabase
import fxc.dev.core.domain.model.ItemElementMod
import melon.playground.mod.addons.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.server.ModServer
import ui.adapter.ItemAdapter
import ui.adapter.ModEntry

@RunWith(RobolectricTestRunner::class)
class FavoriteTabTest {
    private val server = ModServer.start(0).also { System.setProperty("melon.api.baseUrl", it.baseUrl()) }
    @get:Rule
    val driver = AppDriver()

    @After
    fun stopServer() = server.stop()

    private val dao get() = ((RuntimeEnvironment.getApplication() as MainApplication).singletonComponent
        .appDatabaseProvider.get() as AppDatabase).itemElementModDao()

    @Test
    fun listsTheStoredFavouritesAndTellsWhenThereAreNone() {
        val main = driver.launch(MainActivity::class.java)
        main.findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId = R.id.favoriteFragment
        assertTrue(driver.run(3000) { main.supportFragmentManager.fragments.any { it is FavoriteFragment && it.view != null } })
        val tab = main.supportFragmentManager.fragments.filterIsInstance<FavoriteFragment>().single()
        val noData = tab.requireView().findViewById<TextView>(R.id.tvNoData)
        assertTrue(driver.run(3000) { noData.visibility == View.VISIBLE })
        assertEquals(main.getString(R.string.favorite), main.findViewById<TextView>(R.id.tvTitle).text)

        val mod = ItemElementMod("m005", "Sniper Rifle", "http://127.0.0.1/none.png", "A rifle", false)
        Thread { dao.insert(mod) }.apply { start(); join() }
        val list = tab.requireView().findViewById<RecyclerView>(R.id.rvFavorite)
        assertTrue(driver.run(3000) { (list.adapter as ItemAdapter).currentList.filterIsInstance<ModEntry>().map { it.item } == listOf(mod) })
        assertEquals(View.GONE, noData.visibility)

        Thread { dao.delete(mod) }.apply { start(); join() }
        assertTrue(driver.run(3000) { noData.visibility == View.VISIBLE })
    }
}
