/*
 * Backs a screen that lists a lost pet's owner and caretakers so the user can contact them. The
 * view first passes pet details through showRalbeViaDetails. onStart then posts the header and
 * fetches caretakers from the repository once. applyCaretakers stores that list owner-first in
 * caretakers, which the call, message and write-to-all handlers later read. Each contact action is
 * tracked with the pet and caretaker list, and all output reaches the view through the observe
 * methods.
 */
package com.bralator.melmeno.missing_pet.take_action.owner_contact_list

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.contact.ContactChannel
import app.core.ApiResult
import app.core.EventLiveData
import ui.owner_contact.OwnerContactListView
import app.pet.data.PetRepository
import com.bralator.common.viewmodel.BaseViewModel
import com.bralator.melmeno.R
import com.bralator.melmeno.lost.data.UnRalbeViaDetails
import com.bralator.melmeno.missing_pet.take_action.analytics.ContactPopupDto
import com.bralator.melmeno.missing_pet.take_action.owner_contact_list.model.PetCaretakerUserDto
import com.bralator.melmeno.social.ui.fragment.FragmentCommand
import com.bralator.melmeno.social.ui.fragment.ViewCommand
import kotlinx.coroutines.launch

class OwnerContactListViewModelImpl(
    private val petRepository: PetRepository
) : BaseViewModel(), OwnerContactListView {

    override fun showRalbeViaDetails(pet: UnRalbeViaDetails) {
        petDetails.value = pet
    }

    override fun onStart() {
        super.onStart()
        val pet = petDetails.value
        // Falls back to "Pet" when details are missing or have no name, and the header receives a
        // one-element list holding that name.
        val petName = pet?.petData?.petName ?: "Pet"
        val offered = listOf(petName)
        headerCommands.postValue(
            ViewCommand.ShowListCommand(
                R.string.FOUND_PET_REPORT_TAKE_ACTION_INITIAL_CONTACTS_HEADER,
                offered
            )
        )
        // Caretakers load only if showRalbeViaDetails ran before onStart; otherwise nothing is
        // requested.
        val petId = petDetails.value?.petData?.petId
        if (petId != null) {
            // Load only once; afterwards re-publish the cached list
            if (caretakers.value == null) {
                loadCaretakers(petId)
            } else {
                caretakers.value?.let { contactsCommands.postValue(it) }
            }
        }
    }

    override fun observeHeader(): LiveData<ViewCommand.ShowListCommand> =
        headerCommands

    override fun observeWriteToAllVisibility(): LiveData<ViewCommand.ResIdCommand> = visibilityCommands

    override fun observeAllPhones(): LiveData<String> = phoneCommands

    override fun observeCaretakers(): LiveData<List<PetCaretakerUserDto>> =
        contactsCommands

    override fun onWriteToAllClicked() {
        // Each phone is followed by a semicolon, so phones 111 and 222 give "111;222;". Caretakers
        // without a phone are skipped, and an unloaded list gives an empty string that is still
        // posted.
        val phones = caretakers.value
            ?.mapNotNull { it.user.phone }
            ?.joinToString("") { "$it;" }
            .orEmpty()
        recordContact(ContactChannel.SMS_ALL)
        phoneCommands.postValue(phones)
    }

    override fun onCallClicked(position: Int) {
        // position indexes the owner-first list built by applyCaretakers. Nothing is navigated or
        // tracked when that caretaker has no phone.
        caretakers.value?.get(position)?.user?.phone?.let {
            navigate(FragmentCommand.Call(it))
            recordContact(ContactChannel.PHONE)
        }
    }

    override fun onMessageClicked(position: Int) {
        caretakers.value?.get(position)?.user?.phone?.let {
            navigate(FragmentCommand.Sms(it))
            recordContact(ContactChannel.SMS)
        }
    }

    // region private
    private val petDetails by lazy { MutableLiveData<UnRalbeViaDetails>() }
    private val caretakers by lazy { MutableLiveData<List<PetCaretakerUserDto>>() }
    private val headerCommands by lazy { EventLiveData<ViewCommand.ShowListCommand>() }
    private val contactsCommands by lazy { EventLiveData<List<PetCaretakerUserDto>>() }
    private val visibilityCommands by lazy { EventLiveData<ViewCommand.ResIdCommand>() }
    private val phoneCommands by lazy { EventLiveData<String>() }

    // Owner first, followed by the remaining caretakers
    private fun applyCaretakers(list: List<PetCaretakerUserDto>) {
        val sorted = buildList {
            // Only the last caretaker flagged as owner is placed first. The filter below drops
            // every owner entry, so any earlier owner entries are left out of the result.
            list.lastOrNull { it.owner }?.let { add(it) }

            this.addAll(list.filter { it.owner.not() })
        }
        caretakers.value = sorted
        contactsCommands.postValue(sorted)
        // Visibility counts the unsorted input, so two caretakers show the write-to-all action and
        // one or none hide it.
        visibilityCommands.postValue(ViewCommand.ResIdCommand(if (list.size > 1) View.VISIBLE else View.GONE))
    }

    private fun recordContact(channel: ContactChannel) {
        // Both guards return silently, so clicks made before details are shown or caretakers are
        // loaded send no event.
        val pet = petDetails.value ?: return
        val caretakers = caretakers.value ?: return
        trackEvent(
            "CONTACT_PET_PARENT", "LOST_PET",
            ContactPopupDto(
                channel,
                pet.petData.petId,
                pet.petData.lostPostId,
                caretakers
            )
        )
    }

    private fun loadCaretakers(petId: String) {
        viewModelScope.launch {
            showLoading()
            val result = petRepository.getPetCaretakersContacts(petId)
            // Loading is hidden before branching so that it clears on both success and failure.
            hideLoading()
            when (result) {
                is ApiResult.Success -> {
                    applyCaretakers(result.value.data)
                }

                is ApiResult.Failure -> {
                    // On failure caretakers stays null, so the next onStart requests the list
                    // again.
                    showNetworkError(result)
                }
            }
        }
    }
    // endregion
}
