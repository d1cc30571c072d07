// Stand-in of StompProtocolAndroid's client (ua.naiksoftware.stomp; JitPack only, not served) for
// app.jallenor.MelmenoStompClientImpl (direct messages): real STOMP 1.2 frames over an OkHttp
// WebSocket: CONNECT with the caller's headers and negotiated heart-beats, SUBSCRIBE/UNSUBSCRIBE per
// topic, SEND, DISCONNECT; lifecycle events as the socket opens, closes and fails.
package ua.naiksoftware.stomp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.processors.PublishProcessor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import ua.naiksoftware.stomp.dto.LifecycleEvent;
import ua.naiksoftware.stomp.dto.StompHeader;
import ua.naiksoftware.stomp.dto.StompMessage;

public class StompClient {
    private static final ScheduledExecutorService TIMER = Executors.newSingleThreadScheduledExecutor(r -> {
        final Thread thread = new Thread(r, "stomp-heartbeat");
        thread.setDaemon(true);
        return thread;
    });
    private final OkHttpClient http;
    private final String uri;
    private final PublishProcessor<LifecycleEvent> lifecycle = PublishProcessor.create();
    private final PublishProcessor<StompMessage> messages = PublishProcessor.create();
    private final Map<String, String> subscriptionIds = new HashMap<>();
    private final Map<String, Flowable<StompMessage>> topics = new HashMap<>();
    private final AtomicInteger nextId = new AtomicInteger();
    private int clientHeartbeat;
    private int serverHeartbeat;
    private List<StompHeader> connectHeaders = new ArrayList<>();
    private WebSocket socket;
    private volatile boolean connected;
    private volatile long lastReceived;
    private final List<ScheduledFuture<?>> beats = new ArrayList<>();

    StompClient(OkHttpClient http, String uri) {
        this.http = http;
        this.uri = uri;
    }

    public StompClient withClientHeartbeat(int ms) {
        clientHeartbeat = ms;
        return this;
    }

    public StompClient withServerHeartbeat(int ms) {
        serverHeartbeat = ms;
        return this;
    }

    public Flowable<LifecycleEvent> lifecycle() {
        return lifecycle;
    }

    public boolean isConnected() {
        return connected;
    }

    public synchronized void connect(List<StompHeader> headers) {
        if (socket != null) {
            return;
        }
        connectHeaders = headers == null ? new ArrayList<>() : new ArrayList<>(headers);
        socket = http.newWebSocket(new Request.Builder().url(uri).build(), new Listener());
    }

    public void reconnect() {
        disconnect();
        connect(connectHeaders);
    }

    public synchronized void disconnect() {
        final WebSocket old = socket;
        if (old == null) {
            return;
        }
        if (connected) {
            old.send(new StompMessage("DISCONNECT", null, null).compile());
        }
        old.close(1000, null);
        closed(old, new LifecycleEvent(LifecycleEvent.Type.CLOSED, null, "disconnected"));
    }

    /** Messages sent to the destination; SUBSCRIBE goes out once connected, UNSUBSCRIBE when the last subscriber leaves. */
    public synchronized Flowable<StompMessage> topic(String destination) {
        Flowable<StompMessage> topic = topics.get(destination);
        if (topic == null) {
            topic = messages.filter(m -> subscriptionIdOf(destination).equals(m.findHeader("subscription")))
                    .doOnSubscribe(s -> subscribe(destination))
                    .doOnCancel(() -> unsubscribe(destination))
                    .share();
            topics.put(destination, topic);
        }
        return topic;
    }

    public Completable send(String destination, String data) {
        return Completable.fromAction(() -> {
            final WebSocket current = socket;
            if (!connected || current == null) {
                throw new IllegalStateException("STOMP client is not connected");
            }
            final StompMessage frame = new StompMessage("SEND", Arrays.asList(
                    new StompHeader("destination", destination),
                    new StompHeader("content-type", "application/json")), data);
            if (!current.send(frame.compile())) {
                throw new IllegalStateException("STOMP frame could not be sent");
            }
        });
    }

    private synchronized String subscriptionIdOf(String destination) {
        final String id = subscriptionIds.get(destination);
        return id == null ? "" : id;
    }

    private synchronized void subscribe(String destination) {
        if (!subscriptionIds.containsKey(destination)) {
            subscriptionIds.put(destination, String.valueOf(nextId.getAndIncrement()));
        }
        if (connected) {
            sendSubscribe(destination);
        }
    }

    private void sendSubscribe(String destination) {
        socket.send(new StompMessage("SUBSCRIBE", Arrays.asList(
                new StompHeader("id", subscriptionIds.get(destination)),
                new StompHeader("destination", destination)), null).compile());
    }

    private synchronized void unsubscribe(String destination) {
        final String id = subscriptionIds.remove(destination);
        topics.remove(destination);
        if (id != null && connected) {
            socket.send(new StompMessage("UNSUBSCRIBE", Arrays.asList(new StompHeader("id", id)), null).compile());
        }
    }

    private synchronized void onConnected(StompMessage frame) {
        connected = true;
        // heart-beat negotiation (STOMP 1.2): each side uses the larger of what it offers and the other wants
        final String[] server = String.valueOf(frame.findHeader("heart-beat")).split(",");
        final int serverSends = server.length == 2 ? parse(server[0]) : 0;
        final int serverWants = server.length == 2 ? parse(server[1]) : 0;
        final WebSocket current = socket;
        if (clientHeartbeat > 0 && serverWants > 0) {
            final long every = Math.max(clientHeartbeat, serverWants);
            beats.add(TIMER.scheduleAtFixedRate(() -> current.send("\n"), every, every, TimeUnit.MILLISECONDS));
        }
        if (serverHeartbeat > 0 && serverSends > 0) {
            final long every = Math.max(serverHeartbeat, serverSends);
            beats.add(TIMER.scheduleAtFixedRate(() -> {
                if (System.currentTimeMillis() - lastReceived > 3 * every) {
                    current.cancel();
                    closed(current, new LifecycleEvent(LifecycleEvent.Type.FAILED_SERVER_HEARTBEAT, null,
                            "no server heart-beat for " + 3 * every + " ms"));
                }
            }, every, every, TimeUnit.MILLISECONDS));
        }
        for (String destination : subscriptionIds.keySet()) {
            sendSubscribe(destination);
        }
    }

    private static int parse(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Ends the session of this socket once; a later socket is left alone. */
    private synchronized void closed(WebSocket which, LifecycleEvent event) {
        if (socket != which) {
            return;
        }
        socket = null;
        connected = false;
        for (ScheduledFuture<?> beat : beats) {
            beat.cancel(false);
        }
        beats.clear();
        lifecycle.onNext(event);
    }

    private final class Listener extends WebSocketListener {
        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            lastReceived = System.currentTimeMillis();
            lifecycle.onNext(new LifecycleEvent(LifecycleEvent.Type.OPENED, null, null));
            final List<StompHeader> headers = new ArrayList<>(connectHeaders);
            headers.add(new StompHeader("accept-version", "1.2,1.1"));
            headers.add(new StompHeader("host", webSocket.request().url().host()));
            headers.add(new StompHeader("heart-beat", clientHeartbeat + "," + serverHeartbeat));
            webSocket.send(new StompMessage("CONNECT", headers, null).compile());
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            lastReceived = System.currentTimeMillis();
            final StompMessage frame = StompMessage.from(text);
            if (frame == null) {
                return;
            }
            switch (frame.getStompCommand()) {
                case "CONNECTED":
                    onConnected(frame);
                    break;
                case "MESSAGE":
                    messages.onNext(frame);
                    break;
                case "ERROR":
                    lifecycle.onNext(new LifecycleEvent(LifecycleEvent.Type.ERROR,
                            new IllegalStateException(frame.findHeader("message")), frame.getPayload()));
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            webSocket.close(code, reason);
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            closed(webSocket, new LifecycleEvent(LifecycleEvent.Type.CLOSED, null, reason));
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            final Exception error = t instanceof Exception ? (Exception) t : new Exception(t);
            lifecycle.onNext(new LifecycleEvent(LifecycleEvent.Type.ERROR, error, t.getMessage()));
            closed(webSocket, new LifecycleEvent(LifecycleEvent.Type.CLOSED, error, t.getMessage()));
        }
    }
}
