package fxc.dev.common.extension.flow

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

inline fun <T, U, R> Flow<T>.withLatestFrom(
    other: Flow<U>,
    crossinline transform: suspend (a: T, b: U) -> R
): Flow<R> = flow {
    coroutineScope {
        // Conflated, so only the newest value from other is kept.
        val latestB = Channel<Any>(Channel.CONFLATED)

        // Undispatched start subscribes to other before the source is collected, so early values
        // of other are not missed.
        launch(start = CoroutineStart.UNDISPATCHED) {
            // null values are wrapped so they can pass through the channel
            other.collect { latestB.send(it ?: NullMarker) }
        }

        // Stays null until other emits; source values before that are dropped.
        var lastB: Any? = null
        collect { value ->
            latestB.tryReceive().getOrNull()?.let { lastB = it }
            // A null from other arrives as NullMarker, so it still counts as received here.
            val latest = lastB ?: return@collect
            @Suppress("UNCHECKED_CAST")
            emit(transform(value, (if (latest === NullMarker) null else latest) as U))
        }
        // The source is done: stop collecting other, so the combined flow completes too.
        coroutineContext.cancelChildren()
    }
}

/** Stands for a null value of the other flow inside the channel. */
@PublishedApi
internal object NullMarker
