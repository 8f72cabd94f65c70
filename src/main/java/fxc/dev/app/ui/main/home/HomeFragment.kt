/*
 * Shows a horizontal strip of types and a vertical, paged list of mods for the chosen type, and
 * turns the view model's flows into adapter updates. Choosing a type resets paging to page 0,
 * emits a new filter, sets typeSelected and starts ad and content loading. Reaching the list end
 * emits the next page for the same type. Tapping a mod opens the detail screen for premium users;
 * other users see an ad first and then the tutorial screen. A load error raises a retry dialog
 * that reloads content and signals the view model.
 */
package fxc.dev.app.ui.main.home

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dialogs.RetryDialogFragment
import fxc.dev.app.ui.base.BaseFragment
import fxc.dev.app.ui.detail.DetailActivity
import fxc.dev.app.ui.main.MainActivity
import fxc.dev.app.ui.main.home.adapter.ModAdapter
import fxc.dev.app.ui.main.home.adapter.TypeAdapter
import fxc.dev.app.ui.tutorial.TutorialActivity
import fxc.dev.app.utils.AppFlags
import fxc.dev.common.extension.checkInAppUpdate
import fxc.dev.common.extension.collectInViewLifecycle
import fxc.dev.common.premium.PremiumManager
import fxc.dev.core.domain.model.Type
import kotlinx.coroutines.flow.combine
import melon.playground.mod.addons.R
import melon.playground.mod.addons.databinding.FragmentHomeBinding

class HomeFragment : BaseFragment<FragmentHomeBinding, HomeVM>() {
    override val viewModel: HomeVM by viewModels()

    override val listAdId: String by lazy { getString(R.string.ads_native_has_media_id) }
    override val singleAdId: String by lazy { getString(R.string.ads_native_no_media_id) }

    val retryDialog by lazy { RetryDialogFragment() }
    /**
     * selectedType and selectedPosition together form the current filter, and selectedPosition
     * counts pages for that type starting at 0.
     */
    var selectedType: Type? = null
    var selectedPosition: Int = 0
    var isAdReady = false
    var isFirstLoad = false
    var isScreenResumed = false
    var isVisibleToUser = false
    /**
     * Set by the first type selection and never reset here, so later type lists cannot override
     * the user's choice and ad-state refreshes stay off until then.
     */
    var typeSelected = false
    /**
     * Tapping a chip takes the same path as the automatic first selection, so both reset paging
     * the same way.
     */
    val typeAdapter by lazy { TypeAdapter { it -> selectDefaultFirstType(it) } }
    val itemElementModAdapter by lazy(LazyThreadSafetyMode.NONE) {
        ModAdapter { itemElement ->
            val isPremium = PremiumManager.getInstance().isPremium
            // Premium status is read on each tap, so a change after the list loaded applies to the
            // next tap.
            if (isPremium) {
                val intent = Intent(requireActivity(), DetailActivity::class.java)
                intent.putExtra("id_key", itemElement.id)
                startActivity(intent)
            } else {
                showAdThen {
                    val intent = Intent(requireActivity(), TutorialActivity::class.java)
                    intent.putExtra("id_key", itemElement.id)
                    intent.putExtra("from_main", true)
                    intent.putExtra("image_url", itemElement.preview)
                    startActivity(intent)
                }
            }
        }
    }

    override fun setupViews() {
        configViews()
        bindViewModel()
        loadContent()
        // The in-app update check runs once, then the flag is cleared
        if (AppFlags.shouldCheckInAppUpdate) {
            requireActivity().checkInAppUpdate()
            AppFlags.shouldCheckInAppUpdate = false
        }
    }

    private fun configViews() {
        binding.apply {
            rvType.apply {
                layoutManager =
                    LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false)
                adapter = typeAdapter
            }
            rvMods.apply {
                layoutManager =
                    LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
                adapter = itemElementModAdapter
                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        // Requests the next page once the list reaches its end
                        if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                            // For example, after a type is chosen the page is 0; the first scroll
                            // to the bottom emits ModFilter(1, null, type), the next emits
                            // ModFilter(2, null, type). The dy > 0 check ignores upward scrolls
                            // and layout passes where dy is 0.
                            selectedPosition++
                            viewModel.modFilter.tryEmit(ModFilter(selectedPosition, null, selectedType))
                        }
                    }
                })
            }
        }
        // Retrying dismisses the dialog only if it is attached, reloads content and emits
        // retryEvent.
        retryDialog.onRetry = {
            if (retryDialog.isAdded) {
                retryDialog.dismiss()
            }
            loadContent()
            viewModel.retryEvent.tryEmit(Unit)
        }
    }

    private fun bindViewModel() {
        with(viewModel) {
            states.collectInViewLifecycle(this@HomeFragment) { types ->
                typeAdapter.submitList(types)
                // The first chip starts selected, so its mods are the first shown.
                if (!typeSelected) types.firstOrNull()?.let { selectDefaultFirstType(it) }
            }
            // Ads and items are paired so the ad manager rechecks ad placement whenever either
            // list changes; combine emits only after both flows have emitted once.
            combine(
                nativeAdsFlow,
                itemsFlow,
            ) { ads, items ->
                ads to items
            }.collectInViewLifecycle(this@HomeFragment) { (ads, items) ->
                adManager.checkForInsertingNativeAd(ads, items)
            }
            // The emitted state is not read; any ad state change redraws every row, but only once
            // a type is selected.
            adStateFlow.collectInViewLifecycle(this@HomeFragment) { adState ->
                if (typeSelected) {
                    itemElementModAdapter.notifyDataSetChanged()
                }
            }
            mods().collectInViewLifecycle(this@HomeFragment) { mods ->
                itemElementModAdapter.submitList(mods)
            }
            // A failed page load asks the user to retry.
            state.collectInViewLifecycle(this@HomeFragment) { state ->
                if (state.error != null && !retryDialog.isAdded) {
                    retryDialog.show(childFragmentManager, "RetryDialog")
                }
            }
        }
    }

    /**
     * Serves both the default first type and user taps; the filter is emitted before the ad loader
     * and content load start.
     */
    private fun selectDefaultFirstType(type: Type?) {
        selectedType = type
        selectedPosition = 0
        viewModel.modFilter.tryEmit(ModFilter(0, null, selectedType))
        typeSelected = true
        adManager.setTypeSelected()
        nativeAdLoader.loadAd()
        loadContent()
    }

    fun showAdsIfReady() {
        // Both flags must be true; it then closes the loading dialog and requests an in-app
        // review, so the host activity must be a MainActivity or the cast throws.
        if (isVisibleToUser && isScreenResumed) {
            loadingDialog.dismissIfShown()
            (requireActivity() as MainActivity).requestInAppReview()
        }
    }

    override fun onResume() {
        super.onResume()
        // Returning to the screen rebinds all visible rows from the current list; an empty list is
        // skipped.
        if (itemElementModAdapter.currentList.isNotEmpty()) {
            itemElementModAdapter.notifyDataSetChanged()
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentHomeBinding {
        // attachToParent is false because the fragment system adds the returned view to the
        // container itself.
        return FragmentHomeBinding.inflate(inflater, container, false)
    }
}
