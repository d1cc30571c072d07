/*
 * Submits a new post or an edit of an existing one, and reports each outcome through LiveData
 * fields the UI observes. addPost and editPost store a DTO in this view model, then take one of
 * three paths: send it at once, upload photos first and add their ids, or enqueue a background
 * video upload and wait. The video path resumes in the EventBus subscriber, which sets the video
 * id and calls the same submit or edit step. All launched coroutines share viewModelJob, so
 * onCleared cancels pending work and unregisters the subscriber.
 */
package app.provider

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.work.WorkManager
import app.core.ApiResult
import app.core.EventLiveData
import app.di.provider.ImageRepository
import app.error.ApiException
import app.logging.Logger
import app.social2.SocialRepository
import com.bralator.melmeno.lost.data.RalbeViaPostPictureItem
import com.bralator.melmeno.social.dto.EditPostDto
import com.bralator.melmeno.social.dto.FeedItemDto
import com.bralator.melmeno.social.dto.NewPostDto
import com.bralator.melmeno.social.dto.PostCreateMetadataDto
import com.bralator.melmeno.social.dto.PreparedPost
import com.bralator.melmeno.social.dto.PreparedPostType
import com.bralator.melmeno.video.events.VideoUploadResultEvent
import com.bralator.melmeno.video.worker.VideoUploadWorker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AddPostProgressViewModel(
    private val socialRepository: SocialRepository,
    private val imageRepository: ImageRepository,
    private val eventBus: EventBus
) :
    ViewModel() {

    /**
     * Parent of every coroutine launched here. As a SupervisorJob, a failing child does not cancel
     * its siblings, and cancelling it in onCleared stops them all.
     */
    private val viewModelJob = SupervisorJob()

    /**
     * Id of the post being edited, kept so the video event handler can finish the edit later.
     */
    private var postId: String? = null

    /**
     * The pending DTOs are fields rather than locals because the video upload finishes outside the
     * launching coroutine, and the subscriber must still reach them.
     */
    private var newPostDto: NewPostDto? = null
    private var editPostDto: EditPostDto? = null
    /**
     * Set when a video upload is enqueued. The subscriber ignores result events unless this is
     * true, then clears it, so one event continues at most one pending request.
     */
    private var awaitingVideoUpload = false

    private val _addPostResult: EventLiveData<FeedItemDto?> = EventLiveData()
    val addPostResult: LiveData<FeedItemDto?> get() = _addPostResult
    private val _editPostResult: EventLiveData<FeedItemDto?> = EventLiveData()
    val editPostResult: LiveData<FeedItemDto?> get() = _editPostResult

    private val _error: EventLiveData<ApiResult.Failure?> = EventLiveData()
    val error: LiveData<ApiResult.Failure?> get() = _error
    private val _editFailed = EventLiveData<Boolean>()
    val editFailed: LiveData<Boolean> get() = _editFailed
    private val _unsupportedEvent = EventLiveData<Boolean>()
    val unsupportedEvent: LiveData<Boolean> get() = _unsupportedEvent
    private val _timeoutEvent = EventLiveData<Boolean>()
    val timeoutEvent: LiveData<Boolean> get() = _timeoutEvent

    fun addPost(post: PreparedPost) = CoroutineScope(Dispatchers.Main + viewModelJob).launch {
        // Metadata is built only when the post carries a current location; otherwise null is
        // passed.
        val metadataDto: PostCreateMetadataDto? = post.currentLocation?.let { PostCreateMetadataDto(it) }

        newPostDto = NewPostDto(
            metadataDto, post.forceSubmit, post.photosId, post.addedLocation, post.message,
            post.petId, post.ralbeVia, post.lppId, post.videoId, post.urlPreviewDto,
        )

        // Types other than LOST_PET and SOCIAL do nothing. A null picture or uri list also leaves
        // the post unsubmitted, because the let block is skipped.
        when (post.type) {
            // For a lost-pet post, an empty picture list submits directly; otherwise the pictures
            // are resolved to ids first.
            PreparedPostType.LOST_PET -> post.ralbeViaPostPictureItems?.let {
                if (it.isEmpty()) {
                    performAddPost()
                } else {
                    uploadRalbeViaPhotosAndAddPost(it)
                }
            }

            PreparedPostType.SOCIAL -> post.socialPhotoUris?.let {
                if (it.isEmpty()) {
                    // With no photos, a video uri hands the work to the background worker, and
                    // submission waits for VideoUploadResultEvent. With neither photos nor video,
                    // the post is submitted as is. When photos exist, the video uri is not
                    // enqueued on this path.
                    post.videoUri?.let {
                        awaitingVideoUpload = true
                        VideoUploadWorker.enqueueUpload(
                            WorkManager.getInstance(), it.toString()
                        )
                    } ?: performAddPost()
                } else {
                    uploadPhotosAndAddPost(it)
                }
            }

            else -> {}
        }
    }

    fun editPost(post: PreparedPost) = CoroutineScope(Dispatchers.Main + viewModelJob).launch {
        // Stored before anything else because the video subscriber reads it later.
        postId = post.id

        editPostDto = EditPostDto(
            post.photosId, post.addedLocation, post.ralbeVia, post.message, post.petId,
            null, post.urlPreviewDto, post.videoId
        )

        // Fast path: an empty photo list, no video and a known id go straight to the edit request.
        // A null photo list with no video ends at the uris check below without sending anything.
        if (post.socialPhotoUris?.isEmpty() == true && post.videoUri == null && postId != null) {
            postId?.let { performEditPostAction(it) }
            return@launch
        }

        // A video takes precedence over new photos: the subscriber finishes the edit after the
        // upload, and socialPhotoUris are not uploaded on this path.
        post.videoUri?.let {
            awaitingVideoUpload = true
            VideoUploadWorker.enqueueUpload(
                WorkManager.getInstance(), it.toString()
            )
            return@launch
        }

        val uris = post.socialPhotoUris ?: return@launch
        val photoIdList = uploadPhotos(uris)

        // New ids are appended to the ids the post already had, e.g. existing [a, b] plus uploaded
        // [c] gives [a, b, c]. If post.photosId is null, images becomes null.
        editPostDto?.images = post.photosId?.plus(photoIdList)
        postId?.let { performEditPostAction(it) }
    }

    /**
     * Dummy items are skipped. An item with a non-empty id is reused without upload, and an item
     * with a null or empty id but a uri is uploaded on the IO dispatcher. Uploaded and reused ids
     * keep the order of the list.
     */
    @Suppress("SENSELESS_COMPARISON")
    private suspend fun uploadRalbeViaPhotosAndAddPost(imageList: List<RalbeViaPostPictureItem>) {
        val mPhotoIdList: MutableList<String> = ArrayList()

        for (item in imageList) {
            if (item.dummy) continue
            val id = item.id
            val uri = item.uri

            if ((id == null || id.isEmpty()) && uri != null) {
                when (val result = withContext(Dispatchers.IO) { imageRepository.uploadUri(uri) }) {
                    is ApiResult.Success -> {
                        val photoId = result.value
                        mPhotoIdList.add(photoId)
                    }

                    is ApiResult.Failure -> _error.setValue(result)
                    else -> _error.setValue(null)
                }
            } else if (id != null) {
                mPhotoIdList.add(id)
            }
        }

        // The post is only submitted when every non-dummy item produced an id. A failed upload or an
        // item with neither id nor uri leaves the count short, and an error is reported instead.
        if (imageList.count { !it.dummy } == mPhotoIdList.size) {
            newPostDto?.images = mPhotoIdList
            performAddPost()
        } else {
            _error.setValue(null)
        }
    }

    /**
     * Uploads each uri in order and returns their ids, or an empty list when the set is
     * incomplete. A Failure is published to error and the loop continues, so the size check turns
     * it into an empty list: three uris with one failure give two ids, the sizes differ, and an
     * empty list is returned.
     */
    private suspend fun uploadPhotos(imageList: List<Uri>): List<String> {
        val mPhotoIdList: MutableList<String> = ArrayList()

        for (uri in imageList) {
            when (val result = withContext(Dispatchers.IO) { imageRepository.uploadUri(uri) }) {
                is ApiResult.Success -> {
                    val photoId = result.value
                    mPhotoIdList.add(photoId)
                }

                is ApiResult.Failure -> _error.setValue(result)
                else -> {
                    _error.setValue(null)
                    return emptyList()
                }
            }
        }

        if (imageList.size != mPhotoIdList.size) {
            _error.setValue(null)
            return emptyList()
        }

        return mPhotoIdList
    }

    private suspend fun uploadPhotosAndAddPost(imageList: List<Uri>) {
        val mPhotoIdList: MutableList<String> = ArrayList()

        for (uri in imageList) {
            // Same loop as uploadPhotos, but a result that is neither Success nor Failure ends the
            // method without submitting or reporting anything.
            when (val result = withContext(Dispatchers.IO) { imageRepository.uploadUri(uri) }) {
                is ApiResult.Success -> {
                    val photoId = result.value
                    mPhotoIdList.add(photoId)
                }

                is ApiResult.Failure -> _error.setValue(result)
                else -> return
            }
        }

        if (imageList.size == mPhotoIdList.size) {
            // If newPostDto.images is null, the append yields null, so the uploaded ids are not
            // attached.
            newPostDto?.images = newPostDto?.images?.plus(mPhotoIdList)
            performAddPost()
        } else {
            _error.setValue(null)
        }
    }

    /**
     * Launches its own coroutine, so callers return before the request completes.
     */
    private fun performAddPost() = CoroutineScope(Dispatchers.Main + viewModelJob).launch {
        val postDto = newPostDto ?: return@launch

        when (val result = withContext(Dispatchers.IO) { socialRepository.submitPost(postDto) }) {
            is ApiResult.Success -> _addPostResult.setValue(result.value)
            is ApiResult.Failure -> {
                val exception = result.exception
                Logger.debug("AddPostProgressViewModel", "addPost error: $exception")
                // An ApiException with status 501 raises unsupportedEvent and one with 504 raises
                // timeoutEvent. Any other status or exception type goes to error with the full
                // failure.
                if (exception is ApiException) when (exception.statusCode) {
                    501 -> _unsupportedEvent.setValue(true)
                    504 -> _timeoutEvent.setValue(true)
                    else -> _error.setValue(result)
                } else {
                    _error.setValue(result)
                }
            }
        }
    }

    private fun performEditPostAction(postId: String) = CoroutineScope(Dispatchers.Main + viewModelJob).launch {
        val postDto = editPostDto ?: return@launch
        // Runs on Dispatchers.Default. Any failure is reduced to editFailed = true, without the
        // failure details.
        when (val result = withContext(Dispatchers.Default) { socialRepository.editPost(postId, postDto) }) {
            is ApiResult.Success -> _editPostResult.setValue(result.value)
            is ApiResult.Failure -> _editFailed.setValue(true)
        }
    }

    // Continues a pending add or edit once the video upload has finished
    private val eventSubscriber: Any = object {
        @Suppress("unused")
        @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
        fun onEvent(event: VideoUploadResultEvent) {
            if (!awaitingVideoUpload) return
            awaitingVideoUpload = false
            when (val result = event.result) {
                is ApiResult.Failure -> _error.setValue(result)
                is ApiResult.Success -> {
                    // Both DTOs are checked. If this instance has prepared both an add and an
                    // edit, each gets the same video id and both requests are sent.
                    newPostDto?.let {
                        it.videoId = result.value
                        performAddPost()
                    }

                    editPostDto?.let {
                        it.videoId = result.value
                        postId?.let { postId -> performEditPostAction(postId) }
                    }
                }
            }
        }
    }

    init {
        // Registered at construction, so result events posted at any time while this view model
        // exists reach the subscriber.
        eventBus.register(eventSubscriber)
    }

    override fun onCleared() {
        super.onCleared()
        // Cancelling the job stops in-flight requests. Unregistering stops the bus from holding
        // the subscriber, which captures this view model.
        viewModelJob.cancel()
        eventBus.unregister(eventSubscriber)
    }
}
