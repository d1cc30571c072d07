/*
 * Backend stand-in (see BackendServer): a small STOMP 1.2 broker on the server's WebSocket
 * (/ws/websocket) for direct messages. CONNECT carries the access token; SUBSCRIBE takes
 * /topic/{conversationId} and the user queues under /user/exchange/amq.direct/; SEND goes to
 * /app/conversations/{id} (a message) or /app/events/chat/message/read (a read receipt).
 */
package backend

import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

class Stomp(private val s: BackendServer) : WebSocketListener() {
    private class Session(val socket: WebSocket) {
        var userId: String? = null
        val subscriptions = HashMap<String, String>()
    }

    private val sessions = HashMap<WebSocket, Session>()
    private var counter = 0L

    private fun frame(command: String, headers: Map<String, String>, body: String = "") =
        buildString {
            append(command).append('\n')
            headers.forEach { (k, v) -> append(k).append(':').append(v).append('\n') }
            append('\n').append(body).append('\u0000')
        }

    /** Whether a socket of [user] has connected. */
    fun connected(user: String) = synchronized(s) { sessions.values.any { it.userId == user } }

    /** Sends a MESSAGE frame to each subscription of the destination whose session's user passes. */
    fun deliver(destination: String, payload: Any?, toUser: (String?) -> Boolean) = synchronized(s) {
        val body = Json.write(payload)
        for (session in sessions.values) {
            if (!toUser(session.userId)) continue
            for ((id, dest) in session.subscriptions) if (dest == destination) {
                session.socket.send(frame("MESSAGE", mapOf("destination" to dest, "subscription" to id,
                    "message-id" to (++counter).toString(), "content-type" to "application/json"), body))
            }
        }
    }

    override fun onOpen(webSocket: WebSocket, response: Response) {
        synchronized(s) { sessions[webSocket] = Session(webSocket) }
    }

    override fun onMessage(webSocket: WebSocket, text: String) {
        for (chunk in text.split('\u0000')) {
            val f = chunk.trimStart('\r', '\n')
            if (f.isEmpty()) continue
            val head = f.substringBefore("\n\n")
            val lines = head.lines()
            val headers = lines.drop(1).filter { ':' in it }.associate { it.substringBefore(':') to it.substringAfter(':') }
            synchronized(s) { handle(webSocket, lines[0].trim(), headers, f.substringAfter("\n\n", "")) }
        }
    }

    private fun handle(socket: WebSocket, command: String, headers: Map<String, String>, body: String) {
        val session = sessions[socket] ?: return
        when (command) {
            "CONNECT", "STOMP" -> {
                session.userId = headers.values.firstNotNullOfOrNull { s.users.userOf(it) }
                if (session.userId == null) {
                    socket.send(frame("ERROR", mapOf("message" to "Access token missing or expired")))
                    socket.close(1000, "unauthorized")
                } else {
                    socket.send(frame("CONNECTED", mapOf("version" to "1.2", "heart-beat" to "0,0", "user-name" to session.userId!!)))
                }
            }
            "SUBSCRIBE" -> session.subscriptions[headers["id"] ?: headers["destination"] ?: ""] = headers["destination"] ?: ""
            "UNSUBSCRIBE" -> session.subscriptions.remove(headers["id"])
            "SEND" -> {
                val user = session.userId ?: return
                val destination = headers["destination"] ?: ""
                try {
                    val payload = Json.map(Json.read(body))
                    when {
                        destination == "/app/events/chat/message/read" -> s.chat.read(user, payload)
                        destination.startsWith("/app/conversations/") -> s.chat.send(user, destination.substringAfterLast('/'), payload)
                        else -> throw Failure(404, 404, "No destination $destination")
                    }
                } catch (e: Exception) {
                    val code = (e as? Failure)?.errorCode ?: 400
                    deliver(ChatArea.ERRORS, obj("errorCode" to code, "message" to e.message, "title" to e.message)) { it == user }
                }
            }
            "DISCONNECT" -> {
                headers["receipt"]?.let { socket.send(frame("RECEIPT", mapOf("receipt-id" to it))) }
                socket.close(1000, "bye")
            }
        }
        headers["receipt"]?.takeIf { command != "DISCONNECT" }?.let { socket.send(frame("RECEIPT", mapOf("receipt-id" to it))) }
    }

    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
        webSocket.close(1000, null)
        synchronized(s) { sessions.remove(webSocket) }
    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        synchronized(s) { sessions.remove(webSocket) }
    }
}
