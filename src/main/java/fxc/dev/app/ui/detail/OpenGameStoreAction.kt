/*
 * Opens the game's store listing through the shared openAppInStore extension, keyed by its package
 * name.
 */
package fxc.dev.app.ui.detail

import fxc.dev.common.extension.openAppInStore

internal class OpenGameStoreAction(private val activity: DetailActivity) : () -> Unit {

    override fun invoke() {
        openAppInStore(activity, "com.studio27.MelonPlayground")
    }
}
