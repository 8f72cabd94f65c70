/*
 * The activity shows a search box over a list of mods, with native ads placed in the list and in a
 * small ad view. Submitting a query sets the fields query, page, isSearching and isLoading, then
 * sends Submit to the view model. Clearing the box resets those fields and asks for an unfiltered
 * fetch. While the activity is started it collects three flows: native ads combined with
 * view-model state, a single native ad, and search results. The first and third both pass through
 * handleState, and onSearchResult reads the fields set by the listener to choose between the list,
 * the no-data view and a retry dialog.
 */
package fxc.dev.app.ui.search

import fxc.dev.app.ui.main.home.adapter.ModAdapter
import fxc.dev.fox_ads.AdsManager
import android.annotation.SuppressLint
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DividerItemDecoration
import dialogs.RetryDialogFragment
import fxc.dev.common.extension.setOnSingleClickListener
import fxc.dev.app.ui.detail.DetailActivity
import fxc.dev.app.ui.tutorial.TutorialActivity
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import melon.playground.mod.addons.R
import ui.bindings.SearchBinding as ActivitySearchBinding
import norvolio.HiltActivityBase

/**
 * The suppression covers the notifyDataSetChanged call in onResume, which rebinds every row
 * instead of reporting specific changes.
 */
@SuppressLint("NotifyDataSetChanged")
class SearchActivity : HiltActivityBase<ActivitySearchBinding>() {

    companion object {
        /**
         * Ad items are inserted at this position, so the ad sits at the top of the list.
         */
        private const val DEFAULT_INDEX = 0
    }

    private val searchViewModel by viewModels<SearchVM>()

    override fun inflateBinding(inflater: LayoutInflater) = ActivitySearchBinding.inflate(inflater)

    private var query: String? = null
    private var page = 0
    /**
     * True from a non-empty submit until the query box is cleared; an empty result only shows the
     * no-data view while this is set.
     */
    private var isSearching = false
    /**
     * Set once a search returns at least one mod and cleared when the box empties; a failure while
     * searching with this false offers a retry.
     */
    private var hasResults = false
    /**
     * Set on submit and cleared by the next Success or Failure result; while it is set, further
     * submits and text changes are ignored.
     */
    private var isLoading = false

    override fun onResume() {
        super.onResume()
        // Rows are rebound only when the list has items, so an empty list is left untouched on
        // resume.
        if (modAdapter.value.currentList.isNotEmpty()) {
            modAdapter.value.notifyDataSetChanged()
        }
    }

    override fun initViews() {
        with(getBinding(null)) {
            searchView.findViewById<ImageView>(R.id.search_mag_icon).setColorFilter(
                ContextCompat.getColor(this@SearchActivity, R.color.text)
            )
            // Cancel goes through the dispatcher, so the back callback added below runs: the
            // interstitial is shown first, then the activity finishes.
            tvCancel.setOnSingleClickListener { onBackPressedDispatcher.onBackPressed() }
            rvSearch.layoutManager =
                LinearLayoutManager(this@SearchActivity, RecyclerView.VERTICAL, false)
            rvSearch.adapter = modAdapter.value
            val itemDecoration = DividerItemDecoration(this@SearchActivity, DividerItemDecoration.VERTICAL)
            rvSearch.addItemDecoration(itemDecoration)

            searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String?): Boolean {
                    // Returning true marks the submit as handled, so no second request starts
                    // while one is loading.
                    if (isLoading) return true
                    // Null and empty queries are dropped, but a query of only spaces is submitted
                    // as typed.
                    query?.takeIf { it.isNotEmpty() }?.let {
                        this@SearchActivity.query = it
                        this@SearchActivity.page = 0
                        this@SearchActivity.isSearching = true
                        this@SearchActivity.isLoading = true

                        searchViewModel.processAction(SearchAction.Submit(it))
                    }
                    return true
                }

                override fun onQueryTextChange(newText: String?): Boolean {
                    // Returning false leaves the SearchView's default handling in place.
                    if (isLoading) return false
                    // The trimmed text must be empty, so for example "  " becomes "" and triggers
                    // the reset, while "a " does not.
                    newText?.trim()?.takeIf { it.isEmpty() }?.let {
                        isSearching = false
                        hasResults = false
                        with(getBinding(null)) {
                            rvSearch.visibility = View.GONE
                            tvNoData.visibility = View.VISIBLE
                        }
                        query = ""
                        page = 0
                        // Page 0 with an empty filter fetches the unfiltered list.
                        searchViewModel.processAction(SearchAction.FetchMods(page, "", isNet = true))
                    }
                    return false
                }
            })

            // The dialog is dismissed only if it is attached, and then one retry signal is
            // emitted; tryEmit does not suspend.
            retryDialog.value.onRetry = {
                if (retryDialog.value.isAdded) {
                    retryDialog.value.dismiss()
                }
                searchViewModel.retryFlow.tryEmit(Unit)
            }

            // combine emits only after both flows have produced a value, then again whenever
            // either one changes, pairing it with the latest value of the other.
            val searchStateFlow = nativeAdsFlow.value.combine(searchViewModel.state) { nativeAds, state ->
                Pair(nativeAds, state)
            }
            // repeatOnLifecycle cancels this collection when the activity drops below STARTED and
            // launches it again on the next start.
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    searchStateFlow.collect { onSearchStateUpdate(it) }
                }
            }

            val singleAdFlow = singleNativeAdFlow.value
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    singleAdFlow.collect { onSingleNativeAdUpdate(it) }
                }
            }

            val searchResultFlow = searchViewModel.searchResultFlow()
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    searchResultFlow.collect { onSearchResult(it) }
                }
            }

            onBackPressedDispatcher.addCallback {
                showBackwardInterstitialAd { finish() }
            }
        }
    }

    val listAdId by lazy { getString(R.string.ads_native_has_media_id) }
    val singleAdId by lazy { getString(R.string.ads_native_no_media_id) }

    private val retryDialog = lazy {
        RetryDialogFragment()
    }

    /**
     * The lazy is not synchronized, so the adapter must only be touched from the main thread.
     */
    private val modAdapter = lazy(LazyThreadSafetyMode.NONE) {
        ModAdapter {
            // When canShowAd is true, a tap opens the detail screen at once. Otherwise an
            // interstitial is shown first, then TutorialActivity opens with the id, the from_main
            // flag and the preview URL.
            if (AdsManager.getInstance().canShowAd()) {
                startActivity(Intent(this, DetailActivity::class.java).apply {
                    putExtra("id_key", it.id)
                })
            } else {
                showInterstitialAd {
                    startActivity(Intent(this, TutorialActivity::class.java).apply {
                        putExtra("id_key", it.id)
                        putExtra("from_main", true)
                        putExtra("image_url", it.preview)
                    })
                }
            }
        }
    }

    /**
     * Only a successful load reveals and fills the small ad view; Loading and Failure leave it as
     * it is.
     */
    private fun onSingleNativeAdUpdate(ad: AdState) {
        when (ad) {
            is AdState.Failure -> {
                // no op
            }
            AdState.Loading -> {
                // no op
            }
            is AdState.Success -> {
                with(getBinding(null)) {
                    smallNativeAdView.visibility = View.VISIBLE
                    smallNativeAdView.setNativeAd(ad.ad)
                }
            }
        }
    }

    /**
     * Only Success states change the UI. An empty ad list hides the small ad view; otherwise the
     * adapter gets the mods with the first ad inserted at index 0.
     */
    private fun onSearchStateUpdate(pair: Pair<List<Any>, State>) {
        val (nativeAds, state) = pair
        if (state is State.Success) {
            handleState(state)
            if (nativeAds.isEmpty()) {
                with(getBinding(null)) {
                    smallNativeAdView.visibility = View.GONE
                }
            } else {
                modAdapter.value.submitList(
                    state.mods.addAdToList(
                        DEFAULT_INDEX,
                        ModelFactory.adModel(nativeAds.first(), listAdId)
                    )
                )
            }
        }
    }

    private fun onSearchResult(state: State) {
        handleState(state)
        when (state) {
            is State.Loading -> {

            }
            is State.Failure -> {
                this@SearchActivity.isLoading = false
                // The retry check is case-insensitive. For example, "Unable to resolve host"
                // lowercases to a match, and a search that has produced no results also qualifies.
                val shouldOfferRetry = state.message.lowercase().let { message ->
                    message.contains("unable to resolve host") ||
                            message.contains("no address associated with hostname") ||
                            message.contains("socket.blocking_operation_in_execution")
                } || (this@SearchActivity.isSearching && this@SearchActivity.hasResults.not())
                with(getBinding(null)) {
                    // The views are cleared and a retry is offered only when the list is empty; a
                    // failure while items are shown leaves the list alone.
                    if (modAdapter.value.currentList.isEmpty()) {
                        tvNoData.visibility = View.GONE
                        rlLoading.visibility = View.GONE
                        modAdapter.value.submitList(emptyList()) {
                            rvSearch.scrollToPosition(0)
                        }

                        if (shouldOfferRetry) {
                            retryDialog.value.show(supportFragmentManager, null)
                        }
                    }
                }
            }
            is State.Success -> {
                this@SearchActivity.isLoading = false
                with(getBinding(null)) {
                    rlLoading.visibility = View.GONE
                    // The labelled run lets an empty result outside a search leave the block
                    // without touching any view.
                    run out@{
                        state.mods.run {
                            if (this.isEmpty()) {
                                if (!isSearching) {
                                    return@out
                                }
                                // The "no data" view appears only for the first page; empty later
                                // pages add nothing.
                                // On the first page the previous search's list is hidden with it.
                                if (page == 0) rvSearch.visibility = View.GONE
                                when (page) {
                                    0 -> tvNoData.visibility = View.VISIBLE
                                }
                            } else {
                                // The preloaded ad goes to the top. After the diff is committed,
                                // the list scrolls back to the top and is made visible if it was
                                // hidden.
                                this@SearchActivity.hasResults = true
                                modAdapter.value.submitList(
                                    state.mods.addAdToList(
                                        DEFAULT_INDEX,
                                        ModelFactory.adModel(
                                            searchViewModel.preloadNativeAd.value,
                                            listAdId
                                        )
                                    )
                                ) {
                                    rvSearch.scrollToPosition(0)
                                    if (rvSearch.visibility != View.VISIBLE) {
                                        rvSearch.visibility = View.VISIBLE
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Loading hides the no-data view and shows the loading view; every other state hides the
     * loading view. Both state collectors call this, so either flow can toggle the spinner.
     */
    private fun handleState(state: State) {
        with(getBinding(null)) {
            when (state) {
                is State.Loading -> {
                    if (tvNoData.visibility != View.GONE) {
                        tvNoData.visibility = View.GONE
                    }
                    rlLoading.visibility = View.VISIBLE
                }
                is State.Failure -> {
                    rlLoading.visibility = View.GONE
                }
                else -> {
                    rlLoading.visibility = View.GONE
                }
            }
        }
    }
}
