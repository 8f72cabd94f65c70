/*
 * The Favorite tab. setupViews wires the list, then collects three streams for as long as the view
 * exists, each into a FavoriteUpdateCallback chosen by index. Index 0 gets the loaded list ads
 * paired with the favourites, index 1 the single native ad, and index 2 the premium state. After
 * that, setupViews starts both ad loads. Tapping a card goes through open, which routes by premium
 * state.
 */
package fxc.dev.app.ui.main.favorite

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.favorite.FavoriteUpdateCallback
import dialogs.LoadingDialogFragment
import fxc.dev.app.ui.base.BaseFragment
import fxc.dev.app.ui.detail.DetailActivity
import fxc.dev.app.ui.tutorial.TutorialActivity
import fxc.dev.common.extension.collectInViewLifecycle
import fxc.dev.common.premium.PremiumManager
import fxc.dev.core.domain.model.ItemElementMod
import kotlinx.coroutines.flow.combine
import melon.playground.mod.addons.R
import melon.playground.mod.addons.databinding.FavoriteBinding
import ui.adapter.ItemAdapter

/**
 * The Favorite tab: the stored favourites as cards with native ads between them, or a text when
 * there are none. A card opens as on Home.
 */
class FavoriteFragment : BaseFragment<FavoriteBinding, FavoriteVM>() {
    override val viewModel: FavoriteVM by viewModels()

    /**
     * These ids are lazy because getString needs an attached fragment; BaseFragment's lazy ad
     * loaders read them when first built.
     */
    override val listAdId: String by lazy { getString(R.string.ads_native_has_media_id) }
    override val singleAdId: String by lazy { getString(R.string.ads_native_no_media_id) }

    @JvmField
    val adapterDelegate = lazy { ItemAdapter(::open) }

    @JvmField
    val loadingDialogDelegate = lazy { LoadingDialogFragment() }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FavoriteBinding.inflate(inflater, container, false)

    override fun setupViews() {
        binding.rvFavorite.layoutManager = LinearLayoutManager(requireContext())
        binding.rvFavorite.adapter = adapterDelegate.value
        // combine waits for a first value from both flows, then emits a new pair whenever either
        // one changes.
        combine(nativeAdsFlow, viewModel.favorites) { ads, favorites -> ads to favorites }
            .collectInViewLifecycle(this) { FavoriteUpdateCallback(this, 0).emit(it) }
        adStateFlow.collectInViewLifecycle(this) { FavoriteUpdateCallback(this, 1).emit(it) }
        viewModel.uiStateFlow().collectInViewLifecycle(this) { FavoriteUpdateCallback(this, 2).emit(it) }
        // This starts the single ad and then the list ads; their results arrive through the flows
        // collected above.
        nativeAdLoader.loadAd()
        loadContent()
    }

    private fun open(mod: ItemElementMod) {
        // Premium users go straight to the detail screen; other users see the interstitial first
        // and then reach TutorialActivity.
        if (PremiumManager.getInstance().isPremium) {
            startActivity(Intent(requireActivity(), DetailActivity::class.java).putExtra("id_key", mod.id))
        } else {
            showAdThen {
                startActivity(Intent(requireActivity(), TutorialActivity::class.java).apply {
                    putExtra("id_key", mod.id)
                    // The from_main and image_url extras go only to the tutorial route; the detail
                    // screen gets just the id.
                    putExtra("from_main", true)
                    putExtra("image_url", mod.linkImage)
                })
            }
        }
    }
}
