/*
 * Hosts the checkout screen: it binds the layout's views to a checkout view model and forwards
 * navigation requests to a shopping view model shared with the activity. After the view is
 * created, the fragment registers click listeners and then asks the checkout view model to
 * refresh. Results come back through the LiveData observers set up in observeViewModel, each of
 * which writes one value into one view. Navigation clicks and commands go through the nullable
 * presenter, so they do nothing when no activity is attached.
 */
package checkout.ui

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.ui.helpers.autoClearedBinding
import app.ui.helpers.showFormattedSnackbar
import com.google.android.material.switchmaterial.SwitchMaterial
import com.bralator.melmeno.R
import base.BaseFragment
import com.bralator.melmeno.databinding.CheckoutFragmentBinding
import com.bralator.melmeno.shop.ShoppingViewModelImpl
import com.bralator.melmeno.shop.checkout.CheckoutViewModelImpl
import shopping.ShoppingView
import contract.CheckoutViewModelRef

class CheckoutFragment : BaseFragment(R.layout.checkout_fragment) {

  /**
   * The binding is created from the inflated view with CheckoutFragmentBinding::bind and is handed
   * out through the autoClearedBinding delegate.
   */
  private val binding: CheckoutFragmentBinding by autoClearedBinding(CheckoutFragmentBinding::bind)

  /**
   * The view model is scoped to this fragment and built by viewModelFactory().
   * LazyThreadSafetyMode.NONE adds no locking, so the first access is expected on the main thread.
   */
  override val viewModel: CheckoutViewModelRef by lazy(LazyThreadSafetyMode.NONE) {
    ViewModelProvider(this, viewModelFactory()).get(CheckoutViewModelImpl::class.java)
  }

  // Shared with the hosting activity; null while the fragment is detached.
  private val shoppingViewModel by lazy(LazyThreadSafetyMode.NONE) {
    activity?.let { ViewModelProvider(it).get(ShoppingViewModelImpl::class.java) }
  }

  /**
   * The same shared view model is used through its ShoppingView type. Every call made through this
   * property is skipped while it is null.
   */
  private val presenter: ShoppingView? get() = shoppingViewModel

  private fun setupListeners() {
    binding.paymentMethodContainer.setOnClickListener { presenter?.hideMenu() }
    binding.shippingAddressContainer.setOnClickListener { presenter?.hideFilters() }
    binding.billingAddressContainer.setOnClickListener { presenter?.navigateBack() }

    binding.useAsBillingAddressSwitch.setOnClickListener {
      // The switch has already toggled its state before the click fires, so isChecked is the new
      // value. If the clicked view is not a SwitchMaterial, the lambda returns without notifying
      // the view model.
      viewModel.onUseAsBillingChanged((it as? SwitchMaterial)?.isChecked ?: return@setOnClickListener)
    }
    binding.payButton.setOnClickListener { viewModel.onProceedClicked() }

    // The promo code view calls back into the checkout view model directly.
    binding.promoCodeView.setViewCallback(viewModel)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setupListeners()
    // Listeners are attached first, so the views are wired before the refreshed data arrives.
    viewModel.refresh()
  }

  override fun observeViewModel() {
    super.observeViewModel()
    with(viewModel) {
      // Each observer uses the fragment as its lifecycle owner. Visibility values arrive as resId,
      // labels as string resources resolved through the activity (null text when detached), and
      // colors through ContextCompat only when an activity exists.
      navigationCommandLiveData.observe(this@CheckoutFragment) { presenter?.showEmptyState() }
      billingAddressVisibilityLiveData.observe(this@CheckoutFragment) { binding.billingAddressContainer.visibility = it.resId }
      discountTextLiveData.observe(this@CheckoutFragment) { binding.shippingAddressTextView.text = it.text }
      shippingTextLiveData.observe(this@CheckoutFragment) { binding.billingAddressTextView.text = it.text }
      shippingButtonLabelLiveData.observe(this@CheckoutFragment) { binding.shippingAddressActionText.text = activity?.getString(it.textRes) }
      billingButtonLabelLiveData.observe(this@CheckoutFragment) { binding.billingAddressActionText.text = activity?.getString(it.textRes) }
      paymentMethodTextLiveData.observe(this@CheckoutFragment) { binding.paymentMethodName.text = it.text }
      paymentStatusLiveData.observe(this@CheckoutFragment) { binding.promoCodeView.setupView(it) }
      paymentResultTextLiveData.observe(this@CheckoutFragment) { binding.promoCodeView.setCodeText(it.text) }
      nameTextLiveData.observe(this@CheckoutFragment) { binding.subtotalValueTextView.text = it.text }
      paymentInfoTextLiveData.observe(this@CheckoutFragment) { binding.promoCodeValueTextView.text = it.text }
      paymentSuccessVisibilityLiveData.observe(this@CheckoutFragment) { binding.promoCodeGroup.visibility = it.resId }
      addressLineTextLiveData.observe(this@CheckoutFragment) { binding.shippingValueTextView.text = it.text }
      addressLineVisibilityLiveData.observe(this@CheckoutFragment) { binding.shippingRateGroup.visibility = it.resId }
      phoneTextLiveData.observe(this@CheckoutFragment) { binding.taxesValueTextView.text = it.text }
      phoneVisibilityLiveData.observe(this@CheckoutFragment) { binding.taxesGroup.visibility = it.resId }
      emailTextLiveData.observe(this@CheckoutFragment) { binding.totalValueTextView.text = it.text }
      proceedButtonEnabled.observe(this@CheckoutFragment) { binding.payButton.isEnabled = it.enabled }
      useAsBillingAddressLiveData.observe(this@CheckoutFragment) { binding.useAsBillingAddressSwitch.isChecked = it }
      // The snackbar is dropped unless both the fragment's view and its activity are present.
      snackbarLiveData.observe(this@CheckoutFragment) { view?.let { v -> activity?.let { a -> showFormattedSnackbar(a, it, v) } } }
      billingDetailsVisibilityLiveData.observe(this@CheckoutFragment) { binding.billingAddressTextView.visibility = it.resId }
      proceedCommandLiveData.observe(this@CheckoutFragment) { presenter?.showCheckout() }
      paymentMethodColorLiveData.observe(this@CheckoutFragment) { activity?.let { a -> binding.paymentMethodName.setTextColor(ContextCompat.getColor(a, it.color)) } }
      discountColorLiveData.observe(this@CheckoutFragment) { activity?.let { a -> binding.shippingAddressActionText.setTextColor(ContextCompat.getColor(a, it.color)) } }
      addressColorLiveData.observe(this@CheckoutFragment) { activity?.let { a -> binding.billingAddressActionText.setTextColor(ContextCompat.getColor(a, it.color)) } }
      progressVisibilityLiveData.observe(this@CheckoutFragment) { binding.blockUiView.visibility = it.resId }
    }
  }

  /**
   * This loading view is separate from blockUiView, whose visibility is driven by
   * progressVisibilityLiveData.
   */
  override fun hideProgress() {
    binding.checkoutLoadingView.visibility = View.GONE
  }

  override fun showProgress() {
    binding.checkoutLoadingView.visibility = View.VISIBLE
  }

  companion object {
    /**
     * Both factories return a fragment with no arguments bundle.
     */
    fun create() = CheckoutFragment()

    fun newInstance() = create()
  }
}
