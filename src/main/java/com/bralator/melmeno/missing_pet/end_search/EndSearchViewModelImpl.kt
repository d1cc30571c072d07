/*
 * Runs the flow for ending a missing-pet search. It keeps the post and pet data handed in through
 * setPost, records the owner's survey answers and sends the outcome to the social repository.
 * Screen changes go out as FragmentCommand values through navigate, while texts, enabled states
 * and visibility reach the view as ViewCommand values on LiveData. setPost has to run before
 * initialize and the show methods, because they read the values it stores and it also starts the
 * background check for an attached tag. Added or edited posts arrive as sticky EventBus events
 * while the owner is started, and they are forwarded to the feed item LiveData.
 */
package com.bralator.melmeno.missing_pet.end_search

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.core.ApiResult
import app.core.EventLiveData
import app.ixdetor.EndSearchView
import app.ixdetor.SafetyState
import app.pet.data.PetRepository
import app.social2.SocialRepository
import com.bralator.common.viewmodel.BaseViewModel
import com.bralator.melmeno.R
import com.bralator.melmeno.social.dto.EndSearchDto
import com.bralator.melmeno.social.dto.EndSearchSurveyResponse
import com.bralator.melmeno.social.dto.FeedItemDto
import com.bralator.melmeno.social.dto.PostDetailsDto
import com.bralator.melmeno.social.dto.PostType
import com.bralator.melmeno.social.dto.PreparedPost
import com.bralator.melmeno.social.events.AddedPostEvent
import com.bralator.melmeno.social.events.EditedPostEvent
import com.bralator.melmeno.social.ui.fragment.FragmentCommand
import com.bralator.melmeno.social.ui.fragment.ViewCommand
import com.bralator.melmeno.social.ui.fragment.ViewCommand.EnabledCommand
import com.bralator.melmeno.social.ui.fragment.ViewCommand.ResIdCommand
import com.bralator.melmeno.social.ui.fragment.ViewCommand.ScrollCommand
import com.bralator.melmeno.social.ui.fragment.ViewCommand.TextCommand
import com.bralator.melmeno.ui.home.RefreshBeaconsEvent
import com.bralator.melmeno.user_profile.main.RefreshDataEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import qrcode.config.QrCodeType

class EndSearchViewModelImpl(
    private val socialRepository: SocialRepository,
    private val petRepository: PetRepository,
    private val eventBus: EventBus
) : BaseViewModel(), EndSearchView {

    /**
     * These state fields are filled by setPost and by the survey answers, and each LiveData is
     * created lazily on first use.
     */
    private val editPostLive by lazy { MutableLiveData<Boolean>() }
    private val safetyStateLive by lazy { MutableLiveData<SafetyState>() }
    private val petIdLive by lazy { MutableLiveData<String>() }
    private val petNameLive by lazy { MutableLiveData<String>() }
    private val petImageUrlLive by lazy { MutableLiveData<String?>() }
    private val postDetailsLive by lazy { MutableLiveData<PostDetailsDto>() }
    private val postIdLive by lazy { MutableLiveData<String>() }
    private val surveyResponseLive by lazy { MutableLiveData<EndSearchSurveyResponse>() }
    private val surveyTextLive by lazy { MutableLiveData<String>() }

    /**
     * These carry commands to the view and are written with postValue, which works from any
     * thread.
     */
    private val titleLive by lazy { EventLiveData<ViewCommand.TextCommand>() }
    private val clearToolbarTitleLive by lazy { EventLiveData<ViewCommand.ScrollCommand>() }
    private val sendEnabledLive by lazy { EventLiveData<ViewCommand.EnabledCommand>() }
    private val descriptionLive by lazy { EventLiveData<ViewCommand.TextCommand>() }
    private val stopLookingTextLive by lazy { EventLiveData<ViewCommand.TextCommand>() }
    private val backupCommand by lazy { EventLiveData<ViewCommand.TextCommand>() }
    private val hintCommandLive by lazy { EventLiveData<ViewCommand.TextCommand>() }
    private val buyTagVisibilityLive by lazy { EventLiveData<ViewCommand.ResIdCommand>() }
    private val passedAwayTextLive by lazy { EventLiveData<ViewCommand.TextCommand>() }
    /**
     * This stays null until checkPetHasDevice finishes, and readers compare it with true, so null
     * counts as having no tag.
     */
    private val tagAttachedLive by lazy { MutableLiveData<Boolean>() }
    private val postItem by lazy { EventLiveData<FeedItemDto>() }

    /**
     * Because the subscription is sticky, an AddedPostEvent posted before onStart is still
     * delivered when the subscriber registers. Removing the event stops it from being delivered
     * again on the next onStart.
     */
    private val addedPostSubscriber = object : Any() {
        @Subscribe(threadMode = ThreadMode.MAIN_ORDERED, sticky = true)
        fun onEvent(event: AddedPostEvent) {
            eventBus.removeStickyEvent(event)
            postItem.postValue(event.addedPost)
        }
    }

    private val editedPostSubscriber = object : Any() {

        @Subscribe(threadMode = ThreadMode.MAIN_ORDERED, sticky = true)
        fun onEvent(event: EditedPostEvent) {
            eventBus.removeStickyEvent(event)
            postItem.postValue(event.editedPost)
        }
    }

    override fun observeFeedItem(): LiveData<FeedItemDto> = postItem

    override fun observeBuyTagVisibility(): LiveData<ViewCommand.ResIdCommand> = buyTagVisibilityLive

    override fun observePassedAwayText(): LiveData<ViewCommand.TextCommand> = passedAwayTextLive

    override fun onLeftClicked() = finish()

    override fun leaveFlow() = leaveScreen()

    override fun submitDescription() = submitEndSearch()

    override fun observeDescription(): LiveData<ViewCommand.TextCommand> = descriptionLive

    override fun observeClearToolbarTitle(): LiveData<ViewCommand.ScrollCommand> = clearToolbarTitleLive

    override fun observeTitle(): LiveData<ViewCommand.TextCommand> = titleLive

    override fun buyTag() = navigate(FragmentCommand.Navigation.Open())

    override fun observeStopLookingText(): LiveData<ViewCommand.TextCommand> = stopLookingTextLive

    override fun observeSendEnabled(): LiveData<ViewCommand.EnabledCommand> = sendEnabledLive

    override fun onRightClicked() {
    }

    /**
     * The id from postDetails wins over the separate postId, and if both are null no request is
     * sent. A safety state that is null or NOT_SAFE sends isSafe as false.
     */
    private fun submitEndSearch() {
        val id = postDetailsLive.value?.id ?: postIdLive.value
        val isSafe = safetyStateLive.value == SafetyState.SAFE
        if (id != null) callEndSearchAction(id, isSafe)
    }


    override fun shareFoundPetStory() {
        // Values passed straight to setPost win over the ones inside postDetails, and either may
        // end up null.
        val profileName = petNameLive.value ?: postDetailsLive.value?.petTag?.petName
        val profilePhoto = petImageUrlLive.value ?: postDetailsLive.value?.petTag?.petImageUrl
        navigate(FragmentCommand.PostDraftEvent(profileName, profilePhoto))
    }

    override fun submitPost(preparedPost: PreparedPost) {
        // With no postDetails the post type is null, so the post is not a success story and lppId
        // is filled. Here postIdLive is tried before the postDetails id, which is the reverse of
        // submitEndSearch.
        val isSuccessStory = postDetailsLive.value?.postType == PostType.SUCCESS_STORY
        if (!isSuccessStory) {
            preparedPost.lppId = postIdLive.value ?: postDetailsLive.value?.id
        }
        // A petId already on the prepared post is kept, and only a missing one is filled in.
        val shouldPrefill = preparedPost.petId == null
        if (shouldPrefill) {
            preparedPost.petId = petIdLive.value ?: postDetailsLive.value?.petTag?.petId
        }
        navigate(FragmentCommand.PreparedPostEvent(preparedPost))
    }

    override fun showDescriptionTexts() {
        // With no answer stored yet, the title is THATS_OK and the description falls through to
        // the SOMETHING_ELSE text.
        val isSorry = surveyResponseLive.value in
                listOf(EndSearchSurveyResponse.STOPPED_LOOKING, EndSearchSurveyResponse.PASSED_AWAY)
        val titleRes = if (isSorry) {
            R.string.LOST_PET_SURVEY_POLL_WE_ARE_SORRY
        } else {
            R.string.LOST_PET_SURVEY_POLL_THATS_OK
        }
        val descriptionRes = when (surveyResponseLive.value) {
            EndSearchSurveyResponse.STOPPED_LOOKING -> R.string.LOST_PET_SURVEY_POLL_MORE_INFO_DESCRIPTION
            EndSearchSurveyResponse.PASSED_AWAY -> R.string.LOST_PET_SURVEY_POLL_PASSED_AWAY_DESCRIPTION
            else -> R.string.LOST_PET_SURVEY_POLL_SOMETHING_ELSE_DESCRIPTION
        }

        titleLive.postValue(TextCommand(titleRes))
        descriptionLive.postValue(TextCommand(descriptionRes))
    }

    override fun closeScreen() {
        // The answer is stored before navigating, because showDescriptionTexts reads it to pick
        // its texts.
        surveyResponseLive.value = EndSearchSurveyResponse.SOMETHING_ELSE
        navigate(FragmentCommand.SelectionEvent)
    }

    override fun answerStoppedLooking() {
        // As in closeScreen, the answer is stored before navigating so that showDescriptionTexts
        // can read it.
        surveyResponseLive.value = EndSearchSurveyResponse.STOPPED_LOOKING
        navigate(FragmentCommand.SelectionEvent)
    }

    override fun setDescription(text: String) {
        surveyTextLive.value = text
        // An empty string disables sending, and a single character enables it.
        sendEnabledLive.postValue(EnabledCommand(text.isNotEmpty()))
    }

    override fun showSafeTexts() {
        clearToolbarTitleLive.postValue(ScrollCommand)
        // If the tag check has not finished, tagAttachedLive is still null and the buy-tag view is
        // shown.
        val buyTagVisibility = if (tagAttachedLive.value == true) View.GONE else View.VISIBLE
        buyTagVisibilityLive.postValue(ResIdCommand(buyTagVisibility))
        // The name comes from setPost first, then from the post's tag, and otherwise is the
        // literal "this pet".
        val name = petNameLive.value ?: postDetailsLive.value?.petTag?.petName ?: "this pet"
        titleLive.postValue(TextCommand(R.string.LOST_PET_SURVEY_HAPPY_TITLE, listOf(name)))
        descriptionLive.postValue(
            TextCommand(
                if (tagAttachedLive.value == true) {
                    R.string.LOST_PET_SURVEY_HAPPY_END_WITHOUT_TAG
                } else {
                    R.string.LOST_PET_SURVEY_HAPPY_END_WITH_TAG
                },
                listOf(name)
            )
        )
    }

    /**
     * Unlike markPetSafe, this does not submit. The request goes out later through
     * submitDescription, with isSafe as false.
     */
    override fun markPetNotSafe() {
        safetyStateLive.value = SafetyState.NOT_SAFE
        navigate(FragmentCommand.PetNotSafeEvent)
    }

    override fun showChooseTitle() {
        // Unlike showSafeTexts and showNotSafeAnswers, this tries the post's tag name before the
        // name passed to setPost.
        val name = postDetailsLive.value?.petTag?.petName ?: petNameLive.value ?: "this pet"
        titleLive.postValue(TextCommand(R.string.LOST_PET_SURVEY_IS_PET_SAFE, listOf(name)))
    }

    override fun setPost(
        postDetails: PostDetailsDto?,
        postId: String?,
        petName: String?,
        petImageUrl: String?,
        petId: String?,
        editPost: Boolean
    ) {
        // Every field is overwritten, with null too, so a second call replaces all earlier values.
        postDetailsLive.value = postDetails
        postIdLive.value = postId
        petNameLive.value = petName
        petImageUrlLive.value = petImageUrl
        petIdLive.value = petId
        editPostLive.value = editPost
        // The check runs asynchronously, so code that reads tagAttachedLive right after setPost
        // may still see null.
        checkPetHasDevice()
    }

    /**
     * This must follow setPost, because if editPostLive was never set it is null and the flow
     * opens with OpenEvent.
     */
    override fun initialize() {

        // The choice rests on the editPost flag passed in, not on the tag check.
        val command = if (editPostLive.value == true) {
            FragmentCommand.PostDraftEvent(postDetails = postDetailsLive.value)
        } else {
            FragmentCommand.OpenEvent
        }
        navigate(command)
    }

    override fun dismissDialog() {
        // Storing PASSED_AWAY makes showDescriptionTexts pick the sorry title and the passed-away
        // description.
        surveyResponseLive.value = EndSearchSurveyResponse.PASSED_AWAY
        navigate(FragmentCommand.SelectionEvent)
    }

    override fun showNotSafeAnswers() {
        clearToolbarTitleLive.postValue(ScrollCommand)
        val name = petNameLive.value ?: postDetailsLive.value?.petTag?.petName ?: "this pet"
        stopLookingTextLive.postValue(TextCommand(R.string.LOST_PET_SURVEY_POLL_ANSWEAR1, listOf(name)))
        passedAwayTextLive.postValue(TextCommand(R.string.LOST_PET_SURVEY_POLL_ANSWEAR2, listOf(name)))
    }

    override fun markPetSafe() {
        // The state is stored before submitting because both submitEndSearch and the result
        // handling in callEndSearchAction read it.
        safetyStateLive.value = SafetyState.SAFE
        submitEndSearch()
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        // The subscribers are registered only while started, so sticky events posted while stopped
        // wait until the next onStart.
        eventBus.register(addedPostSubscriber)
        eventBus.register(editedPostSubscriber)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        eventBus.unregister(addedPostSubscriber)
        eventBus.unregister(editedPostSubscriber)
    }

    // The pet counts as tagged when it has a tag or a QR tag attached
    private fun checkPetHasDevice() {
        // The work runs on Dispatchers.Default, so results go out with postValue rather than a
        // direct assignment.
        viewModelScope.launch(Dispatchers.Default) {
            val petId = petIdLive.value ?: postDetailsLive.value?.petTag?.petId
            if (petId == null) {
                tagAttachedLive.postValue(false)
            } else {
                // A pet not found locally gives null, and both checks below then yield false.
                val pet = petRepository.getLocalPetById(petId)
                val hasTag = pet?.tagInfo != null
                // For example, a pet with no tagInfo but one QR tag of type QR_TAG counts as
                // tagged, while QR entries of other types do not.
                val hasQr = pet?.qrTags?.any { it.type == QrCodeType.QR_TAG } == true
                tagAttachedLive.postValue(hasTag || hasQr)
            }
        }
    }

    private fun callEndSearchAction(postId: String, isSafe: Boolean): Job {
        return viewModelScope.launch {
            // Progress is hidden before the result is examined, so it closes on success and on
            // failure alike.
            showRequestProgress()
            val result = socialRepository.finishSearch(
                postId,
                EndSearchDto(isSafe, surveyResponseLive.value, surveyTextLive.value)
            )
            hideRequestProgress()
            when (result) {
                is ApiResult.Success -> when (safetyStateLive.value) {
                    SafetyState.SAFE -> {
                        eventBus.post(RefreshDataEvent())
                        eventBus.post(RefreshBeaconsEvent())
                        navigate(FragmentCommand.LoadEvent)
                    }
                    SafetyState.NOT_SAFE -> navigate(FragmentCommand.ClickEvent)
                    else -> {
                    }// skip
                }
                is ApiResult.Failure -> showNetworkError(result)
                else -> {
                } // skip
            }
        }
    }
}
