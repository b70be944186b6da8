/*
 * Declares the Retrofit endpoints for grammar checking and sentence breaking, each sending the
 * token as an Authorization header with a request body.
 */
package com.garvilix.checker.corrector.network

import com.garvilix.checker.corrector.models.ContentModel
import com.garvilix.checker.corrector.models.GrammarBody
import com.garvilix.checker.corrector.models.SentenceBreakingModel
import com.garvilix.checker.corrector.models.deep.GrammarCheckResponse

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface ApiService {

    /**
     * Returns a Call that the caller must execute or enqueue itself.
     */
    @POST("checkgrammarModel")
    fun grammarCheck(@Header("Authorization") token: String, @Body requestBody: GrammarBody): Call<GrammarCheckResponse>

    /**
     * Same path as grammarCheck, but it suspends and returns the parsed body directly, throwing on
     * failure instead.
     */
    @POST("checkgrammarModel")
    suspend fun grammarChecker(@Header("Authorization") token: String, @Body requestBody: GrammarBody): GrammarCheckResponse

    @POST("sentencebreaking")
    suspend fun sentenceBreaking(@Header("Authorization") token: String, @Body requestBody: ContentModel): SentenceBreakingModel
}
