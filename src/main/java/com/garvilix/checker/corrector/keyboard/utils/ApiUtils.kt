/*
 * Builds OkHttp request bodies for plain text, JSON and a multipart file upload. Each helper is
 * stateless and independent, so they can be called in any order.
 */
package com.garvilix.checker.corrector.keyboard.utils

import com.google.gson.Gson

import java.io.File

import kotlin.text.Charsets

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

object ApiUtils {

    fun getRequestBody(value : String): RequestBody {
        return value.toRequestBody("text/plain".toMediaTypeOrNull())
    }

    fun convertFileToMultipartBody(file: File): MultipartBody.Part {
        // The file is wrapped rather than read here. Its bytes are streamed when the request is
        // written, so the file must still exist then.
        val requestBody: RequestBody = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        return MultipartBody.Part.createFormData("file", file.name, requestBody)
    }

    fun getJsonRequestBody(body: Any): RequestBody {
        // A new Gson with default settings serialises the object on each call. The JSON is then
        // encoded as UTF-8 to match the declared charset.
        val json = Gson().toJson(body)
        val mediaType: MediaType? = "application/json; charset=utf-8".toMediaTypeOrNull()
        return RequestBody.create(mediaType, json.toByteArray(Charsets.UTF_8))
    }
}
