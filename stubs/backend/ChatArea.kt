/*
 * Backend stand-in (see BackendServer): direct messages. Conversations and their history over REST
 * (/communication/api/v1/...); messages and read receipts arrive over the STOMP socket (Stomp), and
 * each new message goes out to the conversation's topic and to every participant's queue.
 */
package backend

class Message(val id: String, val userId: String, val ts: Long, val body: Map<String, Any?>) {
    val readBy = linkedSetOf(userId)
}

class Conversation(val id: String, val type: String, val typeId: String?) {
    val participants = linkedSetOf<String>()
    val muted = linkedSetOf<String>()
    val messages = mutableListOf<Message>()
}

class ChatArea(private val s: BackendServer) {
    val conversations = linkedMapOf<String, Conversation>()

    private fun get(c: Call) = conversations[c.pathVar("conversationId")]?.takeIf { c.me() in it.participants }
        ?: throw Failure(404, 404, "No conversation ${c.pathVar("conversationId")}")

    /** Whether [user] has an unread message, in any conversation or in the pet [petId]'s own. */
    fun hasUnread(user: String, petId: String? = null) = conversations.values.any {
        user in it.participants && (petId == null || it.typeId == petId) && it.messages.lastOrNull()?.let { m -> user !in m.readBy } == true
    }

    /** ConversationDto as one participant sees it. */
    fun dto(v: Conversation, viewer: String): Map<String, Any?> {
        val last = v.messages.lastOrNull()
        val pet = v.typeId?.let { s.pets.all[it] }
        val other = v.participants.firstOrNull { it != viewer }
        return obj(
            "id" to v.id, "typeId" to v.typeId, "lastMessage" to last?.let { it.body["message"] ?: it.body["linkUrl"] ?: "" },
            "lastMessageTimestamp" to last?.ts, "participants" to v.participants.map { s.users.small(it) },
            "unread" to (last != null && viewer !in last.readBy), "type" to v.type,
            "title" to (pet?.name ?: other?.let { s.users.all[it]?.name } ?: ""),
            "conversationImage" to (pet?.let { s.pets.imageUrl(it) } ?: other?.let { s.users.imageUrl(it) }), "muted" to (viewer in v.muted)
        )
    }

    /** MessageDto; read once someone besides the sender has read it. */
    private fun dto(m: Message) = obj(
        "id" to m.id, "user" to s.users.small(m.userId), "ts" to m.ts, "message" to m.body["message"],
        "imageUrl" to m.body["imageId"]?.let { s.files.url(it.toString()) }, "linkUrl" to m.body["linkUrl"], "read" to (m.readBy.size > 1)
    )

    /** A SEND to /app/conversations/{id}: keeps the message and hands it on. */
    fun send(user: String, conversationId: String, body: Map<String, Any?>) {
        val v = conversations[conversationId]?.takeIf { user in it.participants } ?: throw Failure(404, 404, "No conversation $conversationId")
        if (v.participants.any { p -> p != user && user in s.users.get(p).blocked }) throw Failure(403, 403, "You can't write to this user")
        val id = body["id"]?.toString()?.takeIf { it.isNotEmpty() && v.messages.none { m -> m.id == it } } ?: s.newId("message")
        val m = Message(id, user, body["ts"].asLong()?.takeIf { it > 0 } ?: s.now(), body)
        v.messages += m
        s.stomp.deliver("/topic/${v.id}", dto(m)) { true }
        updated(v)
    }

    /** A SEND to /app/events/chat/message/read: everything up to that message is read by the user. */
    fun read(user: String, body: Map<String, Any?>) {
        val v = conversations[body["conversationId"]]?.takeIf { user in it.participants } ?: return
        val upTo = v.messages.indexOfFirst { it.id == body["messageId"] }
        v.messages.take(upTo + 1).forEach { it.readBy += user }
        updated(v)
    }

    private fun updated(v: Conversation) {
        for (p in v.participants) s.stomp.deliver(CONVERSATIONS, dto(v, p)) { it == p }
    }

    init {
        s.on("GET", "/communication/api/v1/contacts") { c ->
            val me = c.me()
            val ids = linkedSetOf<String>()
            conversations.values.filter { me in it.participants }.forEach { ids += it.participants }
            s.pets.mine(me).forEach { ids += s.pets.caretakers(it) }
            s.users.all.keys.filter { s.social.follows(me, "user", it) }.forEach { ids += it }
            dtos((ids - me - s.users.get(me).blocked).map { s.users.small(it) })
        }
        s.on("PUT", "/communication/api/v1/chats") { c ->
            val me = c.me()
            val list = conversations.values.filter { me in it.participants && it.messages.isNotEmpty() }.sortedByDescending { it.messages.last().ts }
            val (items, next) = page(list, c.map["token"], c.map["size"])
            obj("nextToken" to next, "data" to items.map { dto(it, me) })
        }
        s.on("PUT", "/communication/api/v1/chats/{conversationId}") { c ->
            val (items, next) = page(get(c).messages.reversed(), c.map["token"], c.map["size"])
            obj("nextToken" to next, "data" to items.map { dto(it) })
        }
        s.on("GET", "/communication/api/v1/chats/{conversationId}/images") { c ->
            dtos(get(c).messages.mapNotNull { m -> m.body["imageId"]?.let { s.files.url(it.toString()) } })
        }
        s.on("POST", "/communication/api/v1/chats/{chatType}/{userId}") { c ->
            val me = c.me()
            val type = c.pathVar("chatType")
            val target = c.pathVar("userId")
            val members = if (type == "PET") linkedSetOf(me) + s.pets.caretakers(s.pets.get(target)) else linkedSetOf(me, s.users.get(target).id)
            val v = conversations.values.firstOrNull { it.type == type && (if (type == "PET") it.typeId == target else it.participants == members) }
                ?: Conversation(s.newId("conversation"), type, target.takeIf { type == "PET" }).also { conversations[it.id] = it }
            v.participants += members
            dto(v, me)
        }
        for (state in listOf("mute", "unmute")) {
            s.on("PUT", "/communication/api/v1/chats/{conversationId}/$state") { c ->
                val v = get(c)
                if (state == "mute") v.muted += c.me() else v.muted -= c.me()
                dto(v, c.me())
            }
        }
        s.on("DELETE", "/communication/api/v1/chats/{conversationId}") { c ->
            val v = get(c)
            v.participants -= c.me()
            if (v.participants.isEmpty()) conversations.remove(v.id)
            Unit
        }
    }

    companion object {
        const val CONVERSATIONS = "/user/exchange/amq.direct/conversations"
        const val ERRORS = "/user/exchange/amq.direct/errors"
    }
}
