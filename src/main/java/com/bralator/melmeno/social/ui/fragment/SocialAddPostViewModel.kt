/*
 * Holds the state of a post being composed or edited (caption, pictures, one video, a place, a
 * link preview, mentions and the chosen author) and reports each change to the screen through
 * LiveData fields, most of them EventLiveData. Input methods such as addMedia, setVideo,
 * setLocation and onTextChanged update private fields and post a dirty flag. onViewReady replays
 * that kept state and loads the user and their pets as possible authors. When setPostId was called
 * first, onViewReady also fetches the stored post and fills the fields from it.
 * submitOrRequestPermission and onLocationReceived both end in submitPost, which bundles
 * everything into a PreparedPost for the view to send; outcomes return through onPostAdded,
 * onPostEdited and onPostAddError.
 */
package com.bralator.melmeno.social.ui.fragment

import android.graphics.Bitmap
import android.location.Location
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import com.bralator.common.util.media.MediaHelperActivity
import com.bralator.common.util.media.MediaUriEvent
import com.bralator.common.util.media.VideoEvent
import com.bralator.common.viewmodel.BaseViewModel
import com.bralator.melmeno.MelmenoApplication
import com.bralator.melmeno.backend.dto.ImageDetailsDto
import com.bralator.melmeno.backend.dto.LocationDetailsDto
import com.bralator.melmeno.social.dto.AddPictureItem
import com.bralator.melmeno.social.dto.FeedItemDto
import com.bralator.melmeno.social.dto.HashTagDetailsDto
import com.bralator.melmeno.social.dto.HashTagRequestDto
import com.bralator.melmeno.social.dto.LocationDto
import com.bralator.melmeno.social.dto.LostFoundPetPostPassData
import com.bralator.melmeno.social.dto.MentionDetailsDto
import com.bralator.melmeno.social.dto.MentionRequestDto
import com.bralator.melmeno.social.dto.PostDetailsDto
import com.bralator.melmeno.social.dto.PreparedPost
import com.bralator.melmeno.social.dto.PreparedPostType
import com.bralator.melmeno.social.dto.UrlPreviewDto
import com.bralator.melmeno.social.events.AddPostErrorEvent
import com.bralator.melmeno.social.events.AddedPostEvent
import com.bralator.melmeno.social.events.EditedPostEvent
import com.bralator.melmeno.social.events.PickedAuthorEvent
import com.bralator.melmeno.social.ui.view.post_author.PostAuthorData
import app.core.ApiResult
import app.core.EventLiveData
import app.core.TimeFormatter
import app.core.UrlPreviewHelper
import app.core.Permissions
import app.social.author.PostAuthorDataKt
import app.social2.SocialRepository
import app.user.UserRepository
import app.pet.data.PetRepository
import app.location2.DimensionUtils
import mentions.MentionUtils
import linkpreview.LinkPreview
import linkpreview.MediaUploadListener
import analytics.AnalyticsTracker
import java.util.ArrayList

/**
 * Also serves as the MediaUploadListener for link previews: onTextChanged and populateFromPost
 * pass this to urlPreviewHelper.loadPreview, and onSuccess stores the result.
 */
class SocialAddPostViewModel(
    private val app: MelmenoApplication,
    private val socialRepository: SocialRepository,
    private val userRepository: UserRepository,
    private val petRepository: PetRepository,
    private val urlPreviewHelper: UrlPreviewHelper
) :
    BaseViewModel(), MediaUploadListener {

    //region observables provided
    val pictureAddedEvents: LiveData<AddPictureItem> get() = pictureAdded
    /**
     * Exposed as MutableLiveData, so the view can replace the list. selectMention adds to the
     * current list in place without setting a new value, so observers are not told about that add.
     */
    val selectedMentions: MutableLiveData<MutableList<MentionDetailsDto>> get() = _selectedMentions
    val videoLoadingLive: LiveData<Boolean> get() = videoLoading
    val multiplePetsFlag: LiveData<Boolean> get() = multiplePets
    val pickedAuthor: LiveData<PostAuthorData> get() = _pickedAuthor
    val hasVideoLive: LiveData<Boolean> get() = hasVideo
    val hasImagesLive: LiveData<Boolean> get() = hasImages
    val hashTagsEnabledLive: LiveData<Boolean> get() = hashTagsEnabled
    val hashTagResults: LiveData<List<HashTagDetailsDto>> get() = _hashTagResults
    val locationClearedLive: LiveData<Boolean> get() = locationCleared
    val mentionResults: LiveData<List<MentionDetailsDto>> get() = _mentionResults
    val cameraRequestedLive: LiveData<Boolean> get() = cameraRequested
    /**
     * Exposes the backing list itself, not a copy. It is filled from IO coroutines inside
     * synchronized(_authors), so readers on another thread can see it change.
     */
    val authors: ArrayList<PostAuthorData> get() = _authors
    val showHashTagsLive: LiveData<Boolean> get() = showHashTags
    val visibilityChangedLive: LiveData<Boolean> get() = visibilityChanged
    val locationLoadingLive: LiveData<Boolean> get() = locationLoading
    val dirtyLive: LiveData<Boolean> get() = dirty
    val removedUriLive: LiveData<Uri> get() = removedUri
    val currentAuthorLive: LiveData<PostAuthorData> get() = currentAuthor
    val videoDurationLive: LiveData<String> get() = videoDuration
    val videoThumbnailLive: LiveData<Bitmap> get() = videoThumbnail
    val videoRemovedLive: LiveData<Boolean> get() = videoRemoved
    val showEmptyPromptLive: LiveData<Boolean> get() = showEmptyPrompt
    /**
     * Backed by supportContentDetected, which only onPostAddError sets.
     */
    val saveErrorLive: LiveData<Boolean> get() = supportContentDetected
    val picturesLive: LiveData<List<AddPictureItem>> get() = pictureList
    val videoCoverLive: LiveData<String> get() = videoCoverUrl
    val locationResultLive: LiveData<LocationDto> get() = locationResult
    val permissionDeniedLive: LiveData<Boolean> get() = permissionDenied
    val authorChangedLive: LiveData<PostAuthorData> get() = authorChanged
    val preparedPostLive: LiveData<PreparedPost> get() = preparedPost
    val showPhotoPromptLive: LiveData<Boolean> get() = showPhotoPrompt
    /**
     * Backed by lostFoundDetected, which only onPostAddError sets.
     */
    val supportDetectedLive: LiveData<Boolean> get() = lostFoundDetected
    val lostFoundPassLive: EventLiveData<LostFoundPetPostPassData> get() = lostFoundPassData
    val lostPostStartedLive: LiveData<Boolean> get() = lostPostStarted
    val locationFoundLive: LiveData<Boolean> get() = locationFound
    val locationChangedLive: LiveData<LocationDto> get() = locationChanged
    val mentionTextLive: LiveData<String> get() = mentionText
    val urlPreviewResultLive: LiveData<LinkPreview> get() = urlPreviewResult
    val urlPreviewLoadedLive: LiveData<Boolean> get() = urlPreviewLoaded
    val savedPostLive: LiveData<FeedItemDto> get() = savedPost
    //endregion

    //region observables
    private val hasImages = EventLiveData<Boolean>()
    private val pictureAdded = EventLiveData<AddPictureItem>()
    private val dirty = EventLiveData<Boolean>()
    private val videoDuration = EventLiveData<String>()
    private val videoThumbnail = EventLiveData<Bitmap>()
    private val videoLoading = EventLiveData<Boolean>()
    private val hasVideo = EventLiveData<Boolean>()
    private val savedPost = EventLiveData<FeedItemDto>()
    private val supportContentDetected = EventLiveData<Boolean>()
    private val lostFoundDetected = EventLiveData<Boolean>()
    private val _pickedAuthor = EventLiveData<PostAuthorData>()
    private val showHashTags = EventLiveData<Boolean>()
    private val _hashTagResults = MutableLiveData<List<HashTagDetailsDto>>()
    private val mentionsEnabled = EventLiveData<Boolean>()
    private val _mentionResults = MutableLiveData<List<MentionDetailsDto>>()
    private val locationEnabled = EventLiveData<Boolean>()
    private val locationResult = EventLiveData<LocationDto>()
    private val authorChanged = EventLiveData<PostAuthorData>()
    private val showPhotoPrompt = EventLiveData<Boolean>()
    private val removedUri = EventLiveData<Uri>()
    private val videoRemoved = EventLiveData<Boolean>()
    private val showEmptyPrompt = EventLiveData<Boolean>()
    private val lostPostStarted = EventLiveData<Boolean>()
    private val lostFoundPassData = EventLiveData<LostFoundPetPostPassData>()
    private val currentAuthor = EventLiveData<PostAuthorData>()
    private val urlPreviewLoaded = MutableLiveData<Boolean>()
    private val urlPreviewResult = MutableLiveData<LinkPreview>()
    private val locationCleared = EventLiveData<Boolean>()
    private val visibilityChanged = EventLiveData<Boolean>()
    private val hashTagsEnabled = EventLiveData<Boolean>()
    private val cameraRequested = EventLiveData<Boolean>()
    private val preparedPost = EventLiveData<PreparedPost>()
    private val locationLoading = EventLiveData<Boolean>()
    private val permissionDenied = EventLiveData<Boolean>()
    private val multiplePets = EventLiveData<Boolean>()
    private val locationFound = EventLiveData<Boolean>()
    private val locationChanged = MutableLiveData<LocationDto>()
    private val pictureList = MutableLiveData<List<AddPictureItem>>()
    private val mentionText = MutableLiveData<String>()
    /**
     * Starts as an empty list so that selectMention has a list to add to. populateFromPost
     * replaces it with the stored post's mentions.
     */
    private val _selectedMentions = MutableLiveData<MutableList<MentionDetailsDto>>().apply { value =
        mutableListOf<MentionDetailsDto>()
    }
    /**
     * Set by onSuccess and cleared by clearUrlPreview. While it is non-null, onTextChanged stops
     * looking for links.
     */
    private var urlPreview: UrlPreviewDto? = null
    /**
     * Holds the user at index 0 once onViewReady's user fetch succeeds. loadPets appends pets only
     * while the list holds exactly that one entry.
     */
    private val _authors = ArrayList<PostAuthorData>()
    private val userAuthor = MutableLiveData<PostAuthorData>()
    private val captionText = MutableLiveData<String>()
    private val publicFlag = MutableLiveData<Boolean>()
    /**
     * Holds only images added through addMedia. Images of an edited post stay in editedPost's
     * gallery and are sent by id through collectImageIds.
     */
    private var pictures: MutableList<AddPictureItem> = mutableListOf()
    private var selectedLocation: LocationDto? = null
    /**
     * The "notSet" id marks that no author has been picked. onViewReady checks it to decide
     * whether the user becomes the current author.
     */
    private var selectedAuthor = PostAuthorData("notSet", "", null, null)
    /**
     * Non-null only after setPostId, which marks an edit. It must be set before onViewReady for
     * the stored post to be fetched, and it becomes the first field of PreparedPost.
     */
    private var postId = MutableLiveData<String?>()
    /**
     * Filled by fetchPostData. removeVideo, removeLocation and removeImageFromPost change this
     * loaded DTO in place, so the ids that submitPost reads reflect those removals.
     */
    private var editedPost = MutableLiveData<PostDetailsDto?>()
    private var selectedImage = MutableLiveData<ImageDetailsDto>()
    private var selectedVideo: VideoEvent? = null
    private val petsLoaded = MutableLiveData<Boolean>()
    private val videoCoverUrl = EventLiveData<String>()
    //endregion

    fun setLocation(locationDto: LocationDto) {
        selectedLocation = locationDto
        locationChanged.postValue(locationDto)
        dirty.postValue(true)
    }

    /**
     * Collects the stored gallery's image ids first, then selectedImage's id. For example, gallery
     * ids a and b plus a selected image c give [a, b, c]. Null gallery ids are kept here and
     * dropped in submitPost.
     */
    private fun collectImageIds(): ArrayList<String?> {
        val imageIds = ArrayList<String?>()
        editedPost.value?.gallery?.images?.forEach { imageIds.add(it.id) }
        selectedImage.value?.let { image -> image.id?.let { imageIds.add(it) } }
        return imageIds
    }

    /**
     * Does nothing when no post is loaded. The gallery list is copied, trimmed and written back.
     * If no URL matches, remove(null) leaves the copy unchanged.
     */
    private fun removeImageFromPost(picture: Uri) {
        val post = editedPost.value ?: return
        val images = post.gallery?.images?.toMutableList()
        // This matches against the stored URL and removes only the last match, so duplicates need
        // one call each.
        val imageToRemove = images?.findLast {picture.toString() == it.url }
        images?.let { it.remove(imageToRemove) }
        post.gallery?.let { it.images = images?.toList() ?: emptyList() }
    }

    /**
     * True as soon as any one of the five parts is present. A caption of only whitespace counts as
     * empty, and neither the stored gallery nor selectedImage is checked here.
     */
    fun hasContent(): Boolean {
        return !captionText.value.isNullOrBlank()
                || pictures.isNotEmpty()
                || selectedLocation != null
                || selectedVideo != null
                || urlPreview != null
    }

    /**
     * The flag is kept as publicFlag and later sent as forceSubmit. The caption is set
     * synchronously here, so the submitPost call below sees it.
     */
    fun submitOrRequestPermission(boolean: Boolean, text: String?) {
        publicFlag.value = boolean
        captionText.value = text
        // Only when location permission is granted and GPS is on does this skip submitPost and
        // post hashTagsEnabled instead. onLocationReceived is the path that then submits with
        // device coordinates.
        if (Permissions.LocationPermission.INSTANCE.isAllGranted(app) && DimensionUtils.isGpsEnabled())
            hashTagsEnabled.postValue(true) //Gps already enabled
        else  // Gps not enabled, submit post
            submitPost(null)
    }

    /**
     * Checks the session pictures and the stored gallery separately. A URI found in both posts
     * removedUri twice. In the gallery branch, hasImages reflects only the stored gallery.
     */
    fun removePicture(uri: Uri) {
        val toRemove = pictures.findLast {uri == it.uri }
        toRemove?.let { pictureToRemove->
            pictures.remove(pictureToRemove)
            removedUri.postValue(uri)
            hasImages.postValue(pictures.isNotEmpty())
            dirty.postValue(true) //enable publish button
        }
        editedPost.value?.gallery?.images?.findLast {uri.toString() == it.url }?.let {
            removedUri.postValue(uri)
            if(editedPost.value != null) removeImageFromPost(uri)
            hasImages.postValue(editedPost.value?.gallery?.images?.isNotEmpty() ?: false)
            dirty.postValue(true)
        }
    }

    fun startLostPost() {
        val params: Bundle = Bundle()
        params.putString("ENTRY_POINT", "ADD_POST")
        AnalyticsTracker.instance.logEvent("LOST_POST_START_FLOW", params)
        lostPostStarted.postValue(true)
    }

    /**
     * A null preview is ignored. Only the preview's URL is kept in urlPreview, and each later
     * success overwrites it.
     */
    override fun onSuccess(linkPreview: LinkPreview?) {
        linkPreview?.let {
            CoroutineScope(Dispatchers.Main).launch {
                urlPreview = UrlPreviewDto(it.url)
                urlPreviewLoaded.postValue(true)
                urlPreviewResult.postValue(it)
            }
        }
    }

    /**
     * On failure urlPreview stays null, so the next onTextChanged looks for links again.
     */
    override fun onFailure(e: Exception) {
        //Ignore
    }

    /**
     * Prefixes the query with "#", so "cats" is sent as "#cats". The Job is returned so the caller
     * can cancel an earlier search. On failure, the previous results stay as they were.
     */
    fun searchHashTags(hashTag: String): Job {
        return CoroutineScope(Dispatchers.Default).launch {
            when (val result = socialRepository.getHashTags(HashTagRequestDto("#${hashTag}"))) {
                is ApiResult.Success -> {
                    _hashTagResults.postValue(result.value.data)
                }

                is ApiResult.Failure -> showNetworkError(result)
            }
        }
    }

    /**
     * Sends both the typed fragment and the whole message. selectMention indexes into the list
     * posted here, so the index must refer to the latest results.
     */
    fun searchMentions(mention: String, message: String?): Job {
        return CoroutineScope(Dispatchers.Default).launch {
            when (val result = socialRepository.getMentions(MentionRequestDto(message, mention))) {
                is ApiResult.Success -> {
                    _mentionResults.postValue(result.value.data)
                }

                is ApiResult.Failure -> showNetworkError(result)
            }
        }
    }

    /**
     * Sets the value synchronously, so it must be called on the main thread. onViewReady shows
     * this image, and collectImageIds sends its id.
     */
    fun setSelectedImage(imageDetailsDto: ImageDetailsDto) {
        selectedImage.value = imageDetailsDto
    }

    fun clearUrlPreview() {
        urlPreview = null
        urlPreviewLoaded.postValue(false)
    }

    /**
     * Replaces any earlier video. onViewReady calls this again to re-post a kept video to a new
     * view.
     */
    fun setVideo(event: VideoEvent) {
        selectedVideo = event
        hasVideo.postValue(true)
        // The duration is in milliseconds, shown as hh:mm:ss.
        videoDuration.postValue(TimeFormatter.INSTANCE.formatDuration(event.duration))
        videoThumbnail.postValue(event.thumbnail)
        dirty.postValue(true)
        videoLoading.postValue(false)
    }

    /**
     * True only when a place is set and none of the other four parts is present.
     */
    fun isLocationOnlyPost(): Boolean {
        return selectedLocation != null
                && captionText.value.isNullOrBlank()
                && pictures.isEmpty()
                && selectedVideo == null
                && urlPreview == null
    }

    /**
     * Only IMAGE events are handled; other types are silently ignored. The list and the event each
     * get their own AddPictureItem for the same URI.
     */
    fun addMedia(event: MediaUriEvent) {
        if (event.type == MediaHelperActivity.Type.IMAGE) {
            pictures.add(AddPictureItem(event.uri))
            hasImages.postValue(true)
            pictureAdded.postValue(AddPictureItem(event.uri))
            dirty.postValue(true)
        }
    }

    /**
     * The index is not checked against the results. A null results list or a null entry adds
     * nothing.
     */
    fun selectMention(index: Int) {
        _mentionResults.value?.get(index)?.let { _selectedMentions.value?.add(it) }
    }

    fun showPhotoPrompt() {
        showPhotoPrompt.postValue(true)
    }

    fun markDirty() {
        dirty.postValue(true)
    }

    fun requestVideoRemoval() {
        videoRemoved.postValue(true)
    }

    /**
     * Re-posts kept state so a recreated view shows it again. Replaying the location through
     * setLocation also posts dirty. The stored post is fetched after the replay.
     */
    override fun onViewReady() {
        multiplePets.postValue(_authors.size > 1)
        selectedVideo?.let { setVideo(it) }
        selectedLocation?.let { setLocation(it) }
        if (pictures.isNotEmpty()) {
            pictureList.postValue(pictures)
        }
        selectedImage.value?.let { selectedImage ->
            pictureAdded.postValue(AddPictureItem(Uri.parse(selectedImage.url)))
            hasImages.postValue(true)
            dirty.postValue(true)
        }

        postId.value?.let { fetchPostData(it) }
        // Loads the user on IO and turns them into an author entry with the fixed id "userId".
        CoroutineScope(Dispatchers.IO).launch {
            when (val result = userRepository.getUser()) {
                is ApiResult.Success -> {
                    val fromDto = result.value.run {
                        PostAuthorData("userId", this.fullName, this.image?.url, this.badgeUrl)
                    }
                    //Add user as first author to the authors list
                    synchronized(_authors) {
                        if (authors.isEmpty()) {
                            authors.add(fromDto)
                        }
                    }

                    // A picked author survives view recreation. Only while the sentinel is still
                    // set does the user become current.
                    if (selectedAuthor.id == "notSet") {
                        currentAuthor.postValue(fromDto)
                    } else {
                        currentAuthor.postValue(selectedAuthor)
                    }

                    userAuthor.postValue(fromDto)
                    // Runs after the user entry exists, so loadPets' size check of 1 sees just the
                    // user.
                    loadPets()
                }

                is ApiResult.Failure -> {
                    showNetworkError(result)
                }
            }
        }
    }

    /**
     * Posts both a loading flag and the privacy choice.
     */
    fun setVisibility(isPrivate: Boolean) {
        locationLoading.postValue(true)
        visibilityChanged.postValue(isPrivate)
    }

    /**
     * The flags are checked in order: support content first, then lost/found, then any other
     * error. If both flags are set, only the support case is reported.
     */
    fun onPostAddError(event: AddPostErrorEvent) {
        if (event.supportContentDetected) {
            supportContentDetected.postValue(true)
        } else if (event.lostFoundPetContentDetected) {
            lostFoundDetected.postValue(true)
        } else {
            showNetworkError(event.result)
        }
    }

    /**
     * Each pet becomes an author with its own id and no badge. multiplePets turns true once at
     * least one pet has been added.
     */
    private fun loadPets() = CoroutineScope(Dispatchers.IO).launch {
        when (val result = petRepository.getPets()) {
            is ApiResult.Success -> {
                synchronized(_authors) {
                if (authors.size == 1) { // Only load pets again if there are no pets (only the user) in the list
                    result.value.data.forEach {
                       authors.add(PostAuthorData(it.id, it.name, it.image.url, null))
                    }
                    multiplePets.postValue(authors.size > 1)
                }
                }
            }

            is ApiResult.Failure -> {
                showNetworkError(result)
            }
        }
    }

    /**
     * Posts exactly one of the two prompts, based only on session pictures.
     */
    fun checkPicturesPrompt() {
        if (pictures.isEmpty()) {
            showEmptyPrompt.postValue(true)
        } else {
            showPhotoPrompt.postValue(true)
        }
    }

    /**
     * Clears the loading flag and posts permissionDenied and cameraRequested. It does not call
     * submitPost.
     */
    fun onLocationUnavailable() {
        locationLoading.postValue(false)
        permissionDenied.postValue(true)
        cameraRequested.postValue(true)
    }

    fun openLocationPicker() {
        // When nothing was chosen the picker gets a placeholder with all-zero coordinates and
        // empty text; it is not selected, so backing out of the picker attaches no place.
        locationResult.postValue(selectedLocation ?: LocationDto(LocationDetailsDto(0.0, 0.0, 0.0, 0.0, 0L), ""))
    }

    /**
     * Clears both the session video and the stored one, so submitPost sends neither a video URI
     * nor a videoId.
     */
    fun removeVideo() {
        selectedVideo = null
        editedPost.value?.video = null
        hasVideo.postValue(false)
        dirty.postValue(true)
        videoLoading.postValue(true)
    }

    /**
     * Passes the caption, the session picture URIs and the chosen place to the lost/found flow.
     * Stored gallery images and the video are not included.
     */
    fun startLostFoundPost() {
        lostFoundPassData.postValue(LostFoundPetPostPassData(captionText.value, pictureUris(), selectedLocation))
    }

    /**
     * Clears both the session place and the stored one. locationCleared is posted with false.
     */
    fun removeLocation() {
        selectedLocation = null
        editedPost.value?.location = null
        locationCleared.postValue(false)
        dirty.postValue(true)
    }

    /**
     * submitPost later sends this author's id only if PostAuthorDataKt.isValid accepts it.
     */
    fun onAuthorPicked(event: PickedAuthorEvent) {
        selectedAuthor = event.postAuthor
        _pickedAuthor.postValue(event.postAuthor)
    }

    fun onPostEdited(event: EditedPostEvent) {
        savedPost.postValue(event.editedPost)
    }

    /**
     * Only forwards the choice; selectedAuthor changes only through onAuthorPicked.
     */
    fun changeAuthor(postAuthorData: PostAuthorData) {
        authorChanged.postValue(postAuthorData)
    }

    /**
     * captionText is set with postValue here, so it updates later rather than at once. Text is
     * split on single spaces only, so a link followed by a newline and more text stays in one
     * token. Each link found starts its own load, and the last one to succeed wins in onSuccess.
     */
    fun onTextChanged(text: String) {
        captionText.postValue(text)
        if (urlPreview == null) {
            // Load a preview for every link found in the text
            for (word in text.split(' ')) {
                if (urlPreviewHelper.isUrl(word)) {
                    urlPreviewHelper.loadPreview(word, callback = this)
                }
            }
        }
    }

    /**
     * A successful result with no post is ignored. populateFromPost works from the fetched DTO
     * directly, not from editedPost, whose value is set later.
     */
    private fun fetchPostData(pendingPost: String) = CoroutineScope(Dispatchers.IO).launch {
        when (val result = socialRepository.getFeedItem(pendingPost)) {
            is ApiResult.Success -> {
                result.value.post?.let {
                    editedPost.postValue(it)
                    populateFromPost(it)
                }
            }

            is ApiResult.Failure -> {
                showNetworkError(result)
            }
        }
    }

    /**
     * Must be called before onViewReady, because that method reads this value only once.
     */
    fun setPostId(postId: String) {
        this.postId.value = postId
    }

    /**
     * Converts the float accuracy to double and keeps the fix time. These device coordinates are
     * sent alongside selectedLocation, not in place of it.
     */
    fun onLocationReceived(location: Location) {
        locationLoading.postValue(false)
        locationFound.postValue(true)
        submitPost(
            LocationDetailsDto(
                location.latitude, location.longitude, location.accuracy.toDouble(),
                location.altitude, location.time
            )
        )
    }

    fun onPostAdded(event: AddedPostEvent) {
        savedPost.postValue(event.addedPost)
    }

    /**
     * Session picture URIs and stored image ids travel separately (photosId), as do the new video
     * URI and the stored videoId.
     */
    private fun submitPost(locationDto: LocationDetailsDto?) {
        // Arguments before type are positional, so their order must match
        // PreparedPost. The author id is sent only for a valid picked author; otherwise it is
        // null.
        val preparedPost = PreparedPost(
            postId.value,
            captionText.value,
            locationDto,
            selectedLocation,
            pictureUris(),
            null,
            selectedVideo?.uri,
            if (PostAuthorDataKt.isValid(selectedAuthor)) selectedAuthor.id else null,
            null,
            type = PreparedPostType.SOCIAL,
            forceSubmit = publicFlag.value ?: false,
            urlPreviewDto = urlPreview,
            videoId = editedPost.value?.video?.id,
            photosId = collectImageIds().filterNotNull()
        )
        // Only publishes the bundle; nothing is sent to the server here.
        this.preparedPost.postValue(preparedPost)
    }

    /**
     * Items whose uri is null are dropped.
     */
    private fun pictureUris() = pictures.mapNotNull { it.uri }

    /**
     * Fills the view from a stored post. Mention placeholders in the message are replaced with
     * names for display, and the stored mention list becomes the selected mentions.
     */
    private fun populateFromPost(it: PostDetailsDto) {
        it.message?.let { message ->
            message.message?.let {
                mentionText.postValue(
                    MentionUtils.instance.replaceMentionsWithNames(message.mentions, it))
            }
            message.mentions?.let { mentions -> _selectedMentions.postValue(mentions.toMutableList()) }
        }

        it.urlPreview?.url?.let { url ->
            urlPreviewHelper.loadPreview(url, callback = this)
        }

        it.video?.let { video ->
            hasVideo.postValue(true)
            // Formatted as in setVideo, for the stored post's video.
            videoDuration.postValue(TimeFormatter.INSTANCE.formatDuration(video.duration.toLong()))
            videoCoverUrl.postValue(video.cover?.url)
            videoLoading.postValue(false)
        }

        // Stored gallery images go to pictureList only, not to pictures, so they are resent by id
        // rather than by URI. hasImages is posted true whenever a gallery exists, even an empty
        // one.
        it.gallery?.let { gallery ->
            val images = arrayListOf<AddPictureItem>()
            gallery.images.forEach { image ->
                images.add(AddPictureItem(Uri.parse(image.url)))
            }
            hasImages.postValue(true)
            pictureList.postValue(images)
        }

        // setLocation also posts dirty, so loading a post that has a place marks the form dirty.
        it.location?.let { location ->
            selectedLocation = location
            setLocation(location)
        }
    }

}
