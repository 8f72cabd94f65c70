package fxc.dev.app.ui.detail

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Used as a launch block, with handler kind 6. The coroutine ends only when lifecycleOwner is
 * destroyed or the launching scope is cancelled.
 */
internal class NativeAdCollection(
    private val lifecycleOwner: LifecycleOwner,
    private val minState: Lifecycle.State,
    private val flow: Flow<*>,
    private val activity: DetailActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends until the owner is destroyed. A fresh NativeAdCollectionBlock run starts every time
        // minState is reached again.
        lifecycleOwner.repeatOnLifecycle(minState, NativeAdCollectionBlock(flow, activity))
    }
}

// Collects the flow while the lifecycle is at least in the requested state.
internal class NativeAdCollectionBlock(
    private val flow: Flow<*>,
    private val activity: DetailActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Every re-entry into minState collects the flow anew, handing each value to
        // DetailFlowHandler.
        flow.collect(DetailFlowHandler(activity, 6))
    }
}
