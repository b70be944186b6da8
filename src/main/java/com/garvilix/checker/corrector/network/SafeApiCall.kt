/*
 * Wraps a suspend call in a cold flow that emits Loading, then either Success or Error, with the
 * upstream running on Dispatchers.IO.
 */
package com.garvilix.checker.corrector.network

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

fun <T> safeApiCall(apiCall: suspend () -> T): Flow<ApiResult<T>> = flow {
        emit(ApiResult.Loading)
        try {
            emit(ApiResult.Success(apiCall.invoke()))
        } catch (throwable: Exception) {
            throwable.printStackTrace()
            // Exceptions become an Error value, so collectors receive the failure instead of
            // having collection throw.
            emit(ApiResult.Error(throwable))
        }
    }.flowOn(Dispatchers.IO)
