/*
 * Declares one Retrofit call that POSTs a ChatRequest as JSON to v1/chat/completions, sending the
 * given Authorization value as a header and decoding a ChatResponse.
 */
package app.keyboard.openai;

import com.dranofen.checker.corrector.models.ChatRequest;
import com.dranofen.checker.corrector.models.ChatResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface ChatApi {
    @Headers({"Content-Type: application/json"})
    @POST("v1/chat/completions")
    Call<ChatResponse> createChatCompletion(@Header("Authorization") String authorization, @Body ChatRequest chatRequest);
}
