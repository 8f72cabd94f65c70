/*
 * Runs the action from a coroutine only while the fragment's view lifecycle is at least STARTED;
 * otherwise the action is skipped, not deferred.
 */
package fxc.dev.common.extension

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.CoroutineScope

internal class SafeUiChangeBlock(private val fragment: Fragment, private val action: () -> Unit) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // viewLifecycleOwner throws IllegalStateException when the fragment has no view.
        if (fragment.viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) action.invoke()
    }
}
