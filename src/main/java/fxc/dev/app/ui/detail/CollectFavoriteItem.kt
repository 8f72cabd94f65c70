/*
 * Delivers flow values to a DetailFlowHandler for the activity while the lifecycle is at least
 * minState.
 */
package fxc.dev.app.ui.detail

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

suspend fun collectFavoriteItem(
    lifecycle: Lifecycle,
    minState: Lifecycle.State,
    flow: Flow<*>,
    activity: DetailActivity,
) {
    lifecycle.repeatOnLifecycle(minState) {
        // A new handler is made for each restart.
        flow.collect(DetailFlowHandler(activity, 3))
    }
}
