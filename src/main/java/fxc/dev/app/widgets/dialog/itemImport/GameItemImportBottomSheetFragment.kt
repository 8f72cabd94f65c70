/*
 * Shows, in a bottom sheet, the files for the id passed in its arguments, and reports a tapped
 * file to a callback the caller sets. onViewCreated reads the id, attaches the adapter to the list
 * view and asks the view model to load files for that id. It then collects the view model's state
 * flow and turns each state into a toast or a new list. Each file becomes an ImportFileItem
 * holding the id and the file's name, and a tap passes the item's id and name to
 * itemClickListener.
 */
package fxc.dev.app.widgets.dialog.itemImport

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.ViewModelProvider
import androidx.core.os.bundleOf
import fxc.dev.app.MainApplication
import java.io.File
import ui.bindings.ContainerBinding
import fxc.dev.app.ui.detail.adapter.DetailAdapter
import app.importlist.ImportFileItem
import kotlinx.coroutines.launch
import melon.playground.mod.addons.R
import crypto.model.Result
import crypto.model.Empty
import crypto.model.Idle
import crypto.model.Success
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class GameItemImportBottomSheetFragment : BottomSheetDialogFragment() {

    private lateinit var binding: ContainerBinding

    /**
     * Built once, on first use; the lambda reads itemClickListener when a row is tapped, so a
     * listener set after the adapter exists still takes effect.
     */
    private val fileAdapter by lazy {
        DetailAdapter {
            itemClickListener?.invoke(it.itemId, it.name)
        }
    }

    private val viewModel: GameItemImportVM by viewModels()

    var idMod = ""

    /**
     * While this is null, taps do nothing because of the safe call.
     */
    var itemClickListener: ((itemId: String, fileName: String) -> Unit)? = null

    /** View models come from the app's wiring. */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = (requireActivity().application as MainApplication).viewModelFactory

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        setStyle(R.style.bottomSheetStyleWrapper, R.style.AppTheme)
        val view = inflater.inflate(R.layout.bottom_sheet_game_import_item, container, false)
        binding = ContainerBinding.bind(view)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing "ID_MOD" argument yields "" rather than null, and that value is still passed
        // to the load call below.
        idMod = arguments?.getString("ID_MOD").orEmpty()
        (binding.footerView as RecyclerView).apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = fileAdapter
        }
        // Runs each time the view is created, so a recreated view asks for the files again.
        viewModel.getImportFilesById(idMod)
        // Collect the import state while the view lifecycle is at least CREATED
        val lifecycleOwner = viewLifecycleOwner
        lifecycleOwner.lifecycleScope.launch {
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.importStateView.collect {
                    handleListItemImportFile(it)
                }
            }
        }
    }

    /**
     * Empty and unmatched states do nothing, and Idle shows the no-file toast. Success whose data
     * is a List replaces the adapter's list; any other data makes the safe cast null and leaves
     * the list as it was. Example: files a.zip and b.zip with idMod "7" become the items ("7",
     * "a.zip") and ("7", "b.zip").
     */
    private fun handleListItemImportFile(state: Result<*>?) {
        when (state){
            is Empty -> {}
            is Idle -> {
                Toast.makeText(requireContext(),getString(R.string.there_is_no_file),Toast.LENGTH_LONG).show()
            }
            is Success<*> -> {
                (state.data as? List<File>)?.map {
                    ImportFileItem(idMod, it.name)
                }?.let {
                    fileAdapter.submitList(it)
                }
            }
            else -> {}
        }

    }

    companion object {
        const val DEFAULT_MODE = 0

        /** The sheet for the mod [idMod]: it lists that mod's downloaded files. */
        fun newInstance(idMod: String) = GameItemImportBottomSheetFragment().apply {
            // This key must match the one read in onViewCreated.
            arguments = bundleOf("ID_MOD" to idMod)
        }
    }
}
