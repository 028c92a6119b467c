/*
 * Connectivity and API-result helpers. networkRestoredEvents drops the StateFlow's current value,
 * so only later changes count. Each later true is a return from false, because StateFlow skips
 * equal values.
 */
package app.network

import app.core.Logger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

/**
 * True when the flow's current value is false.
 */
fun isOffline(connectionState: StateFlow<Boolean>): Boolean = !connectionState.value

/** Emits each time the connection comes back after being lost. */
fun Logger.networkRestoredEvents(): Flow<Unit> = connectionState.drop(1).filter { it }.map { }

/** The outcome of an API call. */
sealed interface ApiResult<out T> {
    data class Success<out T>(val data: T) : ApiResult<T>
    data class Failure(val error: Throwable) : ApiResult<Nothing>
}

fun <T> ApiResult<T>.toResult(): Result<T> = when (this) {
    is ApiResult.Success -> Result.success(data)
    is ApiResult.Failure -> Result.failure(error)
}
