/*
 * Builds a new SingleAdLoader on each call, keyed by the search activity's singleAdId.
 */
package fxc.dev.app.ui.base

import fxc.dev.app.ui.search.SearchActivity
import fxc.dev.app.utils.helper.SingleAdLoader

internal class SingleAdLoaderProvider(private val activity: MultiNativeAdActivity<*>) : () -> SingleAdLoader {
    override fun invoke(): SingleAdLoader {
        // The activity must be a SearchActivity, or this cast throws ClassCastException.
        val searchActivity = activity as SearchActivity
        val key = searchActivity.singleAdId
        return SingleAdLoader(activity, key)
    }
}
