package com.bralator.melmeno.shop.address

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import address.AddressType
import address.AddressValidator
import address.FillShoppingAddressView
import app.core.ApiResult
import app.core.EventLiveData
import app.name.NameParser
import app.shop2.CheckoutController
import app.shop2.ErrorMessage
import app.shop2.showDomainError
import app.user.UserRepository
import checkout.ShippingAddress
import com.bralator.common.viewmodel.BaseViewModel
import com.bralator.melmeno.R
import com.bralator.melmeno.free_battery_replacement.model.ShippingAddressDto
import com.bralator.melmeno.social.ui.fragment.ViewCommand
import com.bralator.melmeno.ui.InfoActionExtraData
import kotlinx.coroutines.launch
import search.suggest.SearchSuggestion

/**
 * The address form of the shop (shipping or billing address of the checkout) and of the free
 * battery replacement. FillShoppingAddressFragment wires each input to one setter of
 * FillShoppingAddressView and each field to one stream; this class keeps the form's values under
 * their own names:
 * setCity - name, setName - e-mail, setAddressLine - first address line (also filters the
 * suggestions), setCountry - second address line, setPhone - city, setRegion - postal code,
 * setStreet - state (validateForm clears it), setZipCode - country (showKeyboard clears it).
 * A shipping address is sent to the checkout, a billing address is kept by the checkout
 * controller, a battery replacement address goes back to its screen through observeAddress.
 */
class FillShoppingAddressViewModelImpl(
    private val shopManager: CheckoutController,
    private val userRepository: UserRepository
) : BaseViewModel(), FillShoppingAddressView {

    private var addressType = AddressType.SHIPPING
    private var name = ""
    private var email = ""
    private var phone = ""
    private var address1 = ""
    private var address2 = ""
    private var city = ""
    private var state = ""
    private var postalCode = ""
    private var country = ""

    private val addressEvents = EventLiveData<ShippingAddressDto>()
    private val leaveEvents = EventLiveData<ViewCommand.DismissAll>()
    private val successEvents = EventLiveData<ViewCommand.DismissAll>()
    private val finishEvents = EventLiveData<ViewCommand.DismissAll>()
    private val clearFocusEvents = EventLiveData<ViewCommand.DismissAll>()
    private val hideKeyboardEvents = EventLiveData<ViewCommand.DismissAll>()
    private val addressLayoutVisibility = EventLiveData<ViewCommand.ResIdCommand>()
    private val address2LayoutVisibility = EventLiveData<ViewCommand.ResIdCommand>()
    private val emailLayoutVisibility = EventLiveData<ViewCommand.ResIdCommand>()
    private val cityLayoutVisibility = EventLiveData<ViewCommand.ResIdCommand>()
    private val stateLayoutVisibility = EventLiveData<ViewCommand.ResIdCommand>()
    private val postalCodeLayoutVisibility = EventLiveData<ViewCommand.ResIdCommand>()
    private val suggestionsVisibility = EventLiveData<ViewCommand.ResIdCommand>()
    private val nameText = EventLiveData<ViewCommand.ShowTextCommand>()
    private val emailText = EventLiveData<ViewCommand.ShowTextCommand>()
    private val address1Text = EventLiveData<ViewCommand.ShowTextCommand>()
    private val address2Text = EventLiveData<ViewCommand.ShowTextCommand>()
    private val cityText = EventLiveData<ViewCommand.ShowTextCommand>()
    private val stateText = EventLiveData<ViewCommand.ShowTextCommand>()
    private val postalCodeText = EventLiveData<ViewCommand.ShowTextCommand>()
    private val countryIndex = EventLiveData<Int>()
    private val stateHint = EventLiveData<ViewCommand.ShowListCommand>()
    private val stateChoices = EventLiveData<Int>()
    private val formComplete = EventLiveData<ViewCommand.SetEnabledCommand>()
    private val suggestions = EventLiveData<List<SearchSuggestion>>()
    private val popups = EventLiveData<ViewCommand.ShowPopupCommand>()

    override fun selectAddressType(addressType: AddressType) {
        this.addressType = addressType
    }

    /** Shows the fields the address type has and fills in what is known: the user's e-mail and phone, the address chosen before. */
    override fun onViewReady() {
        listOf(addressLayoutVisibility, address2LayoutVisibility, cityLayoutVisibility, stateLayoutVisibility, postalCodeLayoutVisibility)
            .forEach { it.post(ViewCommand.ResIdCommand(View.VISIBLE)) }
        emailLayoutVisibility.post(ViewCommand.ResIdCommand(if (addressType == AddressType.BILLING) View.GONE else View.VISIBLE))
        suggestionsVisibility.post(ViewCommand.ResIdCommand(View.GONE))
        when (addressType) {
            AddressType.SHIPPING -> shopManager.getSecondaryOption()
            AddressType.BILLING -> shopManager.getPrimaryOption()
            else -> null
        }?.let { show(it) }
        viewModelScope.launch {
            val user = userRepository.getUser()
            if (user is ApiResult.Success) {
                phone = user.data.fullPhoneNumber
                if (email.isBlank()) user.data.email?.let { setName(it); emailText.post(ViewCommand.ShowTextCommand(it)) }
                updateFormComplete()
            }
        }
    }

    /** The battery replacement's saved address. */
    override fun fillAddress(addressInfo: ShippingAddressDto) = show(ShippingAddress(addressInfo))

    private fun show(address: ShippingAddress) {
        name = listOf(address.firstName, address.lastName).filter { it.isNotBlank() }.joinToString(" ")
        email = address.email
        if (address.phoneNumber.isNotBlank()) phone = address.phoneNumber
        address1 = address.address1
        address2 = address.address2
        city = address.city
        state = address.province
        postalCode = address.postalCode
        country = address.country
        nameText.post(ViewCommand.ShowTextCommand(name))
        emailText.post(ViewCommand.ShowTextCommand(email))
        address1Text.post(ViewCommand.ShowTextCommand(address1))
        address2Text.post(ViewCommand.ShowTextCommand(address2))
        cityText.post(ViewCommand.ShowTextCommand(city))
        stateText.post(ViewCommand.ShowTextCommand(state))
        postalCodeText.post(ViewCommand.ShowTextCommand(postalCode))
        COUNTRIES.indexOf(country).takeIf { it > 0 }?.let { countryIndex.post(it) }
        updateStateField()
        updateFormComplete()
    }

    private fun address() = ShippingAddress(
        email = email,
        phoneNumber = phone,
        firstName = NameParser.INSTANCE.firstName(name),
        lastName = NameParser.INSTANCE.lastName(name),
        address1 = address1,
        address2 = address2,
        city = city,
        province = state,
        postalCode = postalCode,
        country = country
    )

    private fun isComplete(): Boolean {
        val address = address()
        return AddressValidator.isAddressEmpty(addressType, address.firstName, address.lastName, phone, country, address1, city, postalCode)
    }

    private fun updateFormComplete() = formComplete.post(ViewCommand.SetEnabledCommand(isComplete()))

    /** The state field offers the country's states or provinces; elsewhere it takes a region. */
    private fun updateStateField() {
        stateHint.post(
            ViewCommand.ShowListCommand(
                when (country) {
                    "US" -> R.string.shop_address_state
                    "CA" -> R.string.shop_address_province
                    else -> R.string.shop_address_region
                }
            )
        )
    }

    override fun setCity(city: String) {
        name = city
        updateFormComplete()
    }

    override fun setName(name: String) {
        email = name
        updateFormComplete()
    }

    /** Offers the addresses of this checkout whose first line starts with what was typed. */
    override fun setAddressLine(addressLine: String) {
        address1 = addressLine
        updateFormComplete()
        val known = listOfNotNull(shopManager.getSecondaryOption(), shopManager.getPrimaryOption())
            .filter { addressLine.isNotBlank() && it.address1.startsWith(addressLine, ignoreCase = true) && it.address1 != addressLine }
            .distinctBy { it.fullAddress }
        suggestions.post(known.map { SearchSuggestion(it) })
        suggestionsVisibility.post(ViewCommand.ResIdCommand(if (known.isEmpty()) View.GONE else View.VISIBLE))
    }

    override fun setCountry(country: String) {
        address2 = country
    }

    override fun setPhone(phone: String) {
        city = phone
        updateFormComplete()
    }

    override fun setRegion(region: String) {
        postalCode = region
        updateFormComplete()
    }

    override fun setStreet(street: String) {
        state = street
        stateText.post(ViewCommand.ShowTextCommand(street))
        updateFormComplete()
    }

    override fun validateForm() {
        state = ""
        updateFormComplete()
    }

    override fun setZipCode(zipCode: String) {
        country = zipCode
        updateStateField()
        updateFormComplete()
    }

    override fun showKeyboard() {
        country = ""
        updateStateField()
        updateFormComplete()
    }

    /** The state field was tapped: the country's states or provinces are offered, if it has a list. */
    override fun saveAddress() {
        when (country) {
            "US" -> stateChoices.post(R.array.shop_us_states)
            "CA" -> stateChoices.post(R.array.shop_ca_provinces)
        }
    }

    /** Suggestions show while the first address line has the focus. */
    override fun setDefaultAddress(hasFocus: Boolean) {
        if (!hasFocus) suggestionsVisibility.post(ViewCommand.ResIdCommand(View.GONE))
    }

    override fun hideKeyboard() {
        suggestionsVisibility.post(ViewCommand.ResIdCommand(View.GONE))
        hideKeyboardEvents.post(ViewCommand.DismissAll)
    }

    override fun onSuggestionClicked(suggestion: SearchSuggestion) {
        show(suggestion.address)
        suggestionsVisibility.post(ViewCommand.ResIdCommand(View.GONE))
        clearFocusEvents.post(ViewCommand.DismissAll)
        hideKeyboardEvents.post(ViewCommand.DismissAll)
    }

    /** Saves a complete address where its type goes; an incomplete form is not saved. */
    override fun onSubmit() {
        if (!isComplete()) {
            updateFormComplete()
            return
        }
        val address = address()
        when (addressType) {
            AddressType.PRO_BATTERY_REPLACEMENT -> addressEvents.post(
                ShippingAddressDto(address1, address2, city, country, email, name, state, postalCode)
            )
            AddressType.BILLING -> {
                shopManager.setSelectedOption(address)
                successEvents.post(ViewCommand.DismissAll)
            }
            AddressType.SHIPPING -> viewModelScope.launch {
                showLoading()
                val failed: (ErrorMessage) -> Unit = {
                    hideLoading()
                    showDomainError(it)
                }
                // The checkout's shipping step: the address's first shipping rate becomes the
                // checkout's shipping line, which the summary shows and the payment needs.
                shopManager.selectOption(address, this, {
                    viewModelScope.launch {
                        shopManager.loadShipping(this, { rate ->
                            viewModelScope.launch {
                                shopManager.updateShipping(rate, this, {
                                    hideLoading()
                                    successEvents.post(ViewCommand.DismissAll)
                                }, failed)
                            }
                        }, failed)
                    }
                }, failed)
            }
        }
    }

    /** Leaves the form without saving. */
    override fun onClear() = finishEvents.post(ViewCommand.DismissAll)

    override fun clearForm() {
        name = ""; email = ""; address1 = ""; address2 = ""; city = ""; state = ""; postalCode = ""; country = ""
        listOf(nameText, emailText, address1Text, address2Text, cityText, stateText, postalCodeText).forEach { it.post(ViewCommand.ShowTextCommand("")) }
        updateFormComplete()
    }

    override fun onInfoActionSelected(actionExtraData: InfoActionExtraData) = onClear()

    override fun onInfoActionDismissed(actionExtraData: InfoActionExtraData) {}

    override fun observeAddress(): LiveData<ShippingAddressDto> = addressEvents
    override fun observeLeave(): LiveData<ViewCommand.DismissAll> = leaveEvents
    override fun observeSuccess(): LiveData<ViewCommand.DismissAll> = successEvents
    override fun observeFinish(): LiveData<ViewCommand.DismissAll> = finishEvents
    override fun observeClearFocus(): LiveData<ViewCommand.DismissAll> = clearFocusEvents
    override fun observeHideKeyboard(): LiveData<ViewCommand.DismissAll> = hideKeyboardEvents
    override fun observeAddressLayoutVisibility(): LiveData<ViewCommand.ResIdCommand> = addressLayoutVisibility
    override fun observeAddress2LayoutVisibility(): LiveData<ViewCommand.ResIdCommand> = address2LayoutVisibility
    override fun observeEmailLayoutVisibility(): LiveData<ViewCommand.ResIdCommand> = emailLayoutVisibility
    override fun observeCityLayoutVisibility(): LiveData<ViewCommand.ResIdCommand> = cityLayoutVisibility
    override fun observeStateLayoutVisibility(): LiveData<ViewCommand.ResIdCommand> = stateLayoutVisibility
    override fun observePostalCodeLayoutVisibility(): LiveData<ViewCommand.ResIdCommand> = postalCodeLayoutVisibility
    override fun observeSuggestionsVisibility(): LiveData<ViewCommand.ResIdCommand> = suggestionsVisibility
    override fun observeNameText(): LiveData<ViewCommand.ShowTextCommand> = nameText
    override fun observeEmailText(): LiveData<ViewCommand.ShowTextCommand> = emailText
    override fun observeAddress1Text(): LiveData<ViewCommand.ShowTextCommand> = address1Text
    override fun observeAddress2Text(): LiveData<ViewCommand.ShowTextCommand> = address2Text
    override fun observeCityText(): LiveData<ViewCommand.ShowTextCommand> = cityText
    override fun observeStateText(): LiveData<ViewCommand.ShowTextCommand> = stateText
    override fun observePostalCodeText(): LiveData<ViewCommand.ShowTextCommand> = postalCodeText
    override fun observeCountryIndex(): LiveData<Int> = countryIndex
    override fun observeStateHint(): LiveData<ViewCommand.ShowListCommand> = stateHint
    override fun observeStateChoices(): LiveData<Int> = stateChoices
    override fun observeFormComplete(): LiveData<ViewCommand.SetEnabledCommand> = formComplete
    override fun observeSuggestions(): LiveData<List<SearchSuggestion>> = suggestions
    override fun observeCloseCommand(): LiveData<ViewCommand.ShowPopupCommand> = popups
    override fun observeSave(): LiveData<ViewCommand.ShowPopupCommand> = popups
    override fun observeRefresh(): LiveData<ViewCommand.ShowPopupCommand> = popups

    private companion object {
        /** The country spinner's entries (res/values/shop-premium-strings.xml, shop_countries). */
        val COUNTRIES = listOf("", "US", "CA", "GB", "DE", "FR", "IT", "ES", "NL", "PL", "SE")
    }
}
