/*
 * Lets the user pick an app language from a list and applies it as the application locale when
 * Done is tapped. The view model holds the language list. Tapping a row rewrites that list so that
 * an item is checked only if its id matches the tapped one, and a collector pushes each new state
 * into the adapter. While the language guide preference is on, Done starts unclickable until the
 * first pick clears the guide. Two ad flows feed the same native ad view, and every pick triggers
 * an ad load.
 */
package fxc.dev.app.ui.language

import app.onboard.language.LanguageAdapter
import android.content.Intent
import android.view.LayoutInflater
import androidx.activity.addCallback
import androidx.activity.viewModels
import fxc.dev.common.extension.setApplicationLocales
import androidx.core.os.LocaleListCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import fxc.dev.common.extension.setOnSingleClickListener
import ui.bindings.NativeAdCardBinding as ActivityLanguageBinding
import com.google.android.gms.ads.nativead.NativeAd
import fxc.dev.app.ui.base.SingleNativeAdActivity
import fxc.dev.app.ui.theme.ThemeActivity
import fxc.dev.app.utils.AppPref
import fxc.dev.common.extension.applyInsetsToViewGroup
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import melon.playground.mod.addons.R
import ui.ads.language.LanguageModel

class LanguageActivity : SingleNativeAdActivity<ViewBinding>() {

    private val viewModel: LanguageViewModel by viewModels()
    private val adId by lazy { getString(R.string.ads_native_language_id) }

    /**
     * Defaults to false, so an intent without this extra takes the onboarding path that goes on to
     * ThemeActivity.
     */
    private val isFromMain by lazy { intent.getBooleanExtra("IS_FROM_MAIN_KEY", false) }

    /**
     * Held only in memory, so a recreated activity starts as true again.
     */
    private var isFirstLoad = true

    private val adapter by lazy {
        LanguageAdapter(::onSelectLanguage).apply {
            guideVisible = AppPref.showLanguageGuidePref
        }
    }

    override fun inflateBinding(inflater: LayoutInflater): ViewBinding =
        ActivityLanguageBinding.inflate(layoutInflater)

    override fun getAdUnitId() = adId

    override fun initViews() {
        val binding = getBinding() as ActivityLanguageBinding

        binding.root.applyInsetsToViewGroup(this)

        binding.rvLanguage.apply {
            layoutManager = LinearLayoutManager(this@LanguageActivity)
            adapter = this@LanguageActivity.adapter
            itemAnimator = null
        }

        binding.cvDone.setOnSingleClickListener {
            // With no language checked yet, Done does nothing.
            val selected = viewModel.languages.value.firstOrNull { it.checked } ?: return@setOnSingleClickListener

            // A null language code passes an empty locale list instead of a language tag.
            selected.languageCode?.let { code ->
                setApplicationLocales(
                    LocaleListCompat.forLanguageTags(code)
                )
            } ?: run {
                setApplicationLocales(
                    LocaleListCompat.getEmptyLocaleList()
                )
            }
            // Clearing the flag here also covers the case where Done is reached without a pick in
            // this session.
            AppPref.showLanguageGuidePref = false

            // When opened from main, finishing simply returns to the caller.
            if (isFromMain.not()) {
                startActivity(Intent(this, ThemeActivity::class.java))
            }

            finish()
        }
        // Clickability is the inverse of the guide flag, so Done ignores taps until
        // onSelectLanguage turns it on.
        binding.cvDone.isClickable = AppPref.showLanguageGuidePref.not()

        // This collector and the one on nativeAdFlow both render into the same view, so the latest
        // non-null ad from either one is shown.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.adFlow.collect { renderAds(it) }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.stateFlow().collect { state ->
                    adapter.submitList(state.languages)
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                nativeAdFlow.collect { renderAds(it) }
            }
        }

        // Back from main waits for the interstitial callback before finishing, while back during
        // onboarding asks before leaving the app.
        onBackPressedDispatcher.addCallback {
            if (isFromMain) {
                showBackwardInterstitialAd {
                    finish()
                }
            } else {
                showExitAppDialog()
            }
        }
    }

    private fun onSelectLanguage(model: LanguageModel) {
        viewModel.languages.update { list ->
            list.map {
                it.copyWithChecked(it.id == model.id)
            }
        }
        // guideVisible is adapter state rather than list data, so submitting the new list would
        // not redraw it and a full rebind is forced.
        if (AppPref.showLanguageGuidePref) {
            val binding = getBinding() as ActivityLanguageBinding
            AppPref.showLanguageGuidePref = false
            adapter.guideVisible = false
            binding.cvDone.isClickable = true
            adapter.notifyDataSetChanged()
        }

        // The first selection resets the last load time so the ad reloads at once
        if (isFirstLoad) {
            isFirstLoad = false
            adLoader.lastLoadTime = 0L
            adLoader.loadAd()
        } else {
            adLoader.loadAd()
        }
    }

    /** Shows the screen's native ad once one is loaded. */
    private fun renderAds(ad: NativeAd?) {
        if (ad != null) (getBinding() as ActivityLanguageBinding).largeNativeAdView.setNativeAd(ad)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
