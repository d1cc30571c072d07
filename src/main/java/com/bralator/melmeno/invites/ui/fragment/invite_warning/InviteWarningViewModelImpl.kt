/*
 * Drives an invite warning screen: a caller passes an InviteWarningScreenDto to showWarning, and
 * start then spreads that DTO across one-shot event streams for the titles, message, images,
 * relation icon and two buttons. Button presses arrive as showLoading (first button) and
 * hideLoading (second button), each running that button's action: changing an invite's relation,
 * sending a reminder, or leaving the screen. Network calls go through GuardiansRepository, wrapped
 * in progress and overlay visibility events, and end in leaving the screen or in showNetworkError.
 * showWarning must come before start, because binding reads the stored DTO only once.
 */
package com.bralator.melmeno.invites.ui.fragment.invite_warning

import app.pet.action.PetParentAction
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bralator.common.viewmodel.BaseViewModel
import com.bralator.melmeno.R
import com.bralator.melmeno.invites.data.ExternalContactData
import com.bralator.melmeno.invites.dto.InvitePetRelation
import com.bralator.melmeno.invites.dto.InviteWarningScreenDto
import com.bralator.melmeno.invites.dto.WarningScreenActionDto
import com.bralator.melmeno.social.ui.fragment.FragmentCommand
import com.bralator.melmeno.social.ui.fragment.ViewCommand
import app.core.ApiResult
import app.core.EventLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.invites.data.GuardiansRepository
import app.invites.ui2.InviteWarningView

class InviteWarningViewModelImpl(
    private val guardiansRepository: GuardiansRepository
) : BaseViewModel(), InviteWarningView {
    /**
     * Holds the current screen DTO; button handlers read it again on each press, so a later
     * showWarning changes what the buttons do even without rebinding.
     */
    private val warningScreenData by lazy { MutableLiveData<InviteWarningScreenDto>() }

    /**
     * Event streams carry one command per post; the view gets them through the observe methods
     * further down.
     */
    private val titleData by lazy { EventLiveData<ViewCommand.ShowTextCommand>() }
    private val screenTitleData by lazy { EventLiveData<ViewCommand.ShowTextCommand>() }
    private val messageData by lazy { EventLiveData<ViewCommand.ShowTextCommand>() }
    private val userImageData by lazy { EventLiveData<ViewCommand.ImageLoadCommand>() }
    private val relationIconData by lazy { EventLiveData<ViewCommand.SetProgressCommand>() }
    private val petImageData by lazy { EventLiveData<ViewCommand.ImageLoadCommand>() }

    /**
     * Button 1 is exposed to the view as the green button and button 2 as the white button.
     */
    private val button1TextData by lazy { EventLiveData<ViewCommand.ShowTextCommand>() }
    private val button2TextData by lazy { EventLiveData<ViewCommand.ShowTextCommand>() }
    private val button1VisibilityData by lazy { EventLiveData<ViewCommand.ResIdCommand>() }
    private val button2VisibilityData by lazy { EventLiveData<ViewCommand.ResIdCommand>() }
    private val overlayVisibilityData by lazy { EventLiveData<ViewCommand.ResIdCommand>() }
    private val progressVisibilityData by lazy { EventLiveData<ViewCommand.ResIdCommand>() }
    /**
     * Neither contact stream is posted to in this class; they are only returned to observers.
     */
    private val externalContactData by lazy { EventLiveData<ExternalContactData>() }
    private val secondaryContactData by lazy { EventLiveData<ExternalContactData>() }

    override fun onLeftClicked() {
        leaveScreen()
    }

    /**
     * For PROMOTE_TO_PET_PARENT, DOWNGRADE_TO_GUARDIAN and REMIND, a null existingInviteId makes
     * the press do nothing. Action types not listed here are ignored.
     */
    private fun handleAction(dto: WarningScreenActionDto) {
        when (dto.type) {
            PetParentAction.PROMOTE_TO_PET_PARENT -> {
                dto.existingInviteId?.let {
                    modifyInvite(it, InvitePetRelation.OWNED)
                }
            }

            PetParentAction.DOWNGRADE_TO_GUARDIAN -> {
                dto.existingInviteId?.let {
                    modifyInvite(it, InvitePetRelation.SHARED)
                }
            }

            PetParentAction.REMIND -> {
                dto.existingInviteId?.let {
                    remindInvitation(it)
                }
            }
            PetParentAction.CANCEL -> leaveScreen()
            // leaveScreen runs before the CancelAction navigation, so both commands are issued, in
            // that order.
            PetParentAction.CONTACT_SUPPORT -> {
                leaveScreen()
                navigate(FragmentCommand.CancelAction)
            }

            else -> {}
        }
    }

    /**
     * Runs on a new scope using the IO dispatcher rather than viewModelScope. The returned Job is
     * not used by handleAction.
     */
    private fun modifyInvite(inviteId: String, relation: InvitePetRelation): Job {
        return CoroutineScope(Dispatchers.IO).launch {
            showRequestProgress()
            val result = guardiansRepository.modifyInvite(
                existingInviteId = inviteId,
                relation = relation
            )

            // Progress is hidden before the result is examined, so the spinner and overlay go away
            // on both success and failure.
            hideRequestProgress()

            when (result) {
                is ApiResult.Success<*> -> leaveScreen()
                is ApiResult.Failure -> {
                    showNetworkError(result)
                }
            }
        }
    }

    /**
     * Runs on viewModelScope. A success shows the sent confirmation and leaves the screen; a
     * failure goes to showNetworkError and stays on the screen.
     */
    private fun remindInvitation(remindInviteId: String) {
        viewModelScope.launch {
            showRequestProgress()
            val result = guardiansRepository.remindInvite(remindInviteId)

            hideRequestProgress()

            when (result) {
                is ApiResult.Success<*> -> notifyInviteSent()
                is ApiResult.Failure -> showNetworkError(result)
            }
        }
    }

    /**
     * Posts the success text together with a drawable and a colour resource to the base class's
     * snackbar stream, then closes the screen.
     */
    private fun notifyInviteSent() {
        resourceSnackbarEvents.postValue(
            ViewCommand.ShowNavItemCommand(
                id = R.string.INVITE_SENT_SUCCESS,
                badgeCount = R.drawable.green_12dp_radius_shape,
                color = R.color.white
            )
        )

        leaveScreen()
    }

    private fun bindScreen() {
        // Returns without posting anything if showWarning has not stored a DTO yet.
        val dto = warningScreenData.value ?: return

        // Null text fields post nothing, so the view keeps whatever it showed before.
        dto.screenTitle?.let { screenTitleData.postValue(ViewCommand.ShowTextCommand(it)) }
        dto.title?.let { titleData.postValue(ViewCommand.ShowTextCommand(it)) }
        dto.message?.let { messageData.postValue(ViewCommand.ShowTextCommand(it)) }
        dto.pet.imageUrl?.let {
            petImageData.postValue(
                ViewCommand.ImageLoadCommand(
                    pictureUrl = it,
                    placeholderRes = R.drawable.user_image_placeholder
                )
            )
        }

        // The when has no else branch, so it compiles only while SHARED and OWNED cover every
        // relation. For example, SHARED posts the guardians icon.
        relationIconData.postValue(
            ViewCommand.SetProgressCommand(
                when (dto.externalInvite.relation) {
                    InvitePetRelation.SHARED -> R.drawable.ic_icon_guardians
                    InvitePetRelation.OWNED -> R.drawable.img_shield_parent
                }
            )
        )

        dto.user?.imageUrl
            ?.let {
                userImageData.postValue(
                    ViewCommand.ImageLoadCommand(
                        pictureUrl = it,
                        placeholderRes = R.drawable.user_image_placeholder
                    )
                )
            }

        // Visibility is always posted for both buttons. For example, a null button1 posts GONE and
        // no button1 text.
        button1VisibilityData.postValue(ViewCommand.ResIdCommand(if (dto.button1 == null) View.GONE else View.VISIBLE))
        button2VisibilityData.postValue(ViewCommand.ResIdCommand(if (dto.button2 == null) View.GONE else View.VISIBLE))

        dto.button1?.let {
            button1TextData.postValue(ViewCommand.ShowTextCommand(it.buttonText))
        }

        dto.button2?.let {
            button2TextData.postValue(ViewCommand.ShowTextCommand(it.buttonText))
        }
    }

    /**
     * Calls the base onStart and then binds the screen, so showWarning has to be called first.
     */
    fun start() {
        super.onStart()
        bindScreen()
    }

    /**
     * Runs button 1's action; it does nothing when there is no DTO or no button 1.
     */
    override fun showLoading() {
        warningScreenData.value?.button1?.let(::handleAction)
    }

    /**
     * Runs button 2's action under the same null rules as showLoading.
     */
    override fun hideLoading() {
        warningScreenData.value?.button2?.let(::handleAction)
    }

    /**
     * Uses setValue, which LiveData allows only on the main thread. The screen is not rebound
     * here; that happens in start.
     */
    override fun showWarning(warningData: InviteWarningScreenDto) {
        warningScreenData.value = warningData
    }

    /**
     * Clears the spinner and the blocking overlay together. postValue lets this be called from the
     * IO coroutine in modifyInvite.
     */
    override fun hideRequestProgress() {
        progressVisibilityData.postValue(ViewCommand.ResIdCommand(View.GONE))
        overlayVisibilityData.postValue(ViewCommand.ResIdCommand(View.GONE))
    }

    override fun showRequestProgress() {
        progressVisibilityData.postValue(ViewCommand.ResIdCommand(View.VISIBLE))
        overlayVisibilityData.postValue(ViewCommand.ResIdCommand(View.VISIBLE))
    }

    override fun observeExternalContact(): LiveData<ExternalContactData> = externalContactData

    override fun observeExternalContactUpdate(): LiveData<ExternalContactData> = secondaryContactData

    override fun observeShieldImage(): LiveData<ViewCommand.SetProgressCommand> = relationIconData

    override fun observeWhiteButtonText(): LiveData<ViewCommand.ShowTextCommand> = button2TextData

    override fun observePetImage(): LiveData<ViewCommand.ImageLoadCommand> = petImageData

    override fun observeWhiteButtonVisibility(): LiveData<ViewCommand.ResIdCommand> = button2VisibilityData

    override fun observeGreenButtonVisibility(): LiveData<ViewCommand.ResIdCommand> = button1VisibilityData
    /**
     * Green-button loading maps to the shared progress stream and white-button state to the
     * overlay stream; showRequestProgress and hideRequestProgress drive both.
     */
    override fun observeGreenButtonLoading(): LiveData<ViewCommand.ResIdCommand> = progressVisibilityData
    override fun observeWhiteButtonState(): LiveData<ViewCommand.ResIdCommand> = overlayVisibilityData


    override fun observeDescription(): LiveData<ViewCommand.ShowTextCommand> = messageData
    override fun observeToolbarTitle(): LiveData<ViewCommand.ShowTextCommand> = screenTitleData
    override fun observeTitle(): LiveData<ViewCommand.ShowTextCommand> = titleData

    override fun observeGreenButtonText(): LiveData<ViewCommand.ShowTextCommand> = button1TextData
    override fun observeUserImage(): LiveData<ViewCommand.ImageLoadCommand> = userImageData

    /**
     * Right-click presses are ignored.
     */
    override fun onRightClicked() {
        // not implemented
    }
}
