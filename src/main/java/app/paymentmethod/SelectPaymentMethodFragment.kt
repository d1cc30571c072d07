/*
 * Shows three payment-method cards and turns a tap on one into a selection. Each tap reports the
 * chosen CheckoutState.PaymentMethod first to this screen's own view model and then, through
 * showSortOption, to a view model scoped to the hosting activity, so both receive the same choice.
 * Click listeners are attached in onViewCreated before onViewReady is sent to the view model.
 */
package app.paymentmethod

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import base.BaseFragment
import app.binding.PaymentCardsBinding
import app.shop2.CheckoutState
import app.ui.helpers.autoClearedBinding
import com.bralator.melmeno.R
import com.bralator.melmeno.shop.ShoppingViewModelImpl
import com.bralator.melmeno.shop.payment_method.SelectPaymentMethodViewModelImpl

class SelectPaymentMethodFragment : BaseFragment(R.layout.select_payment_method_fragment) {
    companion object Factory {
        fun newInstance(): SelectPaymentMethodFragment {
            return SelectPaymentMethodFragment()
        }
    }

    /**
     * Built on first access with the factory from BaseFragment; NONE skips locking, so it must
     * only be read on the main thread, where the lifecycle callbacks and click listeners here run.
     */
    override val viewModel: SelectPaymentMethodViewModelImpl by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this, viewModelFactory).get(SelectPaymentMethodViewModelImpl::class.java)
    }

    // Shared with the hosting activity; null when the fragment is not attached
    private val shoppingViewModel: ShoppingViewModelImpl? by lazy(LazyThreadSafetyMode.NONE) {
        // The lazy keeps its first result, so if this is first read while the fragment is detached
        // it stays null for the fragment's life, and later taps then reach only the screen's own
        // view model.
        activity?.let { ViewModelProvider(it).get(ShoppingViewModelImpl::class.java) }
    }

    private val binding by autoClearedBinding(PaymentCardsBinding::bind)

    private val shopViewModel get() = shoppingViewModel

    private fun bindClickListeners() {
        binding.googlePayCard.root.setOnClickListener {
            onGooglePayClicked(it)
        }

        binding.payPalCard.root.setOnClickListener {
            onPayPalClicked(it)
        }

        binding.creditCardCard.root.setOnClickListener {
            onCreditCardClicked(it)
        }
    }

    private fun onGooglePayClicked(view: View) {
        viewModel.onPaymentMethodSelected(CheckoutState.PaymentMethod.GOOGLE_PAY)
        // When the activity view model is null this step is skipped and the selection reaches only
        // this screen's view model; the same holds for the other two cards.
        shopViewModel?.showSortOption(CheckoutState.PaymentMethod.GOOGLE_PAY)
    }

    private fun onPayPalClicked(view: View) {
        viewModel.onPaymentMethodSelected(CheckoutState.PaymentMethod.PAYPAL)
        shopViewModel?.showSortOption(CheckoutState.PaymentMethod.PAYPAL)
    }

    private fun onCreditCardClicked(view: View) {
        viewModel.onPaymentMethodSelected(CheckoutState.PaymentMethod.CREDIT_CARD)
        shopViewModel?.showSortOption(CheckoutState.PaymentMethod.CREDIT_CARD)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindClickListeners()

        // Called only after every card has its listener attached.
        viewModel.onViewReady()
    }

    /**
     * Inflates the same layout given to the BaseFragment constructor; attachToRoot is false
     * because the fragment manager adds the returned view to the container itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.select_payment_method_fragment, container, false)
    }

}
