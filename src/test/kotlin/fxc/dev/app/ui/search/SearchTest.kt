package fxc.dev.app.ui.search

import android.view.View
import androidx.appcompat.widget.SearchView
import dialogs.RetryDialogFragment
import fxc.dev.app.AppDriver
import fxc.dev.app.ui.main.MainActivity
import fxc.dev.app.ui.main.home.adapter.ModAdapter
import fxc.dev.common.extension.flow.withLatestFrom
import fxc.dev.core.domain.model.Mod
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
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
class SearchTest {
    private var server: ModServer? = null
    @get:Rule
    val driver = AppDriver()

    @After
    fun stopServer() {
        server?.stop()
    }

    private fun SearchActivity.titles() = (findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvSearch).adapter as ModAdapter)
        .currentList.filterIsInstance<ModEntry>().map { (it.item as Mod).title }

    private fun openSearch(): SearchActivity {
        val main = driver.launch(MainActivity::class.java)
        main.findViewById<android.view.View>(R.id.flSearch).performClick()
        assertTrue(driver.run(2000) { driver.current is SearchActivity })
        return driver.current as SearchActivity
    }

    @Test
    fun aQueryListsTheMatchingModsANoMatchHidesThemAndClearingShowsTheDefaultList() {
        server = ModServer.start(0).also { System.setProperty("melon.api.baseUrl", it.baseUrl()) }
        val search = openSearch()
        val searchView = search.findViewById<SearchView>(R.id.searchView)
        searchView.setQuery("rifle", true)
        assertTrue(driver.run(10_000) { search.titles() == listOf("Laser Rifle", "Sniper Rifle") })

        searchView.setQuery("no such mod", true)
        assertTrue(driver.run(10_000) { search.findViewById<View>(R.id.tvNoData).visibility == View.VISIBLE })
        assertEquals(View.GONE, search.findViewById<View>(R.id.rvSearch).visibility)

        searchView.setQuery("", false)
        assertTrue(driver.run(10_000) { search.titles().size == ModServer.PAGE_SIZE })
        assertEquals(View.VISIBLE, search.findViewById<View>(R.id.rvSearch).visibility)
        assertEquals("Laser Rifle", search.titles().first())
    }

    @Test
    fun aRetryTakesTheLatestActionAndEndsWithItsSource() = runBlocking {
        val latestAction = MutableStateFlow("rifle")
        val retried = withTimeout(5_000) { flowOf(Unit).withLatestFrom(latestAction) { _, action -> action }.toList() }
        assertEquals(listOf("rifle"), retried)
    }

    @Test
    fun aServerErrorShowsTheRetryDialog() {
        val port = ServerSocket(0).use { it.localPort }
        System.setProperty("melon.api.baseUrl", "http://127.0.0.1:$port/")
        val search = openSearch()
        search.findViewById<SearchView>(R.id.searchView).setQuery("rifle", true)
        assertTrue(driver.run(10_000) { search.supportFragmentManager.fragments.any { it is RetryDialogFragment } })
    }
}
