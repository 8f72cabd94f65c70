/*
 * A function value that builds a new NativeAdLoader for the activity on every call.
 */
package fxc.dev.app.ui.base

import fxc.dev.app.utils.helper.NativeAdLoader

internal class NativeAdLoaderProvider(private val activity: ListNativeAdActivity) :
    () -> NativeAdLoader {
    override fun invoke(): NativeAdLoader {
        return NativeAdLoader(activity)
    }
}
