package result

/** What a load from the network gave: its value, or the error that stopped it. */
sealed interface LoadResult<out T>

data class LoadSuccess<out T>(val value: T) : LoadResult<T>

data class LoadFailure(val error: Throwable) : LoadResult<Nothing>
