/*
 * Keeps a single authenticated STOMP connection over OkHttp and tracks its topic subscriptions.
 * connect() first refreshes the access token synchronously, then builds a client, attaches a
 * lifecycle handler and connects with the refreshed token as a header. handleLifecycleEvent turns
 * lifecycle events into the caller's callbacks. clearConnection resets the shared state (client,
 * lifecycle handler and topic map) so that a later connect() can start over. Subscribing and
 * sending use whichever client is current, so they only work between a successful connect() and a
 * close or disconnect.
 */
package app.jallenor

import android.annotation.SuppressLint
import android.util.Log
import app.core.ApiResult
import app.error.ApiException
import app.logging.Logger
import app.auth.AuthManager
import auth.TokenRefresher
import auth.TokenRepository
import kotlinx.coroutines.runBlocking

/**
 * Holds at most one client at a time; every field below is replaced or reset by connect(),
 * disconnect() and clearConnection().
 */
internal class MelmenoStompClientImpl(
    private val tokenRepository: TokenRepository,
    private val tokenRefresher: TokenRefresher,
    private val authManager: AuthManager
) : StompClient {

    private val tag = "MelmenoStompClientImpl"
    private val stompUrl = System.getProperty("melmeno.stomp.url", STOMP_URL) // wss stomp server url; the setting melmeno.stomp.url overrides it
    private val tokenList = listOf(tokenRepository.authorizationHeader)
    private var client: ua.naiksoftware.stomp.StompClient? = null
    private var lifecycleSubscription: io.reactivex.disposables.Disposable? = null
    /**
     * Maps each topic to its live subscription, with at most one per topic, so that duplicates can
     * be refused and everything can be disposed together.
     */
    private val subscriptions = mutableMapOf<String, io.reactivex.disposables.Disposable>()

    override fun connect(onConnected: () -> Unit, onError: (Throwable) -> Unit, onClosed: () -> Unit) {
        // Returns without calling any callback while a lifecycle handler exists or the client
        // reports it is connected, so repeated calls do not open a second socket.
        if (lifecycleSubscription != null || client?.isConnected() == true) return

        Logger.log(Log.DEBUG, tag, "###### CONNECT FUN CALL TRY TO REFRESH ACCESS TOKEN")
        // refreshAccessToken uses blockingGet, so this call blocks the calling thread until the
        // refresh finishes, and the callbacks run on that same thread.
        refreshAccessToken(
            onTokenRefreshed = { token ->
                Logger.log(Log.DEBUG, tag, "###### CONNECT FUN CALL onTokenRefreshed try to connect with stomp client")
                client = ua.naiksoftware.stomp.Stomp.over(ua.naiksoftware.stomp.Stomp.ConnectionProvider.OKHTTP, stompUrl)
                client?.withClientHeartbeat(30000)
                client?.withServerHeartbeat(30000)
                if (lifecycleSubscription == null) {
                    // runCatching catches any exception thrown while subscribing or connecting and
                    // discards it, so none of these exceptions reaches onError.
                    runCatching {
                        // connect with stomp client
                        Logger.log(Log.DEBUG, tag, "###### CONNECT FUN CALL currentConnection == null connect with stomp client")
                        // The lifecycle handler is attached before the auth header is passed to
                        // connect().
                        lifecycleSubscription = client?.lifecycle()?.subscribe(
                            { lifecycleEvent ->
                                handleLifecycleEvent(lifecycleEvent, onConnected, onClosed, onError)
                            },
                            { exception ->
                                Logger.log(Log.DEBUG, tag, "###### STOMP CLIENT LIFECYCLE SUBSCRIBE ERROR = ${exception.message}")
                                // An error on the lifecycle stream resets all shared state before
                                // the caller hears about it, so connect() can be called again from
                                // onError.
                                clearConnection()
                                onError(exception)
                            }
                        )
                        client?.connect(listOf(tokenRepository.createAuthHeader(token)))
                    }
                }
            },
            onRefreshTokenInvalid = { exception ->
                Logger.log(Log.DEBUG, tag, "###### CONNECT FUN CALL onRefreshTokenInvalid error = ${exception.message} ")
                onError(exception)
            }
        )
    }

    override fun disconnect() {
        // With neither a client nor a lifecycle handler, the fields are left as they are.
        if (client != null || lifecycleSubscription != null) {
            Logger.debug(tag, "###### DISCONNECT FUN CALL")
            Logger.log(Log.DEBUG, tag, "###### DISCONNECT FUN CALL")
            // Disposing the lifecycle handler before disconnecting means the CLOSED event caused
            // by this disconnect never reaches handleLifecycleEvent, so onClosed is not called.
            lifecycleSubscription?.dispose()
            client?.disconnect()
            lifecycleSubscription = null
            client = null
            clearConnection()
        }
    }

    @SuppressLint("CheckResult")
    override fun subscribe(topic: String) {
        Logger.log(Log.DEBUG, tag, "###### unsubscribeTopic $topic")
        // Disposes the stored subscription and drops its entry, so subscribeWithHandler will
        // accept this topic again; an unknown topic does nothing.
        subscriptions[topic]?.dispose()
        subscriptions.remove(topic)
    }

    @SuppressLint("CheckResult")
    override fun subscribeWithHandler(topic: String, onComplete: (ua.naiksoftware.stomp.dto.StompMessage) -> Unit, onError: (Throwable) -> Unit) {
        // A second request for a topic that is already subscribed is ignored, and the first
        // handler stays in place.
        if (subscriptions.containsKey(topic)) return

        Logger.log(Log.DEBUG, tag, "###### SUBSCRIBE TOPIC $topic")
        Logger.debug(tag, "###### SUBSCRIBE TOPIC $topic")
        // With no client the result is null: nothing is stored and neither callback is called.
        val subscription = client?.topic(topic)?.subscribe(
            { message ->
                Logger.debug(tag, "###### TOPIC $topic SUBSCRIPTION UPDATE TOPIC")
                Logger.log(Log.DEBUG, tag, "###### TOPIC $topic SUBSCRIPTION UPDATE TOPIC")
                onComplete(message)
            },
            { exception ->
                Logger.debug(tag, "###### TOPIC $topic SUBSCRIPTION ERROR: ${exception.message}")
                Logger.log(Log.DEBUG, tag, "###### TOPIC $topic SUBSCRIPTION ERROR: ${exception.message}")
                // The entry is removed on a stream error so that the same topic can be subscribed
                // to again.
                subscriptions.remove(topic)
                onError(exception)
            }
        )
        subscription?.let { subscriptions[topic] = it }
    }

    @SuppressLint("CheckResult")
    override fun send(destination: String, data: String, onComplete: () -> Unit, onError: (Throwable) -> Unit) {
        // A null client reports onError, since nothing can be sent.
        if (client == null) {
            onError(IllegalStateException("STOMP client is not connected"))
            return
        }
        // A client that exists but is disconnected is reported the same way as a missing client.
        if (client?.isConnected() == false) return onError(IllegalStateException("STOMP client is not connected")) // check if the connection is closed

        Logger.log(Log.DEBUG, tag, "###### SEND DATA to topic: $destination data = $data")
        // The send result reports through its own callbacks; runCatching only drops exceptions
        // thrown while the send is being set up.
        runCatching {
            client?.send(destination, data)?.subscribe(
                { onComplete() },
                { error -> onError(error) }
            )
        }
    }

    private fun handleLifecycleEvent(
        event: ua.naiksoftware.stomp.dto.LifecycleEvent,
        onOpened: () -> Unit,
        onClosed: () -> Unit,
        onError: (Throwable) -> Unit
    ) {
        when (event.type) {
            ua.naiksoftware.stomp.dto.LifecycleEvent.Type.OPENED -> {
                Logger.debug(tag, "stompClient.lifecycle() ###### STOMP CLIENT LIFECYCLE UPDATE CONNECTION OPENED")
                Logger.log(Log.DEBUG, tag, "###### STOMP CLIENT LIFECYCLE UPDATE CONNECTION OPENED")
                onOpened()
            }

            ua.naiksoftware.stomp.dto.LifecycleEvent.Type.CLOSED -> {
                Logger.debug(tag, "stompClient.lifecycle() CLOSED exception message = ${event.message}")
                Logger.log(Log.DEBUG, tag, "###### STOMP CLIENT LIFECYCLE UPDATE CONNECTION CLOSED event message = ${event.message}")
                clearConnection()
                onClosed()
            }

            ua.naiksoftware.stomp.dto.LifecycleEvent.Type.ERROR -> {
                Logger.debug(tag, "stompClient.lifecycle() ERROR exception message = ${event.exception.message}")
                Logger.log(Log.DEBUG, tag, "###### STOMP CLIENT LIFECYCLE UPDATE CONNECTION ERROR event exception message = ${event.exception.message}")
                // An ERROR event asks the same client to reconnect and keeps the subscriptions and
                // lifecycle handler, and it calls no callback.
                client?.reconnect()
            }
            ua.naiksoftware.stomp.dto.LifecycleEvent.Type.FAILED_SERVER_HEARTBEAT -> {
                Logger.log(Log.DEBUG, tag, "###### STOMP CLIENT LIFECYCLE UPDATE FAILED_SERVER_HEARTBEAT event exception message = ${event.exception.message}")
                // A missed server heartbeat is treated as fatal: the state is reset and the event
                // message is wrapped in a Throwable for onError.
                clearConnection()
                onError(Throwable(event.message))
            }

            else -> {}
        }
    }

    private fun clearConnection() {
        // Entries are disposed and dropped, so subscribeWithHandler will accept these topics again.
        subscriptions.values.forEach { it.dispose() }
        subscriptions.clear()
        lifecycleSubscription?.dispose()
        lifecycleSubscription = null
        // With the client and lifecycle handler both null, the guard in connect() no longer blocks
        // a new connection.
        client = null
    }

    private fun refreshAccessToken(
        onTokenRefreshed: (com.auth0.android.jwt.JWT) -> Unit,
        onRefreshTokenInvalid: (Throwable) -> Unit,
    ) {
        val result = try {
            tokenRefresher.refreshTokensObservable.blockingGet()
        } catch (e: Exception) {
            // Any exception from the refresh is turned into an ApiResult.Failure, so it goes
            // through the same failure branch below.
            ApiResult.Failure(ApiException(401, "", 1, ""))
        }

        when (result) {
            is ApiResult.Success -> {
                onTokenRefreshed(result.data)
            }
            is ApiResult.Failure -> {
                val error = result.error
                // Only an ApiException with code 1 signs out and reports onRefreshTokenInvalid.
                // Any other failure reports onRefreshTokenInvalid without signing out.
                if (error is ApiException && error.code == 1) {
                    // runBlocking waits for signOut to finish before onRefreshTokenInvalid is
                    // called, so callers see the signed-out state.
                    runBlocking {
                        authManager.signOut()
                        onRefreshTokenInvalid(error)
                    }
                } else {
                    onRefreshTokenInvalid(error)
                }
            }

        }
    }

    companion object {
        private const val STOMP_URL = "wss://api.messaging.example:8081/ws/websocket"
    }
}
