/*
 * Forwards every flow emission to a DetailFlowHandler, collecting only while the lifecycle is at
 * least minState.
 */
package fxc.dev.app.ui.detail

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

suspend fun collectDetailState(
    lifecycle: Lifecycle,
    minState: Lifecycle.State,
    flow: Flow<*>,
    activity: DetailActivity,
) {
    // Suspends the caller until the lifecycle is destroyed.
    lifecycle.repeatOnLifecycle(minState) {
        flow.collect(DetailFlowHandler(activity, 2))
    }
}
