// Stand-in of StompProtocolAndroid's factory (ua.naiksoftware.stomp; JitPack only, not served) for
// app.jallenor.MelmenoStompClientImpl: a STOMP client over an OkHttp WebSocket.
package ua.naiksoftware.stomp;

import okhttp3.OkHttpClient;

public final class Stomp {
    public enum ConnectionProvider {
        OKHTTP
    }

    private Stomp() {
    }

    public static StompClient over(ConnectionProvider provider, String uri) {
        return new StompClient(new OkHttpClient(), uri);
    }
}
