// Stand-in of StompProtocolAndroid's header (ua.naiksoftware.stomp.dto; JitPack only, not served) for
// app.jallenor.MelmenoStompClientImpl and the token repository that builds its auth header.
package ua.naiksoftware.stomp.dto;

public final class StompHeader {
    private final String key;
    private final String value;

    public StompHeader(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
