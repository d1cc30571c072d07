/*
 * Backs the review screen shown before a lost- or found-pet post is published: it turns a
 * RalbeViaPost and a PetPostType into one-shot view commands, then uploads the pictures and
 * creates or edits the post. submitReport has to run first, because initialize and refreshFeed
 * read postDetails and flowContext directly rather than observing them. initialize fans out to the
 * bind helpers, and each helper posts to its own EventLiveData, which the view reads through the
 * matching observe method. refreshFeed chains uploadPictures into either updatePost or a location
 * lookup followed by createPost. Results come back through postDetailsEvent or feedItemEvent, and
 * failures go to showNetworkError.
 */
package com.bralator.melmeno.missing_pet.review_post

import android.view.View

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import app.user.UserRepository
import app.auth.AuthManager
import app.social2.SocialRepository
import app.di.provider.ImageRepository
import app.location2.LocationProvider
import app.location2.DimensionUtils
import app.event.FeatureStore
import app.event.EventType
import app.core.EventLiveData
import app.core.ApiResult
import app.telronia.flow.PetPostType
import app.ralbevia.model.RalbeViaPost
import location3.toLocationDetails
import org.greenrobot.eventbus.EventBus
import post.ReviewTelroNiaPostViewModel
import jp.wasabeef.picasso.transformations.RoundedCornersTransformation

import kotlinx.coroutines.launch

import com.bralator.common.viewmodel.BaseViewModel
import com.bralator.melmeno.MelmenoApplication
import com.bralator.melmeno.R
import com.bralator.melmeno.backend.dto.LocationDetailsDto
import com.bralator.melmeno.lost.data.RalbeViaPostPictureItem
import com.bralator.melmeno.social.dto.EditPostDto
import com.bralator.melmeno.social.dto.FeedItemDto
import com.bralator.melmeno.social.dto.RalbeViaDetailsDto
import com.bralator.melmeno.social.dto.NewPostDto
import com.bralator.melmeno.social.dto.PostCreateMetadataDto
import com.bralator.melmeno.social.dto.PostDetailsDto
import com.bralator.melmeno.social.ui.fragment.FragmentCommand
import com.bralator.melmeno.social.ui.fragment.ViewCommand
import com.bralator.melmeno.ui.home.RefreshBeaconsEvent

/**
 * Of the injected dependencies, premiumFeatureManager is used only to choose the help text, and
 * eventBus only to post RefreshBeaconsEvent after a signed-in create succeeds.
 */
class ReviewTelroNiaPostViewModelImpl(
    private val application: MelmenoApplication,
    private val authManager: AuthManager,
    private val userRepository: UserRepository,
    private val socialRepository: SocialRepository,
    private val imageRepository: ImageRepository,
    private val locationManager: LocationProvider,
    private val premiumFeatureManager: FeatureStore,
    private val eventBus: EventBus
) : BaseViewModel(), ReviewTelroNiaPostViewModel {
    /**
     * Used as plain holders rather than observed streams. Only submitReport writes them, through
     * setValue, so that call must happen on the main thread.
     */
    private var postDetails: MutableLiveData<RalbeViaPost> = MutableLiveData()
    private var flowContext: MutableLiveData<PetPostType> = MutableLiveData()
    //Title event. Posts title/specie of the lost pet
    private val titleEvent: EventLiveData<ViewCommand.ShowTextCommand> by lazy {
        EventLiveData<ViewCommand.ShowTextCommand>()
    }

    //Header event. Author line of the post.
    private val headerEvent: EventLiveData<ViewCommand.ShowTextCommand> by lazy {
        EventLiveData<ViewCommand.ShowTextCommand>()
    }

    //Avatar event. Posts avatar of the user
    private val avatarEvent: EventLiveData<ViewCommand.ImageLoadCommand> by lazy {
        EventLiveData<ViewCommand.ImageLoadCommand>()
    }

    //Posts the default avatar drawable when the user is not logged in
    private val avatarDrawableEvent: EventLiveData<ViewCommand.SetProgressCommand> by lazy {
        EventLiveData<ViewCommand.SetProgressCommand>()
    }

    //Header info: creation time and owner
    private val createdAtEvent: EventLiveData<ViewCommand.ShowTextCommand> by lazy {
        EventLiveData<ViewCommand.ShowTextCommand>()
    }

    //Address/Last seen location of the post
    private val addressEvent: EventLiveData<ViewCommand.ShowTextCommand> by lazy {
        EventLiveData<ViewCommand.ShowTextCommand>()
    }

    //Description of the post
    private val descriptionEvent: EventLiveData<ViewCommand.ShowTextCommand> by lazy {
        EventLiveData<ViewCommand.ShowTextCommand>()
    }

    //Posts single picture
    private val singlePictureEvent: EventLiveData<ViewCommand.ImageLoadCommand> by lazy {
        EventLiveData<ViewCommand.ImageLoadCommand>()
    }

    //Posts pictures
    private val picturesEvent: EventLiveData<List<RalbeViaPostPictureItem>> by lazy {
        EventLiveData<List<RalbeViaPostPictureItem>>()
    }

    //Posts primary list visibility
    private val primaryVisibilityEvent: EventLiveData<ViewCommand.ResIdCommand> by lazy {
        EventLiveData<ViewCommand.ResIdCommand>()
    }

    //Posts secondary list visibility
    private val secondaryVisibilityEvent: EventLiveData<ViewCommand.ResIdCommand> by lazy {
        EventLiveData<ViewCommand.ResIdCommand>()
    }

    //Review help text
    private val helpEvent: EventLiveData<ViewCommand.ShowListCommand> by lazy {
        EventLiveData<ViewCommand.ShowListCommand>()
    }

    /**
     * Receives the created post from createPost once the create call succeeds.
     */
    private val feedItemEvent: EventLiveData<FeedItemDto> by lazy {
        EventLiveData<FeedItemDto>()
    }

    /**
     * Receives the edited post from updatePost, and only when the response carries a non-null
     * post.
     */
    private val postDetailsEvent: EventLiveData<PostDetailsDto> by lazy {
        EventLiveData<PostDetailsDto>()
    }

    /**
     * VISIBLE only for LOST_PET_POST and EDIT_LOST_PET_POST, otherwise GONE. The view reads it
     * through observeLabelVisibility.
     */
    private val mainVisibilityEvent: EventLiveData<ViewCommand.ResIdCommand> by lazy {
        EventLiveData<ViewCommand.ResIdCommand>()
    }

    /**
     * Navigates with a BeaconTimeoutAction that carries a fixed numeric argument; it does not
     * touch the post state.
     */
    override fun loadMore() {
        this.navigate(
            FragmentCommand.BeaconTimeoutAction(7903896902811L))
    }

    override fun observeAvatar(): LiveData<ViewCommand.ImageLoadCommand> = avatarEvent

    override fun observeAvatarDrawable(): LiveData<ViewCommand.SetProgressCommand> = avatarDrawableEvent

    override fun observeSinglePicture(): LiveData<ViewCommand.ImageLoadCommand> = singlePictureEvent

    override fun observeHeader(): LiveData<ViewCommand.ShowTextCommand> = headerEvent

    override fun observeCreatedAt(): LiveData<ViewCommand.ShowTextCommand> = createdAtEvent

    override fun observeAddress(): LiveData<ViewCommand.ShowTextCommand> = addressEvent

    override fun observeDescription(): LiveData<ViewCommand.ShowTextCommand> = descriptionEvent

    /**
     * The gallery is driven by secondaryVisibilityEvent, the label by mainVisibilityEvent and the
     * single picture by primaryVisibilityEvent, so the names do not match one to one.
     */
    override fun observeGalleryVisibility(): LiveData<ViewCommand.ResIdCommand> = secondaryVisibilityEvent

    override fun observeLabelVisibility(): LiveData<ViewCommand.ResIdCommand> = mainVisibilityEvent

    override fun observeSinglePictureVisibility(): LiveData<ViewCommand.ResIdCommand> = primaryVisibilityEvent

    override fun observeFooterText(): LiveData<ViewCommand.ShowListCommand> = helpEvent

    override fun observeTitle(): LiveData<ViewCommand.ShowTextCommand> = titleEvent

    override fun observePictures(): LiveData<List<RalbeViaPostPictureItem>> = picturesEvent

    override fun observeFeedItem(): LiveData<FeedItemDto> = feedItemEvent
    override fun observePostDetails(): LiveData<PostDetailsDto> = postDetailsEvent

    /**
     * Does nothing when submitReport has not set a post. Otherwise the pictures are uploaded
     * first, and the post is sent only after every URL is known.
     */
    override fun refreshFeed() {
        postDetails.value?.let { post ->
            showRequestProgress()
            // A non-null petName is used as the id of an existing post, so it selects an edit. For
            // example, petName "42" leads to editPost("42", ...), while a null petName creates a
            // new post.
            uploadPictures(post.pictures) { imageUrls ->
                if (post.petName != null) {
                    updatePost(imageUrls, post)
                } else {
                    requestLocation(
                        onLocation = { location -> createPost(imageUrls, post, location) },
                        onFailure = { createPost(imageUrls, post, post.location?.details?:LocationDetailsDto.empty()) }
                    )
                }
            }
        }
    }

    override fun submitReport(postDetails: RalbeViaPost, flowContext: PetPostType) {
        this.postDetails?.value = postDetails
        this.flowContext?.value = flowContext
    }

    /**
     * Every bind helper reads the state set by submitReport. With no post set, only the header,
     * the help text and a GONE label are posted.
     */
    override fun initialize() {
        bindHeader()
        bindPictures()
        bindLocation()
        bindHelpText()

        mainVisibilityEvent.postValue(
            when (isRalbeViaPost()) {
                true -> ViewCommand.ResIdCommand(View.VISIBLE)
                false -> ViewCommand.ResIdCommand(View.GONE)
            }
        )

        // The description and the title (taken from species) are posted only when non-null, so the
        // view keeps its previous text otherwise.
        postDetails.value?.also {
            description -> description.description?.let { descriptionEvent.postValue(ViewCommand.ShowTextCommand(it)) }
        }

        postDetails.value?.also {
            description -> description.species?.let { titleEvent.postValue(ViewCommand.ShowTextCommand(it)) }
        }
    }

    /**
     * Signed-in users get a header built from the flow type. Guests get the default drawable and a
     * generic author name. Both then get an info line that starts as "just now".
     */
    private fun bindHeader() {
        if (authManager.isLoggedIn()) {
            // For found-type flows the avatar is the user's own image. For lost flows and a null
            // flow it is the post's breed field, and nothing is posted when that value is null.
            val avatarUrl = when (flowContext.value) {
                PetPostType.RAPORT,
                PetPostType.FOUND_PET_POST,
                PetPostType.EDIT_FOUND_PET_POST -> userRepository.getUserImageUrl()
                else -> postDetails?.value?.breed
            }

            avatarUrl?.let {
                avatarEvent.postValue(ViewCommand.ImageLoadCommand(it, application.resources.getDimensionPixelSize(R.dimen.common_post_avatar_size)))
            }

            // The when has no else branch, so these branches cover every PetPostType value plus
            // null. A null flow is treated like a found post.
            val headerResId = when (flowContext.value) {
                PetPostType.RAPORT,
                PetPostType.FOUND_PET_POST,
                PetPostType.EDIT_FOUND_PET_POST,
                null -> R.string.FOUND_PET_POST_LOGGED_IN_AUTHOR
                PetPostType.LOST_PET_POST,
                PetPostType.EDIT_LOST_PET_POST-> R.string.FEED_POST_HEADER_PET_IS_LOST
            }

            // Lost flows name the pet by species and fall back to "Pet". For example, a null
            // species gives "<b>Pet</b>" formatted into FEED_POST_HEADER_PET_IS_LOST.
            val userName = when (flowContext.value) {
                PetPostType.RAPORT,
                PetPostType.FOUND_PET_POST,
                PetPostType.EDIT_FOUND_PET_POST,
                null -> userRepository.getUserFullName()
                PetPostType.LOST_PET_POST,
                PetPostType.EDIT_LOST_PET_POST -> postDetails?.value?.species ?: "Pet"
            }
            headerEvent.postValue(ViewCommand.ShowTextCommand(application.getString(headerResId, "<b>$userName</b>")))
        } else {
            avatarDrawableEvent.postValue(ViewCommand.SetProgressCommand(R.drawable.ic_melmeno_avatar))

            // The logged-in author template is reused, filled with the bold guest-author string
            // instead of a user name.
            val whoFoundText = application.getString(
                R.string.FOUND_PET_POST_LOGGED_IN_AUTHOR,
                "<b>${application.getString(R.string.FOUND_PET_POST_NOT_LOGGED_IN_AUTHOR)}</b>"
            )
            headerEvent.postValue(ViewCommand.ShowTextCommand(whoFoundText))
        }

        // Stays as plain "just now" for guests and found-type flows. Only signed-in lost flows
        // wrap it as POST_HEADER_INFO_OWNER with the user's full name first and "just now" second.
        var owner = application.getString(R.string.COMMON_JUST_NOW)

        if (authManager.isLoggedIn()) {
            when (flowContext.value) {
                PetPostType.RAPORT,
                PetPostType.FOUND_PET_POST,
                PetPostType.EDIT_FOUND_PET_POST,
                null -> {}

                PetPostType.EDIT_LOST_PET_POST,
                PetPostType.LOST_PET_POST -> {
                    owner = application.getString(R.string.POST_HEADER_INFO_OWNER,
                        userRepository.getUserFullName(), owner)
                }
            }
        }

        createdAtEvent.postValue(ViewCommand.ShowTextCommand(owner))

        // whoEvent returns createdAtEvent, so this posts the same text to the same stream a second
        // time.
        whoEvent.postValue(ViewCommand.ShowTextCommand(owner))
    }

    private fun bindHelpText() {
        // Signed-in users get the boosted or regular review help, depending on whether the
        // BoostedRalbeViaPost feature is enabled. Guests always get the before-login help.
        val guideLineText = if (authManager.isLoggedIn()) {
            val isBoosted = premiumFeatureManager.isEnabled(EventType.BoostedRalbeViaPost)
            when (isBoosted) {
                true -> R.string.LOST_PET_ADD_POST_BOOSTED_POST_REVIEW_HELP
                false -> R.string.LOST_PET_ADD_POST_REVIEW_HELP
            }
        } else {
            R.string.LOST_PET_BEFORE_LOGIN_ADD_POST_REVIEW_HELP
        }

        // The view receives the string resource id itself, not resolved text.
        helpEvent.postValue(
            ViewCommand.ShowListCommand(
            guideLineText
        ))
    }

    private fun bindLocation() {
        // Posts nothing when the post or its location name is null, which leaves the address view
        // untouched.
        postDetails.value?.location?.name?.let {
            addressEvent.postValue(ViewCommand.ShowTextCommand(
                application.getString(R.string.POST_NAME_LOCATION_LAST_SEEN_NEAR_ADDRESS, it)))
        }
    }

    /**
     * Exactly one picture shows the single-picture view and hides the gallery. Any other count,
     * including zero, hides the single picture and posts the whole list to the gallery. For
     * example, three pictures give primary GONE, secondary VISIBLE and the list of three.
     */
    private fun bindPictures() {
        postDetails.value?.pictures?.let { pictures ->
            primaryVisibilityEvent.postValue(
                ViewCommand.ResIdCommand(when (pictures.size == 1) {
                    true -> View.VISIBLE
                    false -> View.GONE
                }))

            secondaryVisibilityEvent.postValue(ViewCommand.ResIdCommand((
                    when (pictures.size == 1) {
                        true -> View.GONE
                        else -> View.VISIBLE
                    })))

            when {
                pictures.size == 1 -> {
                    pictures.first().uri?.let { uri ->
                        val radius = DimensionUtils.dpToPx(4f)
                        singlePictureEvent.postValue(ViewCommand.ImageLoadCommand(
                            pictureUrl = uri.toString(),
                            cornerRadius = 4f,
                            transformation = RoundedCornersTransformation(radius, 0)
                        ))
                    }
                }
                else -> {
                    picturesEvent.postValue(pictures)
                }
            }
        }
    }

    /**
     * Alias of createdAtEvent, so anything posted through whoEvent reaches observeCreatedAt()
     * observers.
     */
    private val whoEvent: EventLiveData<ViewCommand.ShowTextCommand>
        get() = createdAtEvent

    /**
     * A null flowContext counts as not lost, which hides the label.
     */
    private fun isRalbeViaPost(): Boolean {
        return flowContext.value == PetPostType.LOST_PET_POST || flowContext.value == PetPostType.EDIT_LOST_PET_POST
    }

    private fun updatePost(imageUrls: List<String>, post: RalbeViaPost) {
        // refreshFeed calls this method only with a non-null petName, but the method returns early
        // on null as well. petName serves as the id passed to editPost.
        val petName = post.petName ?: return
        showRequestProgress()
        // The fields are copied from the post under their DTO names: landmark goes to email,
        // contactName to phone, area to countryCode and address to petId. Contact sharing is
        // always on and successfullyFound is always false.
        val updateDto = EditPostDto(
            images = imageUrls,
            location = post.location,
            ralbeVia = RalbeViaDetailsDto(
                email = post.landmark,
                phone = post.contactName,
                countryCode = post.area,
                shareContact = true,
                successfullyFound = false
            ),
            petIds = null, urlPreview = null, videoId = null,
            message = post.description,
            petId = post.address
        )

        viewModelScope.launch {
            showRequestProgress()
            val result = socialRepository.editPost(petName, updateDto)
            hideRequestProgress()
            when (result) {
                is ApiResult.Success -> {
                    // A success whose response carries no post posts nothing, so the view gets no
                    // result event in that case.
                    result.data.post?.let { post ->
                        postDetailsEvent.postValue(post)
                    }
                }
                is ApiResult.Failure -> showNetworkError(result)
            }
        }
    }

    /**
     * Pictures that already have an id are reused as-is; the rest are uploaded one by one inside a
     * single coroutine, so the URLs keep the pictures' order. The callback fires only once the URL
     * count equals pictures.size. A failed upload, or a picture with neither id nor uri, leaves
     * the count short, so the callback never runs and nothing is posted. An empty list calls back
     * at once with no URLs.
     */
    private fun uploadPictures(
        pictures: List<RalbeViaPostPictureItem>,
        callback: (imageUrls: List<String>) -> Unit
    ) {
        // This mutable list is the one handed to the callback, and it is filled in the pictures'
        // order because the uploads run sequentially in one coroutine.
        val uploadedImageUrls = mutableListOf<String>()
        showRequestProgress()
        viewModelScope.launch {
            // There is no early return here, but the forEach that follows does nothing on an empty
            // list, so the callback runs once.
            if (pictures.isEmpty()) {
                hideRequestProgress()
                callback(uploadedImageUrls)
            }
            pictures.forEach {
                if (it.id != null) {
                    uploadedImageUrls.add(it.id)
                    if (uploadedImageUrls.size == pictures.size) {
                        hideRequestProgress()
                        callback(uploadedImageUrls)
                    }
                } else {
                    it.uri?.let { uri ->
                        when (val result = imageRepository.uploadUri(uri)) {
                            is ApiResult.Success -> {
                                uploadedImageUrls.add(result.data)
                                if (uploadedImageUrls.size == pictures.size) {
                                    hideRequestProgress()
                                    callback(uploadedImageUrls)
                                }
                            }
                            is ApiResult.Failure -> showNetworkError(result)
                            // A null result from uploadUri is reported as a generic network
                            // failure, and no URL is added.
                            null -> showNetworkError(ApiResult.Failure(Throwable()))
                        }
                    }
                }
            }
        }
    }

    /**
     * The location argument becomes the metadata's currentLocation, while post.location is sent
     * separately as the post's own location.
     */
    private fun createPost(
        imageUrls: List<String>,
        post: RalbeViaPost,
        location: LocationDetailsDto
    ) {
        val metadata = PostCreateMetadataDto(
            currentLocation = location
        )

        // The arguments are positional: metadata, a constant true, a copy of the image URLs, the
        // post location, the description, the address and the contact details, with the last three
        // left null.
        val newPost = NewPostDto(
            metadata,
            true,
            imageUrls.toList(),
            post.location,
            post.description,
            post.address,
            RalbeViaDetailsDto(
                email = post.landmark,
                phone = post.contactName,
                countryCode = post.area,
                shareContact = true,
                successfullyFound = false
            ),
            null,
            null,
            null
        )

        viewModelScope.launch {
            showRequestProgress()
            // Signed-in users go through submitPost and guests through createPost. Login is
            // checked again after the call to choose the follow-up.
            val call = if (authManager.isLoggedIn()) {
                socialRepository.submitPost(newPost)
            } else {
                socialRepository.createPost(newPost)
            }
            hideRequestProgress()
            when (val result = call) {
                is ApiResult.Success -> {
                    // Signed-in success triggers a beacon refresh through the EventBus. A guest
                    // success instead stores the new post id through saveFoundPetPostId. In both
                    // cases feedItemEvent then receives the result.
                    if (authManager.isLoggedIn()) {
                        eventBus.post(RefreshBeaconsEvent())
                    } else {
                        socialRepository.saveFoundPetPostId(result.data.id)
                    }
                    feedItemEvent.postValue(result.data)
                }

                is ApiResult.Failure -> showNetworkError(result)
            }
        }
    }

    /**
     * Adapts the provider's nullable callback into two callbacks: a null location goes to
     * onFailure, and any other location is converted with toLocationDetails and passed to
     * onLocation.
     */
    private fun requestLocation(
        onLocation: (LocationDetailsDto) -> Unit,
        onFailure: () -> Unit
    ) {
        locationManager.requestLocation { location ->
            if (location == null) {
                onFailure()
                return@requestLocation
            }
            onLocation(location.toLocationDetails())
        }
    }
}
