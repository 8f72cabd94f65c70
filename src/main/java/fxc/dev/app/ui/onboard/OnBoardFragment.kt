/*
 * Shows one onboarding page whose title, list category and ad visibility depend on the "position"
 * argument. setupViews first sets up a horizontal list and picks the category, then starts two
 * collectors tied to the view's lifecycle. One sends the view model's selections into the adapter,
 * and the other sends the intro native ad state into the ad view.
 */
package fxc.dev.app.ui.onboard

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.importlist.ItemDiffCallback
import ui.bindings.FragmentOnboardBinding
import fxc.dev.app.ui.base.BaseFragment
import fxc.dev.app.ui.onboard.adapter.ItemSelectionAdapter
import fxc.dev.fox_ads.AdsManager
import kotlinx.coroutines.launch
import melon.playground.mod.addons.R
import app.text.TextSpan

class OnBoardFragment : BaseFragment<FragmentOnboardBinding, OnBoardViewModel>() {

   override val viewModel by viewModels<OnBoardViewModel>()

   private val position by lazy {
      // Read once, on first access. When the fragment has no arguments bundle, the page falls back
      // to DEFAULT_POSITION, which is the mods page.
      arguments?.getInt("position") ?: DEFAULT_POSITION
   }

   private val adapter by lazy {
      ItemSelectionAdapter(ItemDiffCallback(5))
   }

   override fun setupViews() {
      binding.largeNativeAdView.setThemeColor(true)
      binding.rvSelections.adapter = adapter
      binding.rvSelections.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
      // Any position other than 0, 1 or 2 changes neither the title nor the adapter's selection.
      when (position) {
         0 -> {
            binding.tvTitle.text = getString(R.string.select_mods_to_play)
            adapter.selection = OnBoardSelection.MODS
         }

         1 -> {
            binding.tvTitle.text = getString(R.string.choose_your_weapon)
            // Only the weapon page hides the native ad view.
            binding.largeNativeAdView.isVisible = false
            adapter.selection = OnBoardSelection.WEAPON
         }

         2 -> {
            binding.tvTitle.text = getString(R.string.choose_your_car)
            adapter.selection = OnBoardSelection.CAR
         }
      }
      TextSpan.applyTextSpan(binding.tvTitle)

      viewLifecycleOwner.lifecycleScope.launch {
         // Collection stops when the view drops below STARTED and starts again from a fresh
         // collect when the view returns.
         viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.selections().collect {
               adapter.submitList(it)
            }
         }
      }
      viewLifecycleOwner.lifecycleScope.launch {
         viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            AdsManager.getInstance().introNativeAdUtils.stateFlow.collect {
               binding.largeNativeAdView.stateData = it
            }
         }
      }
   }

   override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentOnboardBinding {
      return FragmentOnboardBinding.inflate(inflater, null, false)
   }

   companion object {
      const val DEFAULT_POSITION = 0
   }
}
