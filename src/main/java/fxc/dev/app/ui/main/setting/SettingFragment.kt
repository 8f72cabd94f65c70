/*
 * Builds the settings screen, where each row gets a single-click listener that starts another
 * activity: an in-app screen, or a view intent for a URL read from string resources. After wiring
 * the rows, setupViews starts collecting the view model's UI state flow and the inherited ad state
 * flow, then asks the inherited native ad loader to load. Both collections are tied to the view
 * lifecycle owner.
 */
package fxc.dev.app.ui.main.setting

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import ui.bindings.SettingsBinding
import fxc.dev.common.extension.setOnSingleClickListener
import fxc.dev.app.ui.language.LanguageActivity
import fxc.dev.app.ui.subscription.SubscriptionActivity
import fxc.dev.app.ui.theme.ThemeActivity
import fxc.dev.app.ui.base.BaseFragment
import ui.setting.host.SettingsAdCollector
import kotlinx.coroutines.launch
import melon.playground.mod.addons.R

class SettingFragment : BaseFragment<SettingsBinding, SettingVM>() {

    override val viewModel: SettingVM by viewModels()

    /**
     * Resolved on first access because getString needs an attached context; singleAdId hands this
     * same string to the base class.
     */
    private val nativeAdId: String by lazy { getString(R.string.ads_native_has_media_id) }

    override val singleAdId: String get() = nativeAdId

    /**
     * attachToParent is false because the fragment framework attaches the returned root itself.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): SettingsBinding =
        SettingsBinding.inflate(inflater, container, false)

    override fun setupViews() {
        binding.run {
            cslPremium.setOnSingleClickListener { startActivity(Intent(requireActivity(), SubscriptionActivity::class.java)) }

            cslTheme.setOnSingleClickListener {
                Intent(requireActivity(), ThemeActivity::class.java).apply {
                    // The key is a plain literal repeated in the language row below, so both
                    // copies must change together with whatever reads it.
                    putExtra("IS_FROM_MAIN_KEY", true)
                }.also(::startActivity)
            }

            cslLanguage.setOnSingleClickListener {
                Intent(requireActivity(), LanguageActivity::class.java).apply {
                    putExtra("IS_FROM_MAIN_KEY", true)
                }.also(::startActivity)
            }

            cslPrivacy.setOnSingleClickListener {
                // ACTION_VIEW goes to any app that handles the URI; if none exists, startActivity
                // throws ActivityNotFoundException.
                Intent(Intent.ACTION_VIEW).apply { data = Uri.parse(getString(R.string.privacy_policy_url)) }
                    .also(::startActivity)
            }

            cslTermsOfUse.setOnSingleClickListener {
                Intent(Intent.ACTION_VIEW).apply { data = Uri.parse(getString(R.string.term_of_use_url)) }
                    .also(::startActivity)
            }

            cslRate.setOnSingleClickListener {  }

            cslCommunity.setOnSingleClickListener {  }
        }

        observeData()
        nativeAdLoader.loadAd()
    }

    // Both flows are collected only while the view lifecycle is at least STARTED.
    private fun observeData() {
        val uiStates = viewModel.uiStateFlow()
        val owner = viewLifecycleOwner
        // Launching on viewLifecycleOwner cancels this coroutine when the view is destroyed, so
        // the collector never outlives the binding.
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // This collector differs from the one below only in its integer argument, 0 here
                // and 1 there.
                uiStates.collect(SettingsAdCollector(this@SettingFragment, 0))
            }
        }

        val adStates = adStateFlow
        val secondOwner = viewLifecycleOwner
        // A separate launch is needed because collect suspends until its flow completes, so
        // sharing one coroutine would hold this collection back.
        secondOwner.lifecycleScope.launch {
            secondOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                adStates.collect(SettingsAdCollector(this@SettingFragment, 1))
            }
        }
    }

    companion object {
        const val initialPosition = 0
        const val classMarker = 0
    }

}
