/*
 * Collects the import flow while the activity's lifecycle is at least minState. repeatOnLifecycle
 * suspends until the owner is destroyed and reruns ImportFilesCollectionBlock each time minState
 * is reached again.
 */
package fxc.dev.app.ui.detail

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

internal class ImportFilesCollection(
    private val lifecycleOwner: LifecycleOwner,
    private val minState: Lifecycle.State,
    private val flow: Flow<*>,
    private val activity: DetailActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        lifecycleOwner.repeatOnLifecycle(minState, ImportFilesCollectionBlock(flow, activity))
    }
}
