package fxc.dev.app.ui.splash

import android.content.Intent
import android.view.LayoutInflater
import fxc.dev.app.ui.base.BaseActivity
import fxc.dev.app.ui.language.LanguageActivity
import fxc.dev.app.ui.main.MainActivity
import fxc.dev.app.utils.AppPref
import kotlinx.coroutines.CoroutineScope
import melon.playground.mod.addons.databinding.ActivitySplashBinding

/**
 * The launcher: a countdown with its progress, during which the open interstitial may show.
 * Whichever ends first, the countdown or the ad, moves on once: to the first-launch screens the
 * first time, later to the main screen.
 */
class SplashActivity : BaseActivity<ActivitySplashBinding>() {
    private var countDownTimer: SplashCountDownTimer? = null
    private var adTimer: SplashAdTimer? = null
    /**
     * Guards moveOn, so the countdown and the ad cannot both start the next screen.
     */
    private var movedOn = false

    override fun inflateBinding(layoutInflater: LayoutInflater) = ActivitySplashBinding.inflate(layoutInflater)

    override fun initViews() {
        // The progress max is the countdown in milliseconds (3000), so progress counts the
        // milliseconds gone.
        binding.progressBar.max = SPLASH_MILLIS.toInt()
        countDownTimer = createTimer(SPLASH_MILLIS).also { it.start() }
        adTimer = SplashAdTimer(this, SPLASH_MILLIS).also { it.start() }
    }

    /**
     * Creating the timer does not start it; initViews starts it.
     */
    fun createTimer(millis: Long) = SplashCountDownTimer(this, millis)

    /** The work of one countdown tick: the progress shows the time gone. */
    fun tickWork(millisUntilFinished: Long): suspend CoroutineScope.() -> Unit = {
        binding.progressBar.progress = (SPLASH_MILLIS - millisUntilFinished).toInt()
    }

    fun onAdDismissed() = moveOn()

    /**
     * For example, with 1200 ms left a tick sets progress to 1800.
     */
    private fun moveOn() {
        // A second call, or a call while already finishing, does nothing.
        if (movedOn || isFinishing) return
        movedOn = true
        // Both timers stop, so neither calls back after the move.
        countDownTimer?.cancel()
        adTimer?.cancel()
        // The first launch goes through language, theme and the intro; later ones to the main screen.
        val next = if (AppPref.isFirstLaunchApp) LanguageActivity::class.java else MainActivity::class.java
        startActivity(Intent(this, next))
        finish()
    }

    /**
     * Timers are cancelled here too, so none fires after the activity is destroyed.
     */
    override fun onDestroy() {
        countDownTimer?.cancel()
        adTimer?.cancel()
        super.onDestroy()
    }

    companion object {
        const val SPLASH_MILLIS = 3000L

        @JvmStatic
        fun onCountDownFinished(activity: SplashActivity) = activity.moveOn()
    }
}
