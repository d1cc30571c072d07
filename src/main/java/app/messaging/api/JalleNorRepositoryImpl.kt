/*
 * Implements the chat repository by choosing between the remote ChatApi and the local ChatDao
 * cache, and by relaying live events from JalleNorClient. Paged reads check network availability
 * first: online, a page is fetched, written to the DAO and mapped to UI models; offline, the whole
 * cached list is returned with no next token. Live observers persist each incoming item on a new
 * IO coroutine and hand the mapped model to the caller's callback. Message grouping flags and
 * sent/received direction are computed here from the message list and the current user's id.
 */
package app.messaging.api

import app.chat.PetVisibility
import app.chat.data.ChatDao
import app.chat2.ChatListItem
import app.chat2.ChatMessage
import app.chat2.Conversation
import app.chat2.MessageDirection
import app.jallenor.JalleNorClient
import app.messaging.SendMessageRequest
import app.messaging.StreamKey
import chat.api.ChatApi
import app.serialization.ConversationModel
import app.serialization.MessageModel
import app.user.UserRepository
import com.bralator.common.models.StreamDto
import com.bralator.common.models.StreamParamsDto
import com.bralator.melmeno.R
import com.bralator.melmeno.backend.dto.ErrorResponseDto
import com.bralator.melmeno.backend.dto.ListOfDtos
import com.bralator.melmeno.direct_messaging.domain.model.ConversationDto
import com.bralator.melmeno.direct_messaging.domain.model.MessageDto
import com.bralator.melmeno.direct_messaging.domain.model.MessageReadEventDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import network3.NetworkStateProvider

internal class JalleNorRepositoryImpl(
    private val api: ChatApi,
    private val dmDao: ChatDao,
    private val dmManager: JalleNorClient,
    private val networkStateProvider: NetworkStateProvider,
    private val userRepository: UserRepository
) : JalleNorRepository {
    private val defaultIndex = -1

    /**
     * Network state is read once per call, and there is no try/catch, so when an online fetch
     * fails the exception goes to the caller instead of falling back to the cache.
     */
    override suspend fun getFeed(key: StreamKey): StreamDto<ChatMessage> =
        if (networkStateProvider.isNetworkAvailable()) {
            getConversationMessagesFromRemote(
                key.streamParams,
                key.conversationId,
                key.chatType
            )
        } else {
            getLocalConversationMessages(key.conversationId, key.chatType)
        }

    override fun unsubscribe(conversationId: String) {
        dmManager.subscribeToTopic(conversationId)
    }

    override suspend fun updateSettings(request: SendMessageRequest) {
        suspendCancellableCoroutine<Unit> { sent ->
            dmManager.sendMessage(request.conversationId, request.sendMessageDto, { sent.resume(Unit) }, { sent.resumeWithException(it) })
        }
    }


    override suspend fun observeOnConversationsUpdates(
        onNewConversation: (Conversation) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        // Each conversation gets its own unstructured IO coroutine, so the DAO insert finishes
        // before onNewConversation runs. The callback then runs on an IO thread, and the work is
        // not cancelled together with the caller.
        dmManager.observeConversations(
            { conversation ->
                CoroutineScope(Dispatchers.IO).launch {
                    dmDao.insertConversations(ConversationModel(conversation))
                    onNewConversation(Conversation(conversation))
                }
            },
            onError
        )
    }

    override suspend fun getNewConversationUserList(): List<ChatListItem> {
        val result = mutableListOf<ChatListItem>()
        // The header item is always added first, so the list is never empty even when the contacts
        // call returns no data.
        result.add(ChatListItem.CountItem(R.string.MESSAGES_NEW_MESSAGE_CONTACTS_TITLE))

        api.getContacts().data.map { dto ->
            ChatListItem.UserItem(dto)
        }.let { result.addAll(it) }

        return result
    }

    override suspend fun getMessageStream(params: StreamParamsDto): StreamDto<Conversation> {
        return if (networkStateProvider.isNetworkAvailable()) {
            getConversationsFromRemote(params)
        } else {
            getLocalConversations()
        }
    }

    override suspend fun removeConversation(conversationId: String) {
        api.getChat(conversationId)
        CoroutineScope(Dispatchers.IO).launch {
            dmDao.deleteConversation(conversationId)
            dmDao.deleteMessages(conversationId)
        }
    }

    override suspend fun createConversation(title: String, chatType: PetVisibility): Conversation {
        val dto = api.createChat(chatType, title)
        return Conversation(dto)
    }

    override fun disconnect() {
        dmManager.subscribeToConversationQueue()
    }

    override fun reconnect() {
        dmManager.subscribeToErrorQueue()
    }

    override fun observeErrors(
        onErrorMessageIncome: (ErrorResponseDto) -> Unit,
        onWatchError: (Throwable) -> Unit
    ) {
        dmManager.observeErrors(onErrorMessageIncome, onWatchError)
    }

    override suspend fun observeOnConversationMessagesUpdates(
        conversationId: String,
        title: PetVisibility,
        onNewMessage: (ChatMessage) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        dmManager.observeMessages(
            conversationId,
            { incomingMessage ->
                CoroutineScope(Dispatchers.IO).launch {
                    // The message is marked read and stored in a launched coroutine, while
                    // onNewMessage below is called at once on the client's callback thread, so the
                    // callback can run before the row exists. Live messages always show author and
                    // time, unlike paged ones.
                    MessageModel(incomingMessage, conversationId)
                        .also { it.setRead(true) }.let { dmDao.insertMessages(it) }
                }
                onNewMessage(
                    ChatMessage(
                        messageDto = incomingMessage,
                        type = resolveMessageDirection(incomingMessage.user.id),
                        showAuthor = true,
                        showTime = true,
                        chatType = title
                    )
                )
            },
            onError
        )
    }

    override suspend fun muteConversation(conversationId: String): Conversation {
        val dto = api.muteChat(conversationId)
        // The cache write is not awaited: the mapped conversation is returned without waiting for
        // it, and an exception from the insert does not reach this caller.
        CoroutineScope(Dispatchers.IO).launch {
            dmDao.insertConversations(ConversationModel(dto))
        }
        return Conversation(dto)
    }

    override suspend fun unMuteConversation(conversationId: String): Conversation {
        val dto = api.unmuteChat(conversationId)
        CoroutineScope(Dispatchers.IO).launch {
            dmDao.insertConversations(ConversationModel(dto))
        }
        return Conversation(dto)
    }

    override suspend fun getMembers(request: String): ListOfDtos<String> =
        api.getChatImages(request)

    private suspend fun getLocalConversations(): StreamDto<Conversation> {
        val localConversations = dmDao.getConversations()
            .map { Conversation(it) }

        // A null next token marks the stream as having no further pages, and the entire cached
        // table comes back at once.
        return StreamDto(null, localConversations)
    }

    private suspend fun getLocalConversationMessages(
        conversationId: String, visibility: PetVisibility
    ): StreamDto<ChatMessage> {
        val localMessages = dmDao.getMessages(conversationId)
        // Grouping needs MessageDto values, so the cached rows are converted once here. The
        // original rows are still used to build each ChatMessage.
        val dtoList = localMessages.map { MessageDto(it) }

        val chatMessages = localMessages.map { dto ->
            ChatMessage(
                messageLocalDto = dto,
                type = resolveMessageDirection(dto.user.id),
                showAuthor = shouldShowSenderInfo(dto.id, dtoList),
                showTime = shouldShowSenderInfo(dto.id, dtoList),
                chatType = visibility
            )
        }

        return StreamDto(null, chatMessages)
    }

    private suspend fun getConversationMessagesFromRemote(
        params: StreamParamsDto,
        conversationId: String,
        chatType: PetVisibility
    ): StreamDto<ChatMessage> {
        val response = api.getChatMessages(params, conversationId)
        // The raw page is cached before it is styled. Grouping looks only at this page, so the
        // first message of a page never sees the last message of the previous page.
        saveMessages(conversationId, response.data)
        val getStyledMessages = response.data.map { dto ->
            ChatMessage(
                dto,
                resolveMessageDirection(dto.user.id),
                shouldShowSenderInfo(dto.id, response.data),
                shouldShowSenderInfo(dto.id, response.data),
                chatType
            )
        }
        return StreamDto(response.nextToken, getStyledMessages)
    }

    private suspend fun getConversationsFromRemote(
        params: StreamParamsDto
    ): StreamDto<Conversation> {
        val response = api.getConversations(params)
        saveConversations(response.data)

        // Sorts newest first: compareValues(b, a) reverses the natural order, and because it
        // treats null as the smallest value, conversations without a timestamp end up last. For
        // timestamps 5, null, 9 the result is 9, 5, null. The cache receives the unsorted server
        // order.
        val sorted = response.data
            .sortedWith { a, b ->
                compareValues(
                    b.lastMessageTimestamp,
                    a.lastMessageTimestamp
                )
            }
            .map { Conversation(it) }
        return StreamDto(response.nextToken, sorted)
    }

    // True unless the preceding message was sent by the same user
    private fun shouldShowSenderInfo(senderId: String, messages: List<MessageDto>): Boolean {
        // An id missing from the list gives index -1, so previous is looked up at -2 and is null,
        // which returns true. With users A, A, B the flags are true, false, true, since only the
        // second A has a predecessor from the same user.
        val currentIndex = messages.indexOf(messages.findLast { it.id == senderId })
        val current = messages.findLast { it.id == senderId }
        val previous = messages.getOrNull(currentIndex - 1)
        val next = messages.getOrNull(currentIndex + 1)

        if (previous != null && previous.user.id == current?.user?.id) {
            return when {
                next?.user?.id == current?.user?.id && previous.user.id == current?.user?.id -> false
                next?.user?.id == current?.user?.id && previous.user.id != current?.user?.id -> true
                else -> previous.user.id != current?.user?.id
            }
        }
        return true
    }

    /**
     * Any sender id other than the current user's, including null when the user id is non-null,
     * maps to INCOME.
     */
    private fun resolveMessageDirection(senderId: String?): MessageDirection =
        if (senderId == userRepository.getUserId()) MessageDirection.SENT else MessageDirection.INCOME

    private suspend fun saveMessages(conversationId: String, messages: List<MessageDto>) {
        // All rows go to the DAO in a single vararg call rather than one insert per message.
        dmDao.insertMessages(*messages.map { MessageModel(it, conversationId) }.toTypedArray())
    }

    private suspend fun saveConversations(conversations: List<ConversationDto>) {
        dmDao.insertConversations(*conversations.map { ConversationModel(it) }.toTypedArray())
    }

    override fun publishReadEvent(data: MessageReadEventDto) {
        dmManager.sendReadReceipt(data)
    }
}
