package fxc.dev.app.ui.detail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import android.view.View
import com.android.billingclient.api.BillingClient
import dialogs.InstallGameDialogFragment
import fxc.dev.app.AppDriver
import fxc.dev.app.GameFolderProvider
import fxc.dev.app.MainApplication
import fxc.dev.app.widgets.dialog.ImportGameDialog
import fxc.dev.app.widgets.dialog.InstallGameDialog
import fxc.dev.common.premium.PremiumManager
import fxc.dev.common.premium.PremiumPrefs
import fxc.dev.core.data.source.local.AppDatabase
import fxc.dev.core.domain.model.DownloadedModEntity
import fxc.dev.core.utils.UriPref
import fxc.dev.fox_billing.BillingManager
import melon.playground.mod.addons.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.ModServer
import java.io.File
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
class ImportTest {
    private val server = ModServer.start(0).also { System.setProperty("melon.api.baseUrl", it.baseUrl()) }
    @get:Rule
    val driver = AppDriver()
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun reset() {
        server.stop()
        PremiumManager.getInstance().premiumState.value = false
        PremiumPrefs.isSubscribed = false
        UriPref.locationUri = null
    }

    /** A downloaded mod: its files in downloadedFiles/<id> and its record. */
    private fun downloaded(id: String): DetailActivity {
        val folder = File(app.getDir("downloadedFiles", Context.MODE_PRIVATE), id).apply { mkdirs() }
        File(folder, "$id.melmod").writeText("mod $id")
        File(folder, "$id.melsave").writeText("save $id")
        val dao = ((app as MainApplication).singletonComponent.appDatabaseProvider.get() as AppDatabase).downloadedModDao()
        val record = DownloadedModEntity(id, "Ice Cannon", "8", "r", "Weapons", "weapon", "p", "d", false, folder.absolutePath)
        Thread { dao.insert(record) }.apply { start(); join() }
        val detail = driver.launch(DetailActivity::class.java, Intent(app, DetailActivity::class.java).putExtra("id_key", id))
        assertTrue(driver.run(5000) { detail.findViewById<View>(R.id.btnImport).visibility == View.VISIBLE })
        return detail
    }

    private fun DetailActivity.dialog(tag: String) = supportFragmentManager.findFragmentByTag(tag)

    /** With no game installed, Import offers to install it; the dialog's button opens the store page. */
    private fun gamePackageFromTheStorePage(detail: DetailActivity): String {
        detail.findViewById<View>(R.id.btnImport).performClick()
        assertTrue(driver.run(1000) { detail.dialog("InstallGameDialog") is InstallGameDialog })
        (detail.dialog("InstallGameDialog") as InstallGameDialog).requireView().findViewById<View>(R.id.btnInstall).performClick()
        assertTrue(driver.run(1000) { driver.outside.any { it.action == Intent.ACTION_VIEW } })
        return Uri.parse(driver.outside.last { it.action == Intent.ACTION_VIEW }.dataString).getQueryParameter("id")!!
    }

    private fun installGame(pkg: String) {
        val pm = shadowOf(app.packageManager)
        pm.installPackage(PackageInfo().apply { packageName = pkg })
        val launcher = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = pkg; name = "$pkg.Main" } }
        pm.addResolveInfoForIntent(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg), launcher)
    }

    @Test
    fun withNoGameLaunchingShowsTheInstallDialogAndWithTheGameItsLaunchIntentStarts() {
        val detail = downloaded("m007")
        // The game's folder is missing, so Open offers to open the game.
        detail.findViewById<View>(R.id.btnOpen).performClick()
        assertTrue(driver.run(1000) { detail.dialog("InstallGameDialog") is InstallGameDialogFragment })
        val openGame = detail.dialog("InstallGameDialog") as InstallGameDialogFragment
        openGame.requireView().findViewById<View>(R.id.btnOpenGame).performClick()
        assertTrue(driver.run(1000) { detail.supportFragmentManager.fragments.any { it is InstallGameDialog } })

        val pkg = gamePackageFromTheStorePage(downloaded("m008"))
        installGame(pkg)
        detail.launchGameOrInstall()
        assertTrue(driver.run(1000) { driver.outside.any { it.component?.packageName == pkg } })
    }

    @Test
    fun importingADownloadedModWritesItsFilesIntoTheGamesModsAndSaves() {
        BillingManager.instance
        BillingClient.reportPaidPurchaseForTest("sub_weekly")
        val detail = downloaded("m009")
        val pkg = gamePackageFromTheStorePage(detail)
        installGame(pkg)
        // The game has run once, so its folder is there; it is what the picker hands back.
        File(Environment.getExternalStorageDirectory(), "Android/data/$pkg/files").mkdirs()
        val gameFolder = Files.createTempDirectory("game").toFile()
        GameFolderProvider.install(gameFolder)

        driver.run(600)
        detail.findViewById<View>(R.id.btnImport).performClick()
        val picker = generateSequence { shadowOf(detail).nextStartedActivityForResult }
            .first { it.intent.action == Intent.ACTION_OPEN_DOCUMENT_TREE }
        val tree = DocumentsContract.buildTreeDocumentUri(GameFolderProvider.AUTHORITY, GameFolderProvider.ROOT_ID)
        shadowOf(detail).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(tree))
        assertEquals(tree.toString(), UriPref.locationUri)

        assertTrue(driver.run(1000) { detail.dialog("ImportGameDialog") is ImportGameDialog })
        (detail.dialog("ImportGameDialog") as ImportGameDialog).requireView().findViewById<View>(R.id.btnImport).performClick()
        assertTrue(driver.run(5000) { detail.findViewById<View>(R.id.btnImport).visibility == View.GONE })
        assertEquals("mod m009", File(gameFolder, "Mods/m009.melmod").readText())
        assertEquals("save m009", File(gameFolder, "Saves/m009.melsave").readText())
        assertEquals(View.VISIBLE, detail.findViewById<View>(R.id.btnOpen).visibility)
    }
}
