package app.keyboard.openai;

import com.dranofen.checker.corrector.models.ChatRequest;
import com.dranofen.checker.corrector.models.ChatResponse;

import ug.b_2;

import wg.k_2;
import wg.o_2;

/**
 * Posts a chat completion request as JSON; the Authorization header value is passed in whole by
 * the caller.
 */
public interface ChatApi {
    @k_2({"Content-Type: application/json"})
    @o_2("v1/chat/completions")
    b_2<ChatResponse> createChatCompletion(@wg.i_2("Authorization") String authorization, @wg.a_2 ChatRequest chatRequest);
}
