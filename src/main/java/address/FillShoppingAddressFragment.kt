/*
 * Shows an address form whose state lives in a fragment-scoped view model, and links it to one of
 * two optional activity-scoped view models, chosen by the type of the host activity. onCreate
 * hands the address type from the arguments to the form view model. onViewCreated wires the input
 * listeners and the suggestion adapter, then calls onViewReady. The listeners send user edits to
 * the form view model, and subscribeObservers pushes its values back into the views. Completion,
 * success and finish events go out to the host view models, while address, discard and submit
 * events from the hosts flow back into the form.
 */
package address

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.lifecycle.ViewModelProvider
import base.BaseFragment
import app.ui.popup.showPopup as handleCommand
import com.bralator.melmeno.R
import app.dalmelor.DalmeLorView
import app.location2.FormUtil
import app.ui.helpers.autoClearedBinding
import com.bralator.melmeno.databinding.FillShoppingAddressFragmentBinding
import com.bralator.melmeno.free_battery_replacement.DalmeLorReplacementActivity
import com.bralator.melmeno.free_battery_replacement.DalmeLorReplacementViewModel
import search.suggest.SuggestionAdapter
import com.bralator.melmeno.shop.ShoppingActivity
import shopping.ShoppingView
import com.bralator.melmeno.shop.address.FillShoppingAddressViewModelImpl
import com.bralator.melmeno.shop.ShoppingViewModelImpl

class FillShoppingAddressFragment : BaseFragment(R.layout.fill_shopping_address_fragment) {

    companion object {
        /**
         * The key must match the one read in onCreate, or the type is silently not applied.
         */
        fun newInstance(addressType: AddressType): FillShoppingAddressFragment =
            FillShoppingAddressFragment().apply { arguments = Bundle().apply { putSerializable("ADDRESS_TYPE", addressType) } }
    }

    private val binding by autoClearedBinding(FillShoppingAddressFragmentBinding::bind)
    /**
     * Scoped to this fragment, so each fragment instance keeps its own form state. NONE skips
     * locking; every access shown comes from lifecycle callbacks and view listeners.
     */
    private val formViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this, viewModelFactory)[FillShoppingAddressViewModelImpl::class.java]
    }
    /**
     * Scoped to the host activity, so fragments of the same ShoppingActivity share one instance.
     * It is null for any other host, and every call through it is then skipped.
     */
    private val shoppingViewModel: ShoppingView? by lazy(LazyThreadSafetyMode.NONE) { (activity as? ShoppingActivity)?.let { ViewModelProvider(it, viewModelFactory)[ShoppingViewModelImpl::class.java] } }
    /**
     * Null unless hosted by DalmeLorReplacementActivity, scoped to that activity like the
     * shopping view model.
     */
    private val dalmeLorViewModel: DalmeLorView? by lazy(LazyThreadSafetyMode.NONE) { (activity as? DalmeLorReplacementActivity)?.let { ViewModelProvider(it, viewModelFactory)[DalmeLorReplacementViewModel::class.java] } }
    /**
     * Built on first use in onViewCreated and given the form view model.
     */
    private val addressAdapter by lazy { SuggestionAdapter(viewModel) }

    /**
     * Exposes the form view model as FillShoppingAddressView to the rest of this class.
     */
    override val viewModel: FillShoppingAddressView get() = formViewModel

    /**
     * Runs before onViewCreated, so the type is selected before onViewReady. A missing argument,
     * or one that is not an AddressType, leaves the type unselected.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Pass the address type argument on to the view model
        (arguments?.getSerializable("ADDRESS_TYPE") as? AddressType)?.let { viewModel.selectAddressType(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Wire listeners
        bindListeners()
        // Attach the suggestions adapter
        binding.addressSuggestionList.adapter = addressAdapter
        // Only acts in a replacement host; in a shopping host the null view model makes this a
        // no-op.
        dalmeLorViewModel?.navigateBack()
        // Called after the listeners and adapter are in place, so anything it triggers finds the
        // views wired.
        viewModel.onViewReady()
    }

    override fun openGallery() {
        shoppingViewModel?.showMenu()
        dalmeLorViewModel?.showEditAddress()
    }

    override fun subscribeObservers() {
        super.subscribeObservers()
        viewModel.observeLeave().observe(this) { shoppingViewModel?.showSearch() }
        // The emitted resId is assigned directly as a View visibility constant.
        viewModel.observeAddressLayoutVisibility().observe(this) { binding.addressLayout.visibility = it.resId }
        viewModel.observeAddress2LayoutVisibility().observe(this) { binding.address2Layout.visibility = it.resId }
        viewModel.observeEmailLayoutVisibility().observe(this) { binding.personEmailLayout.visibility = it.resId }
        viewModel.observeCityLayoutVisibility().observe(this) { binding.cityLayout.visibility = it.resId }
        viewModel.observeStateLayoutVisibility().observe(this) { binding.stateProvinceLayout.visibility = it.resId }
        viewModel.observePostalCodeLayoutVisibility().observe(this) { binding.postalCodeLayout.visibility = it.resId }
        // Several fields have two sources, the form view model and the replacement host, and the
        // one that emits last wins. setText also fires this field's watcher, which passes the text
        // on to viewModel.setCity.
        viewModel.observeNameText().observe(this) { binding.personNameTextInputEditText.setText(it.text) }
        dalmeLorViewModel?.observeNameText()?.observe(this) { binding.personNameTextInputEditText.setText(it.text) }
        viewModel.observeEmailText().observe(this) { binding.personEmailTextInputEditText.setText(it.text) }
        dalmeLorViewModel?.observeEmailText()?.observe(this) { binding.personEmailTextInputEditText.setText(it.text) }
        // The selection is applied only while the spinner is at position 0, so an emitted index
        // never overrides a country already picked. For example, emitting 3 at position 0 selects
        // 3, and a later emit of 5 is ignored because the position is now 3.
        viewModel.observeCountryIndex().observe(this) { if (binding.countrySpinner.selectedItemPosition == 0) binding.countrySpinner.setSelection(it) }
        dalmeLorViewModel?.observeCountryIndex()?.observe(this) { if (binding.countrySpinner.selectedItemPosition == 0) binding.countrySpinner.setSelection(it) }
        viewModel.observeAddress1Text().observe(this) { binding.addressInput.setText(it.text) }
        viewModel.observeAddress2Text().observe(this) { binding.address2TextInputEditText.setText(it.text) }
        dalmeLorViewModel?.observeAddress1Text()?.observe(this) { binding.addressInput.setText(it.text) }
        dalmeLorViewModel?.observeAddress2Text()?.observe(this) { binding.address2TextInputEditText.setText(it.text) }
        viewModel.observeCityText().observe(this) { binding.cityTextInputEditText.setText(it.text) }
        dalmeLorViewModel?.observeCityText()?.observe(this) { binding.cityTextInputEditText.setText(it.text) }
        viewModel.observeStateText().observe(this) { binding.stateProvinceInput.setText(it.text) }
        dalmeLorViewModel?.observeStateText()?.observe(this) { binding.stateProvinceInput.setText(it.text) }
        viewModel.observePostalCodeText().observe(this) { binding.postalCodeTextInputEditText.setText(it.text) }
        dalmeLorViewModel?.observePostalCodeText()?.observe(this) { binding.postalCodeTextInputEditText.setText(it.text) }
        // The form's completeness drives the shopping host's refreshing flag and the replacement
        // host's save-enabled state.
        viewModel.observeFormComplete().observe(this) { command ->
            shoppingViewModel?.setRefreshing(command.enabled)
            dalmeLorViewModel?.setSaveEnabled(command.enabled)
        }
        // The emitted Int is a string-array resource id, passed on to applyStateChoices.
        viewModel.observeStateChoices().observe(this) { applyStateChoices(it) }
        viewModel.observeStateHint().observe(this) { binding.stateProvinceLayout.setHint(it.id) }
        viewModel.observeSuggestionsVisibility().observe(this) { binding.addressSuggestionsContainer.visibility = it.resId }
        viewModel.observeSuggestions().observe(this) { addressAdapter.replaceData(it) }
        viewModel.observeClearFocus().observe(this) { binding.addressInput.clearFocus() }
        // Skipped when the fragment is not attached to an activity.
        viewModel.observeHideKeyboard().observe(this) { activity?.let { FormUtil.hideKeyboard(it) } }
        // The finished address goes only to the replacement host.
        viewModel.observeAddress().observe(this) { dalmeLorViewModel?.saveAddress(it) }
        dalmeLorViewModel?.observeShowBlock()?.observe(this) { showBlock() }
        dalmeLorViewModel?.observeOpenGallery()?.observe(this) { openGallery() }
        dalmeLorViewModel?.observeAddress()?.observe(this) { viewModel.fillAddress(it) }
        dalmeLorViewModel?.observeDiscardAddress()?.observe(this) { viewModel.onClear() }
        // Any message command from the shopping host clears the form, whatever it carries.
        shoppingViewModel?.messageCommands?.observe(this) { viewModel.onClear() }
        dalmeLorViewModel?.observeSubmitAddress()?.observe(this) { viewModel.onSubmit() }
        // handleCommand is showPopup imported under another name. The close, save and refresh data
        // are each passed to it together with the form view model.
        viewModel.observeCloseCommand().observe(this) { handleCommand(it.data, viewModel) }
        viewModel.observeSave().observe(this) { handleCommand(it.data, viewModel) }
        viewModel.observeRefresh().observe(this) { handleCommand(it.data, viewModel) }
        // Success and finish are handled identically: the shopping host returns to the cart, and
        // the replacement host is told the form closed.
        viewModel.observeSuccess().observe(this) {
            shoppingViewModel?.navigateToCart()
            dalmeLorViewModel?.onAddressFormClosed()
        }
        viewModel.observeFinish().observe(this) {
            shoppingViewModel?.navigateToCart()
            dalmeLorViewModel?.onAddressFormClosed()
        }
        // A refresh command from the shopping host submits the form, just as a submit event from
        // the replacement host does.
        shoppingViewModel?.refreshCommands?.observe(this) { viewModel.onSubmit() }
    }

    /**
     * Reached through observeShowBlock: the shopping host hides its loading state and the
     * replacement host shows its own.
     */
    override fun showBlock() {
        shoppingViewModel?.hideLoading()
        dalmeLorViewModel?.showLoading()
    }

    // Hooks up the form's input listeners to the view model
    private fun bindListeners() {
        // The country listener reads the spinner tag through this local copy instead of the
        // binding delegate.
        val formBinding = binding
        binding.countrySpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // While the spinner carries the "spinner_tag" tag, every selection is ignored.
                if (formBinding.countrySpinner.getTag() == "spinner_tag") return

                // Position 0 counts as no choice and calls showKeyboard. Any later position passes
                // the item's String to setZipCode, and items that are not Strings are dropped.
                if (position > 0) (parent?.getItemAtPosition(position) as? String)?.let { viewModel.setZipCode(it) }
                else viewModel.showKeyboard()
            }
            override fun onNothingSelected(parent: AdapterView<*>?) = Unit
        }
        binding.stateProvinceSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Position 0 triggers validateForm; otherwise the chosen String goes to setStreet.
                // Positions index whichever array applyStateChoices loaded most recently.
                if (position > 0) (parent?.getItemAtPosition(position) as? String)?.let { viewModel.setStreet(it) }
                else viewModel.validateForm()
            }
            override fun onNothingSelected(parent: AdapterView<*>?) = Unit
        }
        binding.closeSuggestionsContainer.setOnClickListener { viewModel.hideKeyboard() }
        // Each of these watchers reports the full text after every edit and skips a null Editable.
        binding.personNameTextInputEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) { s?.toString()?.let { viewModel.setCity(it) } }
        })
        binding.personEmailTextInputEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) { s?.toString()?.let { viewModel.setName(it) } }
        })
        binding.addressInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            // Reports every change, so keystrokes, deletions, pastes, autocomplete picks and
            // replaced selections all reach the view model. Text set through setText in the
            // observers is reported as well.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { s?.let { viewModel.setAddressLine(it.toString()) } }
            override fun afterTextChanged(s: Editable?) = Unit
        })
        binding.address2TextInputEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) { s?.toString()?.let { viewModel.setCountry(it) } }
        })
        binding.cityTextInputEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) { s?.toString()?.let { viewModel.setPhone(it) } }
        })
        // The state text field reacts to clicks by calling saveAddress; it does not watch its
        // text.
        binding.stateProvinceInput.setOnClickListener { viewModel.saveAddress() }
        binding.postalCodeTextInputEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) { s?.toString()?.let { viewModel.setRegion(it) } }
        })
        // Focus gain and loss on the address input reach setDefaultAddress as a boolean. When
        // observeClearFocus clears focus the field had, this reports false.
        binding.addressInput.setOnFocusChangeListener { _, hasFocus -> viewModel.setDefaultAddress(hasFocus) }
    }

    // Fills the state spinner from the given string array resource and opens it
    private fun applyStateChoices(index: Int) {
        // Returns without changes when detached, because the adapter needs a Context.
        val ctx = activity ?: return
        // Each call replaces the adapter, so the earlier choices are dropped.
        binding.stateProvinceSpinner.adapter = ArrayAdapter(ctx, android.R.layout.simple_spinner_dropdown_item, ctx.resources.getStringArray(index))
        // performClick opens the dropdown right away, so the user can pick from the new list.
        binding.stateProvinceSpinner.performClick()
    }
}
