/*
 * Holds the state of a phone-entry screen: the chosen country, its dial code, the typed number and
 * whether an existing phone is being changed. It exposes one-shot events that the view observes.
 * onStart loads the country list once, posts the change-phone title and body when that flag is
 * set, and restores or picks a country from the device locale. Each typed number toggles the next
 * action through the validator. showLoading then builds a PhoneDto, asks the repository for a code
 * and emits the DTO on success, while two other methods only emit fixed URL events.
 */
package com.bralator.melmeno.login_register.phone_register.phone_verification

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bralator.common.viewmodel.BaseViewModel
import com.bralator.melmeno.R
import com.bralator.melmeno.auth.dto.PhoneDto
import com.bralator.melmeno.models.Country
import com.bralator.melmeno.models.CountryLoader
import com.bralator.melmeno.social.ui.fragment.FragmentCommand
import com.bralator.melmeno.social.ui.fragment.ViewCommand
import app.core.ApiResult
import app.core.EventLiveData
import kotlinx.coroutines.launch
import app.phoneverification.PhoneNumberValidator
import app.phoneverification.PhoneVerificationView
import app.user.UserRepository
import java.io.IOException
import java.util.Locale

class PhoneVerificationViewModelImpl(
    private val userRepository: UserRepository,
) : BaseViewModel(), PhoneVerificationView {

    /**
     * Must be set before onStart for the change-phone texts to be posted; a null value counts as
     * false.
     */
    private val changingPhone = MutableLiveData<Boolean>()
    private val selectedCountry = MutableLiveData<Country?>()
    private val dialCode = MutableLiveData<String?>()
    private val phoneNumber = MutableLiveData<String?>()
    private val countries = MutableLiveData<List<Country>>()

    private val codeCommandSource by lazy { EventLiveData<ViewCommand.SetEnabledCommand>() }
    private val titleCommandSource by lazy { EventLiveData<ViewCommand.ShowListCommand>() }
    private val bodyCommandSource by lazy { EventLiveData<ViewCommand.ShowListCommand>() }
    private val countrySource by lazy { EventLiveData<Country>() }
    private val urlSource by lazy { EventLiveData<FragmentCommand.UrlEvent>() }
    private val closeCommandSource by lazy { EventLiveData<ViewCommand.DismissAll>() }
    private val phoneDtoSource by lazy { EventLiveData<PhoneDto>() }

    override fun setPhoneNumber(number: String) {
        phoneNumber.value = number
        // Validity is checked on the raw number, while showLoading sends the trimmed one.
        codeCommandSource.post(ViewCommand.SetEnabledCommand(PhoneNumberValidator.isValid(number)))
    }

    override fun showLoading() {
        // Returns without any request when no country has supplied a dial code yet or no number
        // was entered.
        val code = dialCode.value ?: return
        val number = phoneNumber.value?.trim() ?: return
        val dto = PhoneDto(code, number)
        viewModelScope.launch {
            showRequestProgress()
            val result = userRepository.requestPhoneCode(dto)
            // Progress is hidden before branching, so it clears on both success and failure.
            hideRequestProgress()
            when (result) {
                is ApiResult.Success -> phoneDtoSource.post(dto)
                is ApiResult.Failure -> showNetworkError(result)
            }
        }
    }

    override fun hideLoading() {
        urlSource.post(FragmentCommand.UrlEvent("https://vendor.example/terms-of-service/"))
    }

    override fun setChangingPhone(changing: Boolean) {
        changingPhone.value = changing
    }

    override fun setCountry(country: Country) {
        selectCountry(country)
    }

    override fun navigateBack() {
        closeCommandSource.post(ViewCommand.DismissAll)
    }

    override fun observeTitle(): LiveData<ViewCommand.ShowListCommand> = titleCommandSource

    override fun observeDescription(): LiveData<ViewCommand.ShowListCommand> = bodyCommandSource

    override fun observeNextEnabled(): LiveData<ViewCommand.SetEnabledCommand> = codeCommandSource

    override fun observeClose(): LiveData<ViewCommand.DismissAll> = closeCommandSource

    override fun observeCountry(): LiveData<Country> = countrySource

    override fun resendCode() {
        urlSource.post(FragmentCommand.UrlEvent("https://vendor.example/privacy-policy/"))
    }

    override fun observeUrlToOpen(): LiveData<FragmentCommand.UrlEvent> = urlSource

    override fun observePhone(): LiveData<PhoneDto> = phoneDtoSource

    override fun onStart() {
        super.onStart()
        // The list is loaded only when it is null or empty, so later onStart calls keep the loaded
        // list.
        if (countries.value.isNullOrEmpty()) {
            countries.value = CountryLoader.load()
        }
        if (changingPhone.value == true) {
            titleCommandSource.post(ViewCommand.ShowListCommand(R.string.EDIT_PROFILE_CHANGE_PHONE_TITLE))
            bodyCommandSource.post(ViewCommand.ShowListCommand(R.string.EDIT_PROFILE_CHANGE_PHONE_BODY))
        }
        // A country chosen earlier is posted again, so a recreated view shows it without a new
        // lookup.
        val country = selectedCountry.value
        if (country != null) {
            countrySource.post(country)
        } else {
            // A failed lookup simply leaves no country preselected
            runCatching { selectCountryFromLocale() }
        }
    }

    @Throws(IOException::class)
    private fun selectCountryFromLocale() {
        // Matching ignores case, so a locale country of "DE" selects a Country whose code is "de";
        // the first match wins and the loop stops.
        val code = Locale.getDefault().country
        // A null country list leaves nothing selected.
        countries.value?.forEach {
            if (code.equals(it.code, true)) {
                selectCountry(it)
                return
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun selectCountry(country: Country) {
        // Both the user's choice and the locale default pass through here, which keeps the
        // selected country, the dial code and the posted country event in step.
        selectedCountry.value = country
        dialCode.value = country.dialCode
        countrySource.post(country)
    }
}
