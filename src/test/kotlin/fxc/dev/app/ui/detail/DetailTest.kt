package fxc.dev.app.ui.detail

import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.TextView
import fxc.dev.app.AppDriver
import fxc.dev.app.MainApplication
import fxc.dev.core.data.source.local.AppDatabase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import melon.playground.mod.addons.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.server.ModServer

@RunWith(RobolectricTestRunner::class)
class DetailTest {
    private val server = ModServer.start(0).also { System.setProperty("melon.api.baseUrl", it.baseUrl()) }
    @get:Rule
    val driver = AppDriver()

    @After
    fun stopServer() = server.stop()

    private fun open(id: String) = driver.launch(DetailActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), DetailActivity::class.java).putExtra("id_key", id))

    private fun favorite(id: String) = runBlocking {
        val database = (RuntimeEnvironment.getApplication() as MainApplication).singletonComponent.appDatabaseProvider.get() as AppDatabase
        database.itemElementModDao().getById(id).first()
    }

    private fun DetailActivity.tint() = findViewById<View>(R.id.btnFavorite).foregroundTintList?.defaultColor

    @Test
    fun showsTheServersDetailForAnId() {
        val detail = open("m002")
        assertTrue(driver.run(5000) { detail.findViewById<View>(R.id.nestView).visibility == View.VISIBLE })
        assertEquals("Plasma Sword", detail.findViewById<TextView>(R.id.tvHeadView).text.toString())
        assertEquals("3 MB", detail.findViewById<TextView>(R.id.tvFileSize).text.toString())
        assertEquals(detail.resources.getStringArray(R.array.tutorial_steps).joinToString("\n"),
            detail.findViewById<TextView>(R.id.tvDescription).text.toString())
    }

    @Test
    fun anEmptyIdClosesTheScreen() {
        assertTrue(open("").isFinishing)
    }

    @Test
    fun theFavouriteButtonStoresAndRemovesTheModAndItsTintFollows() {
        val detail = open("m002")
        assertTrue(driver.run(5000) { detail.findViewById<View>(R.id.nestView).visibility == View.VISIBLE })
        assertEquals(Color.parseColor("#9E9E9E"), detail.tint())

        detail.findViewById<View>(R.id.btnFavorite).performClick()
        assertTrue(driver.run(3000) { detail.tint() == Color.parseColor("#E91E63") })
        assertEquals("Plasma Sword", favorite("m002")!!.title)

        // Reopened, the screen shows the stored state.
        val again = open("m002")
        assertTrue(driver.run(3000) { again.tint() == Color.parseColor("#E91E63") })

        again.findViewById<View>(R.id.btnFavorite).performClick()
        assertTrue(driver.run(3000) { again.tint() == Color.parseColor("#9E9E9E") })
        assertNull(favorite("m002"))
    }
}
