/*
 * Backs the address-and-order flow of one screen. It loads the saved shipping address and a
 * country list through UserRepository, caches both in LiveData, and pushes each form field and
 * button state to the view as separate event streams. screenState records the step (INFO,
 * EDIT_ADDRESS, SUCCESS_SCREEN), and the left, right, back and close handlers branch on it.
 * onViewReady starts both loads, which can finish in either order, so the country index is posted
 * again once the list arrives. A successful save calls finish to return to INFO, and a successful
 * order ends on SUCCESS_SCREEN.
 */
package com.bralator.melmeno.free_battery_replacement

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bralator.common.viewmodel.BaseViewModel
import com.bralator.melmeno.R
import com.bralator.melmeno.free_battery_replacement.model.ShippingAddressDto
import com.bralator.melmeno.social.ui.fragment.FragmentCommand
import com.bralator.melmeno.social.ui.fragment.ViewCommand
import app.core.ApiResult
import app.core.EventLiveData
import kotlinx.coroutines.launch
import app.dalmelor.DalmeLorScreen
import app.dalmelor.DalmeLorView
import app.user.UserRepository

class DalmeLorReplacementViewModel(
    private val userRepository: UserRepository,
) : BaseViewModel(), DalmeLorView {

    /**
     * One text stream per form field; populateForm writes all of them from a single address.
     */
    private val nameCommands = EventLiveData<ViewCommand.ShowTextCommand>()
    private val address1Commands = EventLiveData<ViewCommand.ShowTextCommand>()
    private val address2Commands = EventLiveData<ViewCommand.ShowTextCommand>()
    private val cityCommands = EventLiveData<ViewCommand.ShowTextCommand>()
    private val stateCommands = EventLiveData<ViewCommand.ShowTextCommand>()
    private val zipCommands = EventLiveData<ViewCommand.ShowTextCommand>()

    /**
     * Receives the cached country list only when navigateBack replays it.
     */
    private val countryListCommands = EventLiveData<List<String>>()
    private val countryIndexCommands = EventLiveData<Int>()
    private val emailCommands = EventLiveData<ViewCommand.ShowTextCommand>()

    private val discardAddressCommands by lazy { EventLiveData<ViewCommand.DismissAll>() }
    private val nextStepEnableCommands by lazy { EventLiveData<ViewCommand.SetEnabledCommand>() }
    private val saveStateCommands by lazy { EventLiveData<ViewCommand.ResIdCommand>() }
    private val submitAddressCommands by lazy { EventLiveData<ViewCommand.DismissAll>() }
    private val userAddressCommands by lazy { EventLiveData<ShippingAddressDto>() }
    private val addressValidCommands by lazy { EventLiveData<ViewCommand.SetEnabledCommand>() }
    private val spinnerCommands by lazy { EventLiveData<ViewCommand.ResIdCommand>() }

    /**
     * Last address fetched or returned by a save. While it is null, onViewReady fetches it and
     * navigateBack replays nothing.
     */
    private val addressLiveData = MutableLiveData<ShippingAddressDto>()
    /**
     * Country names with the "Select Country" placeholder inserted at index 0, or null until the
     * list request succeeds.
     */
    private val countriesLiveData = MutableLiveData<List<String>>()
    /**
     * Starts at INFO. dismissDialog and showEditAddress move it to EDIT_ADDRESS, finish moves it
     * back to INFO, and updateUser sets SUCCESS_SCREEN.
     */
    private val screenState = MutableLiveData(DalmeLorScreen.INFO)

    private val orderEnabledCommands = EventLiveData<ViewCommand.SetEnabledCommand>()
    private val successLauncherCommands = EventLiveData<ViewCommand.NavigateCommand>()
    private val backPressedCommands = EventLiveData<ViewCommand.RefreshFeed>()
    private val editAddressLauncherCommands = EventLiveData<ViewCommand.NavigateCommand>()

    /**
     * Posts every field of the address and then enables the next step, whatever the field values
     * are. No address2 command is posted when address2 is null.
     */
    private fun populateForm(dto: ShippingAddressDto) {
        nameCommands.postValue(ViewCommand.ShowTextCommand(dto.name))
        address1Commands.postValue(ViewCommand.ShowTextCommand(dto.address))
        dto.address2?.let { address2Commands.postValue(ViewCommand.ShowTextCommand(it)) }
        cityCommands.postValue(ViewCommand.ShowTextCommand(dto.city))
        stateCommands.postValue(ViewCommand.ShowTextCommand(dto.state))
        zipCommands.postValue(ViewCommand.ShowTextCommand(dto.zip))
        // Country list index: position of the saved country in the loaded list.
        val countryIndex = countryIndexOf(dto.country)
        countryIndexCommands.postValue(countryIndex)
        emailCommands.postValue(ViewCommand.ShowTextCommand(dto.email))
        nextStepEnableCommands.postValue(ViewCommand.SetEnabledCommand(true))
    }

    /**
     * Index 0 is the placeholder, so takeIf rejects both 0 and the -1 that indexOfFirst returns
     * for a miss. Example: for ["Select Country", "Canada", "United States"], "United States"
     * gives 2. If the list is not loaded yet, "United States" gives 1 and any other country gives
     * 0.
     */
    private fun countryIndexOf(country: String?): Int =
        countriesLiveData.value?.indexOfFirst { it == country }?.takeIf { it > 0 }
            ?: if (country == "United States") 1 else 0

    /**
     * The order button is enabled only when an address exists.
     */
    private fun updateNextEnabled(dto: ShippingAddressDto?) {
        orderEnabledCommands.postValue(ViewCommand.SetEnabledCommand(dto != null))
    }

    /**
     * setValue changes the state synchronously, so a click handled right after this already sees
     * EDIT_ADDRESS.
     */
    override fun dismissDialog() {
        screenState.setValue(DalmeLorScreen.EDIT_ADDRESS)
        editAddressLauncherCommands.postValue(
            ViewCommand.NavigateCommand(FragmentCommand.EditAddress)
        )
    }

    /**
     * In edit mode the left button asks the view to discard the form. Otherwise it behaves like
     * back.
     */
    override fun onLeftClicked() {
        if (screenState.value == DalmeLorScreen.EDIT_ADDRESS) {
            discardAddressCommands.postValue(ViewCommand.DismissAll)
        } else {
            finish()
        }
    }

    /**
     * On the success screen it leaves directly and posts no back-press event.
     */
    override fun finish() {
        if (screenState.value == DalmeLorScreen.SUCCESS_SCREEN) {
            leaveScreen()
            return
        }
        // Leaving edit mode clears the save action and returns to INFO. super.finish() still
        // runs afterwards.
        if (screenState.value == DalmeLorScreen.EDIT_ADDRESS) {
            saveStateCommands.postValue(ViewCommand.ResIdCommand(View.GONE))
            screenState.setValue(DalmeLorScreen.INFO)
        }
        // Reached from both INFO and EDIT_ADDRESS, so the view always gets a back-press event
        // here.
        backPressedCommands.post(ViewCommand.RefreshFeed)
    }

    /**
     * The address is fetched only when none is cached, so re-entering the view does not refetch
     * it. On first entry the cache is null, which keeps ordering disabled until
     * fetchShippingAddress succeeds. The country list is requested on every call.
     */
    override fun onViewReady() {
        if (addressLiveData.value == null) {
            fetchShippingAddress()
        }
        updateNextEnabled(addressLiveData.value)
        fetchAvailableShippingCountryList()
    }

    override fun saveAddress(address: ShippingAddressDto) {
        updateShippingAddress(address)
    }

    /**
     * Replays whatever is cached to a view that was rebuilt. Each part is skipped when it has not
     * loaded yet.
     */
    override fun navigateBack() {
        countriesLiveData.value?.let { countryListCommands.postValue(it) }
        val cached = addressLiveData.value
        if (cached != null) {
            populateForm(cached)
            userAddressCommands.postValue(cached)
        }
    }

    /**
     * The right button acts only in edit mode. In other states it does nothing.
     */
    override fun onRightClicked() {
        if (screenState.value == DalmeLorScreen.EDIT_ADDRESS) {
            submitAddressCommands.postValue(ViewCommand.DismissAll)
        }
    }

    /**
     * The names come from result.value.data of fetchUserIds. Progress is hidden before the branch,
     * so it clears on both success and failure.
     */
    private fun fetchAvailableShippingCountryList() = viewModelScope.launch {
        showRequestProgress()
        val result = userRepository.fetchUserIds()
        hideRequestProgress()
        when (result) {
            is ApiResult.Success -> {
                val list = result.value.data.toMutableList()
                list.add(0, "Select Country")
                countriesLiveData.setValue(list)
                // If the address arrived before the list, populateForm computed its index without
                // the list. This posts the index again now that the list exists.
                addressLiveData.value?.let { countryIndexCommands.postValue(countryIndexOf(it.country)) }
            }
            is ApiResult.Failure -> showNetworkError(result)
        }
    }

    /**
     * Caches the address, enables ordering and fills the form. On failure the cache stays null, so
     * the next onViewReady tries again.
     */
    private fun fetchShippingAddress() = viewModelScope.launch {
        showRequestProgress()
        val result = userRepository.fetchShippingAddress()
        hideRequestProgress()
        when (result) {
            is ApiResult.Success -> {
                addressLiveData.postValue(result.value)
                updateNextEnabled(result.value)
                populateForm(result.value)
            }
            is ApiResult.Failure -> showNetworkError(result)
        }
    }

    /**
     * On success the cache takes the address the server returned, not the argument, and finish
     * leaves edit mode for INFO. On failure the state stays in EDIT_ADDRESS.
     */
    private fun updateShippingAddress(address: ShippingAddressDto) = viewModelScope.launch {
        showRequestProgress()
        val result = userRepository.updateShippingAddress(address)
        hideRequestProgress()
        when (result) {
            is ApiResult.Success -> {
                addressLiveData.setValue(result.value)
                finish()
            }
            is ApiResult.Failure -> showNetworkError(result)
        }
    }

    /**
     * Runs only after orderReplacement's request succeeds. After the user is refreshed it marks
     * success and navigates to the success fragment.
     */
    private fun updateUser() = viewModelScope.launch {
        showRequestProgress()
        val result = userRepository.refreshUser()
        hideRequestProgress()
        when (result) {
            is ApiResult.Success -> {
                screenState.postValue(DalmeLorScreen.SUCCESS_SCREEN)
                successLauncherCommands.postValue(
                    ViewCommand.NavigateCommand(FragmentCommand.Success)
                )
            }
            is ApiResult.Failure -> showNetworkError(result)
        }
    }

    override fun observeSaveState(): LiveData<ViewCommand.ResIdCommand> = saveStateCommands

    override fun observePostalCodeText(): LiveData<ViewCommand.ShowTextCommand> = zipCommands

    override fun observeAddress2Text(): LiveData<ViewCommand.ShowTextCommand> = address2Commands

    override fun observeCityText(): LiveData<ViewCommand.ShowTextCommand> = cityCommands

    /**
     * Visibility is sent as a View constant wrapped in ResIdCommand, and hideSpinner sends
     * View.GONE the same way.
     */
    override fun showSpinner() {
        spinnerCommands.postValue(ViewCommand.ResIdCommand(View.VISIBLE))
    }

    /**
     * Leaves the screen whatever the current step is.
     */
    override fun onCloseClicked() {
        leaveScreen()
    }

    override fun observeEditAddress(): LiveData<ViewCommand.NavigateCommand> = editAddressLauncherCommands

    override fun observeCountryIndex(): LiveData<Int> = countryIndexCommands

    override fun observeSuccess(): LiveData<ViewCommand.NavigateCommand> = successLauncherCommands

    override fun spinnerVisibility(): LiveData<ViewCommand.ResIdCommand> = spinnerCommands

    override fun observeAddress1Text(): LiveData<ViewCommand.ShowTextCommand> = address1Commands

    override fun observeDiscardAddress(): LiveData<ViewCommand.DismissAll> = discardAddressCommands

    /**
     * Chains two requests: userRepository.requestAccountDeletion, then updateUser in its own
     * coroutine, which shows progress again. A failure in the first request stops the chain with a
     * network error.
     */
    override fun orderReplacement() {
        viewModelScope.launch {
            showRequestProgress()
            val result = userRepository.requestAccountDeletion()
            hideRequestProgress()
            when (result) {
                is ApiResult.Success -> updateUser()
                is ApiResult.Failure -> showNetworkError(result)
            }
        }
    }

    override fun observeOrderEnabled(): LiveData<ViewCommand.SetEnabledCommand> = orderEnabledCommands

    override fun hideSpinner() {
        spinnerCommands.postValue(ViewCommand.ResIdCommand(View.GONE))
    }

    override fun observeSaveEnabled(): LiveData<ViewCommand.SetEnabledCommand> = addressValidCommands

    /**
     * Passes the view's own validity check through to the save button's stream.
     */
    override fun setSaveEnabled(enabled: Boolean) {
        addressValidCommands.postValue(ViewCommand.SetEnabledCommand(enabled))
    }

    override fun observeAddress(): LiveData<ShippingAddressDto> = userAddressCommands

    override fun observeEmailText(): LiveData<ViewCommand.ShowTextCommand> = emailCommands

    override fun observeNameText(): LiveData<ViewCommand.ShowTextCommand> = nameCommands

    override fun observeStateText(): LiveData<ViewCommand.ShowTextCommand> = stateCommands

    override fun observeSubmitAddress(): EventLiveData<ViewCommand.DismissAll> = submitAddressCommands

    override fun onBackClicked() {
        finish()
    }

    private val titleCommands = EventLiveData<ViewCommand.ResIdCommand>()
    private val editPromptCommands = EventLiveData<ViewCommand.ShowTextCommand>()
    private val messageCommands = EventLiveData<ViewCommand.ShowTextCommand>()
    /**
     * Server messages for failed requests, posted by showNetworkError.
     */
    private val toastMessages = EventLiveData<ViewCommand.ShowMessageCommand>()
    /**
     * Carries the generic network-error string resource when a failure has no message.
     */
    private val toastMessageResources = EventLiveData<ViewCommand.SetCountCommand>()
    private val showBlockCommands = EventLiveData<Unit>()
    private val openGalleryCommands = EventLiveData<Unit>()

    /** The address form is on screen: clicks and back presses are handled as edit mode. */
    override fun showEditAddress() = screenState.setValue(DalmeLorScreen.EDIT_ADDRESS)

    /**
     * Sends the address to observeAddress only. The cache changes only after a successful save.
     */
    override fun updateAddress(address: ShippingAddressDto) = userAddressCommands.post(address)

    /** The address form was left: back to the info step. */
    override fun onAddressFormClosed() = finish()

    /** A failed request: the screen toasts the server's message, or a network error without one. */
    override fun showNetworkError(failure: ApiResult.Failure?) = super.showNetworkError(failure).also {
        // A null failure, a null exception and a null message all fall through to the generic
        // resource.
        failure?.exception?.message?.let { toastMessages.post(ViewCommand.ShowMessageCommand(it)) }
            ?: toastMessageResources.post(ViewCommand.SetCountCommand(R.string.COMMON_GENERAL_NETWORK_ERROR))
    }

    override fun observeBackPressed(): LiveData<ViewCommand.RefreshFeed> = backPressedCommands
    /**
     * Close events come from the base class's baseCloseEvents, not from a stream of this class.
     */
    override fun observeClose(): LiveData<Boolean> = baseCloseEvents
    override fun observeTitle(): LiveData<ViewCommand.ResIdCommand> = titleCommands
    override fun observeEditPrompt(): LiveData<ViewCommand.ShowTextCommand> = editPromptCommands
    override fun observeMessage(): LiveData<ViewCommand.ShowTextCommand> = messageCommands
    override fun observeToastMessage(): LiveData<ViewCommand.ShowMessageCommand> = toastMessages
    override fun observeToastMessageRes(): LiveData<ViewCommand.SetCountCommand> = toastMessageResources
    override fun observeShowBlock(): LiveData<Unit> = showBlockCommands
    override fun observeOpenGallery(): LiveData<Unit> = openGalleryCommands
}
