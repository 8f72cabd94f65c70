/*
 * Ties an ad loader to the fragment's lifecycle and feeds two flows into ListNativeAdCollector
 * instances while the view is visible. The loader is created lazily from the activity and the
 * subclass's ad unit id. It loads ads on resume, is flagged on pause and is released on destroy.
 */
package fxc.dev.app.ui.base

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import ads.NativeAdRepository
import collector.ListNativeAdCollector
import fxc.dev.app.utils.helper.ListAdLoader
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import androidx.viewbinding.ViewBinding

/**
 * Subclasses supply only the ad unit id, because the four lifecycle overrides are final.
 */
abstract class ListNativeAdFragment<ViewBindingType : ViewBinding, ViewModelType : BaseViewModel> :
    BaseFragment<ViewBindingType, ViewModelType>() {

    /**
     * Built on first access, so getAdUnitId() is first called from onResume or onDestroy rather
     * than at construction.
     */
    private val adLoader by lazy {
        ListAdLoader(activity, getAdUnitId())
    }

    private val nativeAdsFlow by lazy {
        adLoader.adsFlow.asStateFlow()
    }

    abstract fun getAdUnitId(): String

    final override fun onDestroy() {
        // Ads are released before the superclass teardown runs.
        adLoader.releaseAds()
        super.onDestroy()
    }

    final override fun onPause() {
        adLoader.loaded = true
        super.onPause()
    }

    final override fun onResume() {
        super.onResume()
        adLoader.loadAds()
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val state = Lifecycle.State.STARTED

        // Collect the view model's items only while the view lifecycle is at least STARTED
        val itemsFlow = viewModel.itemsFlow.filterNotNull()
        val itemsOwner = viewLifecycleOwner
        itemsOwner.lifecycleScope.launch {
            // When the view drops below STARTED, collection is cancelled, and it restarts with a
            // new collector each time the view returns to STARTED.
            itemsOwner.repeatOnLifecycle(state) {
                itemsFlow.collect(ListNativeAdCollector(this@ListNativeAdFragment, 0))
            }
        }

        val repositoryFlow = NativeAdRepository.getInstance().stateFlow.asStateFlow()
        val repositoryOwner = viewLifecycleOwner
        repositoryOwner.lifecycleScope.launch {
            repositoryOwner.repeatOnLifecycle(state) {
                // This collector differs from the items collector only in its int argument, 1 here
                // rather than 0.
                repositoryFlow.collect(ListNativeAdCollector(this@ListNativeAdFragment, 1))
            }
        }
    }

    companion object {
        const val defaultValue: Int = 0
    }
}
