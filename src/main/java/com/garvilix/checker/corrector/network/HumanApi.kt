/*
 * Declares Retrofit endpoints for two submit-then-fetch tasks: humanizing text and detecting AI
 * content. For each task, a POST sends a HumanBody and returns a task model. A GET on the same
 * path then fetches the result by a task_id query. A caller therefore submits first and supplies
 * the id on the later request. Every call carries the token as an Authorization header.
 */
package com.garvilix.checker.corrector.network

import com.garvilix.checker.corrector.models.HumanBody
import com.garvilix.checker.corrector.models.HumanModel
import com.garvilix.checker.corrector.models.HumanTaskModel
import com.garvilix.checker.corrector.models.TaskModel
import com.garvilix.checker.corrector.modules.HumanResModel

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface HumanApi {
    //human ai submit
    @POST("humanize-text")
    suspend fun sendHuman(@Header("Authorization") token: String, @Body requestBody: HumanBody): HumanTaskModel

    //human ai get result
    @GET("humanize-text")
    suspend fun getHuman(@Header("Authorization") token: String, @Query("task_id") taskId: String): HumanModel

    //ai detect submit
    @POST("text_detect")
    suspend fun detectAiContent(@Header("Authorization") token: String, @Body requestBody: HumanBody): TaskModel

    //ai detect get result
    @GET("text_detect")
    suspend fun getAiDetect(@Header("Authorization") token: String, @Query("task_id") taskId: String): HumanResModel
}
