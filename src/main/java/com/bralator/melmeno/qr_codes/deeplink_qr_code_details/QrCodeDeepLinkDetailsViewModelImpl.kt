/*
 * Resolves a scanned QR code deep link into one-shot view commands for a bottom sheet. The code
 * string or DTO comes in through showMessage or showQrCode, and start or closeScreen then runs
 * loadQrCodeWithLocation. That method requests a location, loads the user's pets first when a user
 * id exists, and calls fetchQrCodeInfo, whose result goes to showQrCodeDto to pick the visible
 * section. The cached pet lists decide later configure messages and navigation arguments. Most
 * action handlers navigate and then post to closings so the view closes.
 */
package com.bralator.melmeno.qr_codes.deeplink_qr_code_details

import android.location.Location
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.auth.AuthManager
import app.core.ApiResult
import app.core.EventLiveData
import app.error.ApiException
import app.location2.LocationProvider
import app.breeds.toPetModel
import app.pet.data.PetRepository
import app.pet3.PetQrCodeView
import app.tag.type.PetTagType
import app.user.UserRepository
import com.bralator.common.viewmodel.BaseViewModel
import com.bralator.melmeno.R
import com.bralator.melmeno.backend.dto.LocationDetailsDto
import com.bralator.melmeno.lost.data.UnRalbeViaDetails
import com.bralator.melmeno.pet.dto.RalbeViaFoundSubmitDto
import com.bralator.melmeno.pet.dto.PetDetailsDto
import com.bralator.melmeno.pet.dto.UnRalbeViaFoundDto
import com.bralator.melmeno.qr_codes.qr_code_configuration.model.MelmenoQrCodeDto
import com.bralator.melmeno.qr_codes.qr_code_configuration.model.QrCodeContentDto
import com.bralator.melmeno.social.ui.fragment.FragmentCommand
import com.bralator.melmeno.social.ui.fragment.ViewCommand
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import network3.NetworkStateProvider
import qrcode.config.QrCodeType

internal class QrCodeDeepLinkDetailsViewModelImpl(
    private val petRepository: PetRepository,
    private val userRepository: UserRepository,
    private val melmenoLocationManager: LocationProvider,
    private val networkStateProvider: NetworkStateProvider,
    private val authManager: AuthManager
) : BaseViewModel(),
    PetQrCodeView {
    /**
     * Raw code string from showMessage; wherever a code is needed it wins over the loaded DTO's
     * qrCode.id.
     */
    private val qrCodeInputLiveData = MutableLiveData<String?>()

    /**
     * Null until fetchUserPets succeeds; start treats null here plus a null DTO as "nothing loaded
     * yet".
     */
    private val userPetsLiveData = MutableLiveData<List<PetDetailsDto>?>()

    /**
     * Set directly by showQrCode or posted after createMelmenoQrCode succeeds.
     */
    private val qrCodeDtoLiveData = MutableLiveData<MelmenoQrCodeDto?>()
    /**
     * Only the user's pets that carry tagInfo, filled by postTaggedPets and passed on by
     * onBackPressed.
     */
    private val tagPetsLiveData = MutableLiveData<List<PetDetailsDto>?>()

    /**
     * Each lazily created event stream below is exposed by one observe method, and the method
     * names do not follow the field names, so check the mapping before rewiring a view.
     */
    private val errorCommands by lazy { EventLiveData<ViewCommand.ShowListCommand>() }
    private val loadingVisibility by lazy { EventLiveData<ViewCommand.ResIdCommand>() }
    private val errorMessageCommands by lazy { EventLiveData<ViewCommand.ShowTextCommand>() }
    private val retryMessageCommands by lazy { EventLiveData<ViewCommand.ShowListCommand>() }
    private val petDetailsVisibility by lazy { EventLiveData<ViewCommand.ResIdCommand>() }
    private val connectedPetVisibility by lazy { EventLiveData<ViewCommand.ResIdCommand>() }
    private val contentVisibility by lazy { EventLiveData<ViewCommand.ResIdCommand>() }
    private val secondaryVisibility by lazy { EventLiveData<ViewCommand.ResIdCommand>() }
    private val configureButtonVisibility by lazy { EventLiveData<ViewCommand.ResIdCommand>() }
    private val lostInfoVisibility by lazy { EventLiveData<ViewCommand.ResIdCommand>() }
    private val cannotConfigureVisibility by lazy { EventLiveData<ViewCommand.ResIdCommand>() }
    private val lostButtonVisibility by lazy { EventLiveData<ViewCommand.ResIdCommand>() }
    private val notLostButtonText by lazy { EventLiveData<ViewCommand.ShowListCommand>() }
    private val foundPetVisibility by lazy { EventLiveData<ViewCommand.ResIdCommand>() }
    private val headerMessages by lazy { EventLiveData<ViewCommand.ShowListCommand>() }
    private val bodyMessages by lazy { EventLiveData<ViewCommand.ShowListCommand>() }
    private val configureMessages by lazy { EventLiveData<ViewCommand.ShowListCommand>() }
    private val progressVisibility by lazy { EventLiveData<ViewCommand.ResIdCommand>() }
    /**
     * The Boolean streams carry no data; posting true is only a signal.
     */
    private val progressShown by lazy { EventLiveData<Boolean>() }
    private val progressHidden by lazy { EventLiveData<Boolean>() }
    private val closings by lazy { EventLiveData<Boolean>() }

    /**
     * navigateCommands is not a field of this class; it comes from a supertype and receives the
     * navigate(...) calls below.
     */
    override fun observeNavigateCommands(): LiveData<ViewCommand.NavigateCommand> = navigateCommands
    /**
     * The progress show and hide signals reach the view through these two observers.
     */
    override fun observeScrollCommands(): LiveData<Boolean> = progressShown
    override fun observeHideKeyboardCommands(): LiveData<Boolean> = progressHidden
    override fun observeBackCommands(): LiveData<Boolean> = closings

    private fun showProgress() = progressShown.post(true)
    private fun hideProgress() = progressHidden.post(true)

    /** Closes the sheet, once the view model has navigated on. */
    private fun refresh() = closings.post(true)

    /**
     * loadingVisibility is set GONE by hideAllSections and VISIBLE after any failed request, so
     * dialog-command observers see the failure state.
     */
    override fun observeDialogCommands(): LiveData<ViewCommand.ResIdCommand> = loadingVisibility
    override fun observeNavigationCommands(): LiveData<ViewCommand.ShowListCommand> = errorCommands
    override fun observeToastCommands(): LiveData<ViewCommand.ShowListCommand> = bodyMessages
    override fun observeErrorCommands(): LiveData<ViewCommand.ResIdCommand> = foundPetVisibility
    override fun observeSuccessCommands(): LiveData<ViewCommand.ResIdCommand> = connectedPetVisibility
    override fun observeFinishCommands(): LiveData<ViewCommand.ShowListCommand> = configureMessages
    override fun observeShareCommands(): LiveData<ViewCommand.ResIdCommand> = petDetailsVisibility
    override fun observeCopyCommands(): LiveData<ViewCommand.ResIdCommand> = configureButtonVisibility
    override fun observeQrCommands(): LiveData<ViewCommand.ResIdCommand> = cannotConfigureVisibility
    override fun observeScreenCommands(): LiveData<ViewCommand.ShowListCommand> = headerMessages
    override fun observeRefreshCommands(): LiveData<ViewCommand.ResIdCommand> = progressVisibility
    override fun observeDeepLinkCommands(): LiveData<ViewCommand.ResIdCommand> = secondaryVisibility
    override fun observeSnackbarCommands(): LiveData<ViewCommand.ShowListCommand> = notLostButtonText
    override fun observeRetryCommands(): LiveData<ViewCommand.ResIdCommand> = lostButtonVisibility
    override fun observeDismissCommands(): LiveData<ViewCommand.ResIdCommand> = contentVisibility


    /**
     * Hides the shared sections first so only one branch's content shows. A connected pet whose
     * myPet is true gets the owner view; any other myPet value gets the found-pet title and
     * connected section. Without a connected pet, only the NAMEPLATE type shows the not-configured
     * view; other types leave everything hidden.
     */
    private fun showQrCodeDto(it: MelmenoQrCodeDto) {
        hideAllSections()
        it.connectedPet?.let { pet ->
            when (pet.myPet) {
                true -> showMyPet(pet)
                else -> {
                    errorCommands.postValue(
                        ViewCommand.ShowListCommand(
                            R.string.WEB_SCANNED_QRCODE_OTHER_PET_FOUND_PET_POST_INITIAL_TITLE
                        )
                    )
                    connectedPetVisibility.postValue(ViewCommand.ResIdCommand(View.VISIBLE))
                }
            }
        } ?: run {
            when (it.qrCode.type) {
                QrCodeType.NAMEPLATE -> showNotConfigured()
                else -> Unit
            }
        }
    }

    /**
     * True only for a loaded, non-empty list with at least one tagged pet, e.g. null gives false,
     * and a single pet without tagInfo gives false.
     */
    private fun hasTaggedPets(): Boolean {
        return userPetsLiveData.value?.isNotEmpty() == true &&
                userPetsLiveData.value?.any { it.tagInfo != null } == true
    }

    /**
     * Clears four sections; lost info, lost button and found-pet sections are left for showMyPet
     * to set.
     */
    private fun hideAllSections() {
        loadingVisibility.postValue(ViewCommand.ResIdCommand(View.GONE))
        petDetailsVisibility.postValue(ViewCommand.ResIdCommand(View.GONE))
        contentVisibility.postValue(ViewCommand.ResIdCommand(View.GONE))
        connectedPetVisibility.postValue(ViewCommand.ResIdCommand(View.GONE))
    }

    /**
     * Only stores the code; nothing loads until start runs.
     */
    override fun showMessage(qrCode: String) {
        qrCodeInputLiveData.value = qrCode
    }

    override fun showQrCode(data: MelmenoQrCodeDto) {
        qrCodeDtoLiveData.value = data
    }

    /**
     * First visit (no pets and no DTO) does the full load. Otherwise the cached DTO is
     * re-rendered, refetching pets first when logged in so configure messages reflect current
     * tags. A DTO set by showQrCode before start skips createMelmenoQrCode entirely.
     */
    override fun start() {
        if (userPetsLiveData.value == null && qrCodeDtoLiveData.value == null) {
            loadQrCodeWithLocation()
        } else {
            if (authManager.isLoggedIn()) {
                fetchUserPets {
                    qrCodeDtoLiveData.value?.let { showQrCodeDto(it) }
                }
            } else {
                qrCodeDtoLiveData.value?.let { showQrCodeDto(it) }
            }
        }
    }

    /**
     * Goes through refreshPet, which only posts the close signal.
     */
    override fun onLeftClicked() = refreshPet()

    /**
     * Despite the name, repeats the whole load through closeScreen.
     */
    override fun onRetryClicked() = closeScreen()

    override fun onRightClicked() {

    }

    /**
     * Hides sections and reruns the full load with a fresh location request.
     */
    override fun closeScreen() {
        hideAllSections()
        loadQrCodeWithLocation()
    }

    /**
     * Navigates with the same constant argument used by dismissDialog and the literal-code branch,
     * then closes.
     */
    override fun finishScreen() {
        navigate(FragmentCommand.BeaconTimeoutAction(6912373286427))
        refreshPet()
    }

    override fun refreshPet() {
        refresh()
    }

    override fun onBackPressed() {
        // Passes only tagged pets, or an empty list before pets load; showQrCodeScanner passes all
        // user pets instead.
        navigate(FragmentCommand.MainTarget(PetTagType.MELMENO_QR_CODE, tagPetsLiveData.value ?: emptyList()))
        refresh()
    }

    override fun dismissDialog() {
        navigate(FragmentCommand.BeaconTimeoutAction(6912373286427))
        refresh()
    }

    override fun showQrCodeScanner() {
        navigate(FragmentCommand.MainTarget(PetTagType.MELMENO_QR_CODE, userPetsLiveData.value ?: emptyList()))
        refresh()
    }

    /**
     * Looks up the user's own copy of the connected pet by id, taking the last match if ids
     * repeat. Nothing happens if pets are not loaded or no id matches, and unlike the other
     * handlers the sheet stays open.
     */
    override fun openShop() {
        qrCodeDtoLiveData.value?.connectedPet?.let { currentPet ->
            userPetsLiveData.value?.lastOrNull { it.id == currentPet.id }?.let {
                navigate(FragmentCommand.PetSearchTarget(it.toPetModel(), true))
            }
        }
    }

    /**
     * Navigates back and then closes the sheet.
     */
    override fun showLoading() {
        navigate(FragmentCommand.BackTarget)
        refresh()
    }

    /**
     * Uses the input string before the DTO id; with neither, nothing happens and no progress
     * shows. Logged-in users send their location, others send none. Success navigates with the
     * result and closes, while failure is handled in fetchPetData and leaves the sheet open.
     */
    override fun openPetDetails() {
        (qrCodeInputLiveData.value ?: qrCodeDtoLiveData.value?.qrCode?.id)?.let { qrCode ->
            progressVisibility.postValue(ViewCommand.ResIdCommand(View.VISIBLE))
            if (authManager.isLoggedIn()) {
                melmenoLocationManager.requestLocation { location ->
                    fetchPetData(location, qrCode) { results ->
                        navigate(
                            FragmentCommand.TelroNiaTargets.TelroNiaTarget(UnRalbeViaDetails(results, qrCode = qrCode))
                        )
                        refresh()
                    }
                }
            } else {
                fetchPetData(null, qrCode) { results ->
                    navigate(
                        FragmentCommand.TelroNiaTargets.TelroNiaTarget(UnRalbeViaDetails(results, qrCode = qrCode))
                    )
                    refresh()
                }
            }
        }
    }

    /**
     * Navigates to the lost post only when the connected pet has a lostPostId, but closes in every
     * case.
     */
    override fun hideLoading() {
        qrCodeDtoLiveData.value?.connectedPet?.lostPostId?.let {
            navigate(FragmentCommand.RalbeViaPostTarget(it))
        }
        refresh()
    }

    /**
     * Posts asynchronously, so tagPetsLiveData may lag userPetsLiveData briefly.
     */
    private fun postTaggedPets(items: List<PetDetailsDto>) {
        tagPetsLiveData.postValue(items.filter { it.tagInfo != null })
    }

    /**
     * The two literal codes skip the network, navigate and close. Any other code waits for a
     * location, which may be null, in which case no LocationDetailsDto is sent. A non-empty user
     * id loads pets before QR info so hasTaggedPets sees the list. For example, code "X1" with
     * user id "u" runs requestLocation, then getPets, sets the pets on Main, then calls
     * fetchQrCodeInfo. Login here is judged by user id, not authManager.
     */
    private fun loadQrCodeWithLocation() {
        (qrCodeInputLiveData.value ?: qrCodeDtoLiveData.value?.qrCode?.id)?.let { qrCode ->
            when (qrCode) {
                "ABCD01", "about" -> {
                    navigate(FragmentCommand.BeaconTimeoutAction(6912373286427))
                    refresh()
                }

                else -> melmenoLocationManager.requestLocation { location ->
                    when (userRepository.getUserId().isNotEmpty()) {
                        true -> fetchUserPets {
                            fetchQrCodeInfo(qrCode = qrCode, location = location?.let { LocationDetailsDto(it) })
                        }

                        else -> fetchQrCodeInfo(qrCode = qrCode, location = location?.let { LocationDetailsDto(it) })
                    }
                }
            }
        }
    }

    /**
     * Runs on viewModelScope's default main dispatcher.
     */
    private fun fetchPetData(
        location: Location?,
        qrCode: String,
        function: (UnRalbeViaFoundDto) -> Unit
    ) {
        viewModelScope.launch {
            val result = petRepository.petFound(
                RalbeViaFoundSubmitDto(
                    location = location?.let { LocationDetailsDto(location) },
                    qrCode = qrCode
                )
            )

            // Progress is cleared before the result is examined, so both outcomes remove it.
            progressVisibility.postValue(ViewCommand.ResIdCommand(View.GONE))
            hideProgress()

            // Any non-Success result shows the failure section and never calls the callback.
            when (result) {
                is ApiResult.Success -> function(result.data)
                else -> loadingVisibility.postValue(ViewCommand.ResIdCommand(View.VISIBLE))
            }
        }
    }

    /**
     * Runs on IO, so every UI update, including those inside showQrCodeDto, must use postValue.
     */
    private fun fetchQrCodeInfo(qrCode: String, location: LocationDetailsDto?) {
        viewModelScope.launch(Dispatchers.IO) {
            val result =
                petRepository.createMelmenoQrCode(QrCodeContentDto(content = qrCode, location = location))
            hideProgress()
            when (result) {
                is ApiResult.Success -> {
                    qrCodeDtoLiveData.postValue(result.data)
                    // Passes result.data directly because the posted value is not yet readable
                    // from qrCodeDtoLiveData.
                    showQrCodeDto(result.data)
                }

                is ApiResult.Failure -> {
                    hideProgress()
                    loadingVisibility.postValue(ViewCommand.ResIdCommand(View.VISIBLE))
                    (result.exception as? ApiException)?.message?.let {
                        errorMessageCommands.postValue(ViewCommand.ShowTextCommand(it))
                    } ?: retryMessageCommands.postValue(
                        ViewCommand.ShowListCommand(
                            when (networkStateProvider.isNetworkAvailable) {
                                true -> R.string.WEB_SCANNED_NAMEPLATE_FAILED_REFERSH_BODY
                                else -> R.string.COMMON_GENERAL_NETWORK_ERROR
                            }
                        )
                    )
                }
            }
        }
    }

    /**
     * Shows progress immediately; on success, progress is left for the callback's path to hide.
     */
    private fun fetchUserPets(function: () -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            showProgress()
            val result = petRepository.getPets()
            when (result) {
                is ApiResult.Success -> withContext(Dispatchers.Main) {
                    // result.data is a wrapper; its inner data is the pet list.
                    userPetsLiveData.value = result.data.data
                    postTaggedPets(result.data.data)
                    function()
                }

                else -> {
                    hideProgress()
                    loadingVisibility.postValue(ViewCommand.ResIdCommand(View.VISIBLE))
                }
            }
        }
    }

    /**
     * hasTaggedPets is evaluated for each of the three posts. With one tagged pet, the ready body
     * and configure button show and the cannot-configure section hides; with none, the opposite
     * holds.
     */
    private fun showNotConfigured() {
        errorCommands.postValue(ViewCommand.ShowListCommand(R.string.WEB_SCANNED_NAMEPLATE_NOT_CONFIGURED_CANNOT_CONFIGURE_TITLE))
        contentVisibility.postValue(ViewCommand.ResIdCommand(View.VISIBLE))
        configureMessages.postValue(
            ViewCommand.ShowListCommand(
                when (hasTaggedPets()) {
                    true -> R.string.WEB_SCANNED_NAMEPLATE_NOT_CONFIGURED_READY_TO_CONFIGURE_BODY
                    else -> R.string.WEB_SCANNED_NAMEPLATE_NOT_CONFIGURED_CANNOT_CONFIGURE_BODY
                }
            )
        )
        configureButtonVisibility.postValue(
            ViewCommand.ResIdCommand(
                when (hasTaggedPets()) {
                    true -> View.VISIBLE
                    else -> View.GONE
                }
            )
        )
        cannotConfigureVisibility.postValue(
            ViewCommand.ResIdCommand(
                when (hasTaggedPets()) {
                    true -> View.GONE
                    else -> View.VISIBLE
                }
            )
        )
    }

    /**
     * A null lostPostId means not lost: lost info and lost button show, found section hides,
     * button text and the NOT_LOST header are posted with the name, and the body has no arguments.
     * A non-null lostPostId reverses the visibilities, posts no button text, and uses the LOST
     * header and body with the name.
     */
    private fun showMyPet(pet: ScannedPetDto) {
        // Hides the progress that fetchUserPets left showing on this path.
        hideProgress()
        errorCommands.postValue(
            ViewCommand.ShowListCommand(
                R.string.WEB_SCANNED_NAMEPLATE_MY_PET_NOT_LOST_TITLE,
                listOf(pet.name ?: "Your Pet")
            )
        )
        petDetailsVisibility.postValue(ViewCommand.ResIdCommand(View.VISIBLE))
        lostInfoVisibility.postValue(ViewCommand.ResIdCommand(if (pet.lostPostId == null) View.VISIBLE else View.GONE))
        lostButtonVisibility.postValue(ViewCommand.ResIdCommand(if (pet.lostPostId == null) View.VISIBLE else View.GONE))
        foundPetVisibility.postValue(ViewCommand.ResIdCommand(if (pet.lostPostId == null) View.GONE else View.VISIBLE))
        if (pet.lostPostId == null) {
            notLostButtonText.postValue(
                ViewCommand.ShowListCommand(
                    R.string.WEB_SCANNED_NAMEPLATE_MY_PET_NOT_LOST_BUTTON1,
                    listOf(pet.name ?: "Your Pet")
                )
            )
        }
        headerMessages.postValue(
            ViewCommand.ShowListCommand(
                when (pet.lostPostId == null) {
                    true -> R.string.WEB_SCANNED_NAMEPLATE_MY_PET_NOT_LOST_HEADER
                    else -> R.string.WEB_SCANNED_NAMEPLATE_MY_PET_LOST_HEADER
                }, listOf(pet.name ?: "Your pet")
            )
        )
        bodyMessages.postValue(
            ViewCommand.ShowListCommand(
                when (pet.lostPostId == null) {
                    true -> R.string.WEB_SCANNED_NAMEPLATE_MY_PET_NOT_LOST_BODY
                    else -> R.string.WEB_SCANNED_NAMEPLATE_MY_PET_LOST_BODY
                }, when (pet.lostPostId == null) {
                    true -> emptyList()
                    else -> listOf(pet.name ?: "Your pet")
                }
            )
        )
    }
}
