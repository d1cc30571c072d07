/*
 * Backs the profile-editing screen. It loads the signed-in user through UserRepository, pushes
 * each field to the view as one-shot EventLiveData commands, keeps the user's edits in a
 * UserUpdateDto, and saves them after validation. The fragment drives it through the
 * SocialFragmentView overrides, and loadProfile must run first: showUserInfo seeds userInfoData
 * and userUpdateData, and until then setName, setEmail and the Facebook handlers do nothing, while
 * saveChanges reports an empty name. Each network call runs in its own coroutine under one shared
 * SupervisorJob, wrapped by showLoading and hideLoading. Facebook results arrive through a
 * CallbackManager, which only sees what the fragment forwards to onActivityResult.
 */
package com.bralator.melmeno.social.ui.fragment

import android.content.Intent
import android.net.Uri
import android.telephony.PhoneNumberUtils
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.core.ApiResult
import app.core.EventLiveData
import app.dialog.PendingAction
import app.location2.FormUtil
import app.session.SessionUtils
import app.user.UserRepository
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.bralator.common.viewmodel.BaseViewModel
import com.bralator.melmeno.R
import com.bralator.melmeno.auth.dto.FacebookAuthenticationDto
import com.bralator.melmeno.auth.dto.UserInfoDto
import com.bralator.melmeno.auth.dto.UserUpdateDto
import com.bralator.melmeno.user_profile.main.ProfileEvent
import com.bralator.melmeno.user_profile.main.ProfileEventType
import com.bralator.melmeno.user_profile.main.RefreshDataEvent
import app.di.provider.ImageRepository
import transform.DefaultTransformation
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * The eventBus carries RefreshDataEvent and ProfileEvent out to other subscribers; the
 * repositories provide the user calls and the image upload.
 */
class EditUserProfileViewModel(
    private val userRepository: UserRepository,
    private val imageRepository: ImageRepository,
    private val eventBus: org.greenrobot.eventbus.EventBus,
) : BaseViewModel(), SocialFragmentView {

    /**
     * Parent of every coroutine launched here. As a SupervisorJob, one failed request does not
     * cancel the others, and onCleared cancels it so that no result reaches a screen that is gone.
     */
    private val job = SupervisorJob()
    /**
     * loadStates receives a HideKeyboard value when a request starts, and loadFinished receives a
     * ScrollToTop value when it ends.
     */
    private val loadStates = EventLiveData<ViewCommand.HideKeyboard>()
    private val loadFinished = EventLiveData<ViewCommand.ScrollToTop>()

    /**
     * The last user fetched from the server. The Facebook click and set-password handlers read its
     * authentication flags and email.
     */
    private val userInfoData = MutableLiveData<UserInfoDto>()

    /**
     * Editable copy of the name, email and image id, rebuilt from every fetched user. setName,
     * setEmail and uploadPhoto change this object in place, and a later refetch replaces unsaved
     * edits.
     */
    private val userUpdateData = MutableLiveData<UserUpdateDto>()

    private val titleResCommand = EventLiveData<ViewCommand.SetTitleResCommand>()

    private val avatarCommand = EventLiveData<ViewCommand.ImageLoadCommand>()

    private val fullNameCommand = EventLiveData<ViewCommand.ShowTextCommand>()

    private val emailCommand = EventLiveData<ViewCommand.ShowTextCommand>()

    private val phoneCommand = EventLiveData<ViewCommand.ShowTextCommand>()

    private val successCommand = EventLiveData<ViewCommand.NavigateBack>()

    private val setPasswordPopupCommand = EventLiveData<ViewCommand.ShowPopupCommand>()

    private val disconnectPopupCommand = EventLiveData<ViewCommand.ShowPopupCommand>()

    private val navigationCommand = EventLiveData<ViewCommand.NavigateCommand>()

    private val emailAccessVisibility = EventLiveData<ViewCommand.ResIdCommand>()

    private val facebookAccessVisibility = EventLiveData<ViewCommand.ResIdCommand>()

    /**
     * The Facebook button label and the three form errors each carry a string resource id in a
     * ShowListCommand.
     */
    private val facebookButtonCommand = EventLiveData<ViewCommand.ShowListCommand>()
    private val nameErrorCommand = EventLiveData<ViewCommand.ShowListCommand>()
    private val emailEmptyErrorCommand = EventLiveData<ViewCommand.ShowListCommand>()
    private val emailInvalidErrorCommand = EventLiveData<ViewCommand.ShowListCommand>()
    private val errorMessageCommand = EventLiveData<ViewCommand.ShowMessageCommand>()
    /**
     * Holds a string resource id, used for a Facebook error that has no message text.
     */
    private val errorResIdCommand = EventLiveData<ViewCommand.SetCountCommand>()

    /**
     * Created on the first showUserInfo that finds no Facebook access. While it stays null,
     * onActivityResult drops every result.
     */
    private var facebookCallbackManager: CallbackManager? = null

    /**
     * Only registers the login callback and does not start a login itself. A successful login
     * hands its token and user id to connectWithFacebook.
     */
    private fun requestFacebookLogin() {
        if (facebookCallbackManager == null) {
            facebookCallbackManager = CallbackManager.Factory.create()
        }
        LoginManager.getInstance().registerCallback(
            facebookCallbackManager,
            object : FacebookCallback<LoginResult> {
                override fun onSuccess(result: LoginResult) {
                    connectWithFacebook(
                        FacebookAuthenticationDto(
                            result.accessToken.token,
                            result.accessToken.userId
                        )
                    )
                }

                // A cancelled login leaves the screen as it was, with no message.
                override fun onCancel() {
                }

                override fun onError(error: FacebookException) {
                    // A null message falls back to the generic resource; otherwise the SDK's own
                    // text is shown.
                    if (error.message == null) {
                        errorResIdCommand.value =
                            ViewCommand.SetCountCommand(R.string.SIGN_IN_FACEBOOK_ERROR)
                    } else {
                        error.message?.let { errorMessage ->
                            errorMessageCommand.value =
                                ViewCommand.ShowMessageCommand(errorMessage)
                        }
                    }
                }
            }
        )
    }

    /**
     * Called with the server image url on load and with the local uri string after an upload.
     */
    private fun showAvatar(url: String) {
        avatarCommand.value = ViewCommand.ImageLoadCommand(
            pictureUrl = url,
            width = R.drawable.ic_avatar_default,
            height = R.dimen.account_avatar_size,
            transformation = DefaultTransformation()
        )
    }

    private fun showUserInfo(data: UserInfoDto) {
        // Keeps the current image id, so a save without a new photo still sends that id.
        userUpdateData.value =
            UserUpdateDto(data.fullName, data.email, data.image?.id)
        data.image?.let {
            showAvatar(it.url)
        }
        fullNameCommand.value =
            ViewCommand.ShowTextCommand(data.fullName)
        data.email?.let {
            emailCommand.value = ViewCommand.ShowTextCommand(it)
        }
        // Formats using the device country as the default region. When formatting returns null,
        // the phone field is not updated.
        PhoneNumberUtils.formatNumber(
            data.fullPhoneNumber,
            Locale.getDefault().country
        )?.let {
            phoneCommand.value =
                ViewCommand.ShowTextCommand(it)
        }

        // The two ifs run in order, so with both accesses the disconnect label overwrites the
        // connect label, and with neither flag no label is posted. Example: an email-only account
        // gets the connect label and registers the login callback.
        if (data.authentication.emailAccess) {
            facebookButtonCommand.value =
                ViewCommand.ShowListCommand(R.string.EDIT_PROFILE_CONNECT_WITH_FACEBOOK_BUTTON)
        }
        if (data.authentication.facebookAccess) {
            facebookButtonCommand.value =
                ViewCommand.ShowListCommand(R.string.EDIT_PROFILE_DISCONNECT_WITH_FACEBOOK_BUTTON)
        } else {
            requestFacebookLogin()
        }

        // The email section shows whenever email access exists, and the Facebook section only for
        // a Facebook-only account. Example: emailAccess=false, facebookAccess=true gives GONE for
        // email and VISIBLE for Facebook.
        emailAccessVisibility.value =
            ViewCommand.ResIdCommand(if (data.authentication.emailAccess) View.VISIBLE else View.GONE)
        facebookAccessVisibility.value =
            ViewCommand.ResIdCommand(if (data.authentication.facebookAccess && !data.authentication.emailAccess) View.VISIBLE else View.GONE)
    }

    /**
     * Runs on the main dispatcher because LiveData.value may only be set on the main thread.
     */
    private fun loadUserData() = CoroutineScope(job + Dispatchers.Main).launch {
        showLoading()
        val result = userRepository.getUser()
        hideLoading()
        when (result) {
            is ApiResult.Success -> {
                userInfoData.value = result.data
                showUserInfo(result.data)
            }

            is ApiResult.Failure -> {
                // Without user data there is nothing to edit, so a failed load reports the error
                // and leaves the screen.
                showNetworkError(result)
                successCommand.value = ViewCommand.NavigateBack
            }
        }
    }

    private fun connectWithFacebook(facebookAuthenticationDto: FacebookAuthenticationDto) = CoroutineScope(job + Dispatchers.Main).launch {
        showLoading()
        // The Facebook login call returns the updated user, which is shown again; this also resets
        // any unsaved form edits.
        val result = userRepository.loginWithFacebook(facebookAuthenticationDto)
        hideLoading()
        when (result) {
            is ApiResult.Success -> {
                userInfoData.value = result.data
                showUserInfo(result.data)
            }

            is ApiResult.Failure -> {
                showNetworkError(result)
            }
        }
    }

    private fun disconnectWithFacebook() =
        CoroutineScope(job + Dispatchers.Main).launch {
            showLoading()
            // Re-fetches the user after the disconnect was confirmed. The realtime disconnect
            // happens only if this fetch succeeds.
            val result = userRepository.fetchUser()
            hideLoading()
            when (result) {
                is ApiResult.Success -> {
                    SessionUtils.disconnectRealtime()
                    userInfoData.value = result.data
                    showUserInfo(result.data)
                }

                is ApiResult.Failure -> {
                    showNetworkError(result)
                }
            }
        }

    private fun saveProfileChanges() = CoroutineScope(job + Dispatchers.Main).launch {
        // Returns silently, without showing loading, if no user has been loaded.
        val data = userUpdateData.value ?: return@launch
        showLoading()
        val result = userRepository.updateUser(data)
        hideLoading()
        when (result) {
            is ApiResult.Success -> {
                // Tells other EventBus subscribers to reload before this screen closes.
                eventBus.post(RefreshDataEvent())
                successCommand.value = ViewCommand.NavigateBack
            }
            is ApiResult.Failure -> {
                showNetworkError(result)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        job.cancel()
    }

    private fun uploadPhoto(uriImage: Uri) = CoroutineScope(job + Dispatchers.Main).launch {
        showLoading()
        val result = imageRepository.uploadUri(uriImage)
        hideLoading()
        when (result) {
            is ApiResult.Success -> {
                // The new image id goes into the pending update and is stored only by a later
                // saveChanges; if no user was loaded, the id is discarded. The avatar shows the
                // local uri right away.
                userUpdateData.value?.imageId = result.data
                showAvatar(uriImage.toString())
            }
            is ApiResult.Failure -> {
                showNetworkError(result)
            }
            // The upload result may be null; then nothing is shown, although hideLoading has
            // already run.
            null -> Unit
        }
    }

    /**
     * Checks run on trimmed copies in the order name, empty email, email format, and stop at the
     * first failure, so only one error shows. Example: a name of two spaces trims to empty and
     * gives the name error even if the email is also invalid. The stored values are sent
     * untrimmed.
     */
    override fun saveChanges() {
        val fullName = userUpdateData.value?.name?.trim()
        val email = userUpdateData.value?.email?.trim()
        val hasName = !TextUtils.isEmpty(fullName)
        val hasEmail = !TextUtils.isEmpty(email)
        val validEmail = FormUtil.isValidEmail(email)
        when {
            !hasName -> {
                nameErrorCommand.value = ViewCommand.ShowListCommand(R.string.COMMON_FORM_NO_EMPTY_FIELD)
                return
            }

            !hasEmail -> {
                emailEmptyErrorCommand.value = ViewCommand.ShowListCommand(R.string.COMMON_FORM_NO_EMPTY_FIELD)
                return
            }

            !validEmail -> {
                emailInvalidErrorCommand.value = ViewCommand.ShowListCommand(R.string.SIGN_IN_WRONG_EMAIL)
                return
            }

            else -> {
                saveProfileChanges()
            }
        }
    }

    /**
     * Ignored until a user has loaded, because it writes through the nullable current value.
     */
    override fun setName(text: String) {
        userUpdateData.value?.name = text
    }

    /**
     * Chooses by authentication flags: email only navigates with ClearEvent, both shows the
     * disconnect confirmation, and Facebook only asks the user to set a password first. With
     * neither flag set, nothing happens.
     */
    override fun onFacebookClicked() {
        userInfoData.value?.let {
            when {
                it.authentication.emailAccess && !it.authentication.facebookAccess ->
                    navigationCommand.value = ViewCommand.NavigateCommand(FragmentCommand.ClearEvent)
                it.authentication.facebookAccess && it.authentication.emailAccess -> {
                    disconnectPopupCommand.value = ViewCommand.ShowPopupCommand(
                        ActionPopupData(
                            R.string.EDIT_PROFILE_CONFIRM_DISCONNECT_FB_POPUP_TITLE,
                            R.string.EDIT_PROFILE_CONFIRM_DISCONNECT_FB_POPUP_DESC,
                            R.string.EDIT_PROFILE_CONFIRM_DISCONNECT_FB_POPUP_CONFIRM_BUTTON,
                            R.string.COMMON_CANCEL,
                            PendingAction.DISCONNECT_WITH_FACEBOOK
                        )
                    )
                }
                it.authentication.facebookAccess && !it.authentication.emailAccess ->
                    setPasswordPopupCommand.value = ViewCommand.ShowPopupCommand(
                        ActionPopupData(
                            R.string.EDIT_PROFILE_SET_PASSWORD_POPUP_TITLE,
                            R.string.EDIT_PROFILE_SET_PASSWORD_POPUP_MESSAGE,
                            R.string.EDIT_PROFILE_SET_PASSWORD_POPUP_CONFIRM_BUTTON,
                            R.string.COMMON_CANCEL,
                            PendingAction.SET_PASSWORD
                        )
                    )
            }
        }
    }

    /**
     * Receives the PendingAction carried by a confirmed popup. The set-password branch needs a
     * known email, and any other action is ignored.
     */
    override fun onActionConfirmed(actionType: PendingAction) {
        when (actionType) {
            PendingAction.SET_PASSWORD ->
                userInfoData.value?.let {
                    it.email?.let { email ->
                        eventBus.post(ProfileEvent(ProfileEventType.SHOW_SET_PASSWORD, email))
                    }
                }
            PendingAction.DISCONNECT_WITH_FACEBOOK -> disconnectWithFacebook()
            else -> return
        }
    }

    override fun loadProfile() {
        titleResCommand.value = ViewCommand.SetTitleResCommand(R.string.PROFILE_EDIT)
        loadUserData()
    }

    override fun setEmail(text: String) {
        userUpdateData.value?.email = text
    }

    /**
     * The fragment must forward activity results here, or the callback registered in
     * requestFacebookLogin never fires.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        facebookCallbackManager?.onActivityResult(requestCode, resultCode, data)
    }

    override fun uploadImage(uri: Uri) { uploadPhoto(uri) }

    /**
     * Does the same as confirming the set-password popup, but without asking first.
     */
    override fun setPassword() {
        userInfoData.value?.let {
            it.email?.let { email ->
                eventBus.post(ProfileEvent(ProfileEventType.SHOW_SET_PASSWORD, email))
            }
        }
    }

    /**
     * The observe methods hand the private streams to the fragment as read-only LiveData.
     */
    override fun observeSetPasswordPopup(): LiveData<ViewCommand.ShowPopupCommand>  = setPasswordPopupCommand

    override fun observeNavigation(): LiveData<ViewCommand.NavigateCommand> = navigationCommand

    /**
     * changePassword, changePhoto and changePhoneNumber each post a different FragmentCommand for
     * the fragment to act on.
     */
    override fun changePassword() {
        navigationCommand.value = ViewCommand.NavigateCommand(FragmentCommand.ScanEvent)
    }

    override fun changePhoto() {
        navigationCommand.value = ViewCommand.NavigateCommand(FragmentCommand.ShowEvent)
    }

    override fun changePhoneNumber() {
        navigationCommand.value = ViewCommand.NavigateCommand(FragmentCommand.ExitEvent)
    }

    override fun observePhone(): LiveData<ViewCommand.ShowTextCommand> = phoneCommand

    override fun observeDisconnectPopup(): LiveData<ViewCommand.ShowPopupCommand> = disconnectPopupCommand

    override fun observeEmailEmptyError(): LiveData<ViewCommand.ShowListCommand> = emailEmptyErrorCommand

    override fun observeFacebookButtonText(): LiveData<ViewCommand.ShowListCommand> = facebookButtonCommand

    override fun observeAvatar(): LiveData<ViewCommand.ImageLoadCommand> = avatarCommand

    override fun observeErrorRes(): LiveData<ViewCommand.SetCountCommand> = errorResIdCommand

    override fun observeErrorMessage(): LiveData<ViewCommand.ShowMessageCommand> = errorMessageCommand

    override fun observeEmailInvalidError(): LiveData<ViewCommand.ShowListCommand> = emailInvalidErrorCommand

    override fun observeNameError(): LiveData<ViewCommand.ShowListCommand> = nameErrorCommand

    /**
     * Shares successCommand with a finished save and a failed load, so the view reacts to all
     * three the same way.
     */
    override fun navigateBack() {
        successCommand.value = ViewCommand.NavigateBack
    }

    override fun observeTitleRes(): LiveData<ViewCommand.SetTitleResCommand> = titleResCommand

    override fun observeSuccess(): LiveData<ViewCommand.NavigateBack> = successCommand

    override fun observeFullName(): LiveData<ViewCommand.ShowTextCommand> = fullNameCommand

    override fun observeEmail(): LiveData<ViewCommand.ShowTextCommand> = emailCommand

    override fun observeEmailAccessVisibility(): LiveData<ViewCommand.ResIdCommand> = emailAccessVisibility

    override fun observeFacebookAccessVisibility(): LiveData<ViewCommand.ResIdCommand> = facebookAccessVisibility

    // The screen blocks while a request runs: load state on start, navigate back (done) on end.
    override fun showLoading() = loadStates.post(ViewCommand.HideKeyboard)

    /**
     * Runs after every request whatever its result, pairing with showLoading.
     */
    override fun hideLoading() = loadFinished.post(ViewCommand.ScrollToTop)

    override fun observeLoadState(): LiveData<ViewCommand.HideKeyboard> = loadStates

    override fun observeLoadFinished(): LiveData<ViewCommand.ScrollToTop> = loadFinished
}
