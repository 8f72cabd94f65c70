/*
 * The Downloaded tab's list. It collects the view model's downloads flow only while the view
 * exists, shows them as adapter rows, and shows a text when the list is empty. Clicking a card
 * starts DetailActivity with the mod's id under "id_key", and deletes go straight to the view
 * model's removeItem. This fragment sets no ad ids and loads no ads.
 */
package fxc.dev.app.ui.main.download

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import fxc.dev.app.ui.base.BaseFragment
import fxc.dev.app.ui.detail.DetailActivity
import fxc.dev.app.ui.main.download.adapter.DownloadedItemAdapter
import fxc.dev.common.extension.collectInViewLifecycle
import melon.playground.mod.addons.databinding.FragmentDownloadBinding
import ui.adapter.ModEntry

/** The Downloaded tab: the downloaded mods; a card opens its detail, its delete action removes it. */
class DownloadFragment : BaseFragment<FragmentDownloadBinding, DownloadVM>() {
    override val viewModel: DownloadVM by viewModels()

    /**
     * The adapter is lazy so that viewModel is first read in setupViews, once the fragment is
     * attached; the bound reference viewModel::removeItem reads it when the adapter is built.
     */
    private val adapter by lazy {
        DownloadedItemAdapter(
            onClick = { startActivity(Intent(requireActivity(), DetailActivity::class.java).putExtra("id_key", it.id)) },
            onDelete = viewModel::removeItem
        )
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentDownloadBinding.inflate(inflater, container, false)

    override fun setupViews() {
        binding.rvDownloaded.layoutManager = LinearLayoutManager(requireContext())
        binding.rvDownloaded.adapter = adapter
        viewModel.downloads.collectInViewLifecycle(this) { mods ->
            adapter.submitList(mods.map(::ModEntry))
            // The text shows exactly when there are no downloaded mods.
            binding.tvNoData.isVisible = mods.isEmpty()
        }
    }
}
