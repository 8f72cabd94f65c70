package fxc.dev.app.ui.setting

import android.app.Activity
import android.app.LocaleManager
import android.graphics.drawable.ColorDrawable
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import fxc.dev.app.AppDriver
import fxc.dev.app.ui.language.LanguageActivity
import fxc.dev.app.ui.main.MainActivity
import fxc.dev.app.ui.main.setting.SettingFragment
import fxc.dev.app.ui.onboard.OnBoardActivity
import fxc.dev.app.ui.splash.SplashActivity
import fxc.dev.app.ui.subscription.SubscriptionActivity
import fxc.dev.app.ui.theme.ThemeActivity
import fxc.dev.app.utils.AppPref
import fxc.dev.app.widgets.dialog.ExitAppDialog
import fxc.dev.common.premium.PremiumManager
import melon.playground.mod.addons.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FirstLaunchScreensTest {
    @get:Rule
    val driver = AppDriver()

    @After
    fun reset() {
        AppPref.isDarkTheme = true
        AppPref.showLanguageGuidePref = true
        PremiumManager.getInstance().premiumState.value = false
    }

    @Test
    fun pickingALanguageAppliesItsLocale() {
        val language = driver.launch(LanguageActivity::class.java)
        driver.layout()
        language.findViewById<View>(R.id.cvDone).performClick()
        assertFalse(language.isFinishing)

        language.findViewById<RecyclerView>(R.id.rvLanguage).findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        driver.run(600)
        language.findViewById<View>(R.id.cvDone).performClick()
        val locales = RuntimeEnvironment.getApplication().getSystemService(LocaleManager::class.java).applicationLocales
        assertEquals("es", locales.toLanguageTags())
        assertTrue(driver.run(1000) { driver.current is ThemeActivity })
    }

    private fun windowColor(activity: Activity) = (activity.window.decorView.background as ColorDrawable).color

    @Test
    fun theThemeSwitchIsStoredWithNextAndTheNextScreenAndTheNextStartOpenLight() {
        val theme = driver.launch(ThemeActivity::class.java)
        theme.findViewById<SwitchCompat>(R.id.swTheme).isChecked = false
        assertTrue(AppPref.isDarkTheme)
        theme.findViewById<View>(R.id.flNext).performClick()
        assertFalse(AppPref.isDarkTheme)
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())
        assertTrue(theme.isFinishing)
        assertTrue(driver.run(1000) { driver.current is OnBoardActivity })
        assertEquals(LIGHT_BACKGROUND, windowColor(driver.current))

        // The app starts again in a new process, on a device whose system mode is dark.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        RuntimeEnvironment.setQualifiers("+night")
        RuntimeEnvironment.getApplication().onCreate()
        assertEquals(LIGHT_BACKGROUND, windowColor(driver.launch(SplashActivity::class.java)))
    }

    @Test
    fun backOnAFirstLaunchScreenAsksBeforeLeaving() {
        val theme = driver.launch(ThemeActivity::class.java)
        driver.run(1100) // the dialog keeps a second between showings; the test clock starts near zero
        theme.onBackPressedDispatcher.onBackPressed()
        assertTrue(driver.run(500) { theme.supportFragmentManager.findFragmentByTag("ExitAppDialog") is ExitAppDialog })
        val dialog = theme.supportFragmentManager.findFragmentByTag("ExitAppDialog") as ExitAppDialog
        dialog.requireView().findViewById<View>(R.id.btnCancel).performClick()
        driver.run(200)
        assertFalse(theme.isFinishing)

        driver.run(1000)
        theme.onBackPressedDispatcher.onBackPressed()
        driver.run(200)
        (theme.supportFragmentManager.findFragmentByTag("ExitAppDialog") as ExitAppDialog).requireView()
            .findViewById<View>(R.id.btnExit).performClick()
        assertTrue(theme.isFinishing)
    }

    private fun settings(): SettingFragment {
        val main = driver.launch(MainActivity::class.java)
        main.findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId = R.id.settingFragment
        assertTrue(driver.run(2000) { main.supportFragmentManager.fragments.any { it is SettingFragment && it.view != null } })
        return main.supportFragmentManager.fragments.filterIsInstance<SettingFragment>().single()
    }

    @Test
    fun eachSettingsRowStartsItsScreen() {
        val tab = settings().requireView()
        assertEquals(View.VISIBLE, tab.findViewById<View>(R.id.cslPremium).visibility)
        val expected = mapOf(
            R.id.cslPremium to SubscriptionActivity::class.java.name,
            R.id.cslTheme to ThemeActivity::class.java.name,
            R.id.cslLanguage to LanguageActivity::class.java.name
        )
        for ((row, screen) in expected) {
            tab.findViewById<View>(row).performClick()
            assertTrue(driver.run(1000) { driver.current.javaClass.name == screen })
            if (row != R.id.cslPremium) assertTrue(driver.current.intent.getBooleanExtra("IS_FROM_MAIN_KEY", false))
            driver.current.finish()
            driver.run(600)
        }
        tab.findViewById<View>(R.id.cslPrivacy).performClick()
        tab.findViewById<View>(R.id.cslTermsOfUse).let { driver.run(600); it.performClick() }
        driver.run(200)
        assertEquals(listOf("https://example.com/privacy", "https://example.com/terms"),
            driver.outside.filter { it.action == Intent.ACTION_VIEW }.map { it.dataString })
    }

    @Test
    fun thePremiumRowIsHiddenForAPremiumUser() {
        PremiumManager.getInstance().premiumState.value = true
        val tab = settings().requireView()
        assertTrue(driver.run(1000) { tab.findViewById<View>(R.id.cslPremium).visibility == View.GONE })
    }

    private companion object {
        const val LIGHT_BACKGROUND = 0xFFFFFFFF.toInt()
    }
}
