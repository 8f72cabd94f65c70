package fxc.dev.core.utils

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatcher the repositories move their work to. */
class AppDispatchers {
    /**
     * The IO pool suits blocking file and network calls and keeps them off the main thread.
     */
    val io: CoroutineDispatcher = Dispatchers.IO
}
