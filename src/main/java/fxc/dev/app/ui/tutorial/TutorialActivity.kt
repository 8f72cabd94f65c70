/*
 * Shows a five-step tutorial in a ViewPager with a dot indicator and a caption that follows the
 * selected page, alongside a native ad whose unit id this activity supplies to its base class.
 * initViews builds the steps from a string array and five drawables, wires the Next, Back and
 * system back controls, then starts lifecycle-bound collectors. Next walks forward through the
 * pages, and on the last page either opens InstallActivity with forwarded extras or finishes.
 * System back steps back one page at a time, and on the first page shows an interstitial before
 * finishing.
 */
package fxc.dev.app.ui.tutorial

import android.content.Intent
import android.view.LayoutInflater
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
import ui.bindings.TutorialBinding
import fxc.dev.common.extension.setOnSingleClickListener
import fxc.dev.app.ui.base.SingleNativeAdActivity
import fxc.dev.app.ui.install.InstallActivity
import fxc.dev.common.extension.applyInsetsToView
import kotlinx.coroutines.launch
import melon.playground.mod.addons.R

class TutorialActivity : SingleNativeAdActivity<TutorialBinding>() {
    private val viewModel: TutorialViewModel by viewModels()
    private lateinit var tutorialAdapter: TutorialAdapter
    /**
     * Read lazily from the launching intent, defaulting to false; it decides whether the last Next
     * opens InstallActivity or just closes.
     */
    private val fromMain by lazy { intent.getBooleanExtra("from_main", false) }
    override fun getAdUnitId(): String = adId
    private val adId by lazy {
        this@TutorialActivity.getString(R.string.ads_native_has_media_id)
    }

    override fun inflateBinding(inflater: LayoutInflater): TutorialBinding {
        return TutorialBinding.inflate(inflater)
    }

    override fun initViews() {
        binding.root.applyInsetsToView(this)
        // The array must hold at least five entries, because indices 0 to 4 are read directly and
        // a shorter array throws.
        val stepList = resources.getStringArray(R.array.tutorial_steps)
        val tutorialList =
            listOf(
                TutorialStep(stepList[0], R.drawable.tutorial_1),
                TutorialStep(stepList[1], R.drawable.tutorial_2),
                TutorialStep(stepList[2], R.drawable.tutorial_3),
                TutorialStep(stepList[3], R.drawable.tutorial_4),
                TutorialStep(stepList[4], R.drawable.tutorial_5),
            )
        tutorialAdapter = TutorialAdapter(tutorialList)
        onBackPressedDispatcher.addCallback {
            if (binding.viewPager.currentItem == INITIAL_INDEX) {
                showBackwardInterstitialAd { finish() }
            } else {
                binding.viewPager.apply { currentItem = currentItem - 1 }
            }
        }
        binding.viewPager.apply {
            adapter = tutorialAdapter
        }
        binding.dotIndicator.attachTo(binding.viewPager)
        // The caption for page 0 is set here directly, and later changes come from the page change
        // callback below.
        binding.tvStep.text = tutorialAdapter.items.first().text

        binding.flNext.setOnSingleClickListener {
            val current = binding.viewPager.currentItem
            // With five items, current values 0 to 3 advance one page, while 4 is the last page
            // and takes the else branch.
            if (current < tutorialAdapter.items.size - 1) {
                binding.viewPager.setCurrentItem(current + 1, true)
                // Reload the native ad on every second page
                if (current % 2 == 0) {
                    val loader = adLoader
                    loader.lastLoadTime = 0L
                    loader.loadAd()
                }
            } else {
                if (fromMain) {
                    startActivity(
                        Intent(this@TutorialActivity, InstallActivity::class.java).apply {
                            // Both extras are copied from this activity's own intent, so they are
                            // null when the launcher did not set them.
                            putExtra("id_key", intent.getStringExtra("id_key"))
                            putExtra("image_url", intent.getStringExtra("image_url"))
                        },
                    )
                    finish()
                } else {
                    finish()
                }
            }
        }

        // Unlike system back, this closes at once from any page, with no interstitial and no page
        // step.
        binding.flBack.setOnClickListener {
            finish()
        }

        val pageChangeCallback =
            object : OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    tutorialAdapter.items.let { list ->
                        val safePosition = position.takeIf { it in list.indices } ?: return
                        binding.tvStep.text = list[safePosition].text
                    }
                }
            }
        binding.viewPager.registerOnPageChangeCallback(pageChangeCallback)

        bindViewModel()
    }

    private fun bindViewModel() {
        // Collect events from the ViewModel
        val stepFlow = viewModel.stepFlow()
        lifecycleScope.launch {
            // Each collector runs only while the activity is at least STARTED, and it restarts
            // whenever the activity returns to that state.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                stepFlow.collect { step ->
                }
            }
        }
        val adFlow = nativeAdFlow
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                adFlow.collect { state ->
                }
            }
        }
    }

    companion object {
        /**
         * On this page index, system back shows the interstitial and finishes instead of moving to
         * the previous page.
         */
        const val INITIAL_INDEX = 0
    }
}
