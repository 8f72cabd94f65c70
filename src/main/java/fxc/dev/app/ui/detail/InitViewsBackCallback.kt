/*
 * Registers a back handler that finishes the activity; the callback argument passed in is not
 * used.
 */
package fxc.dev.app.ui.detail

import androidx.activity.OnBackPressedCallback

internal class InitViewsBackCallback(private val activity: DetailActivity) : (OnBackPressedCallback) -> Unit {

    override fun invoke(callback: OnBackPressedCallback) {
        activity.addBackCallback {
            activity.finish()
        }
    }
}
