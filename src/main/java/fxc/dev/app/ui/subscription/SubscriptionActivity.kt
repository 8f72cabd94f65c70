/*
 * Shows a subscription screen with a looping background video, a list of subscription products and
 * a continue button that starts a purchase. Products come from BillingManager's product flow,
 * filtered to the ids enabled in BillingConfig. They are combined with selectedIndex so each row
 * carries a selected flag. The adapter's click callback writes selectedIndex, which re-emits the
 * combined list and refreshes selectedProduct for the continue button. Closing by the close button
 * or back press shows an interstitial, opens MainActivity unless the screen came from detail, then
 * finishes; any view model event also finishes it.
 */
package fxc.dev.app.ui.subscription

import android.content.Intent
import android.view.LayoutInflater
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.core.net.toUri
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import fxc.dev.app.ui.base.BaseActivity
import config.BillingConfig
import ui.bindings.ScrollDetailBinding as ActivitySubscriptionBinding
import fxc.dev.common.extension.setOnSingleClickListener
import fxc.dev.common.extension.visible
import fxc.dev.app.ui.main.MainActivity
import fxc.dev.app.ui.subscription.adapter.SubscriptionAdapter as IapProductAdapter
import fxc.dev.common.extension.applyBottomInsets
import fxc.dev.common.extension.applyEdgeToEdge
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import melon.playground.mod.addons.R
import fxc.dev.fox_billing.BillingManager
import fxc.dev.fox_billing.model.IAPProduct
import app.text.TextSpan
import kotlin.time.Duration.Companion.seconds

class SubscriptionActivity : BaseActivity<ActivitySubscriptionBinding>() {
    private val viewModel: SubscriptionVM by viewModels()
    /**
     * Starts at 0, so the first filtered product is preselected once products arrive.
     */
    private val selectedIndex = MutableStateFlow(initialValue)
    private var fromDetail = false
    private var selectedProduct: IAPProduct? = null

    private val iapProductAdapter by lazy {
        // Writing selectedIndex makes the combined flow emit again, so the adapter learns the new
        // selection through setData rather than here. Free products show the no-payment note and
        // the trial label; other products hide the note with isInvisible, which keeps its space in
        // the layout.
        IapProductAdapter(this) { product, index ->
            selectedIndex.value = index
            if (product.isFree()) {
                binding.tvNoPayment.isVisible = true
                binding.btnContinue.text = getString(R.string.start_free_trail_now)
            } else {
                binding.tvNoPayment.isInvisible = true
                binding.btnContinue.text = getString(R.string.continue_str)
            }
        }
    }

    private val billingManager by lazy {
        BillingManager.instance
    }

    private fun onBack() {
        binding.ivClose.isVisible = false
        showBackwardInterstitialAd {
            // When the screen was not opened from detail, MainActivity is started before
            // finishing; otherwise finishing simply returns to the caller.
            if (!fromDetail) {
                startActivity(Intent(this@SubscriptionActivity, MainActivity::class.java))
            }
            finish()
        }
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivitySubscriptionBinding {
        return ActivitySubscriptionBinding.inflate(inflater)
    }

    override fun onResume() {
        super.onResume()
        // Playback restarts on every resume, not only on first display.
        binding.videoView.start()
    }

    override fun initViews() {
        binding.cvMain.applyBottomInsets(this)
        applyEdgeToEdge(binding.root, false)
        // The extra defaults to false when absent, so closing then leads to MainActivity.
        fromDetail = intent.getBooleanExtra("isFromDetailKey", false)
        binding.apply {
            val uri =
                "android.resource://${packageName}/2131886083".toUri()
            videoView.apply {
                setVideoURI(uri)
                // Restarting on completion makes the video loop.
                setOnCompletionListener { start() }
            }
            recyclerViewPurchase.apply {
                layoutManager = LinearLayoutManager(context)
                adapter = iapProductAdapter
            }
            TextSpan.applyTextSpan(tvTitle)
            tvPrivacy.setOnSingleClickListener {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        getString(R.string.privacy_policy_url).toUri()
                    )
                )
            }
            tvTermsOfUse.setOnSingleClickListener {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        getString(R.string.term_of_use_url).toUri()
                    )
                )
            }
            ivClose.setOnSingleClickListener {
                onBack()
            }
            // Returning true consumes the long click, so no default long-press handling runs.
            tvUnlimitedDownload.setOnLongClickListener { true }
            // The close button shows up only after a short delay
            lifecycleScope.launch {
                delay(3.seconds)
                ivClose.visible()
            }
        }

        // At most one yearly id is included, chosen by yearlyTrial. The filter below keeps the
        // order of productStateFlow, not the order of this list.
        val availableProducts = listOfNotNull(
            if (BillingConfig.weekly) resources.getString(R.string.billing_sub_week) else null,
            if (BillingConfig.monthly) resources.getString(R.string.billing_sub_month) else null,
            if (BillingConfig.yearly && BillingConfig.yearlyTrial) getString(R.string.billing_sub_year_trial) else null,
            if (BillingConfig.yearly && !BillingConfig.yearlyTrial) getString(R.string.billing_sub_year) else null,
        )

        val productsFlow = billingManager.productStateFlow.map { products ->
            products.filter { it.productId in availableProducts }
        }
        // For products [A, B, C] and index 1 this yields [(A,false), (B,true), (C,false)]; an
        // index past the end leaves every flag false.
        val combinedFlow = combine(
            selectedIndex, productsFlow,
        ) { index, products ->
            products.mapIndexed { i, product -> product to (index == i) }
        }

        lifecycleScope.launch {
            // Collection stops below STARTED and restarts with the latest values when the screen
            // is started again.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                combinedFlow.collect { products ->
                    this@SubscriptionActivity.selectedProduct = products.firstOrNull { it.second }?.first
                    iapProductAdapter.setData(products)
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The event value is ignored; any emission closes the screen.
                viewModel.events().collect {
                    finish()
                }
            }
        }

        binding.btnContinue.setOnSingleClickListener {
            // With no selected product the tap does nothing.
            selectedProduct?.let {
                billingManager.purchaseProduct(this@SubscriptionActivity, it)
            }
        }

        onBackPressedDispatcher.addCallback(this@SubscriptionActivity) {
            onBack()
        }
    }

    companion object {
        private val initialValue = 0
    }
}
