package fxc.dev.app.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import dialogs.LoadingDialogFragment
import fxc.dev.app.MainApplication
import fxc.dev.app.utils.helper.ListAdLoader
import fxc.dev.app.utils.helper.SingleAdLoader
import kotlinx.coroutines.flow.asStateFlow

/**
 * Base of the app's fragments: inflates the binding, gives the view model from the app's wiring,
 * and loads the fragment's native ads (one single ad, and a list of ads for list screens).
 */
abstract class BaseFragment<ViewBindingType : ViewBinding, ViewModelType : BaseViewModel> : Fragment() {
    abstract val viewModel: ViewModelType

    open val listAdId: String get() = ""
    open val singleAdId: String get() = ""

    private var _binding: ViewBindingType? = null
    val binding: ViewBindingType
        get() = checkNotNull(_binding) { "Accessing binding outside of Fragment lifecycle: ${javaClass.simpleName}" }

    val loadingDialog by lazy { LoadingDialogFragment() }

    /**
     * Built on first use and calls requireActivity, so it is touched only while the fragment is
     * attached.
     */
    val nativeAdLoader by lazy { SingleAdLoader(requireActivity(), singleAdId) }
    /**
     * The Lazy is kept apart from the delegate so that onDestroy can ask whether the loader was
     * ever built.
     */
    private val listAdLoaderLazy = lazy { ListAdLoader(requireActivity(), listAdId) }
    private val listAdLoader by listAdLoaderLazy

    /**
     * Reading this builds the list loader if it isn't built yet.
     */
    val nativeAdsFlow get() = listAdLoader.adsFlow.asStateFlow()
    val adStateFlow get() = nativeAdLoader.adFlow.asStateFlow()
    /**
     * Built on first use from viewModel.feedFlow, so viewModel must be available by then.
     */
    val adManager by lazy { NativeAdListManager(viewModel.feedFlow) }

    abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBindingType

    open fun setupViews() {}

    /**
     * Requires the application to be MainApplication, with viewModelFactory already set in its
     * onCreate.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = (requireActivity().application as MainApplication).viewModelFactory

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = inflateBinding(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    override fun onDestroyView() {
        // The fragment can outlive its view, so the binding is dropped with the view.
        _binding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Only a fragment that loaded list ads has any to release.
        if (listAdLoaderLazy.isInitialized()) listAdLoader.releaseAds()
        super.onDestroy()
    }

    /** Loads the list's native ads. */
    fun loadContent() = listAdLoader.loadAds()

    /** Runs [action] after the interstitial, or at once when none shows. */
    fun showAdThen(action: () -> Unit) = (requireActivity() as BaseActivity<*>).showInterstitialAd(action)
}
