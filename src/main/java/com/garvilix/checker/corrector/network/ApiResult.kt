/*
 * Represents a call's state: Loading, Success with data, or Error with its throwable.
 */
package com.garvilix.checker.corrector.network

sealed class ApiResult<out T> {
    object Loading : ApiResult<Nothing>()
    data class Success<T>(val data: T) : ApiResult<T>()
    data class Error(val throwable: Throwable) : ApiResult<Nothing>()
}
