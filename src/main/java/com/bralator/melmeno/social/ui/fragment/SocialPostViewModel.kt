/*
 * Backs a post's comment screen: it loads, adds, edits and deletes comments, likes or dislikes
 * posts and comments, searches hashtags and mentions, and files abuse reports through
 * zendeskRepository. Most repository calls run in a new coroutine on Dispatchers.IO and report
 * back through LiveData or EventLiveData fields that the view observes. Adding a comment first
 * stores it in pendingComment. An attached image is uploaded inline, while a video is handed to
 * VideoUploadWorker, and the comment is sent only when a VideoUploadResultEvent arrives on the
 * EventBus. urlPreview and selectedMentions hold draft state between calls, and the mention list
 * is emptied after a successful add or edit.
 */
package com.bralator.melmeno.social.ui.fragment

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.work.WorkManager
import app.core.ApiResult
import app.core.EventLiveData
import app.di.provider.ImageRepository
import app.social2.SocialRepository
import com.bralator.common.util.media.MediaHelperActivity
import com.bralator.common.util.media.MediaUriEvent
import com.bralator.common.viewmodel.BaseViewModel
import com.bralator.melmeno.social.dto.AbuseTicket
import com.bralator.melmeno.social.dto.CommentDetailsDto
import com.bralator.melmeno.social.dto.CommentDto
import com.bralator.melmeno.social.dto.CommentItems
import com.bralator.melmeno.social.dto.HashTagDetailsDto
import com.bralator.melmeno.social.dto.HashTagRequestDto
import com.bralator.melmeno.social.dto.MentionDetailsDto
import com.bralator.melmeno.social.dto.MentionRequestDto
import com.bralator.melmeno.social.dto.NewComment
import com.bralator.melmeno.social.dto.UrlPreviewDto
import com.bralator.melmeno.video.events.VideoUploadResultEvent
import com.bralator.melmeno.video.worker.VideoUploadWorker
import com.bralator.melmeno.zendesk.dto.TicketDto
import com.bralator.melmeno.zendesk.events.RequestEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import zendesk.ZendeskRepository
import linkpreview.LinkPreview

/**
 * The EventBus must outlive the ViewModel, since init registers two listeners on it and onCleared
 * removes them.
 */
class SocialPostViewModel(
    private val socialRepository: SocialRepository,
    private val zendeskRepository: ZendeskRepository,
    private val imageRepository: ImageRepository,
    private val eventBus: EventBus
) : BaseViewModel() {
    /**
     * Filled by getComments; each value pairs the loaded list with whether the load was a refresh.
     */
    val commentItems = MutableLiveData<CommentItems>()
    /**
     * Posted only when getComments fails; read through getFailedPostId.
     */
    private val failedPostId = EventLiveData<String>()
    val addedComment = EventLiveData<CommentDetailsDto>()
    val editedComment = EventLiveData<CommentDetailsDto>()
    val deletedCommentId = EventLiveData<String>()
    /**
     * Only ever set to false, after a refreshing load succeeds.
     */
    val refreshing = MutableLiveData<Boolean>()
    val likePostError = EventLiveData<String>()
    val dislikePostError = EventLiveData<String>()
    val deletedPostId = EventLiveData<String>()
    val likeCommentError = EventLiveData<String>()
    val dislikeCommentError = EventLiveData<String>()
    val hashTagResults = MutableLiveData<List<HashTagDetailsDto>>()
    /**
     * selectMention indexes into the latest value here, so a position refers to this list.
     */
    val mentionResults = MutableLiveData<List<MentionDetailsDto>>()
    /**
     * Set to an empty ArrayList in init and then changed in place, so adds and clears do not
     * notify observers of this LiveData.
     */
    private val selectedMentions = MutableLiveData<MutableList<MentionDetailsDto>>()
    /**
     * Posted on every showNetworkError call, including a null failure.
     */
    private val failures = EventLiveData<ApiResult.Failure?>()
    private val progressHidden = EventLiveData<ViewCommand.HideKeyboard>()
    private val messageToasts = EventLiveData<ViewCommand.ShowMessageCommand>()
    private val failureToasts = EventLiveData<ViewCommand.ShowMessageCommand>()
    /**
     * The four properties below expose the private event streams as read-only LiveData.
     */
    val errorMessage: LiveData<ApiResult.Failure?> get() = failures
    val dismissCommands: LiveData<ViewCommand.HideKeyboard> get() = progressHidden
    val toastMessages: LiveData<ViewCommand.ShowMessageCommand> get() = messageToasts
    val errorToasts: LiveData<ViewCommand.ShowMessageCommand> get() = failureToasts

    // Progress shows through viewCommands and hides through dismissCommands.
    override fun showRequestProgress() = viewCommands.post(ViewCommand.ShowProgress)

    /**
     * Hiding progress goes out as a HideKeyboard command that observers receive as
     * dismissCommands.
     */
    override fun hideRequestProgress() = progressHidden.post(ViewCommand.HideKeyboard)

    // Every failure stops the loader; its message is toasted, or the failure itself without one.
    override fun showNetworkError(failure: ApiResult.Failure?) {
        failures.post(failure)
        // Example: an exception with message "timeout" goes to messageToasts, while one with a
        // null message sends its toString() to failureToasts, and a null failure sends the text
        // "null" there.
        val message = failure?.exception?.message
        if (message != null) messageToasts.post(ViewCommand.ShowMessageCommand(message))
        else failureToasts.post(ViewCommand.ShowMessageCommand(failure?.exception.toString()))
    }
    /**
     * Copied into every new or edited comment when it is built. It is written with value, so
     * setUrlPreview and clearUrlPreview need the main thread.
     */
    private var urlPreview = MutableLiveData<UrlPreviewDto>()

    /**
     * Holds a comment between addComment and performAddComment. performAddComment takes it and
     * resets it to null, so a later call with nothing pending does nothing.
     */
    private var pendingComment: NewComment? = null

    /**
     * EventBus finds the annotated method on this anonymous object. MAIN_ORDERED queues delivery
     * on the main thread. Success results are ignored, and failures are shown as network errors.
     */
    private val requestEventListener = object {
        @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
        fun onEvent(event: RequestEvent) {
            val result = event.result

            when (result) {
                is ApiResult.Success -> {
                }
                is ApiResult.Failure -> {
                    showNetworkError(result)
                }
            }
        }
    }

    /**
     * Finishes the video path of addComment. If nothing is pending, the videoId assignment is
     * skipped and performAddComment returns at once.
     */
    private val videoUploadListener = object {
        @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
        fun onEvent(event: VideoUploadResultEvent) {
            when (val result = event.result) {
                is ApiResult.Success -> {
                    // Video uploaded successfully, attach videoId and add comment
                    pendingComment?.commentDto?.videoId = result.value
                    performAddComment()
                }
                is ApiResult.Failure -> {
                    showNetworkError(result)
                }
            }
        }
    }

    /**
     * The listeners must be registered before any upload result is posted, or a finished video
     * never produces its comment.
     */
    init {
        eventBus.register(requestEventListener)
        eventBus.register(videoUploadListener)
        // Without this list, setSelectedMentions, selectMention and clearMentions would do
        // nothing, since each one reads it through ?.
        selectedMentions.value = ArrayList()
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels the scope held by BaseViewModel, then unregisters both listeners so events stop
        // reaching this instance.
        getScope().cancel()
        eventBus.unregister(requestEventListener)
        eventBus.unregister(videoUploadListener)
    }

    /**
     * Suspends until the upload finishes. On success the returned id becomes the pending comment's
     * imageId before it is sent.
     */
    private suspend fun uploadPhotoAndAddComment(imageUri: Uri) {
        when (val result = imageRepository.uploadUri(imageUri)) {
            is ApiResult.Success -> {
                hideRequestProgress()
                pendingComment?.let {
                    it.commentDto.imageId = result.value
                    performAddComment()
                }
            }

            is ApiResult.Failure -> {
                hideRequestProgress()
                showNetworkError(result)
            }
            // uploadUri can return null. The comment then stays pending and is not sent.
            null -> hideRequestProgress()
        }
    }

    /**
     * Shows progress and hides it on both outcomes. On success the deleted commentId is posted so
     * the view can drop it.
     */
    fun deleteComment(postId: String, commentId: String) =
        CoroutineScope(Dispatchers.IO).launch {
            showRequestProgress()
            when (val result = socialRepository.deleteComment(postId, commentId)) {
                is ApiResult.Success -> {
                    hideRequestProgress()
                    deletedCommentId.postValue(commentId)
                }

                is ApiResult.Failure -> {
                    hideRequestProgress()
                    showNetworkError(result)
                }
            }
        }

    /**
     * Same flow as deleteComment, but deletes the whole feed item and posts its postId.
     */
    fun deletePost(postId: String) =
        CoroutineScope(Dispatchers.IO).launch {
            showRequestProgress()
            when (val result = socialRepository.deleteFeedItem(postId)) {
                is ApiResult.Success -> {
                    hideRequestProgress()
                    deletedPostId.postValue(postId)
                }

                is ApiResult.Failure -> {
                    hideRequestProgress()
                    showNetworkError(result)
                }
            }
        }

    fun editComment(postId: String, comment: CommentDetailsDto) =
        CoroutineScope(Dispatchers.IO).launch {
            // Rebuilds the body from the existing comment: its message text (empty if null), its
            // image and video ids, and the current urlPreview. No progress is shown for edits.
            val newComment = CommentDto(
                comment.message?.message.orEmpty(),
                comment.image?.id,
                comment.video?.id,
                urlPreview.value
            )

            when (val result = socialRepository.editComment(postId, newComment, comment.id)) {
                is ApiResult.Success -> {
                    editedComment.postValue(result.value)
                    // Clearing runs on the main thread, where setSelectedMentions and
                    // selectMention also change this list.
                    withContext(Dispatchers.Main) { clearMentions() }
                }

                is ApiResult.Failure -> {
                    showNetworkError(result)
                }
            }
        }

    /**
     * Example: getComments(id, true) that succeeds posts CommentItems(data, true) and sets
     * refreshing to false. A failure posts the postId to failedPostId and leaves refreshing
     * unchanged.
     */
    fun getComments(postId: String, isRefreshing: Boolean) =
        CoroutineScope(Dispatchers.IO).launch {
            when (val result = socialRepository.getComments(postId)) {
                is ApiResult.Success -> {
                    commentItems.postValue(CommentItems(result.value.data, isRefreshing))

                    if (isRefreshing)
                        refreshing.postValue(false)
                }

                is ApiResult.Failure -> {
                    failedPostId.postValue(postId)
                    showNetworkError(result)
                }
            }
        }

    /**
     * true goes to likeComment and false goes to dislikeComment. Both run without progress and
     * report only failures.
     */
    fun likeOrDislikeComment(postId: String, commentId: String, isLiked: Boolean) {
        if (isLiked) likeComment(postId, commentId)
        else if (!isLiked) dislikeComment(postId, commentId)
    }

    fun likeOrDislikePost(postId: String, isLiked: Boolean) {
        if (isLiked) likePost(postId)
        else if (!isLiked) dislikePost(postId)
    }

    fun reportComment(abuseTicket: AbuseTicket) {
        // Puts each report field on its own line in the ticket body.
        val message = "User reported comment. " +
                "\nReason: ${abuseTicket.reason}" +
                " \nReported ID: ${abuseTicket.id}" +
                " \nContent: ${abuseTicket.content}"

        val tags = arrayListOf("reportComment", "android")

        // Runs on the caller's thread with no coroutine, and the result is not checked here.
        zendeskRepository.sendTicket(TicketDto("Report Comment", message, tags, null))
    }

    fun reportPost(abuseTicket: AbuseTicket) {
        // Same layout as reportComment, plus the reported post's image ids.
        val message = "User reported post. " +
                "\nReason: ${abuseTicket.reason}" +
                " \nReported ID: ${abuseTicket.id}" +
                " \nContent: ${abuseTicket.content}" +
                " \n ImageID's: ${abuseTicket.imagesIds}"

        val tags = arrayListOf("reportPost", "android")

        zendeskRepository.sendTicket(TicketDto("Report Post", message, tags, null))
    }

    fun searchHashTags(hashTag: String) =
        CoroutineScope(Dispatchers.IO).launch {
            // Adds the leading hash before the search, so "kotlin" is sent as "#kotlin".
            val searchedHashTag = HashTagRequestDto("#$hashTag")

            when (val result = socialRepository.getHashTags(searchedHashTag)) {
                is ApiResult.Success -> {
                    hashTagResults.postValue(result.value.data)
                }

                is ApiResult.Failure -> {
                    showNetworkError(result)
                }
            }
        }

    fun searchMentions(mention: String, parentId: String?) =
        CoroutineScope(Dispatchers.IO).launch {
            // parentId may be null and is passed through unchanged.
            val searchedMention = MentionRequestDto(parentId, mention)

            when (val result = socialRepository.getMentions(searchedMention)) {
                is ApiResult.Success -> {
                    mentionResults.postValue(result.value.data)
                }

                is ApiResult.Failure -> {
                    showNetworkError(result)
                }
            }
        }

    fun setUrlPreview(preview: LinkPreview) {
        // Only the preview's url is kept.
        val previewDto = UrlPreviewDto(preview.url)
        urlPreview.value = previewDto
    }

    fun addComment(postId: String, message: String, eventMedia: MediaUriEvent?) =
        CoroutineScope(Dispatchers.IO).launch {
            // Built with no image or video id and whatever preview is current. Media ids are
            // filled in later by the upload paths.
            pendingComment = NewComment(
                postId,
                CommentDto(
                    message,
                    null,
                    null,
                    urlPreview.value
                )
            )

            if (eventMedia != null) {
                when (eventMedia.type) {
                    // Blocks this coroutine until the image upload ends, then sends the comment or
                    // shows the error.
                    MediaHelperActivity.Type.IMAGE -> uploadPhotoAndAddComment(eventMedia.uri)
                    MediaHelperActivity.Type.VIDEO -> {
                        // Video handling - enqueue background upload
                        val videoUri = eventMedia.uri.toString()
                        // Returns right after enqueueing. The comment stays in pendingComment
                        // until videoUploadListener gets the result.
                        VideoUploadWorker.enqueueUpload(WorkManager.getInstance(), videoUri)
                    }
                    else -> {
                    }
                }
            } else {
                // With no media attached, the comment is sent at once.
                performAddComment()
            }
        }

    /**
     * Replaces the list's contents in place rather than setting a new list.
     */
    fun setSelectedMentions(commentMentions: List<MentionDetailsDto>) {
        selectedMentions.value?.let {
            it.clear()
            it.addAll(commentMentions)
        }
    }

    /**
     * position must be a valid index into the current mentionResults, or get throws. If there are
     * no results yet, nothing is added.
     */
    fun selectMention(position: Int) {
        val mention = mentionResults.value?.get(position)

        if (mention != null)
            selectedMentions.value?.add(mention)
    }

    /**
     * This and the three like/dislike helpers below ignore success and post the affected id to
     * their error stream on failure.
     */
    private fun dislikeComment(postId: String, commentId: String) =
        CoroutineScope(Dispatchers.IO).launch {
            when (socialRepository.dislikeComment(postId, commentId)) {
                is ApiResult.Success -> {

                }

                is ApiResult.Failure -> {
                    dislikeCommentError.postValue(commentId)
                }
            }
        }

    private fun dislikePost(postId: String) =
        CoroutineScope(Dispatchers.IO).launch {
            when (socialRepository.dislikePost(postId)) {
                is ApiResult.Success -> {

                }

                is ApiResult.Failure -> {
                    dislikePostError.postValue(postId)
                }
            }
        }

    private fun likeComment(postId: String, commentId: String) =
        CoroutineScope(Dispatchers.IO).launch {
            when (socialRepository.likeComment(postId, commentId)) {
                is ApiResult.Success -> {

                }

                is ApiResult.Failure -> {
                    likeCommentError.postValue(commentId)
                }
            }
        }

    private fun likePost(postId: String) =
        CoroutineScope(Dispatchers.IO).launch {
            when (socialRepository.getPost(postId)) {
                is ApiResult.Success -> {

                }

                is ApiResult.Failure -> {
                    likePostError.postValue(postId)
                }
            }
        }

    private fun performAddComment() = CoroutineScope(Dispatchers.IO).launch {
        // Reading and clearing before the request means a second call, such as a repeated event,
        // cannot send the same comment again.
        val comment = pendingComment ?: return@launch
        pendingComment = null
        showRequestProgress()

        when (val result = socialRepository.addComment(comment.postId, comment.commentDto)) {
            is ApiResult.Success -> {
                hideRequestProgress()
                // Posts the server's copy of the new comment, then empties the mention list on the
                // main thread.
                addedComment.postValue(result.value)
                withContext(Dispatchers.Main) { clearMentions() }
            }
            is ApiResult.Failure -> {
                hideRequestProgress()
                showNetworkError(result)
            }
        }
    }

    /* getters */

    fun getAddedComment() = addedComment as LiveData<CommentDetailsDto>

    /**
     * Unlike the other getters, this returns the mutable LiveData itself, so callers can change
     * the mention list.
     */
    fun getSelectedMentions() = selectedMentions

    fun getDislikeCommentError() = dislikeCommentError as LiveData<String>

    fun getCommentItems() = commentItems as LiveData<CommentItems>

    fun getLikeCommentError() = likeCommentError as LiveData<String>

    fun getDeletedCommentId() = deletedCommentId as LiveData<String>

    fun getDeletedPostId() = deletedPostId as LiveData<String>

    fun getEditedComment() = editedComment as LiveData<CommentDetailsDto>

    /**
     * The only public way to observe the private failedPostId.
     */
    fun getFailedPostId() = failedPostId as LiveData<String>

    fun getHashTagResults() = hashTagResults as LiveData<List<HashTagDetailsDto>>

    fun getMentionResults() = mentionResults as LiveData<List<MentionDetailsDto>>

    fun getDislikePostError() = dislikePostError as LiveData<String>

    fun getLikePostError() = likePostError as LiveData<String>

    fun getRefreshing() = refreshing as LiveData<Boolean>

    fun clearUrlPreview() {
        // Must run on the main thread because it sets value. Later adds and edits then carry no
        // preview.
        urlPreview.value = null
    }

    fun clearMentions() {
        // Empties the list in place without notifying observers.
        selectedMentions.value?.clear()
    }
}
