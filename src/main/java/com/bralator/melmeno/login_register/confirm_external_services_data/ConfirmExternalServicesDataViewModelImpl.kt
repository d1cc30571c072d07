/*
 * Drives a screen where the user confirms a name, email and photo and then submits them through
 * one of two paths. onViewReady picks the path: if fillAppleData stored a dto beforehand, that
 * dto's name and email are shown; otherwise the user is loaded once (or taken from the cached
 * userInfo) and shown. Edits from setName, setEmail and showAvatar are kept in LiveData fields
 * that win over loaded values, and each text edit re-posts the submit-enabled state. submit reads
 * the same fields, uploads a picked photo first if there is one, sends the dto and posts RESULT_OK
 * on success; the view receives everything as one-off commands from the observe methods.
 */
package com.bralator.melmeno.login_register.confirm_external_services_data

import android.app.Activity.RESULT_OK
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.auth.AuthManager
import app.brinolia.CredentialsValidator
import app.brinolia.ConfirmExternalServicesView
import app.core.ApiResult
import app.core.EventLiveData
import app.di.provider.ImageRepository
import app.user.UserRepository
import com.bralator.common.viewmodel.BaseViewModel
import com.bralator.melmeno.R
import com.bralator.melmeno.auth.dto.UserInfoDto
import com.bralator.melmeno.social.ui.fragment.FragmentCommand.SelectPhoto
import com.bralator.melmeno.social.ui.fragment.FragmentCommand.TakePhoto
import com.bralator.melmeno.social.ui.fragment.ViewCommand
import com.bralator.melmeno.social.ui.fragment.ViewCommand.DismissAll
import com.bralator.melmeno.social.ui.fragment.ViewCommand.ImageLoadCommand
import com.bralator.melmeno.social.ui.fragment.ViewCommand.NavigateCommand
import com.bralator.melmeno.social.ui.fragment.ViewCommand.SetEnabledCommand
import com.bralator.melmeno.social.ui.fragment.ViewCommand.ShowTextCommand
import com.bralator.melmeno.social.ui.fragment.ViewCommand.ViewIdRef
import kotlinx.coroutines.launch

class ConfirmExternalServicesDataViewModelImpl(
    private val userRepository: UserRepository,
    private val imageRepository: ImageRepository,
    private val authManager: AuthManager,
) : BaseViewModel(), ConfirmExternalServicesView {

    /**
     * Set by showAvatar and cleared by deletePhoto; when non-null, submit uploads it before
     * sending the dto.
     */
    private val selectedPhotoUri = MutableLiveData<Uri?>()
    /**
     * User loaded by proceedWithUserData, kept so a later onViewReady skips the request;
     * deletePhoto mutates its image in place.
     */
    private val userInfo = MutableLiveData<UserInfoDto?>()
    /**
     * email and name hold either the loaded values or the user's edits, and both submit paths
     * return without sending while either is null.
     */
    private val email = MutableLiveData<String?>()
    private val name = MutableLiveData<String?>()
    private val facebookData = MutableLiveData<ConfirmFacebookDataDto>()
    private val appleData = MutableLiveData<ConfirmAppleDataDto?>()

    private val nameCommands by lazy { EventLiveData<ShowTextCommand>() }
    private val emailCommands by lazy { EventLiveData<ShowTextCommand>() }
    private val nameRequiredCommands by lazy { EventLiveData<DismissAll>() }
    private val emailRequiredCommands by lazy { EventLiveData<DismissAll>() }
    private val photoCommands by lazy { EventLiveData<ImageLoadCommand>() }
    private val credentialsCommands by lazy { EventLiveData<SetEnabledCommand>() }
    private val photoMenuCommands by lazy { EventLiveData<ViewIdRef>() }
    private val emailChangedCommands by lazy { EventLiveData<DismissAll>() }
    private val nameChangedCommands by lazy { EventLiveData<DismissAll>() }
    private val photoRemovedCommands by lazy { EventLiveData<DismissAll>() }

    override fun observeEmailRequired(): LiveData<ViewCommand.DismissAll> = emailRequiredCommands
    override fun observeNameRequired(): LiveData<ViewCommand.DismissAll> = nameRequiredCommands
    override fun observeName(): LiveData<ViewCommand.ShowTextCommand> = nameCommands
    override fun observeEmail(): LiveData<ViewCommand.ShowTextCommand> = emailCommands
    override fun observePhoto(): LiveData<ViewCommand.ImageLoadCommand> = photoCommands
    override fun observePhotoRemoved(): LiveData<ViewCommand.DismissAll> = photoRemovedCommands
    override fun observeSubmitEnabled(): LiveData<ViewCommand.SetEnabledCommand> = credentialsCommands
    override fun observePhotoMenu(): LiveData<ViewCommand.ViewIdRef> = photoMenuCommands

    /**
     * Only the first call fetches; later calls repopulate from the cached dto, so edits held in
     * name and email survive a view rebuild.
     */
    private fun proceedWithUserData() {
        if (userInfo.value == null) {
            viewModelScope.launch {
                when (val result = userRepository.getUser()) {
                    is ApiResult.Success -> {
                        // postValue does not update value at once, so populateUserData still sees
                        // null name and email on this pass and falls back to the dto's fields.
                        userInfo.postValue(result.data)
                        name.postValue(result.data.fullName)
                        email.postValue(result.data.email)
                        populateUserData(result.data)
                    }

                    is ApiResult.Failure -> showNetworkError(result)
                }
            }
        } else userInfo.value?.let(::populateUserData)
    }

    private fun populateUserData(dto: UserInfoDto) {
        // An edited name wins over the loaded one: after setName("Ann"), a dto with fullName "A.
        // B." still shows "Ann".
        nameCommands.postValue(ShowTextCommand(name.value ?: dto.fullName))
        (email.value ?: dto.email)?.let { emailCommands.postValue(ShowTextCommand(it)) }
        (selectedPhotoUri.value?.toString() ?: dto.image?.url)?.let {
            photoCommands.postValue(ImageLoadCommand(it))
        }
    }

    override fun setName(name: String) {
        this.name.value = name
        nameChangedCommands.postValue(DismissAll)
        notifyCredentialsChanged()
    }

    /**
     * Enablement is recomputed from both current fields on every edit, so a change to one field
     * can also disable submit because of the other.
     */
    private fun notifyCredentialsChanged() {
        credentialsCommands.postValue(
            SetEnabledCommand(CredentialsValidator.isValidInput(email.value, name.value))
        )
    }

    /**
     * Ids not matched here are ignored.
     */
    override fun onPhotoMenuItemClicked(id: Int) {
        when (id) {
            R.id.selectPhoto -> navigateLiveData().postValue(NavigateCommand(SelectPhoto))
            R.id.takePhoto -> navigateLiveData().postValue(NavigateCommand(TakePhoto))
            R.id.deletePhoto -> {
                // Clears the picked photo and the image on the cached dto. That makes the next menu
                // offer adding a photo, and submitting sends no image id.
                selectedPhotoUri.value = null
                // Clearing the cached image also clears the image id that submitFacebookData
                // copies into its dto.
                userInfo.value?.image = null
                photoRemovedCommands.postValue(DismissAll)
            }
        }
    }

    /**
     * Example: no picked photo and a cached user with an image gives change_photo_menu; after
     * deletePhoto both checks are null and add_photo_menu is posted.
     */
    override fun hideLoading() {
        // The menu depends on whether a photo was picked or the cached user still has an image.
        photoMenuCommands.postValue(
            ViewIdRef(
                if (selectedPhotoUri.value == null && userInfo.value?.image == null) R.menu.add_photo_menu
                else R.menu.change_photo_menu
            )
        )
    }

    override fun onViewReady() {
        super.onViewReady()

        // fillAppleData must run before this for the Apple path to be taken; otherwise the user is
        // fetched instead.
        if (appleData.value == null) proceedWithUserData() else showAppleData()
    }

    /**
     * Only stores the dto; nothing is shown until onViewReady.
     */
    override fun fillAppleData(appleData: ConfirmAppleDataDto) {
        this.appleData.value = appleData
    }

    override fun showAvatar(uri: Uri) {
        selectedPhotoUri.value = uri
        photoCommands.postValue(ImageLoadCommand(uri.toString()))
    }

    override fun setEmail(email: String) {
        this.email.value = email
        emailChangedCommands.postValue(DismissAll)
        notifyCredentialsChanged()
    }

    override fun onEmailFocusChanged(hasFocus: Boolean) = Unit

    /**
     * Posts text only; name and email stay unset here, so submitAppleData relies on setName and
     * setEmail having been called.
     */
    private fun showAppleData() {
        appleData.value?.let { dto ->
            dto.name?.let {
                nameCommands.postValue(ShowTextCommand(it))
            }
            dto.email?.let {
                emailCommands.postValue(ShowTextCommand(it))
            }
        }

    }

    override fun onRightClicked() = Unit

    override fun onLeftClicked() = leaveScreen()

    override fun submit() {
        // The same presence check as onViewReady selects which request is sent.
        if (appleData.value == null) submitFacebookData() else submitAppleData()
    }

    private fun submitFacebookData() {
        val name = name.value ?: return
        val email = email.value ?: return
        // Starts from the cached image id, which the upload callback replaces when a new photo was
        // picked.
        val dto = ConfirmFacebookDataDto(email, userInfo.value?.image?.id, name)

        if (selectedPhotoUri.value == null) {
            updateFacebookData(dto)
        } else {
            // The request is sent only from the upload callback, so a failed upload sends nothing.
            uploadPhoto(selectedPhotoUri.value ?: return) {
                dto.imageId = it
                updateFacebookData(dto)
            }
        }
    }

    private fun updateFacebookData(dto: ConfirmFacebookDataDto) {
        viewModelScope.launch {
            showRequestProgress()

            val result = userRepository.confirmFacebookData(dto)
            hideRequestProgress()

            when (result) {
                is ApiResult.Success -> {
                    // The returned user is stored before RESULT_OK is posted.
                    userRepository.setUserInfo(result.data)
                    postResult(RESULT_OK)
                }

                is ApiResult.Failure -> showNetworkError(result)
            }
        }
    }

    private fun submitAppleData() {
        val name = name.value ?: return
        val email = email.value ?: return
        val dto = appleData.value ?: return

        // The stored Apple dto is mutated in place, so a retried submit resends it with the latest
        // edits.
        dto.name = name
        dto.email = email

        if (selectedPhotoUri.value == null) {
            updateAppleData(dto)
        } else {
            uploadPhoto(selectedPhotoUri.value ?: return) {
                dto.imageId = it
                updateAppleData(dto)
            }
        }
    }

    private fun updateAppleData(dto: ConfirmAppleDataDto) {
        viewModelScope.launch {
            showRequestProgress()

            val result = authManager.authByApple(dto)
            hideRequestProgress()

            when (result) {
                is ApiResult.Success -> postResult(RESULT_OK)
                is ApiResult.Failure -> showNetworkError(result)
            }
        }
    }

    /**
     * Progress is hidden after the upload and shown again by the update call, so it may flicker
     * between the two requests.
     */
    private fun uploadPhoto(uri: Uri, update: (String) -> Unit) {
        viewModelScope.launch {
            showRequestProgress()
            val result = imageRepository.uploadUri(uri)
            hideRequestProgress()

            when (result) {
                is ApiResult.Success -> update(result.data)
                else -> showNetworkError(result as? ApiResult.Failure)
            }
        }
    }
}
