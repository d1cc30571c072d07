/*
 * Backs the phone-code confirmation screen. showDialog stores the country code and number, and
 * showCode stores the typed code and emits clear and enable events. clearInput and
 * onInfoActionSelected submit the code through UserRepository, without and with the force flag.
 * Each outcome is posted on its own EventLiveData channel, which the view reads through the
 * PhoneConfirmationView getters. showDialog must come before onViewReady, resendCode or any
 * submission, and a submission also needs a prior showCode; otherwise these calls return without
 * doing anything.
 */
package com.bralator.melmeno.login_register.phone_register.phone_confirmation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.core.ApiResult
import app.core.EventLiveData
import app.dialog.PendingAction
import app.error.ApiException
import app.phone.CodeValidator
import app.phone.PhoneConfirmationView
import app.user.UserRepository
import com.bralator.common.viewmodel.BaseViewModel
import com.bralator.melmeno.MelmenoApplication
import com.bralator.melmeno.R
import com.bralator.melmeno.auth.dto.PhoneDto
import com.bralator.melmeno.auth.dto.VerifiedPhoneDto
import com.bralator.melmeno.social.ui.fragment.ActionPopupData
import com.bralator.melmeno.social.ui.fragment.ViewCommand.DismissAll
import com.bralator.melmeno.social.ui.fragment.ViewCommand.SetEnabledCommand
import com.bralator.melmeno.social.ui.fragment.ViewCommand.ShowListCommand
import com.bralator.melmeno.social.ui.fragment.ViewCommand.ShowPopupCommand
import com.bralator.melmeno.social.ui.fragment.ViewCommand.ShowTextCommand
import com.bralator.melmeno.ui.InfoActionExtraData
import kotlinx.coroutines.launch

class PhoneConfirmationViewModelImpl(
    private val userRepository: UserRepository,
    private val application: MelmenoApplication
) : BaseViewModel(), PhoneConfirmationView {


    /**
     * Input state is written through value, so these setters must run on the main thread, and
     * later reads in the same call see the new value.
     */
    private val countryCodeData = MutableLiveData<String>()
    private val phoneNumberData = MutableLiveData<String>()
    private val codeData = MutableLiveData<String>()

    /**
     * Channels are matched to getters by type, not by name: getCodeErrorClears returns
     * dismissAllLoadingChannel, and getDialogCommands returns dismissAllErrorChannel.
     */
    private val setEnabledDismissAllChannel by lazy { EventLiveData<SetEnabledCommand>() }
    private val showTextDismissAllChannel by lazy { EventLiveData<ShowTextCommand>() }
    private val showPopupDismissAllChannel by lazy { EventLiveData<ShowPopupCommand>() }
    private val showListDismissAllChannel by lazy { EventLiveData<ShowListCommand>() }
    private val dismissAllErrorChannel by lazy { EventLiveData<DismissAll>() }
    private val dismissAllLoadingChannel by lazy { EventLiveData<DismissAll>() }

    override fun getVerifyEnabled(): LiveData<SetEnabledCommand> =
        setEnabledDismissAllChannel
    override fun getCodeErrorClears(): LiveData<DismissAll> =
        dismissAllLoadingChannel
    override fun getResendTexts(): LiveData<ShowListCommand> =
        showListDismissAllChannel
    override fun getCodeErrors(): LiveData<ShowTextCommand> =
        showTextDismissAllChannel
    override fun getDialogCommands(): LiveData<DismissAll> =
        dismissAllErrorChannel
    override fun getPopupCommands(): LiveData<ShowPopupCommand> =
        showPopupDismissAllChannel


    /**
     * Returns silently if the code, country or number is missing. The number is trimmed before
     * sending, so "123 " goes out as "123", while the country prefix and code are sent as stored.
     */
    private fun submitVerification(forceOverwrite: Boolean) {
        val code = this.codeData.value ?: return
        val country = this.countryCodeData.value ?: return
        val phone = this.phoneNumberData.value ?: return
        viewModelScope.launch {
            val verifyDto = VerifiedPhoneDto(
                countryPrefix = country,
                phoneNumber = phone.trim(),
                verifyCode = code,
                force = forceOverwrite
            )
            // The dialog is dismissed before the request and loading is hidden after it returns,
            // on both success and failure.
            dismissDialog()
            val result = userRepository.verifyPhoneCode(verifyDto)
            hideLoading()
            when (result) {
                is ApiResult.Success -> {
                    // The user info is stored before the dialog-commands channel emits DismissAll,
                    // so observers that close on that event see the updated user.
                    userRepository.setUserInfo(result.data)
                    dismissAllErrorChannel.postValue(DismissAll)
                }

                is ApiResult.Failure -> {
                    val exception = result.exception
                    // Error 38: the phone number is already in use
                    if (exception is ApiException && exception.code == 38) {
                        // with(exception) makes message and title refer to the ApiException, so
                        // the popup shows the server's texts.
                        val data = with(exception) {
                            ActionPopupData(
                                titleTextId = R.string.COMMON_EMPTY,
                                messageTextId = R.string.COMMON_EMPTY,
                                confirmButtonTextId = R.string.PHONE_NUMBER_USED_DIALOG_PAIR_WITH_THIS_ACCOUNT_BUTTON,
                                cancelButtonTextId = R.string.PHONE_NUMBER_USED_DIALOG_CHOOSE_DIFFERENT_NUMBER_BUTTON,
                                type = PendingAction.PHONE_NUMBER_USED,
                                messageText = message,
                                titleText = title
                            )
                        }
                        showPopupDismissAllChannel.postValue(ShowPopupCommand(data))
                    } else {
                        // Any other failure becomes inline text: the exception's message, or the
                        // localized verification error when that message is null.
                        val message = exception.message
                            ?: application.getString(R.string.CODE_VERIFICATION_ERROR)
                        showTextDismissAllChannel.postValue(ShowTextCommand(message))
                    }
                }
            }
        }
    }

    /**
     * Confirming the number-in-use popup resubmits the stored code with force set to true.
     */
    override fun onInfoActionSelected(extraData: InfoActionExtraData) {
        submitVerification(true)
    }

    /**
     * Only stores the values; onViewReady, resendCode and submitVerification read them later.
     */
    override fun showDialog(code: String, phone: String) {
        this.countryCodeData.value = code
        this.phoneNumberData.value = phone
    }

    /**
     * Emits the resend entry as "code number", for example "+44" and "123" give "+44 123". Nothing
     * is emitted if either part was not set.
     */
    override fun onViewReady() {
        super.onViewReady()
        val code = countryCodeData.value ?: return
        val number = phoneNumberData.value ?: return
        val phone = "$code $number"
        showListDismissAllChannel.postValue(
            ShowListCommand(
                id = R.string.PHONE_VERIFICATION_CODE_BUTTON_RESEND,
                items = listOf(phone)
            )
        )
    }

    /**
     * Dismissing the number-in-use popup ends the screen instead of retrying.
     */
    override fun onInfoActionDismissed(extraData: InfoActionExtraData) {
        finish()
    }

    /**
     * Submits the current code without forcing, so a number already in use leads to the popup.
     */
    override fun clearInput() {
        submitVerification(false)
    }

    override fun showCode(code: String) {
        // Set the code to be verified
        this.codeData.value = code
        // Every code change emits on codeErrorClears, even while the code is still invalid.
        dismissAllLoadingChannel.postValue(DismissAll)
        // Enable verification only for a valid code
        setEnabledDismissAllChannel.postValue(SetEnabledCommand(CodeValidator.isValidCode(code)))
    }

    /**
     * Requests a new code for the stored number. Success shows a toast, failure shows a network
     * error, and any other result type is ignored.
     */
    override fun resendCode() {
        val code = this.countryCodeData.value ?: return
        val phone = this.phoneNumberData.value ?: return
        viewModelScope.launch {
            val dto = PhoneDto(code, phone.trim())
            val result = userRepository.requestPhoneCode(dto)
            if (result is ApiResult.Success) {
                showToast(R.string.CODE_VERIFICATION_CODE_SENT)
            } else if (result is ApiResult.Failure) {
                showNetworkError(result)
            }
        }
    }

}
