/*
 * Feeds the flow to a DetailFlowHandler for the activity only while the lifecycle is at least
 * minState.
 */
package fxc.dev.app.ui.detail

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

suspend fun collectAdHidden(
    lifecycle: Lifecycle,
    minState: Lifecycle.State,
    flow: Flow<*>,
    activity: DetailActivity,
) {
    lifecycle.repeatOnLifecycle(minState) {
        // A fresh handler is built on each restart of the block.
        flow.collect(DetailFlowHandler(activity, 4))
    }
}
