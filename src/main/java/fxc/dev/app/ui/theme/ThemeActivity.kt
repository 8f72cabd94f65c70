/*
 * Lets the user pick a dark or light look on a screen that also hosts a native ad, and stores the
 * pick when the next button is pressed. The screen is first painted from the stored preference
 * through applyTheme. The isDarkTheme field holds the pending pick, which the next button compares
 * with the stored value; only a changed value is written and passed to AppCompatDelegate. The
 * IS_FROM_MAIN_KEY extra decides whether the back button shows, whether onboarding follows and
 * what system back does.
 */
package fxc.dev.app.ui.theme

import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import fxc.dev.common.extension.setOnSingleClickListener
import fxc.dev.app.ui.base.SingleNativeAdActivity
import fxc.dev.app.ui.onboard.OnBoardActivity
import fxc.dev.app.utils.AppPref
import fxc.dev.common.extension.applyInsetsToViewGroup
import fxc.dev.common.extension.setLightSystemBars
import kotlinx.coroutines.launch
import melon.playground.mod.addons.R
import androidx.appcompat.app.AppCompatDelegate
import melon.playground.mod.addons.databinding.ActivityThemeBinding

class ThemeActivity : SingleNativeAdActivity<ActivityThemeBinding>() {
    /**
     * Read from resources lazily, on first use, when the activity's context is ready.
     */
    private val adId: String by lazy {
        getString(R.string.ads_native_theme_id)
    }

    /**
     * Defaults to false when the extra is absent, so that launch takes the path that leads on to
     * onboarding.
     */
    private val isFromMain: Boolean by lazy {
        intent.getBooleanExtra("IS_FROM_MAIN_KEY", false)
    }


    private val viewModel: ThemeViewModel by viewModels()

    override fun getAdUnitId(): String = adId

    /**
     * Starts as the stored value, so pressing next without a change writes nothing.
     */
    var isDarkTheme: Boolean = AppPref.isDarkTheme

    override fun inflateBinding(inflater: LayoutInflater): ActivityThemeBinding =
        ActivityThemeBinding.inflate(inflater)


    /**
     * Recolours the title, back icon, root and toolbar for the given mode, tells the ad view the
     * mode, and requests light system bars only in light mode.
     */
    fun applyTheme(isDarkTheme: Boolean): Unit = with(binding) {
        val whiteColor = getColor(R.color.white_bg)

        if (isDarkTheme) {
            tvTitle.setTextColor(whiteColor)
            ivBack.setColorFilter(whiteColor)
            root.setBackgroundResource(R.drawable.custom_bg_theme)
            toolbar.setBackgroundResource(R.drawable.custom_tool_bar_dark)
        } else {
            //white theme
            tvTitle.setTextColor(Color.BLACK)
            ivBack.setColorFilter(Color.BLACK)
            root.setBackgroundColor(whiteColor)
            toolbar.setBackgroundColor(whiteColor)
            toolbar.background = null
        }

        largeNativeAdView.setThemeColor(isDarkTheme)

        this@ThemeActivity.setLightSystemBars(root, !isDarkTheme)
    }

    override fun initViews(): Unit = with(binding) {
        root.applyInsetsToViewGroup(this@ThemeActivity)

        flBack.isVisible = isFromMain
        flBack.setOnSingleClickListener {
            showInterstitialAd { finish() }
        }

        flNext.setOnSingleClickListener {
            val isDarkThemeStored = AppPref.isDarkTheme
            // Copies the field into a local so the comparison and the write below use one value.
            val isDarkTheme = isDarkTheme

            // Skipped when unchanged, so the default night mode is only reset for a real switch.
            if (isDarkTheme != isDarkThemeStored) {
                with(AppPref) {
                    AppPref::isDarkTheme.set(isDarkTheme)

                    if (isDarkTheme) AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                    else AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                }
            }

            // When opened from main, finishing just returns; otherwise onboarding starts before
            // this screen closes.
            if (!isFromMain) {
                val intent = Intent(this@ThemeActivity, OnBoardActivity::class.java)
                startActivity(intent)
            }
            finish()
        }

        val isDarkTheme = AppPref.isDarkTheme
        swTheme.isChecked = isDarkTheme
        // The switch state and the painted look both come from the stored value, and both are set
        // before the listener is attached.
        applyTheme(AppPref.isDarkTheme)

        swTheme.setOnCheckedChangeListener(ThemeSwitchListener(this@ThemeActivity, 1))


        // UI state is collected from CREATED and ad updates only from STARTED; repeatOnLifecycle
        // cancels and restarts each collection as the lifecycle leaves and re-enters that state.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.uiState.collect(ThemeStateCollector(this@ThemeActivity, 0))
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                nativeAdFlow.collect(ThemeStateCollector(this@ThemeActivity, 1))
            }
        }

        // Acts like the back button when opened from main; otherwise system back shows the exit
        // dialog.
        onBackPressedDispatcher.addCallback {
            when {
                isFromMain -> showInterstitialAd { finish() }
                else -> showExitAppDialog()
            }
        }
    }
}
