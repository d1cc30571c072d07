/*
 * Drives five direct-message screens from one view model: a conversation list split into private
 * and pet lists, one conversation's messages, a new-message user picker, conversation details and
 * the conversation's image grid. screenModeState records which screen is showing. Each
 * onXViewCreated sets it, finish steps it back, and onLeftClicked and onRightClicked branch on it.
 * Use cases load token-paged results into mutable lists held in MutableLiveData, and views get
 * results through LiveEvent streams returned by the observe methods. EventBus listeners registered
 * in onCreate pass on conversation updates and connection changes, and a realtime watcher started
 * per conversation passes new messages to handleNewMessage.
 */
package com.bralator.melmeno.direct_messaging.presentation

import android.net.Uri
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.chat.ConnectionState as ConnectionEvent
import app.chat.ConnectionType
import app.chat.ConversationHolder as ConversationEvent
import app.chat.PetVisibility
import app.chatmember.ChatMemberListener
import app.chat2.ChatListItem
import app.chat2.ChatMessage
import app.chat2.Conversation
import app.chat2.UserSummary
import com.bralator.common.models.StreamDto
import com.bralator.common.models.StreamParamsDto
import com.bralator.common.util.media.MediaUriEvent
import com.bralator.common.viewmodel.BaseViewModel
import com.bralator.melmeno.MelmenoApplication
import com.bralator.melmeno.R
import com.bralator.melmeno.backend.dto.ListOfDtos
import com.bralator.melmeno.direct_messaging.domain.model.MessageReadEventDto
import com.bralator.melmeno.direct_messaging.domain.model.SendMessageDto
import com.bralator.melmeno.social.dto.CommentDetailsDto
import com.bralator.melmeno.social.dto.UserTicket
import com.bralator.melmeno.social.ui.fragment.ActionPopupData
import com.bralator.melmeno.social.ui.fragment.FragmentCommand
import com.bralator.melmeno.social.ui.fragment.ViewCommand
import com.bralator.melmeno.ui.AddCommentEditText
import com.bralator.melmeno.ui.InfoActionExtraData
import com.bralator.melmeno.ui.Toolbar
import com.bralator.melmeno.zendesk.dto.TicketDto
import app.chat.adapter.ConnectionState
import app.chat.adapter.MessageItemClickListener
import app.conversation.images.ImageClickListener
import app.conversation.ConversationClickListener
import app.core.ApiResult
import app.core.LiveEvent
import app.core.UrlPreviewHelper
import app.ui.helpers.ViewExtensionsKt.isYesterday
import app.sydaren.JalleNorView
import app.di.provider.ImageRepository
import app.dialog.InfoActionCallback
import app.dialog.PendingAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import linkpreview.LinkPreview
import linkpreview.MediaUploadListener
import app.logging.Logger
import support.callbacks.ActionCallbacks
import app.messaging.ConnectDmUseCase
import app.messaging.ConversationKey
import app.messaging.ConversationUseCase
import app.messaging.ErrorWatchUseCase
import app.messaging.GetAllConversationsUseCase
import app.messaging.GetChatUseCase
import app.messaging.GetConversationByKeyUseCase
import app.messaging.GetConversationUseCase
import app.messaging.GetMessageStreamUseCase
import app.messaging.GetStreamUseCase
import app.messaging.GetUserIdsUseCase
import app.messaging.MarkMessageReadUseCase
import app.messaging.RemoveConversationUseCase
import app.messaging.SendMessageRequest
import app.messaging.SendMessageUseCase
import app.messaging.StreamKey
import network3.NetworkStateProvider
import app.messaging2.ItemCheckListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.user.UserRepository
import zendesk.ZendeskRepository
import java.io.File
import java.lang.ref.WeakReference

/**
 * Implements the view contract and ten listener interfaces itself, so the view and its adapters,
 * the toolbar, the input field, the upload and the dialog callbacks all call straight into this
 * one object. Shared state lives in the fields below, and every screen mode reads and writes the
 * same instances.
 */
class JalleNorViewModelImpl(
    private val conversationNewMessagesWatcher: ConversationUseCase,
    private val errorsWatcher: ErrorWatchUseCase,
    private val stompConnection: ConnectDmUseCase,
    private val sendMessageUseCase: SendMessageUseCase,
    private val getConversationsUseCase: GetMessageStreamUseCase,
    private val getConverationMessagesUseCase: GetStreamUseCase,
    private val createOrGetConversationDetailsUseCase: GetConversationByKeyUseCase,
    private val getNewConversationUserListUseCase: GetAllConversationsUseCase,
    private val messageReadEventUseCase: MarkMessageReadUseCase,
    private val muteConversationUseCase: GetChatUseCase,
    private val unMuteConversationUseCase: GetConversationUseCase,
    private val getConversationImagesUseCase: GetUserIdsUseCase,
    private val removeConversationUseCase: RemoveConversationUseCase,
    private val imageRepository: ImageRepository,
    private val urlPreviewHelper: UrlPreviewHelper,
    private val networkStateProvider: NetworkStateProvider,
    private val eventBus: EventBus,
    private val userRepository: UserRepository,
    private val zendeskRepository: ZendeskRepository,
    private val application: MelmenoApplication
) : BaseViewModel(),
    JalleNorView,
    ConversationClickListener,
    Toolbar.ToolbarCallback,
    MessageItemClickListener,
    ItemCheckListener,
    ChatMemberListener,
    AddCommentEditText.CommentActionListener,
    MediaUploadListener,
    ActionCallbacks,
    ImageClickListener,
    InfoActionCallback {

    // 0: conversation list, 1: conversation, 2: new message, 3: conversation details, 4: conversation images
    private val screenModeState by lazy { MutableLiveData<Int>() }
    // Id of the user ticked in the new-message picker. onRightClicked in mode 2 passes it to
    // createConversation, and unticking resets it to null, so the create action then does nothing.
    private val pendingTargetState by lazy { MutableLiveData<String>() }
    // Both conversation lists are changed in place through value?.add, clear and removeAt. Those
    // calls are skipped while a list is null, so onCreate's resetEmptyLists must run before
    // anything is loaded or pushed.
    private val petConversationsState by lazy { MutableLiveData<MutableList<Conversation>>() }
    // Kept newest-first by moveConversationToTop. Conversation paging in onConversationsScrolled,
    // removal, mute toggling and replaceConversation all work on this private list alone.
    private val privateConversationsState by lazy { MutableLiveData<MutableList<Conversation>>() }
    // Id of the open conversation. openConversation sets it, and onLeftClicked clears it when
    // leaving mode 1. Sending, read marks, details, images and profile navigation all read it and
    // do nothing while it is null.
    private val selectedConversationIdState by lazy { MutableLiveData<String>() }
    // Picker rows as last loaded. onItemChecked indexes it by adapter position, so it must keep
    // the same order as the list last posted to usersEvents.
    private val selectedUsersState by lazy { MutableLiveData<MutableList<ChatListItem>>() }
    // Messages of the open conversation, newest at index 0. handleNewMessage inserts at 0 and
    // onMessagesLoaded appends older pages at the end, which is why scrolling to position 0 shows
    // the latest message.
    private val newMessagesState by lazy { MutableLiveData<MutableList<ChatMessage>>() }
    // Latest input text from onTextChanged2. sendMessage reads it when send is pressed and returns
    // early while it is null.
    private val messageDraftState by lazy { MutableLiveData<String>() }
    // Paging token for the conversation list. Null stands both for before the first page and after
    // the last one. loadConversations sends it as it is, onConversationsScrolled pages only while
    // it is non-null, and refreshConversations resets it.
    private val conversationsNextTokenState by lazy { MutableLiveData<String>() }
    // Paging token for the open conversation's messages. It is null before the first page and
    // again after the server returns no further token. onMessagesLoaded and hasPendingMessages use
    // that null to tell the cases apart.
    private val nextTokenState by lazy { MutableLiveData<String>() }
    // Guard against overlapping page requests, shared by the conversation list and the message
    // list. The scroll handlers set it false before loading, each load callback sets it back to
    // true, and canLoadMoreAt counts a null value as allowed.
    private val canLoadMoreState by lazy { MutableLiveData<Boolean>() }
    private val auxiliaryState by lazy { MutableLiveData<Boolean>() }
    // First visible message index reported by onMessagesScrolled. updateNewMessageNotification
    // does nothing until at least one scroll report has arrived.
    private val firstVisiblePositionState by lazy { MutableLiveData<Int>() }
    // Image URLs of the open conversation. onImagesViewCreated replays them before a fresh load,
    // and onImageClick hands them to the gallery together with the tapped position.
    private val imageUrlsState by lazy { MutableLiveData<MutableList<String>>() }
    // Link preview attached to the draft. Its url is sent as linkUrl with the next message,
    // onComplete opens it, and onCancel or a successful send removes it.
    private val selectedImage = MutableLiveData<LinkPreview>()
    private val currentPhotoId = MutableLiveData<Uri>()
    // Value returned by the last successful photo upload. It is sent as imageId with the next
    // message and cleared after a successful send or when leaving through onLeftClicked.
    private val uploadedPhotoUrl = MutableLiveData<String>()
    // Conversation waiting for delete confirmation. onVideoClick sets it before showing the popup,
    // onInfoActionSelected reads it to remove that conversation, and onInfoActionDismissed clears
    // it.
    private val conversationToRemoveState by lazy { MutableLiveData<String>() }

    // Anonymous subscriber objects carry the @Subscribe methods, so EventBus finds them by
    // annotation on these objects rather than on the view model. MAIN_ORDERED delivers on the main
    // thread in posting order. Both objects are registered in onCreate and unregistered in
    // onDestroy.
    private val conversationEventListener = object {
        @Subscribe(sticky = false, threadMode = ThreadMode.MAIN_ORDERED)
        fun onEvent(event: ConversationEvent) {
            // Every pushed conversation is merged by handleConversationUpdate, whether or not the
            // list screen is showing.
            handleConversationUpdate(event.conversation)
        }
    }

    // Only the event's connection type is used. A reconnect while a conversation, details or
    // images screen is showing restarts the realtime subscription for the selected conversation.
    private val connectionEventListener = object {
        @Subscribe(sticky = false, threadMode = ThreadMode.MAIN_ORDERED)
        fun onEvent(event: ConnectionEvent) {
            onConnectionStateChanged(event.type)
        }
    }

    // Each view-facing stream pairs a private LiveEvent with an observe method that returns it
    // typed as read-only LiveData. Views can observe through the interface, while only this class
    // posts.
    private val privateConversationsEvents by lazy { LiveEvent<List<Conversation>>() }
    override fun observePrivateConversations(): LiveData<List<Conversation>> = privateConversationsEvents
    private val petConversationsEvents by lazy { LiveEvent<List<Conversation>>() }
    override fun observePetConversations(): LiveData<List<Conversation>> = petConversationsEvents
    private val messagesEvents by lazy { LiveEvent<List<ChatMessage>>() }
    override fun observeMessages(): LiveData<List<ChatMessage>> = messagesEvents
    private val usersEvents by lazy { LiveEvent<List<ChatListItem>>() }
    override fun observeUsers(): LiveData<List<ChatListItem>> = usersEvents
    private val membersEvents by lazy { LiveEvent<List<UserSummary>>() }
    override fun observeMembers(): LiveData<List<UserSummary>> = membersEvents
    private val newMessageEvents by lazy { LiveEvent<ChatMessage>() }
    override fun observeNewMessage(): LiveData<ChatMessage> = newMessageEvents
    private val privateConversationAddedEvents by lazy { LiveEvent<Conversation>() }
    override fun observePrivateConversationAdded(): LiveData<Conversation> = privateConversationAddedEvents
    private val petConversationAddedEvents by lazy { LiveEvent<Conversation>() }
    private val petConversationAdded: LiveData<Conversation> by lazy { petConversationAddedEvents }
    private val privateConversationChangedEvents by lazy { LiveEvent<ViewCommand.ObjectUpdate>() }
    override fun observePrivateConversationChanged(): LiveData<ViewCommand.ObjectUpdate> = privateConversationChangedEvents
    private val petConversationChangedEvents by lazy { LiveEvent<ViewCommand.ObjectUpdate>() }
    override fun observePetConversationChanged(): LiveData<ViewCommand.ObjectUpdate> = petConversationChangedEvents
    private val messageChangedEvents by lazy { LiveEvent<ViewCommand.ObjectUpdate>() }
    override fun observeMessageChanged(): LiveData<ViewCommand.ObjectUpdate> = messageChangedEvents
    private val messageSentEvents by lazy { LiveEvent<ViewCommand.DismissAll>() }
    override fun observeMessageSent(): LiveData<ViewCommand.DismissAll> = messageSentEvents
    private val signalEvents by lazy { LiveEvent<ViewCommand.ShowEmptyState>() }
    override fun observeHideKeyboard(): LiveData<ViewCommand.ShowEmptyState> = signalEvents
    // Carries the drawable id for the toolbar's right icon: ic_new_message on the list screen and
    // ic_info in a conversation.
    private val toolbarRightIconEvents by lazy { LiveEvent<ViewCommand.SetProgressCommand>() }
    override fun observeToolbarRightIcon(): LiveData<ViewCommand.SetProgressCommand> = toolbarRightIconEvents
    // The ShowOnboarding command is posted by the details and new-message screens, and the view
    // exposes it as hiding the right icon.
    private val hideRightIconEvents by lazy { LiveEvent<ViewCommand.ShowOnboarding>() }
    override fun observeHideRightIcon(): LiveData<ViewCommand.ShowOnboarding> = hideRightIconEvents
    private val toolbarTitleResEvents by lazy { LiveEvent<ViewCommand.ShowListCommand>() }
    override fun observeToolbarTitleRes(): LiveData<ViewCommand.ShowListCommand> = toolbarTitleResEvents
    private val toolbarTitleEvents by lazy { LiveEvent<ViewCommand.ShowTextCommand>() }
    override fun observeToolbarTitle(): LiveData<ViewCommand.ShowTextCommand> = toolbarTitleEvents
    private val toolbarActionTextEvents by lazy { LiveEvent<ViewCommand.ShowListCommand>() }
    override fun observeToolbarActionText(): LiveData<ViewCommand.ShowListCommand> = toolbarActionTextEvents
    // Visibility of the new-conversation screen. It is set to GONE when a conversation is created
    // and again when finish leaves mode 2.
    private val newConversationVisibilityEvents by lazy { LiveEvent<ViewCommand.ResIdCommand>() }
    override fun observeNewConversationVisibility(): LiveData<ViewCommand.ResIdCommand> = newConversationVisibilityEvents
    private val createButtonEnabledEvents by lazy { LiveEvent<ViewCommand.SetEnabledCommand>() }
    override fun observeCreateButtonEnabled(): LiveData<ViewCommand.SetEnabledCommand> = createButtonEnabledEvents
    private val auxiliaryEvents by lazy { LiveEvent<Any>() }
    private val auxiliaryData: LiveData<Any> by lazy { auxiliaryEvents }
    private val secondaryEvents by lazy { LiveEvent<Any>() }
    private val secondaryData: LiveData<Any> by lazy { secondaryEvents }
    // Posted true by updateCanLoadMore only when no conversation token is held, which is a first
    // or refreshed load. Posted false by clearLoadingMore whenever a conversation load returns.
    private val conversationsRefreshingEvents by lazy { LiveEvent<Boolean>() }
    override fun observeConversationsRefreshing(): LiveData<Boolean> = conversationsRefreshingEvents
    private val newConversationLoadingEvents by lazy { LiveEvent<Boolean>() }
    override fun observeNewConversationLoading(): LiveData<Boolean> = newConversationLoadingEvents
    private val linkPreviewEvents by lazy { LiveEvent<LinkPreview>() }
    override fun observeLinkPreview(): LiveData<LinkPreview> = linkPreviewEvents
    private val previewRemovedEvents by lazy { LiveEvent<Boolean>() }
    override fun observePreviewRemoved(): LiveData<Boolean> = previewRemovedEvents
    private val privateEmptyEvents by lazy { LiveEvent<ViewCommand.ResIdCommand>() }
    override fun observePrivateEmpty(): LiveData<ViewCommand.ResIdCommand> = privateEmptyEvents
    private val petEmptyEvents by lazy { LiveEvent<ViewCommand.ResIdCommand>() }
    override fun observePetEmpty(): LiveData<ViewCommand.ResIdCommand> = petEmptyEvents
    private val imagesEmptyEvents by lazy { LiveEvent<ViewCommand.ResIdCommand>() }
    override fun observeImagesEmpty(): LiveData<ViewCommand.ResIdCommand> = imagesEmptyEvents
    // Goes to Connecting when a conversation opens, to NotConnected when no network is available,
    // and to Connected once messages load or are already held.
    private val connectionStatusEvents by lazy { LiveEvent<ConnectionState>() }
    override fun observeConnectionStatus(): LiveData<ConnectionState> = connectionStatusEvents
    private val messagesProgressEvents by lazy { LiveEvent<ViewCommand.ResIdCommand>() }
    override fun observeMessagesProgress(): LiveData<ViewCommand.ResIdCommand> = messagesProgressEvents
    private val attachmentMenuEvents by lazy { LiveEvent<ViewCommand.ViewIdRef>() }
    override fun observeAttachmentMenu(): LiveData<ViewCommand.ViewIdRef> = attachmentMenuEvents
    private val pickedPhotoEvents by lazy { LiveEvent<Uri>() }
    override fun observePickedPhoto(): LiveData<Uri> = pickedPhotoEvents
    private val photoLoadingEvents by lazy { LiveEvent<ViewCommand.ResIdCommand>() }
    override fun observePhotoLoading(): LiveData<ViewCommand.ResIdCommand> = photoLoadingEvents
    private val sendEnabledEvents by lazy { LiveEvent<ViewCommand.SetEnabledCommand>() }
    override fun observeSendEnabled(): LiveData<ViewCommand.SetEnabledCommand> = sendEnabledEvents
    private val mutedEvents by lazy { LiveEvent<Boolean>() }
    override fun observeMuted(): LiveData<Boolean> = mutedEvents
    private val detailsImageEvents by lazy { LiveEvent<ViewCommand.ImageLoadCommand>() }
    override fun observeDetailsImage(): LiveData<ViewCommand.ImageLoadCommand> = detailsImageEvents
    // Position 0 is the newest message, because newMessagesState keeps the newest first.
    private val scrollToPositionEvents by lazy { LiveEvent<Int>() }
    override fun observeScrollToPosition(): LiveData<Int> = scrollToPositionEvents
    private val newMessagesIndicatorEvents by lazy { LiveEvent<ViewCommand.ResIdCommand>() }
    override fun observeNewMessagesIndicator(): LiveData<ViewCommand.ResIdCommand> = newMessagesIndicatorEvents
    private val newMessageAuthorPhotoEvents by lazy { LiveEvent<ViewCommand.ImageLoadCommand>() }
    override fun observeNewMessageAuthorPhoto(): LiveData<ViewCommand.ImageLoadCommand> = newMessageAuthorPhotoEvents
    private val privateInfoVisibilityEvents by lazy { LiveEvent<ViewCommand.ResIdCommand>() }
    override fun observePrivateInfo(): LiveData<ViewCommand.ResIdCommand> = privateInfoVisibilityEvents
    private val petInfoVisibilityEvents by lazy { LiveEvent<ViewCommand.ResIdCommand>() }
    override fun observePetInfo(): LiveData<ViewCommand.ResIdCommand> = petInfoVisibilityEvents
    private val scrollToBottomEvents by lazy { LiveEvent<ViewCommand.HideProgress>() }
    private val scrollToBottom: LiveData<ViewCommand.HideProgress> by lazy { scrollToBottomEvents }
    private val conversationImagesEvents by lazy { LiveEvent<List<String>>() }
    override fun observeConversationImages(): LiveData<List<String>> = conversationImagesEvents
    private val imagesLoadingEvents by lazy { LiveEvent<Boolean>() }
    override fun observeImagesLoading(): LiveData<Boolean> = imagesLoadingEvents
    private val imageGalleryEvents by lazy { LiveEvent<ViewCommand.ShowPhotoGalleryCommand>() }
    override fun observeImageGallery(): LiveData<ViewCommand.ShowPhotoGalleryCommand> = imageGalleryEvents
    private val actionPopupEvents by lazy { LiveEvent<ViewCommand.ShowPopupCommand>() }
    override fun observeActionPopup(): LiveData<ViewCommand.ShowPopupCommand> = actionPopupEvents
    private val removedConversationIndexEvents by lazy { LiveEvent<Int>() }
    override fun observeRemovedConversationIndex(): LiveData<Int> = removedConversationIndexEvents
    // navigationEvents and baseCloseEvents come from BaseViewModel; the view observes them through
    // these two methods.
    override fun observeNavigation(): LiveData<ViewCommand.NavigateCommand> = navigationEvents
    override fun observeBackPress(): LiveData<Boolean> = baseCloseEvents

    // Both checks show an empty view exactly when its list is null or empty; the pet check is
    // written as a negation with the branches swapped.
    private fun updateEmptyViews() {
        privateEmptyEvents.postValue(
            ViewCommand.ResIdCommand(if (privateConversationsState.value.isNullOrEmpty()) View.VISIBLE else View.GONE)
        )
        petEmptyEvents.postValue(
            ViewCommand.ResIdCommand(if (petConversationsState.value.isNullOrEmpty().not()) View.GONE else View.VISIBLE)
        )
    }

    // Chooses the list by type, and any type that is not PRIVATE goes to the pet list. A known id
    // is updated in place and moved to the top, which reposts the whole list. An unknown id is
    // appended and announced through the matching added event. For example, an update for private
    // conversation c7 held at index 3 ends with c7 at index 0 and the previous items 0 to 2 moved
    // down by one.
    private fun handleConversationUpdate(conversation: Conversation) {
        Logger.debug("DM_VIEW_MODEL_TAG", "handleConversationUpdate conversation")
        val list = if (conversation.type == PetVisibility.PRIVATE)
            privateConversationsState.value else petConversationsState.value
        // lastOrNull returns the last entry with this id, so if an id were held twice, the later
        // copy is the one updated and moved.
        val old = list?.lastOrNull { it.id == conversation.id }
        if (old != null) {
            old.updateFrom(conversation)
            moveConversationToTop(old)
        } else if (conversation.type == PetVisibility.PRIVATE) {
            // A new conversation goes to the end of the state list. If the list is still null, the
            // add is skipped but the added event is still posted.
            privateConversationsState.value?.add(conversation)
            privateConversationAddedEvents.postValue(conversation)
        } else {
            petConversationsState.value?.add(conversation)
            petConversationAddedEvents.postValue(conversation)
        }
    }

    // Ignores a message whose id is already held. Otherwise it updates the display flags of the
    // previous newest message, inserts the new one at index 0, posts it, updates the indicator or
    // scroll position and sends a read mark if it is unread.
    private fun handleNewMessage(message: ChatMessage) {
        Logger.debug("DM_VIEW_MODEL_TAG", "VIEW MODEL HANDLE NEW MESSAGE !!! ${message.message}")
        if (newMessagesState.value?.lastOrNull { it.id == message.id } != null) return
        if (newMessagesState.value.isNullOrEmpty().not()) {
            newMessagesState.value?.first()?.let {
                // The previous newest message shows its author when the authors differ or its
                // timestamp is yesterday, and shows its time only when the authors differ. For
                // example, two messages in a row from the same author today leave the older one
                // with showAuthor false and showTime false.
                it.showAuthor = !(it.authorId == message.authorId) || isYesterday(it.timestamp)
                it.showTime = it.authorId != message.authorId
                // Index 0 is that message's adapter position before the new message is inserted,
                // so the view must apply this change before the insert.
                messageChangedEvents.postValue(ViewCommand.ObjectUpdate(0, it))
            }
        }
        newMessagesState.value?.add(0, message)
        newMessageEvents.postValue(message)
        updateNewMessageNotification(message)
        if (!message.read) markMessageAsRead(message.id)
    }

    // Uses the last reported scroll position. If the view is away from the newest message and
    // someone else wrote it, the new-messages label and the author's photo are shown. If the view
    // is at the newest message, or the current user wrote it, the list scrolls to position 0. With
    // no scroll reported yet, nothing happens.
    private fun updateNewMessageNotification(message: ChatMessage) {
        firstVisiblePositionState.value?.let { position ->
            if (position != 0 && !userRepository.isCurrentUser(message.authorId)) {
                newMessagesIndicatorEvents.postValue(ViewCommand.ResIdCommand(View.VISIBLE))
                message.authorImageUrl?.let {
                    newMessageAuthorPhotoEvents.postValue(
                        ViewCommand.ImageLoadCommand(it, height = R.dimen.chat_new_message_user_photo_size)
                    )
                }
            } else {
                scrollToPositionEvents.postValue(0)
            }
        }
    }

    // Searches the pet list first, then the private list. Returns null if the id is in neither
    // list or both lists are null.
    private fun findConversationById(id: String): Conversation? {
        return petConversationsState.value?.lastOrNull { it.id == id }
            ?: privateConversationsState.value?.lastOrNull { it.id == id }
    }

    // Only CONNECTED while mode is 1, 3 or 4 restarts the subscription. The conversation must
    // still be found in a list, because its type is needed to watch it.
    private fun onConnectionStateChanged(connectionType: ConnectionType) {
        if (connectionType == ConnectionType.CONNECTED && isChatActive()) {
            selectedConversationIdState.value?.let { id ->
                findConversationById(id)?.type?.let { type ->
                    startRealtimeSubscription(id, type)
                }
            }
        }
    }

    // Stores the new token and appends each conversation to its type's list unless that id is
    // already held. It then reposts both full lists and refreshes the empty views. For example, a
    // page of 20 where 2 ids are already held grows the two lists by 18 in total. A type that is
    // neither PET nor PRIVATE is added to neither list.
    private fun onConversationsLoaded(streamDto: StreamDto<Conversation>) {
        conversationsNextTokenState.value = streamDto.nextToken
        streamDto.data.forEach { conversation ->
            if (conversation.type == PetVisibility.PET && petConversationsState.value?.lastOrNull { it.id == conversation.id } == null)
                petConversationsState.value?.add(conversation)
            if (conversation.type == PetVisibility.PRIVATE && privateConversationsState.value?.lastOrNull { it.id == conversation.id } == null)
                privateConversationsState.value?.add(conversation)
        }
        petConversationsEvents.postValue(petConversationsState.value)
        privateConversationsEvents.postValue(privateConversationsState.value)
        updateEmptyViews()
    }

    // Treats a loaded page as proof of connection. It sends a read mark for the last unread
    // message in page order and links the new page to the held messages. It then appends the page,
    // posts only the page to the view, and scrolls to position 0 for a first page only.
    private fun onMessagesLoaded(messagesList: StreamDto<ChatMessage>) {
        connectionStatusEvents.postValue(ConnectionState.Connected)
        messagesProgressEvents.postValue(ViewCommand.ResIdCommand(View.GONE))
        val unreadMessage = messagesList.data.lastOrNull { !it.read }
        unreadMessage?.let { markMessageAsRead(it.id) }
        if (newMessagesState.value.isNullOrEmpty().not() && messagesList.data.isNotEmpty()) {
            val firstLoaded = messagesList.data.first()
            // The held list's last item is its oldest message, and the page's first item is the
            // newest of the older page, so these two sit next to each other on screen. Hiding the
            // author there avoids repeating the same name twice in a row.
            val isCurrentAuthorLast = newMessagesState.value?.last()?.authorId == firstLoaded.authorId
            if (isCurrentAuthorLast) {
                firstLoaded.showAuthor = false
            }
        }
        newMessagesState.value?.addAll(messagesList.data.toMutableList())
        messagesEvents.postValue(messagesList.data)
        // The first-page check must come before the token is replaced on the next line; if the two
        // steps were swapped, the first-page scroll would never happen.
        if (nextTokenState.value == null) scrollToPositionEvents.postValue(0)
        // A null token from the server makes later loadMessages calls return early through
        // hasPendingMessages.
        nextTokenState.value = messagesList.nextToken
    }

    // True for the conversation, details and images screens. These all belong to one selected
    // conversation whose subscription should stay live.
    private fun isChatActive(): Boolean {
        val mode = screenModeState.value
        return mode == 1 || mode == 3 || mode == 4
    }

    // On success the result is cast to Conversation and copied into the private list entry with
    // the same id, which also posts a change event. A failure only shows the error.
    private fun muteConversation(conversationId: String) {
        muteConversationUseCase.execute(
            conversationId,
            viewModelScope,
            callback = { result ->
                if (result.isSuccess) {
                    val updated = result.getOrNull() as Conversation
                    replaceConversation(conversationId, updated)
                }
                result.exceptionOrNull()?.let { showThrowableError(it) }
            }
        )
    }

    // Returns the log file only when the log directory exists and the file is readable. Otherwise
    // it returns null, and the report ticket is sent without a log.
    private fun getLatestLogFile(): File? {
        val logDir = Logger.getLogDirectory(application)
        if (logDir.exists()) {
            val latest = File(logDir, "melmeno-latest.log")
            if (latest.exists() && latest.canRead()) return latest
        }
        return null
    }

    // Needs both a draft and an open conversation; otherwise it returns without telling the view.
    // The request carries the draft text, the attached preview's url and the uploaded image value.
    // A success clears the preview and image so the next message does not carry them again, while
    // a failure keeps them attached.
    private fun sendMessage() {
        val message = messageDraftState.value ?: return
        val conversationId = selectedConversationIdState.value ?: return
        val request = SendMessageRequest(
            conversationId,
            SendMessageDto(
                message = message,
                linkUrl = selectedImage.value?.url,
                imageId = uploadedPhotoUrl.value
            )
        )
        sendMessageUseCase.execute(
            request,
            viewModelScope,
            callback = { result ->
                if (result.isSuccess) {
                    // These are set with value, which LiveData allows only on the main thread, so
                    // this callback must run there.
                    selectedImage.value = null
                    uploadedPhotoUrl.value = null
                }
                result.exceptionOrNull()?.let { showThrowableError(it) }
            }
        )
    }

    // Sends a read mark for the given message in the open conversation. After the server accepts
    // it, the same message id is posted on EventBus, paired with the conversation's typeId rather
    // than its id. Nothing is posted if the conversation is no longer in either list.
    private fun markMessageAsRead(messageId: String?) {
        val conversationId = selectedConversationIdState.value ?: return
        messageReadEventUseCase.execute(
            MessageReadEventDto(conversationId, messageId),
            viewModelScope,
            callback = { result ->
                if (result.isSuccess) {
                    findConversationById(conversationId)?.typeId?.let {
                        eventBus.post(MessageReadEventDto(it, messageId))
                    }
                }
                result.exceptionOrNull()?.let { showThrowableError(it) }
            }
        )
    }

    // The selection is stored before navigation is requested, so the conversation screen's
    // onConversationViewCreated finds the id already set.
    private fun openConversation(conversationId: String) {
        selectedConversationIdState.value = conversationId
        navigationEvents.postValue(ViewCommand.NavigateCommand(FragmentCommand.OpenConversation))
    }

    // Posts the refreshing flag: true only when no conversation token is held, so the spinner
    // shows for first or refreshed loads and not for later pages.
    private fun updateCanLoadMore() {
        conversationsRefreshingEvents.postValue(conversationsNextTokenState.value == null)
    }

    // Mirrors muteConversation with the other use case. On success it copies the returned
    // Conversation into the private entry and posts a change event.
    private fun unMuteConversation(conversationId: String) {
        unMuteConversationUseCase.execute(
            conversationId,
            viewModelScope,
            callback = { result ->
                if (result.isSuccess) {
                    val updated = result.getOrNull() as Conversation
                    replaceConversation(conversationId, updated)
                }
                result.exceptionOrNull()?.let { showThrowableError(it) }
            }
        )
    }

    // Searches only the private list. The matching entry is updated in place. The change event
    // carries the index of the last match, or -1 when none matches, together with the new object
    // rather than the updated entry.
    private fun replaceConversation(conversationId: String, conversation: Conversation) {
        privateConversationsState.value?.lastOrNull { it.id == conversationId }?.updateFrom(conversation)
        privateConversationsState.value?.let { list ->
            val index = list.indexOfLast { it.id == conversationId }
            privateConversationChangedEvents.postValue(ViewCommand.ObjectUpdate(index, conversation))
        }
    }

    // The conversation must already be in its list: lastIndexOf would return -1, and removeAt(-1)
    // throws. For example, moving c in [a, b, c] gives [c, a, b], and the whole list is reposted.
    private fun moveConversationToTop(conversation: Conversation) {
        if (conversation.type == PetVisibility.PRIVATE) {
            privateConversationsState.value?.let { list ->
                val index = list.lastIndexOf(conversation)
                privateConversationsState.value?.removeAt(index)
                privateConversationsState.value?.add(0, conversation)
                privateConversationsState.value?.let { privateConversationsEvents.postValue(it) }
            }
        } else {
            petConversationsState.value?.let { list ->
                val index = list.lastIndexOf(conversation)
                petConversationsState.value?.removeAt(index)
                petConversationsState.value?.add(0, conversation)
                petConversationsState.value?.let { petConversationsEvents.postValue(it) }
            }
        }
    }

    // This runs on the IO dispatcher in viewModelScope, so results are posted with
    // postValue. Send is re-enabled and the spinner hidden on both success and failure. Only a
    // success stores the URL that sendMessage attaches.
    private fun uploadPhoto(uri: Uri): Job = viewModelScope.launch(Dispatchers.IO) {
        val result = imageRepository.uploadUri(uri)
        photoLoadingEvents.postValue(ViewCommand.ResIdCommand(View.GONE))
        sendEnabledEvents.postValue(ViewCommand.SetEnabledCommand(true))
        // A null result takes the same path as a failure, so the view gets a network error in both
        // cases.
        when (result) {
            is ApiResult.Success -> {
                uploadedPhotoUrl.postValue(result.value)
            }
            is ApiResult.Failure, null -> showNetworkError(result)
        }
    }

    // Asks for the PRIVATE conversation keyed by the chosen user id. On success it hides the
    // picker and adds the conversation to the private list only if its id is new. finish then
    // moves mode 2 back to 0 before openConversation navigates to the conversation. On failure the
    // loader is hidden and the error shown, and the picker stays open.
    private fun createConversation(userId: String) {
        showLoading()
        createOrGetConversationDetailsUseCase.execute(
            ConversationKey(PetVisibility.PRIVATE, userId),
            viewModelScope,
            callback = { result ->
                hideLoading()
                if (result.isSuccess) {
                    val conversation = result.getOrNull() as Conversation
                    newConversationVisibilityEvents.postValue(ViewCommand.ResIdCommand(View.GONE))
                    if (privateConversationsState.value?.lastOrNull { it.id == conversation.id } == null)
                        privateConversationsState.value?.add(conversation)
                    finish()
                    openConversation(conversation.id)
                }
                result.exceptionOrNull()?.let { showThrowableError(it) }
            }
        )
    }

    // Replaces null or empty lists with new mutable lists, so the add, clear and removeAt calls
    // elsewhere take effect. Lists that already hold items are kept.
    private fun resetEmptyLists() {
        if (petConversationsState.value.isNullOrEmpty()) petConversationsState.value = mutableListOf()
        if (privateConversationsState.value.isNullOrEmpty()) privateConversationsState.value = mutableListOf()
        if (newMessagesState.value.isNullOrEmpty()) newMessagesState.value = mutableListOf()
        if (selectedUsersState.value.isNullOrEmpty()) selectedUsersState.value = mutableListOf()
    }

    // On success it stores the URLs for the gallery, posts them, and shows the empty view only
    // when there are none. On failure it shows the error and calls finish, which leaves the images
    // screen for details.
    private fun loadConversationImages(conversationId: String) {
        imagesLoadingEvents.postValue(true)
        getConversationImagesUseCase.execute(
            conversationId,
            viewModelScope,
            callback = { result ->
                imagesLoadingEvents.postValue(false)
                if (result.isSuccess) {
                    val imagesLoaded = result.getOrNull() as ListOfDtos<String>
                    imageUrlsState.value = imagesLoaded.data.toMutableList()
                    conversationImagesEvents.postValue(imagesLoaded.data)
                    imagesEmptyEvents.postValue(
                        ViewCommand.ResIdCommand(if (imagesLoaded.data.isNullOrEmpty().not()) View.GONE else View.VISIBLE)
                    )
                }
                result.exceptionOrNull()?.let {
                    showThrowableError(it)
                    finish()
                }
            }
        )
    }

    // Requests the page after conversationsNextTokenState, or the first page when the token is
    // null. The callback stops the spinner and allows paging again on both success and failure.
    private fun loadConversations() {
        updateCanLoadMore()
        getConversationsUseCase.execute(
            StreamParamsDto(token = conversationsNextTokenState.value),
            viewModelScope,
            callback = { result ->
                clearLoadingMore()
                canLoadMoreState.value = true
                if (result.isSuccess) {
                    val conversationStream = result.getOrNull() as StreamDto<Conversation>
                    onConversationsLoaded(conversationStream)
                }
                result.exceptionOrNull()?.let { showThrowableError(it) }
            }
        )
    }

    // When messages are held and no token remains, the conversation is already fully loaded. In
    // that case the method only marks the connection Connected and hides the progress. Otherwise
    // it asks for the page after nextTokenState.
    private fun loadMessages(conversationId: String, type: PetVisibility) {
        if (hasPendingMessages()) {
            connectionStatusEvents.postValue(ConnectionState.Connected)
            messagesProgressEvents.postValue(ViewCommand.ResIdCommand(View.GONE))
            return
        }
        val tokenDto = StreamKey(
            StreamParamsDto(token = nextTokenState.value),
            conversationId,
            type
        )
        getConverationMessagesUseCase.execute(
            tokenDto,
            viewModelScope,
            callback = { result ->
                canLoadMoreState.value = true
                if (result.isSuccess) {
                    val newMessagesList = result.getOrNull() as StreamDto<ChatMessage>
                    onMessagesLoaded(newMessagesList)
                }
                result.exceptionOrNull()?.let { showThrowableError(it) }
            }
        )
    }

    // The result is cast to List<ChatListItem>. The same list is posted to the view and copied
    // into selectedUsersState, so row positions in both stay the same.
    private fun loadNewConversationUsers() {
        newConversationLoadingEvents.postValue(true)
        getNewConversationUserListUseCase.execute(
            Unit,
            viewModelScope,
            callback = { result ->
                newConversationLoadingEvents.postValue(false)
                if (result.isSuccess) {
                    val resultList = result.getOrNull() as List<ChatListItem>
                    usersEvents.postValue(resultList)
                    selectedUsersState.value = resultList.toMutableList()
                }
                result.exceptionOrNull()?.let { showThrowableError(it) }
            }
        )
    }

    // Reports the first participant of the open conversation. It builds a ticket from the reason
    // and that user's details, attaches the latest log file when it is readable, sends the ticket
    // and shows a confirmation naming the user. "User" stands in when the name is null. Nothing
    // happens without an open conversation or a participant id, and first() throws if participants
    // is empty.
    override fun reportUser(reason: String) {
        val conversation = selectedConversationIdState.value?.let { findConversationById(it) }
        if (conversation != null) {
            val user = conversation.participants.first()
            user.id?.let { id ->
                val ticket = UserTicket(
                    userId = id,
                    userName = user.name ?: "User",
                    imageUrl = user.imageUrl,
                    reason = reason
                )
                // Line breaks separate the reason, the reported id, the name and the image URL, so
                // each appears on its own line in the ticket text.
                val desc = "User reported another User. \n" +
                    "Reason: ${ticket.reason} \nReported ID: ${ticket.userId} \n" +
                    "Name: ${ticket.userName} \n ImageUrl: ${ticket.imageUrl}"
                val tags = arrayListOf("reportUser", "android")
                val logFile = getLatestLogFile()
                zendeskRepository.sendTicket(
                    TicketDto(
                        title = "Report User",
                        description = desc,
                        tags = tags,
                        logFile = logFile
                    )
                )
                showMessage(
                    R.string.COMMON_USER_REPORTED,
                    listOf(user.name ?: "User")
                )
            }
        }
    }

    // Confirms the pending removal from the private list. The removed index is posted before the
    // request is sent. The state list loses the entry only on success, and a failure reposts the
    // full private list so the view can show it again. An index of -1 is posted if the id is no
    // longer in the list.
    override fun onInfoActionSelected(extraData: InfoActionExtraData) {
        val conversationId = conversationToRemoveState.value ?: return
        privateConversationsState.value?.let { list ->
            removedConversationIndexEvents.postValue(list.indexOfLast { it.id == conversationId })
        }
        removeConversationUseCase.execute(
            conversationId,
            viewModelScope,
            callback = { result ->
                if (result.isSuccess) {
                    privateConversationsState.value?.let { list ->
                        list.remove(list.lastOrNull { it.id == conversationId })
                    }
                }
                result.exceptionOrNull()?.let {
                    showThrowableError(it)
                    privateConversationsState.value?.let { list -> privateConversationsEvents.postValue(list) }
                }
            }
        )
    }

    // Opens the URL through navigation; onComplete reuses this for the attached preview.
    override fun onMessageUrlClick(url: String) {
        navigationEvents.postValue(ViewCommand.NavigateCommand(FragmentCommand.OpenUrl(url)))
    }

    override fun onRoomClick(conversationId: String) {
        openConversation(conversationId)
    }

    // Opens the gallery only when image URLs are held. position indexes imageUrlsState, and the
    // tapped view is passed on through the weak reference.
    override fun onImageClick(position: Int, imgRef: WeakReference<View>) {
        Logger.debug("IMAGE_TAG", "imageClicked")
        val imageUrls = imageUrlsState.value
        if (imageUrls != null && imageUrls.isNotEmpty()) {
            imageGalleryEvents.postValue(ViewCommand.ShowPhotoGalleryCommand(imageUrls, position, imgRef))
        }
    }

    // Opens the first participant's profile, with an empty name when it is null. A participant
    // without an id means no navigation, and an empty participant list makes first() throw.
    override fun openParticipantProfile() {
        selectedConversationIdState.value?.let { conversationId ->
            findConversationById(conversationId)?.let { conversation ->
                val user = conversation.participants.first()
                user.id?.let { id ->
                    navigationEvents.postValue(
                        ViewCommand.NavigateCommand(FragmentCommand.OpenUserProfile(id, user.name ?: ""))
                    )
                }
            }
        }
    }

    // Starts conversation removal: it stores the id, then asks the view for a confirmation popup
    // of type REMOVE_CONVERSATION. The confirm path is onInfoActionSelected, which reads the
    // stored id.
    override fun onVideoClick(conversationId: String) {
        conversationToRemoveState.value = conversationId
        actionPopupEvents.postValue(
            ViewCommand.ShowPopupCommand(
                ActionPopupData(
                    titleTextId = R.string.MESSAGES_DIALOG_DELETE_CONVERSATION_TITLE,
                    messageTextId = R.string.MESSAGES_DIALOG_POP_UP_DELETE_CONVERSATION_BODY,
                    confirmButtonTextId = R.string.MESSAGES_DIALOG_POP_UP_DELETE_CONVERSATION_TITLE,
                    cancelButtonTextId = R.string.COMMON_CANCEL,
                    type = PendingAction.REMOVE_CONVERSATION,
                    arguments = emptyList()
                )
            )
        )
    }

    // Resets what the view shows before reloading: the empty view is hidden, the list emptied and
    // the spinner turned on. Nothing happens without an open conversation.
    override fun reloadConversationImages() {
        selectedConversationIdState.value?.let { id ->
            imagesEmptyEvents.postValue(ViewCommand.ResIdCommand(View.GONE))
            conversationImagesEvents.postValue(emptyList())
            imagesLoadingEvents.postValue(true)
            loadConversationImages(id)
        }
    }

    // position indexes participants directly, so a position outside the list throws.
    override fun onPositionClicked(position: Int) {
        selectedConversationIdState.value?.let { conversationId ->
            findConversationById(conversationId)?.let { conversation ->
                val user = conversation.participants[position]
                user.id?.let { id ->
                    navigationEvents.postValue(
                        ViewCommand.NavigateCommand(FragmentCommand.OpenUserProfile(id, user.name ?: ""))
                    )
                }
            }
        }
    }

    // Single-choice selection with the create button tied to the tick. Ticking a row makes its
    // user the pending target and unticks every other user row; unticking clears the target. For
    // example, with rows [other, u1, u2], ticking position 2 marks u2 selected, u1 unselected and
    // sets the target to u2's id. Items are compared with ==, so equal rows would share the tick
    // state.
    override fun onItemChecked(isChecked: Boolean, position: Int) {
        createButtonEnabledEvents.postValue(ViewCommand.SetEnabledCommand(isChecked))
        if (isChecked) {
            (selectedUsersState.value?.get(position) as? ChatListItem.UserItem)?.let {
                pendingTargetState.value = it.id
            }
        } else {
            pendingTargetState.value = null
        }
        selectedUsersState.value?.let { usersList ->
            usersList.forEach { item ->
                (item as? ChatListItem.UserItem)?.let { user ->
                    user.selected = if (usersList[position] == item) isChecked else false
                }
            }
            usersEvents.postValue(usersList)
        }
    }

    // Drops any attached preview or uploaded image. When leaving a conversation (mode 1), it also
    // clears the messages, images, token and selection and calls clearConversation on the watcher
    // for that id, so the next conversation starts from an empty first page. It then steps back
    // through finish.
    override fun onLeftClicked() {
        selectedImage.value = null
        uploadedPhotoUrl.value = null
        if (screenModeState.value == 1) {
            newMessagesState.value?.clear()
            imageUrlsState.value?.clear()
            nextTokenState.value = null
            selectedConversationIdState.value?.let { conversationNewMessagesWatcher.clearConversation(it) }
            selectedConversationIdState.value = null
        }
        finish()
    }

    // Calls the base finish first, then hides the new-conversation view when leaving mode 2, then
    // steps the mode back. For example, pressing back on images turns mode 4 into 3, and a second
    // back turns it into 1.
    override fun finish() {
        super.finish()
        if (screenModeState.value == 2) {
            newConversationVisibilityEvents.postValue(ViewCommand.ResIdCommand(View.GONE))
        }
        // Details (3) returns to the conversation (1) and images (4) to details (3). Every other
        // mode, including new message (2), falls back to the list (0).
        screenModeState.value = when (screenModeState.value) {
            3 -> 1
            4 -> 3
            2 -> 0
            else -> 0
        }
    }

    // Enters mode 1, finds the selected conversation (private list first), shows its title and
    // turns on progress and Connecting. It then loads messages, and starts the realtime
    // subscription when a network is available. If the conversation is in neither list, no load or
    // subscription starts and the progress stays visible.
    override fun onConversationViewCreated() {
        Logger.debug("DM_TAG", "conversationViewCreated")
        screenModeState.value = 1
        toolbarRightIconEvents.postValue(ViewCommand.SetProgressCommand(R.drawable.ic_info))
        val given = privateConversationsState.value?.lastOrNull { it.id == selectedConversationIdState.value }
            ?: petConversationsState.value?.lastOrNull { it.id == selectedConversationIdState.value }
        given?.let { toolbarTitleEvents.postValue(ViewCommand.ShowTextCommand(it.title)) }
        messagesProgressEvents.postValue(ViewCommand.ResIdCommand(View.VISIBLE))
        connectionStatusEvents.postValue(ConnectionState.Connecting)
        given?.type?.let { type ->
            selectedConversationIdState.value?.let { conversationId ->
                loadMessages(conversationId, type)
                // Messages load even without a network, through the use case. Only the live
                // subscription depends on this check, and a later CONNECTED event can start it.
                if (networkStateProvider.isNetworkAvailable()) {
                    startRealtimeSubscription(conversationId, type)
                } else {
                    connectionStatusEvents.postValue(ConnectionState.NotConnected)
                }
            }
        }
    }

    // Hides the label and jumps to the newest message at position 0.
    override fun onNewMessagesLabelClicked() {
        newMessagesIndicatorEvents.postValue(ViewCommand.ResIdCommand(View.GONE))
        scrollToPositionEvents.postValue(0)
    }

    // Asks the view to show the attachment menu resource; this method clears no text.
    override fun onClearTextClicked() {
        attachmentMenuEvents.postValue(ViewCommand.ViewIdRef(R.menu.message_attachment_menu))
    }

    // Pages only the private list, and only while a next token exists and no load is pending. A
    // load starts once the position is within 10 rows of the list's end.
    override fun onConversationsScrolled(position: Int) {
        privateConversationsState.value?.let { list ->
            if (conversationsNextTokenState.value != null && canLoadMoreAt(position, list, itemsToStartLoading = 10)) {
                canLoadMoreState.value = false
                loadConversations()
            }
        }
    }

    // Link preview loaded: re-enables send, attaches the preview for the next send and shows it.
    // selectedImage is updated with postValue, so the attachment appears on a later main-thread
    // turn, not immediately.
    override fun onSuccess(linkPreview: LinkPreview?) {
        sendEnabledEvents.postValue(ViewCommand.SetEnabledCommand(true))
        selectedImage.postValue(linkPreview)
        linkPreviewEvents.postValue(linkPreview)
    }

    // Shows held URLs at once, then always reloads them for the selected conversation.
    override fun onImagesViewCreated() {
        screenModeState.value = 4
        toolbarTitleResEvents.postValue(ViewCommand.ShowListCommand(R.string.CONVERSATION_IMAGES_SCREEN_TITLE))
        if (imageUrlsState.value.isNullOrEmpty().not()) conversationImagesEvents.postValue(imageUrlsState.value)
        selectedConversationIdState.value?.let { loadConversationImages(it) }
    }

    // Enters mode 3 and fills the header, mute state and member list from the selected
    // conversation. The private and pet info sections exclude each other by type. Nothing beyond
    // the mode and icon changes if the conversation is in neither list.
    override fun onDetailsViewCreated() {
        screenModeState.value = 3
        hideRightIconEvents.postValue(ViewCommand.ShowOnboarding)
        val given = privateConversationsState.value?.lastOrNull { it.id == selectedConversationIdState.value }
            ?: petConversationsState.value?.lastOrNull { it.id == selectedConversationIdState.value }
        given?.let {
            toolbarTitleEvents.postValue(ViewCommand.ShowTextCommand(it.title))
            it.conversationImage?.let { image ->
                detailsImageEvents.postValue(
                    ViewCommand.ImageLoadCommand(image, height = R.dimen.chat_details_image_size)
                )
            }
            mutedEvents.postValue(it.isMuted)
            membersEvents.postValue(it.participants.map { user -> UserSummary(user) })
            privateInfoVisibilityEvents.postValue(
                ViewCommand.ResIdCommand(
                    when (it.type) {
                        PetVisibility.PRIVATE -> View.VISIBLE
                        else -> View.GONE
                    }
                )
            )
            petInfoVisibilityEvents.postValue(
                ViewCommand.ResIdCommand(
                    when (it.type) {
                        PetVisibility.PET -> View.VISIBLE
                        else -> View.GONE
                    }
                )
            )
        }
    }

    // Empties the held rows before loading, so onItemChecked positions never point into stale rows
    // while the new list is on its way.
    override fun reloadUsers() {
        selectedUsersState.value?.clear()
        loadNewConversationUsers()
    }

    // Shows the picked image, disables send and shows a spinner. uploadPhoto hides the spinner and
    // re-enables send whether the upload succeeds or fails.
    override fun onPhotoPicked(event: MediaUriEvent) {
        pickedPhotoEvents.postValue(event.uri)
        sendEnabledEvents.postValue(ViewCommand.SetEnabledCommand(false))
        photoLoadingEvents.postValue(ViewCommand.ResIdCommand(View.VISIBLE))
        uploadPhoto(event.uri)
    }

    // Stores every change, so sendMessage always sends the latest text.
    override fun onTextChanged2(text: String) {
        messageDraftState.value = text
    }

    // Reaching index 0 hides the new-messages label. With 30 messages and a lookahead of 3, a
    // negative dy at first visible index 27 or higher loads the next older page, as long as no
    // load is pending.
    override fun onMessagesScrolled(firstVisibleItemIndex: Int, dy: Int) {
        firstVisiblePositionState.value = firstVisibleItemIndex
        if (firstVisibleItemIndex == 0) newMessagesIndicatorEvents.postValue(ViewCommand.ResIdCommand(View.GONE))
        // Older messages load only when dy is negative. Otherwise this call only
        // records the position and handles the indicator.
        if (dy < 0) {
            val id = selectedConversationIdState.value ?: return
            val given = findConversationById(id)?.type ?: return
            val items = newMessagesState.value ?: return
            if (canLoadMoreAt(firstVisibleItemIndex, items, 3)) {
                canLoadMoreState.value = false
                loadMessages(id, given)
            }
        }
    }

    // Re-enables send so a failed preview does not block sending. No preview is attached.
    override fun onFailure(e: Exception) {
        sendEnabledEvents.postValue(ViewCommand.SetEnabledCommand(true))
        Logger.debug("DM_TAG", "URL PREVIEW ON FAILED = ${e?.message}")
    }

    // Dismissing the popup forgets the pending removal, so a later confirm has no id and returns
    // early.
    override fun onInfoActionDismissed(extraData: InfoActionExtraData) {
        conversationToRemoveState.value = null
    }

    // Makes sure the lists exist, then adds the conversation to its type's list without a
    // duplicate check. The reload merges by id, so the page that follows does not add it again.
    // Finally it opens the conversation.
    override fun addAndOpenConversation(conversation: Conversation) {
        resetEmptyLists()
        if (conversation.type == PetVisibility.PET) petConversationsState.value?.add(conversation)
        if (conversation.type == PetVisibility.PRIVATE) privateConversationsState.value?.add(conversation)
        loadConversations()
        openConversation(conversation.id)
    }

    // Any menu item other than take photo opens the photo picker.
    override fun onAttachmentMenuItemClicked(id: Int) {
        navigationEvents.postValue(
            ViewCommand.NavigateCommand(
                if (id == R.id.action_take_photo) FragmentCommand.TakePhoto else FragmentCommand.PickPhoto
            )
        )
    }

    // Unregisters the two EventBus subscribers that onCreate registered, so no events reach this
    // object after destruction.
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        eventBus.unregister(conversationEventListener)
        eventBus.unregister(connectionEventListener)
    }

    // Calls clearConversation for the open conversation before the base pause; the selection
    // itself is kept.
    override fun onPause(owner: LifecycleOwner) {
        selectedConversationIdState.value?.let { conversationNewMessagesWatcher.clearConversation(it) }
        super.onPause(owner)
    }

    override fun openConversationImages() {
        navigationEvents.postValue(ViewCommand.NavigateCommand(FragmentCommand.OpenConversationImages))
    }

    // Toggles mute for a private conversation according to its current isMuted flag. An id found
    // only in the pet list is ignored.
    override fun onMuteClick(conversationId: String) {
        privateConversationsState.value?.lastOrNull { it.id == conversationId }?.let {
            if (it.isMuted) {
                unMuteConversation(conversationId)
            } else {
                muteConversation(conversationId)
            }
        }
    }

    // The parameters are not read. The text comes from messageDraftState, and the attachments from
    // selectedImage and uploadedPhotoUrl.
    override fun onSendClicked(message: String?, event: MediaUriEvent?) {
        messageSentEvents.postValue(ViewCommand.DismissAll)
        sendMessage()
    }

    // The HideProgress command is posted to scrollToBottomEvents, which no observe method in this
    // class returns.
    override fun requestScrollToBottom() {
        scrollToBottomEvents.postValue(ViewCommand.HideProgress)
    }

    // resetEmptyLists runs before registering, so the lists already exist when the first EventBus
    // delivery arrives.
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        resetEmptyLists()
        eventBus.register(conversationEventListener)
        eventBus.register(connectionEventListener)
    }

    // Enters mode 2 with the create button disabled until onItemChecked ticks a user, then loads
    // the picker rows.
    override fun onNewMessageViewCreated() {
        screenModeState.value = 2
        toolbarTitleResEvents.postValue(ViewCommand.ShowListCommand(R.string.MESSAGES_NEW_MESSAGE_TITLE))
        hideRightIconEvents.postValue(ViewCommand.ShowOnboarding)
        toolbarActionTextEvents.postValue(ViewCommand.ShowListCommand(R.string.CREATE_CONVERSATION_MESSAGE))
        createButtonEnabledEvents.postValue(ViewCommand.SetEnabledCommand(false))
        loadNewConversationUsers()
    }

    // Unlike onMuteClick, this acts on the selected conversation and takes the wanted state from
    // the caller instead of toggling.
    override fun setMuted(muted: Boolean) {
        selectedConversationIdState.value?.let {
            if (muted) muteConversation(it) else unMuteConversation(it)
        }
    }

    // Loads conversations only when both lists are empty. Otherwise it replays the held lists and
    // empty views, so returning to the list does not fetch again.
    override fun onListViewCreated() {
        screenModeState.value = 0
        toolbarRightIconEvents.postValue(ViewCommand.SetProgressCommand(R.drawable.ic_new_message))
        toolbarTitleResEvents.postValue(ViewCommand.ShowListCommand(R.string.MESSAGES_GENERAL_TITLE))
        if (privateConversationsState.value.isNullOrEmpty() && petConversationsState.value.isNullOrEmpty()) {
            loadConversations()
            return
        }
        privateConversationsEvents.postValue(privateConversationsState.value)
        petConversationsEvents.postValue(petConversationsState.value)
        updateEmptyViews()
    }

    // Clears the token and both lists in place and hides both empty views. loadConversations then
    // fetches the first page, and onConversationsLoaded sets the empty views again.
    override fun refreshConversations() {
        conversationsNextTokenState.value = null
        privateConversationsState.value?.clear()
        petConversationsState.value?.clear()
        privateEmptyEvents.postValue(ViewCommand.ResIdCommand(View.GONE))
        petEmptyEvents.postValue(ViewCommand.ResIdCommand(View.GONE))
        loadConversations()
    }

    // Detaches the preview so the next send carries no link, and tells the view to remove it.
    override fun onCancel() {
        selectedImage.value = null
        previewRemovedEvents.postValue(true)
    }

    // The word is lowercased only for the check; the load uses it as typed. Send stays disabled until
    // onPreviewLoaded or onPreviewFailed re-enables it.
    override fun onWordDetected(word: String) {
        if (urlPreviewHelper.isUrl(word.lowercase())) {
            sendEnabledEvents.postValue(ViewCommand.SetEnabledCommand(false))
            urlPreviewHelper.load(word, this)
        }
    }

    // Mode 0 opens the new-message screen, mode 2 creates a conversation with the ticked user if
    // there is one, and mode 1 opens details. Modes 3 and 4 do nothing.
    override fun onRightClicked() {
        val mode = screenModeState.value
        if (mode == 0) navigationEvents.postValue(ViewCommand.NavigateCommand(FragmentCommand.OpenNewMessage))
        if (mode == 2) pendingTargetState.value?.let { createConversation(it) }
        if (mode == 1) navigationEvents.postValue(ViewCommand.NavigateCommand(FragmentCommand.OpenConversationDetails))
    }

    // Each call launches a new coroutine in viewModelScope, which ends when the view model is
    // cleared. Every received message goes to handleNewMessage, and every error to
    // showThrowableError. A reconnect calls this again.
    private fun startRealtimeSubscription(conversationId: String, type: PetVisibility) {
        viewModelScope.launch {
            conversationNewMessagesWatcher.watchConversation(conversationId, type, { handleNewMessage(it) }, { showThrowableError(it) })
        }
    }

    private fun canLoadMoreAt(position: Int, list: List<Any>, itemsToStartLoading: Int): Boolean {
        // With 25 items and itemsToStartLoading 10, positions 15 to 24 return true and 0 to 14
        // return false. A null canLoadMoreState counts as allowed.
        return position >= list.size - itemsToStartLoading && (canLoadMoreState.value ?: true)
    }

    // True when messages are held and the token is null, meaning the last page has already
    // arrived; loadMessages then skips the request.
    private fun hasPendingMessages(): Boolean {
        return nextTokenState.value == null && newMessagesState.value.isNullOrEmpty().not()
    }

    // Called from every conversation load callback, so the refreshing spinner stops on success and
    // on failure.
    private fun clearLoadingMore() {
        conversationsRefreshingEvents.postValue(false)
    }

    // Comment editing, reply cancelling and long presses do nothing on these screens.
    override fun onCommentEdited(comment: CommentDetailsDto) { }

    // Jumps to the newest message whenever the message list gets smaller.
    override fun onMessageListShrunk() {
        scrollToPositionEvents.postValue(0)
    }

    override fun onReplyCancelled() { }

    override fun onMessageLongClick(position: Int) { }

    // The link preview above the input was tapped: open its page.
    override fun onComplete() {
        selectedImage.value?.let { onMessageUrlClick(it.url) }
    }

    // Back behaves like the toolbar's left button, including clearing the conversation when
    // leaving mode 1.
    override fun onBackPressed() = onLeftClicked()
}
