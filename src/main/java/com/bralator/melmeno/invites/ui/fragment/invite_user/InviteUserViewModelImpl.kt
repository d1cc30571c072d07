/*
 * Drives the screen that invites someone to a pet by email or phone. restoreState reads the pet
 * name, pet id and invite type from the bundle, then posts the header and body text. The user
 * either types a query, which onContactQueryChanged checks, or picks a device contact.
 * onContactPicked resolves the picked contact to one value or to a list, and onItemClick handles
 * selection in that list. dismissDialog, which refreshList also reaches, builds a CreateInviteDto
 * from the stored inputs. createInvitation sends it, and a successful response is published
 * through inviteResult and the EventBus before the screen state is reset. The private LiveData
 * fields hold the shared state, and the getters below expose the event streams to the view.
 */
package com.bralator.melmeno.invites.ui.fragment.invite_user

import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.contacts.Contact
import app.contacts.ContactLookup
import app.contacts2.SelectableContactItem
import app.core.ApiResult
import app.core.CountryCodeProvider
import app.core.EventLiveData
import app.dialog.PendingAction
import org.greenrobot.eventbus.EventBus
import app.invite.model.InviteState
import app.invite2.CreateInvite
import app.location2.isValidEmail
import app.location2.isValidPhone
import app.usecase.BackendUseCase
import com.bralator.common.viewmodel.BaseViewModel
import com.bralator.melmeno.R
import com.bralator.melmeno.invites.dto.CreateInviteDto
import com.bralator.melmeno.invites.dto.CreateInviteResponseDto
import com.bralator.melmeno.invites.dto.InvitePetRelation
import com.bralator.melmeno.social.ui.fragment.ActionPopupData
import com.bralator.melmeno.social.ui.fragment.FragmentCommand
import com.bralator.melmeno.social.ui.fragment.ViewCommand
import com.bralator.melmeno.ui.InfoActionExtraData
import com.bralator.melmeno.util.InviteType
import invites.ui.SocialScreenView
import invites2.ContactInfo
import kotlinx.coroutines.launch

class InviteUserViewModelImpl(
    private val eventBus: EventBus,
    private val countryCodeProvider: CountryCodeProvider,
    private val intentDataContentResolver: ContactLookup,
    private val createInvitationUseCase: CreateInvite
) : BaseViewModel(),SocialScreenView {

    /**
     * Pet inputs restored from the saved bundle; dismissDialog needs petId and inviteType and
     * quietly does nothing without them.
     */
    private val petName = MutableLiveData<String>()
    private val petId = MutableLiveData<String>()
    private val contactQuery = MutableLiveData<String>()
    private val inviteType = MutableLiveData<InviteType>()
    /**
     * Last contact resolved from the picker; its name goes into the invite only while the query
     * still matches one of its values.
     */
    private val contactPickResult = MutableLiveData<Contact.ContactGroup?>()

    private val contactItems = MutableLiveData<List<SelectableContactItem>>()
    private val selectedContact = MutableLiveData<SelectableContactItem?>()

    /**
     * Each event stream is created lazily on first access and handed to the view through one of
     * the getters below.
     */
    private val headerCommands by lazy { EventLiveData<ViewCommand.ShowListCommand>() }
    private val bodyCommands by lazy { EventLiveData<ViewCommand.ShowListCommand>() }
    private val continueState by lazy { EventLiveData<ViewCommand.SetEnabledCommand>() }
    private val navigationCommands by lazy { EventLiveData<ViewCommand.ShowTextCommand>() }
    private val buttonState by lazy { EventLiveData<ViewCommand.SetEnabledCommand>() }
    private val loadingState by lazy { EventLiveData<ViewCommand.SetEnabledCommand>() }
    private val contactsList by lazy { EventLiveData<List<SelectableContactItem>>() }
    private val inviteResult by lazy { EventLiveData<ContactInfo>() }
    private val actionCommands by lazy { EventLiveData<ViewCommand.DismissAll>() }
    private val permissionPopupCommands by lazy { EventLiveData<ViewCommand.ShowPopupCommand>() }

    /**
     * Clears the query, pick, selection and list after a successful invite so the next invite
     * starts empty.
     */
    private fun resetState() {
        navigationCommands.postValue(ViewCommand.ShowTextCommand(""))
        contactQuery.value = null
        contactPickResult.value = null
        selectedContact.value = null
        contactItems.value = emptyList()
    }

    private fun setContactList(dto: List<String>) {
        val items = dto.map { SelectableContactItem(it) }
        contactItems.value = (items)
        // The items are stored before navigating so onItemClick has a list to index when the
        // picker opens.
        navigate(FragmentCommand.ContactPicker)
    }

    private fun handleCreateResponse(dto: CreateInviteResponseDto) {
        dto.warningScreen?.let { info ->
            navigate(FragmentCommand.WarningScreen(info))
        }
        // The result is posted only when a query is stored; it pairs the invite's contactName with
        // that query, which may be a phone number.
        dto.invite?.let { invite ->
            contactQuery.value?.let { email ->
                inviteResult.postValue(ContactInfo(invite.contactName, email))
                eventBus.post(InviteState(invite))
                // Reset runs after the EventBus post, so InviteState is sent while the query is
                // still in place.
                resetState()
            }
        }
    }

    private fun showNoContactError() {
        // Shown when the picked contact resolves to nothing or to a group without values.
        resourceSnackbarEvents.postValue(
            ViewCommand.ShowNavItemCommand(
                id = R.string.INVITING_INVITE_FLOW_GENERIC_CHOOSE_CONTACT_NO_CONTACT_ERROR_SNACKBAR,
                color = R.color.white,
                backgroundRes = R.drawable.red_12dp_radius_shape
            )
        )
    }

    override fun onInfoActionSelected(extraData: InfoActionExtraData) {
        when (extraData.actionType) {
            PendingAction.RATIONALE_ASKING_FOR_PERMISSION -> actionCommands.postValue(ViewCommand.DismissAll)
            PendingAction.PERMISSION_NOT_GRANTED -> navigate(FragmentCommand.DismissAction)
            else -> return
        }
    }

    // Single selection: tapping the selected item clears it, otherwise the previous selection moves to this item.
    override fun onItemClick(position: Int) {
        // Items are changed in place and the same list instance is posted again to contactsList.
        val list = contactItems.value
        if (list != null) {
            if (list[position].isSelected) {
                list[position].isSelected = false
                contactsList.postValue(list)
                selectedContact.value = null
                buttonState.postValue(ViewCommand.SetEnabledCommand(false))
                return
            }
            // This clears the previous selection before marking the tapped item. For example, with
            // A selected and B tapped, A is cleared, B is set, selectedContact becomes B and the
            // button is enabled.
            list.lastOrNull { it.isSelected }?.isSelected = false
            list[position].isSelected = true
            contactsList.postValue(list)
            if (list.any { it.isSelected }){
                selectedContact.value = list[position]
            } else {
                selectedContact.value = null
            }
            buttonState.postValue(ViewCommand.SetEnabledCommand(selectedContact.value!= null))
        }
    }

    override fun onContactQueryChanged(query: String?) {
        val q = query?.trim()
        contactQuery.value = q
        if (contactPickResult.value?.getContacts()?.none { it.trim() == q } == true) contactPickResult.value = null
        // Continue is enabled only when the trimmed query passes either the email check or the
        // phone check.
        val valid = q.isValidEmail() || q.isValidPhone()
        continueState.postValue(ViewCommand.SetEnabledCommand(valid))
    }

    override fun restoreState(savedInstanceState: Bundle?) {
        savedInstanceState?.let {
            petName.value = it.getString("petName")
            petId.value = it.getString("petId")
            // The bundle keys here are the only source of the pet and invite-type inputs.
            inviteType.value = it.getSerializable("inviteType") as InviteType
        }
        // Header and body text are posted only when both the invite type and the pet name are
        // known; the header string depends on the type and is formatted with the name.
        inviteType.value?.let { type ->
            petName.value?.let { name ->
                headerCommands.postValue(
                    ViewCommand.ShowListCommand(
                        when (type) {
                            InviteType.GUARDIAN_INVITE -> R.string.INVITING_INVITE_FLOW_GUARDIANS_HEADER
                            InviteType.PARENT_INVITE -> R.string.INVITING_INVITE_FLOW_PET_PARENTS_HEADER
                        },
                        listOf(name)
                    )
                )
                bodyCommands.postValue(
                    ViewCommand.ShowListCommand(R.string.INVITING_INVITE_FLOW_GENERIC_BODY)
                )
            }
        }
        // After a restore, Continue depends only on whether the query is empty; the format check
        // runs again on the next query change or in refreshList.
        val value = contactQuery.value
        val isBlank = value == null || value.isEmpty()
        continueState.postValue(ViewCommand.SetEnabledCommand(!isBlank))
    }

    override fun showRequestProgress() {
        super.showRequestProgress()
        // Loading and Continue are both disabled while a request is running and re-enabled by
        // hideRequestProgress.
        loadingState.postValue(ViewCommand.SetEnabledCommand(false))
        continueState.postValue(ViewCommand.SetEnabledCommand(false))
    }

    override fun hideRequestProgress() {
        super.hideRequestProgress()
        loadingState.postValue(ViewCommand.SetEnabledCommand(true))
        continueState.postValue(ViewCommand.SetEnabledCommand(true))
    }

    override fun hideLoading() {
        // Posts the selected list item's value to the text stream; nothing is posted when no item
        // is selected.
        selectedContact.value?.let {
            navigationCommands.postValue(ViewCommand.ShowTextCommand(it.contact))
        }
    }

    override fun onContactPicked(uri: Uri) {
        when (val contact = intentDataContentResolver.lookup(uri)) {
            is Contact.ContactGroup -> {
                // A group with no values counts as no contact.
                if(contact.getContacts().isEmpty()){
                    showNoContactError()
                    return
                }
                contactPickResult.value = contact
                // A single value is used directly, and two or more open the selection list.
                if(contact.getContacts().size == 1){
                    navigationCommands.postValue(ViewCommand.ShowTextCommand(contact.getContacts().first()))
                } else{
                    setContactList(contact.getContacts())
                }
            }
            is Contact.ContactNone -> showNoContactError()
        }
    }


    /**
     * When access is denied, showRationale picks both the confirm label and the pending action
     * type. onInfoActionSelected and onInfoActionDismissed later branch on that type.
     */
    override fun onContactsPermissionResult(granted: Boolean, showRationale: Boolean) {
        if (!granted) {
            permissionPopupCommands.postValue(
                ViewCommand.ShowPopupCommand(
                    ActionPopupData(
                        titleTextId = R.string.PERMISSIONS_POPUP_CONTACTS_DISABLED_TITLE,
                        messageTextId = R.string.PERMISSIONS_POPUP_CONTACTS_DISABLED_DESCRIPTION,
                        confirmButtonTextId = if (showRationale)
                            R.string.PERMISSIONS_RATIONALE_GIVE_ACCESS_BUTTON
                        else
                            R.string.COMMON_OPEN_SETTINGS,
                        cancelButtonTextId = R.string.COMMON_CANCEL,
                        type = if (showRationale)
                            PendingAction.RATIONALE_ASKING_FOR_PERMISSION
                        else
                            PendingAction.PERMISSION_NOT_GRANTED
                    )
                )
            )
            return
        }

        // Reached only when permission is granted.
        navigate(FragmentCommand.ContactsPermissionGranted)
    }


    override fun onInfoActionDismissed(extraData: InfoActionExtraData) {
        when (extraData.actionType) {
            // Dismissing the rationale popup navigates away. Dismissing the settings popup does
            // nothing.
            PendingAction.RATIONALE_ASKING_FOR_PERMISSION -> navigate(FragmentCommand.DismissAction)
            else -> return
        }
    }

    override fun refreshList() {
        // Does nothing when no query has been entered.
        val query = contactQuery.value
        if (query != null) {
            // Same email-or-phone rule as onContactQueryChanged, so Continue cannot send a query that failed
            // that check.
            if(query.isValidEmail() || query.isValidPhone()) {
                dismissDialog()
            }
        }
    }

    override fun dismissDialog() {
        // Each missing input ends the call without sending anything and without showing an error.
        val id = petId.value ?: return
        val query = contactQuery.value ?: return
        val type = inviteType.value ?: return
        val countryCode = countryCodeProvider.getCountryCode()
        // The name is null when the query was typed or no longer matches the picked contact.
        val contactFullName = contactPickResult.value?.getName()

        val relation = InvitePetRelation.relationFor(type)
        val dto = CreateInviteDto(
            petId = id,
            contact = query,
            countryCode = countryCode,
            name = contactFullName,
            relation = relation,
            force = false
        )
        createInvitation(dto)
    }

    override fun finishScreen() {
        contactItems.value?.let { contactsList.postValue(it) }
    }

    private fun createInvitation(dto: CreateInviteDto) {
        // Progress is shown inside the coroutine. The callback hides it before handling the
        // result, so Continue is re-enabled on both success and failure.
        viewModelScope.launch {
            showRequestProgress()
            createInvitationUseCase.execute(
                dto,
                viewModelScope
            ) {
                hideRequestProgress()
                when (it) {
                    is ApiResult.Success<*> -> handleCreateResponse(it.data as CreateInviteResponseDto)
                    is ApiResult.Failure -> showNetworkError(it)
                }
            }
        }
    }

    /**
     * Carries only the permission popups from onContactsPermissionResult.
     */
    override fun getSnackbarCommands(): LiveData<ViewCommand.ShowPopupCommand> {
        return permissionPopupCommands
    }

    /**
     * Exposes continueState, which onContactQueryChanged, restoreState and the progress methods
     * all drive.
     */
    override fun getNavigationCommands(): LiveData<ViewCommand.SetEnabledCommand> {
        return continueState
    }

    /**
     * Exposes the text stream fed by single-value picks, hideLoading and the empty reset.
     */
    override fun getDialogCommands(): LiveData<ViewCommand.ShowTextCommand> {
        return navigationCommands
    }

    /**
     * Exposes the header text posted by restoreState.
     */
    override fun getLoadingCommands(): LiveData<ViewCommand.ShowListCommand> {
        return headerCommands
    }

    override fun getToastCommands(): LiveData<ViewCommand.SetEnabledCommand> {
        // Exposes the loading state from showRequestProgress and hideRequestProgress.
        return loadingState
    }

    /**
     * Exposes the body text posted by restoreState.
     */
    override fun getErrorCommands(): LiveData<ViewCommand.ShowListCommand> {
        return bodyCommands
    }

    override fun showEmptyState() {
        // Uses the same DismissAll stream as a selected rationale popup.
        actionCommands.postValue(ViewCommand.DismissAll)
    }

    /**
     * Exposes the list posted by onItemClick and finishScreen.
     */
    override fun getItems(): LiveData<List<SelectableContactItem>> {
        return contactsList
    }

    /**
     * Exposes the DismissAll events from onInfoActionSelected and showEmptyState.
     */
    override fun getExitCommands(): LiveData<ViewCommand.DismissAll> {
        return actionCommands
    }

    /**
     * Exposes the ContactInfo posted by handleCreateResponse after a successful invite.
     */
    override fun getStateLiveData(): LiveData<ContactInfo> {
        return inviteResult
    }

    /**
     * Exposes the button enabled state set by onItemClick.
     */
    override fun getSelectionCommands(): LiveData<ViewCommand.SetEnabledCommand> {
        return buttonState
    }

}
