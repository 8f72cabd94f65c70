/*
 * Collects the flow into a DetailFlowHandler, restarting whenever the lifecycle climbs back to
 * minState.
 */
package fxc.dev.app.ui.detail

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

suspend fun collectDownloadedRecord(
    lifecycle: Lifecycle,
    minState: Lifecycle.State,
    flow: Flow<*>,
    activity: DetailActivity,
) {
    // Falling below minState cancels this collection.
    lifecycle.repeatOnLifecycle(minState) {
        flow.collect(DetailFlowHandler(activity, 1))
    }
}
