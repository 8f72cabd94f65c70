/*
 * Shows an install screen that loads an image from the "image_url" extra into a large native-ad
 * layout, and on click opens DetailActivity with the "id_key" extra, then closes. inflateBinding
 * checks each required child view in turn and throws if one is missing. initViews then applies
 * insets, starts the image load, wires the button, and collects two flows while started: the view
 * model's state and the base's nativeAdFlow. Each flow goes to an InstallFlowCollector built with
 * index 0 or 1.
 */
package fxc.dev.app.ui.install

import android.content.Intent
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.ScrollView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import ui.bindings.LargeNativeAdBinding
import coil.imageLoader
import coil.request.ImageRequest
import com.google.android.material.button.MaterialButton
import common.HiltActivityBase
import fxc.dev.common.extension.setOnSingleClickListener
import fxc.dev.app.ui.detail.DetailActivity
import fxc.dev.common.extension.applyInsetsToView
import fxc.dev.fox_ads.nativeAd.view.LargeNativeAdView
import kotlinx.coroutines.launch
import melon.playground.mod.addons.R
import android.view.View
import androidx.viewbinding.ViewBindings

class InstallActivity : HiltActivityBase<LargeNativeAdBinding>(1) {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    private val viewModel: InstallVM by viewModels()

    /**
     * Returns the lazy adId, so the string resource is read only on first access.
     */
    override fun getAdId() = adId

    // A getter of its own, apart from the base's getAdId().
    @get:JvmName("lazyAdId")
    private val adId by lazy {
        getString(R.string.ads_native_has_media_id)
    }

    override fun inflateBinding(inflater: LayoutInflater): LargeNativeAdBinding {
        // The root is cast to ConstraintLayout when the binding is built, so the layout's root
        // must be one.
        val view = inflater.inflate(R.layout.activity_install, null, false)
        // Tracks the view being looked up so a missing one can be reported by name
        var id = R.id.btnInstall
        // Each lookup runs only if the previous view was found, and id is updated first. For
        // example, if btnInstall exists but imageDetail does not, the error names imageDetail.
        val button = ViewBindings.findChildViewById<View>(view, R.id.btnInstall) as MaterialButton?
        if (button != null) {
            id = R.id.imageDetail
            val image = ViewBindings.findChildViewById<View>(view, R.id.imageDetail) as ImageView?
            if (image != null) {
                id = R.id.nativeAdView
                val nativeAdView = ViewBindings.findChildViewById<View>(view, R.id.nativeAdView) as LargeNativeAdView?
                if (nativeAdView != null) {
                    id = R.id.scrollView
                    // scrollView and toolbar are only required to exist; they are not passed to
                    // the binding.
                    if ((ViewBindings.findChildViewById<View>(view, R.id.scrollView) as ScrollView?) != null) {
                        id = R.id.toolbar
                        if ((ViewBindings.findChildViewById<View>(view, R.id.toolbar) as ConstraintLayout?) != null) {
                            return LargeNativeAdBinding(view as ConstraintLayout, button, image, nativeAdView)
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, naming the view that id last pointed to.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initViews() {
        getBinding(null).root.applyInsetsToView(this)

        // May be null when the extra is absent; the request is still built and enqueued with it.
        val imageUrl = intent.getStringExtra("image_url")
        with(getBinding(null).image) {
            val imageLoader = context.imageLoader
            val request = ImageRequest.Builder(context)
                .data(imageUrl)
                .target(this)
                .build()
            imageLoader.enqueue(request)
        }

        getBinding(null).button.setOnSingleClickListener {
            startActivity(
                Intent(this, DetailActivity::class.java).apply {
                    // Copies "id_key" from the activity's incoming intent.
                    putExtra("id_key", intent.getStringExtra("id_key"))
                }
            )
            // Finishing here keeps this screen off the back stack once the detail screen opens.
            finish()
        }

        // Both flows are collected only while the activity is at least STARTED
        val state = viewModel.state
        lifecycleScope.launch {
            // The collection is cancelled below STARTED and restarted on each return to STARTED.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                state.collect(InstallFlowCollector(this@InstallActivity, 0))
            }
        }

        val adFlow = nativeAdFlow
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                adFlow.collect(InstallFlowCollector(this@InstallActivity, 1))
            }
        }
    }
}
