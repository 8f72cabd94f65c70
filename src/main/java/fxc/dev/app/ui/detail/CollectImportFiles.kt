/*
 * Collects the flow into a DetailFlowHandler without lifecycle gating, until the flow completes.
 */
package fxc.dev.app.ui.detail

import kotlinx.coroutines.flow.Flow

internal suspend fun collectImportFiles(
    flow: Flow<*>,
    activity: DetailActivity,
) {
    flow.collect(DetailFlowHandler(activity, 5))
}
