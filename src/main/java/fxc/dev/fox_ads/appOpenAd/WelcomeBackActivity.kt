/*
 * Shows an edge-to-edge screen that ignores Back and reveals a close button after five seconds;
 * tapping it calls hide on the shared AdsManager and finishes. Each onStart also posts a finish
 * one second later on a main-thread handler, which onStop cancels.
 */
package fxc.dev.fox_ads.appOpenAd

import android.os.Bundle
import android.os.Handler
import android.os.Looper

import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import melon.playground.mod.addons.databinding.ActivityWelcomeBackBinding

import fxc.dev.common.extension.applyEdgeToEdge
import fxc.dev.fox_ads.AdsManager

import kotlin.time.Duration.Companion.seconds

class WelcomeBackActivity : AppCompatActivity() {
    private val adsManager = AdsManager.getInstance()
    private var binding: ActivityWelcomeBackBinding? = null
    private val handler = Handler(Looper.getMainLooper())
    override fun onCreate(savedInstanceState: Bundle?) {
        applyEdgeToEdge(window.decorView, false)
        super.onCreate(savedInstanceState)
        binding = ActivityWelcomeBackBinding.inflate(layoutInflater)
        setContentView(binding?.root)

        // An empty callback consumes every Back press.
        onBackPressedDispatcher.addCallback(this) {}

        // The coroutine is cancelled with the activity, so a destroyed screen never touches its
        // views.
        lifecycleScope.launch {
            delay(5.seconds)
            binding?.imgClose?.isVisible = true
        }

        binding?.imgClose?.setOnClickListener {
            adsManager.hide()
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        try {
            handler.postDelayed({
                finish()
            }, 1000)
        } catch (e: Exception) {
            finish()
        }
    }

    override fun onStop() {
        super.onStop()
        // Null removes all pending posts, so a restarted screen gets a fresh one-second timer.
        handler.removeCallbacksAndMessages(null)
    }

    private companion object {
        const val DEFAULT_FLAG = 0
    }
}
