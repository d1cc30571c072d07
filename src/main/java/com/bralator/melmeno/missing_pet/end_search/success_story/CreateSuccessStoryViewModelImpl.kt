/*
 * Backs a screen for composing a success-story social post about a found pet. Callers hand in the
 * pet name, image URL and any existing post through submitPost, then call initialize. initialize
 * fills the working lists and pushes the header, text, send-button state and pictures out through
 * one-shot EventLiveData channels that the view observes. While the screen is started, picked or
 * captured photos arrive as EventBus MediaUriEvents and join picturesField, and mention and
 * hashtag lookups run on IO coroutines against SocialRepository. setHashTags ends the flow: it
 * waits for a location, turns the gathered state into a PreparedPost and emits it.
 */
package com.bralator.melmeno.missing_pet.end_search.success_story

import android.net.Uri
import android.view.View

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import com.bralator.common.util.media.MediaUriEvent
import com.bralator.common.viewmodel.BaseViewModel
import com.bralator.melmeno.MelmenoApplication
import com.bralator.melmeno.R
import com.bralator.melmeno.backend.dto.LocationDetailsDto
import com.bralator.melmeno.lost.data.RalbeViaPostPictureItem
import com.bralator.melmeno.social.dto.HashTagDetailsDto
import com.bralator.melmeno.social.dto.HashTagRequestDto
import com.bralator.melmeno.social.dto.MentionDetailsDto
import com.bralator.melmeno.social.dto.MentionRequestDto
import com.bralator.melmeno.social.dto.PostDetailsDto
import com.bralator.melmeno.social.dto.PreparedPost
import com.bralator.melmeno.social.dto.PreparedPostType
import com.bralator.melmeno.social.ui.fragment.FragmentCommand
import com.bralator.melmeno.social.ui.fragment.ViewCommand

import app.core.ApiResult
import app.core.Diagnostics
import app.core.EventLiveData

import app.location2.LocationProvider
import app.social2.SocialRepository
import app.user.UserRepository


import createstory.SocialPostView

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CreateSuccessStoryViewModelImpl(
    private val application: MelmenoApplication,
    private val eventBus: EventBus,
    private val locationManager: LocationProvider,
    private val userRepository: UserRepository,
    private val socialRepository: SocialRepository,
) : BaseViewModel(), SocialPostView {

    /**
     * Pet name and image URL as given to submitPost. initialize overwrites both from the held
     * prepared post's petTag, and publishSuccessHeader reads them.
     */
    private val petNameField = MutableLiveData<String?>()
    private val petUrlField = MutableLiveData<String?>()
    /**
     * Story text typed by the user. showPetName writes it, and buildMentionText rewrites a copy of
     * it when the post is prepared.
     */
    private val messageField = MutableLiveData<String?>()
    /**
     * Working photo list, null until initialize creates it. addPicture and onPictureRemoved change
     * the list in place, so the view learns of changes through the picture and visibility channels
     * rather than from this LiveData.
     */
    private val picturesField = MutableLiveData<MutableList<RalbeViaPostPictureItem>?>()
    /**
     * Last mention search results, replaced wholesale by searchMentions. showPostCount picks from
     * this list by index into selectedMentionsField.
     */
    private val mentionsField = MutableLiveData<MutableList<MentionDetailsDto>?>()
    private val selectedMentionsField = MutableLiveData<MutableList<MentionDetailsDto>?>()
    /**
     * Existing post set by submitPost. Its id scopes mention searches and is sent back as the
     * PreparedPost id, and initialize copies its pet, text and gallery.
     */
    private val preparedPostField = MutableLiveData<PostDetailsDto?>()


    /**
     * Each observe method hands out one of the lazy channels below, so a channel is built on its
     * first observation or emission.
     */
    override fun observePostPicture(): LiveData<RalbeViaPostPictureItem> = pictureChannel
    override fun observeMentions(): LiveData<List<MentionDetailsDto>> = mentionListChannel
    override fun observePicturesChanged(): LiveData<ViewCommand.DismissAll> = navigationChannel
    override fun observePreparedPost(): LiveData<PreparedPost> = preparedPostChannel
    override fun observePictureItems(): LiveData<List<RalbeViaPostPictureItem>> = pictureListChannel
    override fun observeHashTags(): LiveData<List<HashTagDetailsDto>> = hashTagListChannel

    override fun observePostEnabled(): LiveData<ViewCommand.SetEnabledCommand> = sendEnabledChannel
    override fun observeTimestamp(): LiveData<ViewCommand.ShowTextCommand> = timestampChannel
    override fun observeHeader(): LiveData<ViewCommand.ShowTextCommand> = headerChannel
    override fun observeStoryText(): LiveData<ViewCommand.ShowTextCommand> = statusChannel

    override fun observeRemovedPicture(): LiveData<Uri> = uriChannel
    /**
     * The pet image load command travels on snackbarChannel, which only publishSuccessHeader
     * fills.
     */
    override fun observePetImage(): LiveData<ViewCommand.ImageLoadCommand> = snackbarChannel
    override fun observeMenu(): LiveData<ViewCommand.ViewIdRef> = menuChannel
    override fun observeAddPictureVisibility(): LiveData<ViewCommand.ResIdCommand> = primaryVisibilityChannel
    override fun observePictureListVisibility(): LiveData<ViewCommand.ResIdCommand> = secondaryVisibilityChannel


//region Channels
    private val  snackbarChannel: EventLiveData<ViewCommand.ImageLoadCommand> by lazy {
        EventLiveData()
    }
    private val headerChannel: EventLiveData<ViewCommand.ShowTextCommand> by lazy {
        EventLiveData()
    }
    private val timestampChannel: EventLiveData<ViewCommand.ShowTextCommand> by lazy {
        EventLiveData()
    }

    private val sendEnabledChannel: EventLiveData<ViewCommand.SetEnabledCommand> by lazy {
        EventLiveData()
    }

    private val uriChannel: EventLiveData<Uri> by lazy { EventLiveData() }

    private val primaryVisibilityChannel: EventLiveData<ViewCommand.ResIdCommand> by lazy {
        EventLiveData()
    }
    private val secondaryVisibilityChannel: EventLiveData<ViewCommand.ResIdCommand> by lazy {
        EventLiveData()
    }
    private val navigationChannel: EventLiveData<ViewCommand.DismissAll> by lazy { EventLiveData() }
    private val pictureChannel: EventLiveData<RalbeViaPostPictureItem> by lazy { EventLiveData() }
    private val preparedPostChannel: EventLiveData<PreparedPost> by lazy { EventLiveData() }

    private val statusChannel: EventLiveData<ViewCommand.ShowTextCommand> by lazy { EventLiveData() }
    private val pictureListChannel: EventLiveData<List<RalbeViaPostPictureItem>> by lazy {
        EventLiveData()
    }

    private val hashTagListChannel: EventLiveData<List<HashTagDetailsDto>> by lazy {
        EventLiveData()
    }
    private val mentionListChannel: EventLiveData<List<MentionDetailsDto>> by lazy {
        EventLiveData()
    }

    private val menuChannel: EventLiveData<ViewCommand.ViewIdRef> by lazy { EventLiveData() }
//endregion

    private fun buildMentionText(mentionTexts: List<String>?): String {
        val mentionList = selectedMentionsField.value
        // With no selected mentions, the typed text is returned untouched, or an empty string when
        // none was typed.
        if (mentionList.isNullOrEmpty()) return messageField.value ?: ""
        var result = messageField.value
        // Each typed mention that matches a selected user's display name is swapped for "@" + that user's id
        mentionTexts?.forEach { mention ->
            selectedMentionsField.value?.forEach { selected ->
                try {
                    if (mention.removeSurrounding("@", "\u200C") == selected.displayName) {
                        result = result?.let { it.replace(mention, "@${selected.id}", false) }
                    }
                } catch (e: Exception) {
                    // A failure is recorded and the loop moves on to the next pair, leaving that
                    // mention as typed.
                    Diagnostics.recordError(e)
                }
            }

        }
        return result ?: ""
    }

    /**
     * Pushes the header, a just-now timestamp and the pet image to the view. It is called from
     * initialize, so it reflects the pet fields after the prepared post was copied.
     */
    private fun publishSuccessHeader() {
        // submitPost stores an empty string for a missing name, so the no-name header is chosen
        // when the field is null or empty, for example after initialize copied a null petName
        // from the prepared post.
        val headerRes: Int =
            if (petNameField.value.isNullOrEmpty()) R.string.LOST_PET_SURVEY_HAPPY_END_ADD_POST_NO_PET_NAME_HEADER else R.string.LOST_PET_SURVEY_HAPPY_END_ADD_POST_WHO_HEADER
        // The pet name goes in as the format argument, wrapped in bold tags for the view to
        // render.
        headerChannel.emit(
            ViewCommand.ShowTextCommand(
                application.getString(
                    headerRes,
                    "<b>" + petNameField.value + "</b>"
                )
            )
        )
        timestampChannel.emit(
            ViewCommand.ShowTextCommand(
                application.getString(
                    R.string.COMMON_JUST_NOW
                )
            )
        )
        // A null or empty URL (submitPost stores a missing photo as "") skips the image: Picasso refuses an empty path.
        petUrlField.value?.takeIf { it.isNotEmpty() }?.let {
            snackbarChannel.emit(
                ViewCommand.ImageLoadCommand(
                    it
                )
            )
        }
    }

    /**
     * Registered on the EventBus only between onStart and onStop. MAIN_ORDERED delivers each media
     * event on the main thread in posting order, so addPicture touches the list from the main
     * thread.
     */
    private val mediaUriListener = object {
        @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
        fun onEvent(event: MediaUriEvent) {
            addPicture(event.uri)
        }
    }


    /**
     * Switches from the add-picture control to the picture list on the first photo. The check runs
     * before the add, so an empty list triggers the switch.
     */
    private fun addPicture(uri: Uri) {
        if (picturesField.value.isNullOrEmpty()) {
            primaryVisibilityChannel.emit(ViewCommand.ResIdCommand(View.GONE))
            secondaryVisibilityChannel.emit(ViewCommand.ResIdCommand(View.VISIBLE))
        }
        val item = RalbeViaPostPictureItem(uri)
        picturesField.value?.add(item)
        pictureChannel.emit(item)
    }

    /**
     * Asks the view to show the add-photo menu. finishStory emits the same request.
     */
    override fun openPicturePicker() {
        menuChannel.emit(ViewCommand.ViewIdRef(R.menu.add_photo_menu))
    }

    /**
     * Stores the typed text and enables posting only while that text is non-empty.
     */
    override fun showPetName(message: String) {
        messageField.value = message
        sendEnabledChannel.emit(ViewCommand.SetEnabledCommand(message.isNotEmpty()))
    }

    /**
     * Maps the add-photo menu choice to a gallery pick or a camera capture. Any other item id is
     * ignored.
     */
    override fun selectTab(itemId: Int) {
        if (itemId == R.id.selectPhoto) {
            navigationEvents.emit(
                ViewCommand.NavigateCommand(
                    FragmentCommand.PickPhoto
                )
            )
        } else if (itemId == R.id.takePhoto) {
            navigationEvents.emit(
                ViewCommand.NavigateCommand(
                    FragmentCommand.CapturePhoto
                )
            )
        }
    }

    /**
     * Pairs with onStart, so media events stop reaching the list while the screen is stopped.
     */
    override fun onStop(owner: LifecycleOwner) {
        eventBus.unregister(mediaUriListener)
    }

    override fun onStart(owner: LifecycleOwner) {
        eventBus.register(mediaUriListener)
    }

    override fun finishStory() {
        menuChannel.emit(ViewCommand.ViewIdRef(R.menu.add_photo_menu))
    }

    /**
     * Runs the lookup on an IO coroutine and switches to Main before touching mentionsField and
     * the channel. A failure is passed to showNetworkError.
     */
    private fun searchMentions(pName: String, postId: String?) = CoroutineScope(Dispatchers.IO).launch {
        val mentionRequest = MentionRequestDto(postId, pName)
        when (val result = socialRepository.getMentions(mentionRequest)) {
            is ApiResult.Success -> {
                withContext(Dispatchers.Main) {
                    mentionsField.value?.clear()
                    mentionsField.value?.addAll(result.value.data)
                    mentionListChannel.emit(result.value.data)
                }
            }
            is ApiResult.Failure -> {
                showNetworkError(result)
            }
        }
    }

    /**
     * Only records the inputs, storing a null name or URL as an empty string. initialize must
     * follow to publish them.
     */
    override fun submitPost(petName: String?, petUrl: String?, petTag: PostDetailsDto?) {
        petNameField.value = petName ?: ""
        petUrlField.value = petUrl ?: ""
        preparedPostField.value = petTag
    }

    /**
     * Builds and emits the final PreparedPost once the location callback arrives. The argument is
     * the list of typed mention texts, which is handed to buildMentionText.
     */
    override fun setHashTags(mentions: List<String>) {
        showRequestProgress()
        // Loading is hidden whether or not a location comes back. With a null location the post is
        // prepared without a current location.
        locationManager.requestLocation { location ->
            hideRequestProgress()
            location.let {
                var photos = mentions
                val pictures = mutableListOf<Uri>()
                val pictureIds = mutableListOf<String>()
                // Items with a null uri are left out. Gallery images added in initialize carry
                // an id and are sent by id in pictureIds. Items without an id are sent by URI in
                // pictureList.
                picturesField.value?.forEach {
                    if (it.uri != null) {
                        if (it.id == null) {
                            pictures.add(it.uri)
                        } else {
                            pictureIds.add(it.id)
                        }
                    }
                }
                val formattedMessage = buildMentionText(photos)
                // The id is null for a new post, and the pet id comes from the prepared post's
                // petTag. New photos go by URI and existing gallery images go by id.
                preparedPostChannel.emit(
                    PreparedPost(
                        id = preparedPostField.value?.id,
                        message = formattedMessage,
                        currentLocation = it?.let { LocationDetailsDto(it) },
                        addedLocation = null,
                        socialPhotoUris = pictures,
                        ralbeViaPostPictureItems = null,
                        videoUri = null,
                        petId = preparedPostField.value?.petTag?.petId,
                        ralbeVia = null,
                        type = PreparedPostType.SOCIAL,
                        urlPreviewDto = null,
                        photosId = pictureIds
                    )
                )
            }
        }
    }

    /**
     * A title triggers a hashtag search for that text.
     */
    override fun showStoryTitle(title: String) {
        searchHashTags(title)
    }

    /**
     * Removes only the last item with this URI and emits the URI even when none matched. Once the
     * list is empty, the add-picture control returns and the list hides.
     */
    override fun onPictureRemoved(uri: Uri) {
        picturesField.value?.findLast { it.uri == uri }?.let {
            picturesField.value?.remove(it)
        }
        uriChannel.emit(uri)
        if (picturesField.value.isNullOrEmpty()) {
            primaryVisibilityChannel.emit(ViewCommand.ResIdCommand(View.VISIBLE))
            secondaryVisibilityChannel.emit(ViewCommand.ResIdCommand(View.GONE))
        }
    }

    /**
     * Searches tags for the text with a # prepended, so a title of Rex is sent as #Rex. Results go
     * straight to hashTagListChannel, and failures go to showNetworkError.
     */
    private fun searchHashTags(pName: String) = CoroutineScope(Dispatchers.IO).launch {
        val hashTagRequest = HashTagRequestDto("#$pName")
        when (val result = socialRepository.getHashTags(hashTagRequest)) {
            is ApiResult.Success -> {
                hashTagListChannel.emit(result.value.data)
            }
            is ApiResult.Failure -> {
                showNetworkError(result)
            }
        }
    }

    /**
     * Empty text starts no search. Otherwise mentions are looked up within the current prepared
     * post, or with a null id when there is none.
     */
    override fun showMessage(mentionText: String) {
        if (mentionText.isNotEmpty()) {
            searchMentions(mentionText, preparedPostField.value?.id)
        }
    }

    override fun initialize() {
        super.initialize()
        // The lists are created only when missing, so picks made before a repeated initialization
        // are kept. Gallery images below that the list does not already hold are appended to it.
        if (picturesField.value == null) {
            picturesField.value = mutableListOf()
        }
        if (selectedMentionsField.value == null) {
            selectedMentionsField.value = mutableListOf()
        }
        if (mentionsField.value == null) {
            mentionsField.value = mutableListOf()
        }
        // When a post is being edited, its pet, text and gallery images replace the pet values
        // stored by submitPost. The gallery check keys on image id.
        preparedPostField.value?.let {
            petNameField.value = it.petTag?.petName
            petUrlField.value = it.petTag?.petImageUrl
            messageField.value = it.message?.message ?: ""
            it.gallery?.images?.let { images ->
                picturesField.value?.addAll(images.filter { image -> picturesField.value?.none { p -> p.id == image.id } == true }.map { image ->
                    RalbeViaPostPictureItem(
                        Uri.parse(image.url),
                        image.id
                    )
                })
            }
        }
        publishSuccessHeader()
        // The text and the send-button state are pushed so the view matches the restored message.
        // The button starts disabled when no text exists.
        messageField.value?.let {
            statusChannel.emit(ViewCommand.ShowTextCommand(it))
        }
        sendEnabledChannel.emit(
            ViewCommand.SetEnabledCommand(
                !messageField.value.isNullOrEmpty()
            )
        )
        // With restored pictures, the list is shown in place of the add-picture control and filled
        // in one emission.
        if (!picturesField.value.isNullOrEmpty()) {
            primaryVisibilityChannel.emit(ViewCommand.ResIdCommand(View.GONE))
            secondaryVisibilityChannel.emit(ViewCommand.ResIdCommand(View.VISIBLE))
            pictureListChannel.emit(picturesField.value.orEmpty())
        }
    }

    /**
     * Adds the search result at the given position to the selected mentions. The position must lie
     * inside the last result list, and nothing happens when that list is empty or null.
     */
    override fun showPostCount(position: Int) {
        var mentions = mentionsField.value
        if (!mentions.isNullOrEmpty()) {
            var mention = mentions[position]
            selectedMentionsField.value?.add(mention)
        }
    }
}
