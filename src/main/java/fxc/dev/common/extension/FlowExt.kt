package fxc.dev.common.extension

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/** Collects this flow while the fragment's view is at least started. */
fun <T> Flow<T>.collectInViewLifecycle(fragment: Fragment, onAction: suspend (T) -> Unit) {
    // viewLifecycleOwner throws while the fragment has no view, so call this from onViewCreated or
    // later.
    val owner = fragment.viewLifecycleOwner
    owner.lifecycleScope.launch {
        // Collection is cancelled below STARTED. When the view starts again, collection begins
        // anew from a fresh collect.
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            collect { onAction(it) }
        }
    }
}

/** Collects this flow while [owner] is at least in [minState]. */
fun <T> Flow<T>.collectIn(
    owner: LifecycleOwner,
    minState: Lifecycle.State = Lifecycle.State.STARTED,
    onAction: suspend (T) -> Unit
) {
    owner.lifecycleScope.launch {
        // The block is cancelled below minState and run again from the start each time owner
        // reaches it.
        owner.repeatOnLifecycle(minState) {
            collect { onAction(it) }
        }
    }
}
