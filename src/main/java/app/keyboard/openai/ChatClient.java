/*
 * Builds one shared OkHttp client and Retrofit instance with a Gson converter, rooted at the
 * OpenAI API base URL, and creates the ChatApi proxy from them once at class initialization.
 */
package app.keyboard.openai;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ChatClient {
    public static final ChatClient INSTANCE = new ChatClient();

    public static final OkHttpClient httpClient = new OkHttpClient.Builder().build();

    public static final Retrofit retrofit = new Retrofit.Builder().baseUrl("https://api.openai.com/").client(ChatClient.httpClient).addConverterFactory(GsonConverterFactory.create()).build();

    public static final ChatApi chatApi;

    static {
        // Must come after the retrofit field, since static initializers run in textual order and
        // retrofit would otherwise still be null.
        chatApi = retrofit.create(ChatApi.class);
    }

    public final ChatApi getChatApi() {
        return chatApi;
    }
}
