/*
 * Runs collectFlowBlock1 on the flow and activity inside repeatOnLifecycle, so it is cancelled
 * below minState and run again on return.
 */
package fxc.dev.app.ui.detail

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

suspend fun collectDownloadState(
    lifecycle: Lifecycle,
    minState: Lifecycle.State,
    flow: Flow<*>,
    activity: DetailActivity,
) {
    lifecycle.repeatOnLifecycle(minState) {
        collectFlowBlock1(flow, activity)
    }
}
