package app.keyboard.openai;

import bg.z_2;

import ug.u_2;

public final class ChatClient {
    public static final ChatClient INSTANCE = new ChatClient();

    public static final z_2 httpClient = new z_2.a_2().a();

    /**
     * One shared HTTP client and Retrofit instance for all calls; the relative endpoint path
     * resolves against this base URL.
     */
    public static final u_2 retrofit = new u_2.b_2().c("https://api.openai.com/").f(ChatClient.httpClient).a(vg.a_2.f()).d();

    public static final ChatApi chatApi;

    static {
        chatApi = (ChatApi) retrofit.b(ChatApi.class);
    }

    public final ChatApi getChatApi() {
        return chatApi;
    }
}
