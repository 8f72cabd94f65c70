package fxc.dev.app.ui.main.download

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import fxc.dev.app.AppDriver
import fxc.dev.app.MainApplication
import fxc.dev.app.ui.detail.DetailActivity
import fxc.dev.app.ui.main.MainActivity
import fxc.dev.app.ui.main.download.adapter.DownloadedItemViewHolder
import fxc.dev.common.premium.PremiumManager
import fxc.dev.common.premium.PremiumPrefs
import fxc.dev.core.data.source.local.AppDatabase
import fxc.dev.core.domain.model.DownloadedModEntity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import melon.playground.mod.addons.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import stubs.server.ModServer
import java.io.File

@RunWith(RobolectricTestRunner::class)
class DownloadTest {
    private val server = ModServer.start(0).also { System.setProperty("melon.api.baseUrl", it.baseUrl()) }
    @get:Rule
    val driver = AppDriver()
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun reset() {
        server.stop()
        PremiumManager.getInstance().premiumState.value = false
        PremiumPrefs.isSubscribed = false
    }

    private val dao get() = ((app as MainApplication).singletonComponent.appDatabaseProvider.get() as AppDatabase).downloadedModDao()

    private fun stored(id: String) = runBlocking { dao.getById(id).first() }

    private fun modFolder(id: String) = File(app.getDir("downloadedFiles", Context.MODE_PRIVATE), id)

    private fun downloadAsPremium(id: String, stopServerFirst: Boolean = false): DetailActivity {
        // Premium only through a purchase the (test's) store reports paid.
        fxc.dev.fox_billing.BillingManager.instance
        com.android.billingclient.api.BillingClient.reportPaidPurchaseForTest("sub_weekly")
        val detail = driver.launch(DetailActivity::class.java, Intent(app, DetailActivity::class.java).putExtra("id_key", id))
        assertTrue(driver.run(5000) { detail.findViewById<View>(R.id.nestView).visibility == View.VISIBLE })
        if (stopServerFirst) server.stop()
        detail.findViewById<View>(R.id.btnDownload).performClick()
        return detail
    }

    @Test
    fun aPremiumDownloadIsUnpackedStoredAndCanBeOpened() {
        val detail = downloadAsPremium("m003")
        assertTrue(driver.run(20000) { detail.findViewById<View>(R.id.btnOpen).visibility == View.VISIBLE })
        assertEquals(setOf("m003.melmod", "m003.melsave"), modFolder("m003").list()!!.toSet())
        val record = stored("m003")!!
        assertEquals("Rocket Launcher", record.title)
        assertEquals(modFolder("m003").absolutePath, record.filePath)
    }

    @Test
    fun aFailedDownloadShowsAsFailedAndStoresNothing() {
        val detail = downloadAsPremium("m004", stopServerFirst = true)
        assertTrue(driver.run(3000) { ShadowToast.getTextOfLatestToast() == detail.getString(R.string.download_failed) })
        assertNull(stored("m004"))
        assertTrue(modFolder("m004").list().isNullOrEmpty())
        assertEquals(View.GONE, detail.findViewById<View>(R.id.btnOpen).visibility)
    }

    @Test
    fun theDownloadedTabListsTheModAndItsDeleteRemovesFilesAndRow() {
        val folder = modFolder("m006").apply { mkdirs() }
        File(folder, "m006.melmod").writeText("mod")
        val mod = DownloadedModEntity("m006", "Flame Thrower", "7", "r", "Weapons", "weapon", "p", "d", false, folder.absolutePath)
        Thread { dao.insert(mod) }.apply { start(); join() }

        val main = driver.launch(MainActivity::class.java)
        main.findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId = R.id.downloadFragment
        val list = { main.supportFragmentManager.fragments.filterIsInstance<DownloadFragment>().singleOrNull()?.view?.findViewById<RecyclerView>(R.id.rvDownloaded) }
        assertTrue(driver.run(3000) { list()?.findViewHolderForAdapterPosition(0) != null })
        val row = list()!!.findViewHolderForAdapterPosition(0) as DownloadedItemViewHolder
        assertEquals("Flame Thrower", row.binding.title.text.toString())
        assertEquals("7", row.binding.size.text.toString())

        row.binding.root.open(false)
        row.binding.container.performClick()
        assertTrue(driver.run(3000) { list()!!.adapter!!.itemCount == 0 })
        assertNull(stored("m006"))
        assertFalse(folder.exists())
    }
}
