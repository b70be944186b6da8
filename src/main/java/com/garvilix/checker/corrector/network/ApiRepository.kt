package com.garvilix.checker.corrector.network

import com.garvilix.checker.corrector.models.ContentModel
import com.garvilix.checker.corrector.models.GrammarBody
import com.garvilix.checker.corrector.models.HumanBody
import javax.inject.Inject

/**
 * The back-end calls MainViewModel makes, each as a flow of Loading then Success or Error
 * (safeApiCall).
 */
class ApiRepository @Inject constructor(
    private val apiService: ApiService,
    private val humanApi: HumanApi
) {
    /** The Authorization header value; no token exists for this app's back end, so it is empty. */
    private val token = ""

    /**
     * Every call passes token first, as the Authorization value.
     */
    fun sentenceBreaking(requestBody: ContentModel) = safeApiCall { apiService.sentenceBreaking(token, requestBody) }

    fun grammarChecker(requestBody: GrammarBody) = safeApiCall { apiService.grammarChecker(token, requestBody) }

    fun sendHuman(requestBody: HumanBody) = safeApiCall { humanApi.sendHuman(token, requestBody) }

    /**
     * The get calls send a task id instead of a body.
     */
    fun getHuman(taskId: String) = safeApiCall { humanApi.getHuman(token, taskId) }

    fun detectAiContent(requestBody: HumanBody) = safeApiCall { humanApi.detectAiContent(token, requestBody) }

    fun getAiDetect(taskId: String) = safeApiCall { humanApi.getAiDetect(token, taskId) }
}
