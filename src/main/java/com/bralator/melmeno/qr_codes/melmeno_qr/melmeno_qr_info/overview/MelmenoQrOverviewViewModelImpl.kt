/*
 * Drives the overview screen for a found pet, using the pet id passed in through showOwnerName to
 * load a report overview and a caretaker contact list from PetRepository. Each successful result
 * is cached in a MutableLiveData source, so a later onStart or restoreState replays it instead of
 * fetching again. showFoundPet splits a report into one-shot EventLiveData commands for the name,
 * owner line, image and three medical sections, each section with its own visibility command. The
 * OwnerContactListView observe methods hand those streams to the view. showOwnerName has to be
 * called before onStart for that onStart to fetch anything.
 */
package com.bralator.melmeno.qr_codes.melmeno_qr.melmeno_qr_info.overview

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.core.ApiResult
import app.core.EventLiveData
import app.pet.data.PetRepository
import com.bralator.common.viewmodel.BaseViewModel
import com.bralator.melmeno.R
import com.bralator.melmeno.missing_pet.take_action.owner_contact_list.model.PetCaretakerUserDto
import com.bralator.melmeno.pet.dto.MilaRoDto
import com.bralator.melmeno.pet.dto.UnRalbeViaFoundDto
import com.bralator.melmeno.social.ui.fragment.ViewCommand
import kotlinx.coroutines.launch
import qr.overview.fragment.OwnerContactListView

class MelmenoQrOverviewViewModelImpl(
    private val petRepository: PetRepository
) : BaseViewModel(),
    OwnerContactListView {

    /**
     * Set only by showOwnerName and read by onStart to decide what to fetch. It is written with
     * setValue, so the caller must be on the main thread.
     */
    private val petIdSource by lazy { MutableLiveData<String>() }
    /**
     * Holds the last report loaded by fetchReportPreview, so onStart can redraw the screen without
     * a network call.
     */
    private val petSource by lazy { MutableLiveData<UnRalbeViaFoundDto>() }
    /**
     * Holds the last list loaded by fetchPetContacts and lets onStart skip that request.
     */
    private val contactsSource by lazy { MutableLiveData<List<PetCaretakerUserDto>>() }

    private val thumbnailCommands by lazy { EventLiveData<ViewCommand.ImageLoadCommand>() }
    private val petNameCommands by lazy { EventLiveData<ViewCommand.ShowTextCommand>() }
    private val ownerMessageCommands by lazy { EventLiveData<ViewCommand.ShowListCommand>() }
    private val petImageCommands by lazy { EventLiveData<ViewCommand.ImageLoadCommand>() }
    /**
     * Shows or hides the whole medical block, while each section below has its own text and
     * visibility pair.
     */
    private val medicalVisibility by lazy { EventLiveData<ViewCommand.ResIdCommand>() }
    private val medicationsCommands by lazy { EventLiveData<ViewCommand.ShowTextCommand>() }
    private val medicationsVisibility by lazy { EventLiveData<ViewCommand.ResIdCommand>() }
    private val conditionsCommands by lazy { EventLiveData<ViewCommand.ShowTextCommand>() }
    private val conditionsVisibility by lazy { EventLiveData<ViewCommand.ResIdCommand>() }
    private val requirementsCommands by lazy { EventLiveData<ViewCommand.ShowTextCommand>() }
    private val requirementsVisibility by lazy { EventLiveData<ViewCommand.ResIdCommand>() }
    /**
     * Gets the contact list either from the cache in onStart or fresh from fetchPetContacts.
     */
    private val caretakersCommands by lazy { EventLiveData<List<PetCaretakerUserDto>>() }

    /**
     * Posts every display command for one report, both after a fetch and when onStart replays the
     * cache. It uses postValue, so it can run off the main thread.
     */
    private fun showFoundPet(foundPet: UnRalbeViaFoundDto) {
        petNameCommands.postValue(ViewCommand.ShowTextCommand(foundPet.petName))
        // The owner line is a string resource whose argument is the owner's name, or "Parent" when
        // the name is null.
        ownerMessageCommands.postValue(
            ViewCommand.ShowListCommand(
                R.string.UNIDENTIFIED_PET_DETAILS_OWNER,
                listOf(foundPet.petOwner.name ?: "Parent")
            )
        )

        val petImage = foundPet.petImage
        // When the report has no image, no image command is posted at all.
        if (petImage != null) {
            petImageCommands.postValue(
                ViewCommand.ImageLoadCommand(
                    pictureUrl = petImage.url,
                    placeholderRes = R.drawable.ic_thumbnail_placeholder,
                    cornerRadius = 14f
                )
            )
        }

        // The medical block is visible only when the report carries milaRoDetails.
        medicalVisibility.postValue(
            ViewCommand.ResIdCommand(
                if (foundPet.milaRoDetails != null) View.VISIBLE else View.GONE
            )
        )
        val profile = foundPet.milaRoDetails
        // The three sections are posted in this order: requirements, conditions, medications. Each
        // section posts its own visibility.
        if (profile != null) {
            showRequirements(profile)
            showMedicalConditions(profile)
            showMedications(profile)
        } else {
            medicalVisibility.postValue(ViewCommand.ResIdCommand(View.GONE))
        }
    }

    /**
     * A null or empty condition list hides the section, and a null list stops here.
     */
    private fun showMedicalConditions(milaRoDetails: MilaRoDto) {
        if (milaRoDetails.medicalConditions.isNullOrEmpty()) {
            conditionsVisibility.postValue(ViewCommand.ResIdCommand(View.GONE))
        }
        val conditions = milaRoDetails.medicalConditions
        if (conditions == null) return
        conditionsVisibility.postValue(
            ViewCommand.ResIdCommand(if (conditions.isEmpty()) View.GONE else View.VISIBLE)
        )
        val names = conditions.map { it.name }
        // For example, names [Asthma, Diabetes] become "Asthma, Diabetes", and [Asthma] stays
        // "Asthma".
        val display = if (names.size == 1) names.single() else names.joinToString(", ")
        conditionsCommands.postValue(ViewCommand.ShowTextCommand(display))
    }

    /**
     * Requirements are shown as one text. If they are null or empty, the section is hidden and
     * nothing else is posted.
     */
    private fun showRequirements(profile: MilaRoDto) {
        if (profile.requirements.isNullOrEmpty()) {
            requirementsVisibility.postValue(ViewCommand.ResIdCommand(View.GONE))
            return
        }

        val requirements = profile.requirements
        if (requirements == null) return

        requirementsVisibility.postValue(ViewCommand.ResIdCommand(View.VISIBLE))
        requirementsCommands.postValue(ViewCommand.ShowTextCommand(requirements))
    }

    /**
     * Works like showMedicalConditions, but it returns as soon as the list is null or empty, so it
     * posts GONE only once.
     */
    private fun showMedications(foundPet: MilaRoDto) {
        if (foundPet.medications.isNullOrEmpty()) {
            medicationsVisibility.postValue(ViewCommand.ResIdCommand(View.GONE))
            return
        }

        val medications = foundPet.medications
        if (medications == null) return

        medicationsVisibility.postValue(
            ViewCommand.ResIdCommand(if (medications.isEmpty()) View.GONE else View.VISIBLE)
        )
        // Names are joined with ", " the same way as the conditions.
        val names = medications.map { it.name }
        medicationsCommands.postValue(
            ViewCommand.ShowTextCommand(if (names.size == 1) names.single() else names.joinToString(", "))
        )
    }

    /**
     * Each observe method below returns the internal stream named on its right. The view must bind
     * each one to the widget that stream actually drives, whatever the method is called.
     */
    override fun observeNavigation(): LiveData<ViewCommand.ResIdCommand> = conditionsVisibility
    override fun observeLoading(): LiveData<ViewCommand.ShowTextCommand> = requirementsCommands
    override fun observeSelection(): LiveData<ViewCommand.ResIdCommand> = medicalVisibility
    override fun observeMessage(): LiveData<ViewCommand.ShowTextCommand> = medicationsCommands
    override fun observeShare(): LiveData<ViewCommand.ResIdCommand> = medicationsVisibility
    override fun observeCaretakers(): LiveData<List<PetCaretakerUserDto>> = caretakersCommands
    /**
     * Call and message clicks do nothing here.
     */
    override fun onCallClicked(phoneNumber: Int) {}
    override fun onMessageClicked(phoneNumber: Int) {}
    /**
     * Only stores the id, and loading starts at the next onStart.
     */
    override fun showOwnerName(petId: String) {
        petIdSource.value = petId
    }
    override fun observeCall(): LiveData<ViewCommand.ResIdCommand> = requirementsVisibility
    override fun observeEmail(): LiveData<ViewCommand.ShowTextCommand> = conditionsCommands
    override fun observeToast(): LiveData<ViewCommand.ShowTextCommand> = petNameCommands
    override fun observeError(): LiveData<ViewCommand.ImageLoadCommand> = petImageCommands
    override fun observeDismiss(): LiveData<ViewCommand.ShowListCommand> = ownerMessageCommands
    /**
     * Runs the same replay-or-fetch logic as onStart, including super.onStart.
     */
    override fun restoreState() = onStart()

    /**
     * Report and contacts are handled separately. Each is replayed from its cache if present and
     * otherwise fetched once a pet id is known. With no id and no cache, nothing is posted.
     */
    override fun onStart() {
        super.onStart()
        val currentFoundPet = petSource.value
        if (currentFoundPet != null) {
            showFoundPet(currentFoundPet)
        } else {
            val petId = petIdSource.value
            if (petId != null) {
                fetchReportPreview(petId)
            }
        }
        val contacts = contactsSource.value
        if (contacts != null) {
            caretakersCommands.postValue(contacts)
            // This return skips only the contacts fetch, because the report step above has already
            // run.
            return
        }
        val petId = petIdSource.value
        if (petId != null) {
            fetchPetContacts(petId)
        }
    }

    /**
     * On Success the list, found at result.data.data, is cached and then posted. On Failure it
     * goes to showNetworkError. Any other result posts nothing.
     */
    private fun fetchPetContacts(petId: String) {
        viewModelScope.launch {
            val result = petRepository.getPetCaretakersContacts(petId)
            if (result is ApiResult.Success) {
                val data = result.data.data
                contactsSource.postValue(data)
                caretakersCommands.postValue(data)
                return@launch
            }
            if (result is ApiResult.Failure) {
                showNetworkError(result)
                return@launch
            }
        }
    }

    private fun fetchReportPreview(petId: String) {
        viewModelScope.launch {
            // Progress covers only the request and is hidden before the result is checked, so it
            // is also hidden on failure.
            showRequestProgress()
            val result = petRepository.getFoundPetReportOverview(petId)
            hideRequestProgress()
            if (result is ApiResult.Success) {
                val data = result.data
                // The report is cached before it is drawn, so the next onStart replays it instead
                // of requesting it again.
                petSource.postValue(data)
                showFoundPet(data)
                return@launch
            }

            if (result is ApiResult.Failure) {
                showNetworkError(result)
                return@launch
            }
        }
    }
}
