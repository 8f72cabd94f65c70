package crypto.model

/**
 * The state of a load: [Loading] before anything is asked, [Empty] while it runs, [Success] with
 * its data, or [Idle] / [Failure] when there is nothing to show or it failed.
 */
sealed class Result<out T>

/** Stateless in-progress result, shared as one instance. */
object Loading : Result<Nothing>()

/** Stateless result for a finished load with nothing to show. */
object Empty : Result<Nothing>()

/** Stateless result before any work has started; the single instance is shared. */
object Idle : Result<Nothing>()

/** Stateless result for a load that failed. */
object Failure : Result<Nothing>()

/** Result carrying a payload; equality and hash depend only on data, which may be null. */
data class Success<out T>(@JvmField val data: T) : Result<T>()
