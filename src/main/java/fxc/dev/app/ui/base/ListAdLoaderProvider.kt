/*
 * Builds a new ListAdLoader on each call, keyed by the search activity's listAdId.
 */
package fxc.dev.app.ui.base

import fxc.dev.app.ui.search.SearchActivity
import fxc.dev.app.utils.helper.ListAdLoader

internal class ListAdLoaderProvider(private val activity: MultiNativeAdActivity<*>) : () -> ListAdLoader {
    override fun invoke(): ListAdLoader {
        // The activity must be a SearchActivity, or this cast throws ClassCastException.
        val searchActivity = activity as SearchActivity
        val key = searchActivity.listAdId
        return ListAdLoader(activity, key)
    }
}
