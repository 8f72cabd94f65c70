/*
 * Runs the first-launch onboarding: an intro video plays while a pager advances only through the
 * next button. Each press moves one page forward. Once the counter reaches the number of
 * TabLauncherPage entries, the first-launch flag is cleared and MainActivity opens from the
 * interstitial ad callback. Back presses show an exit dialog instead of leaving. View-model state
 * is collected while the activity is at least created.
 */
package fxc.dev.app.ui.onboard

import android.content.Intent
import android.net.Uri
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import android.view.LayoutInflater
import fxc.dev.app.ui.base.BaseActivity
import fxc.dev.app.ui.main.MainActivity
import fxc.dev.common.extension.applyInsetsToView
import fxc.dev.common.extension.setLightSystemBars
import kotlinx.coroutines.launch
import melon.playground.mod.addons.R
import ui.bindings.DotsVideoBinding as ActivityOnBoardBinding
import fxc.dev.app.utils.AppPref

class OnBoardActivity : BaseActivity<ActivityOnBoardBinding>() {

    companion object {
        const val INITIAL_PAGE = 0
    }

    private val viewModel: OnBoardViewModel by viewModels()
    /**
     * Index of the page shown. It is incremented before use, so it also counts one past the last
     * page to detect the end.
     */
    private var currentPage = INITIAL_PAGE

    override fun inflateBinding(inflater: LayoutInflater): ActivityOnBoardBinding {
        return ActivityOnBoardBinding.inflate(inflater)
    }

    override fun onResume() {
        super.onResume()
        // Starts or resumes playback each time the activity comes to the foreground.
        getBinding().videoView.start()
    }

    override fun initViews() {
        lifecycleScope.launch {
            getBinding().root.applyInsetsToView(this@OnBoardActivity)
            this@OnBoardActivity.setLightSystemBars(getBinding().root, false)
        }
        getBinding().videoView.apply {
            setOnPreparedListener(OnPreparedListener())
            setVideoURI(Uri.parse("android.resource://$packageName/${R.raw.intro}"))
            setOnCompletionListener(OnCompletionListener(this))
        }
        getBinding().cvNext.setOnClickListener {
            currentPage++
            getBinding().vpPage.setCurrentItem(currentPage)
            // viewTemp is hidden only on page index 1. For example, the first press takes
            // currentPage from 0 to 1 and hides it.
            getBinding().viewTemp.isVisible = currentPage != 1
            // Past the last page: leave the onboarding
            if (currentPage == TabLauncherPage.entries.size) {
                // finish() removes the onboarding, so back from MainActivity does not return here.
                // The first launch ends here: later launches go straight to the main screen.
                AppPref.isFirstLaunchApp = false
                showInterstitialAd { startActivity(Intent(this, MainActivity::class.java));finish() }
            }
        }
        getBinding().vpPage.apply {
            adapter = OnBoardPageAdapter(this@OnBoardActivity)
            // Swiping is off, so the pager cannot drift away from currentPage.
            isUserInputEnabled = false
        }
        getBinding().diOnBoarding.attachTo(getBinding().vpPage)

        onBackPressedDispatcher.addCallback {
            showExitAppDialog()
        }
        val stateFlow = viewModel.stateFlow
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                stateFlow.collect(StateCollector())
            }
        }
    }

}
