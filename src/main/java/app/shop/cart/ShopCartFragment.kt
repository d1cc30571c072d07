/*
 * Shows the shopping cart: a list adapter fed by the screen's view model, a total price label, a
 * checkout button and a loading overlay. The fragment-scoped view model emits commands that are
 * observed here. Each command either updates these views or is handed to the activity-scoped
 * shopping view model, which moves between product and cart screens.
 */
package app.shop.cart

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.PopupMenu
import androidx.lifecycle.ViewModelProvider
import app.binding.CartBinding
import app.cartlist.CartListAdapter
import app.ui.helpers.autoClearedBinding
import app.ui.helpers.showFormattedSnackbar
import app.ui.popup.showPopup
import com.bralator.melmeno.R
import com.bralator.melmeno.shop.ShoppingViewModelImpl
import com.bralator.melmeno.shop.cart.ShopCartViewModelImpl
import com.squareup.picasso.Picasso
import base.BaseFragment
import screens.ShopCartViewModel
import shopping.ShoppingView

class ShopCartFragment : BaseFragment(R.layout.shop_cart_fragment) {
    private val binding: CartBinding by autoClearedBinding(CartBinding::bind)
    lateinit var picasso: Picasso
    /**
     * This instance is scoped to the fragment and built with the base class's viewModelFactory. A
     * non-thread-safe lazy suffices because it is read only from lifecycle callbacks and
     * observers.
     */
    override val viewModel: ShopCartViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this, viewModelFactory).get(ShopCartViewModelImpl::class.java)
    }
    /**
     * This instance is shared with the host activity and is resolved with the provider's default
     * factory. It is null when no activity is attached.
     */
    private val shoppingViewModel: ShoppingView? by lazy(LazyThreadSafetyMode.NONE) {
        activity?.let { ViewModelProvider(it).get(ShoppingViewModelImpl::class.java) }
    }

    /**
     * picasso must be assigned before this is first read in onViewCreated, or the lateinit access
     * throws.
     */
    private val cartAdapter by lazy {
        CartListAdapter(
            picasso,
            viewModel
        )
    }

    companion object {
        fun newInstance() = ShopCartFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
        binding.cartRecyclerView.adapter = cartAdapter

        // Signals that the screen is ready; the view model's results come back through the
        // commands observed in observeViewModel.
        viewModel.onStart()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Every observer is bound to viewLifecycleOwner, so it stops when the view is destroyed,
        // in step with the auto-cleared binding.
        viewModel.cartItemsCommand.observe(viewLifecycleOwner) { cartItems ->
            cartAdapter.updateData(cartItems)
        }

        viewModel.popupCommands.observe(viewLifecycleOwner) {
            showPopup(it.data, viewModel)
        }

        // Opens a quantity menu anchored to the view carried by the command; if the activity or
        // that view is gone, the command is dropped.
        viewModel.itemCountMenuCommands.observe(viewLifecycleOwner) { command ->
            activity?.let { activity ->
                command.viewRef?.get()?.let { menuView ->
                    PopupMenu(activity, menuView).apply {
                        inflate(command.id)
                        setOnMenuItemClickListener {
                            // The clicked item's id becomes the quantity choice; returning true
                            // marks the click as handled.
                            viewModel.onQuantityChanged(it.itemId)
                            true
                        }
                        show()
                    }
                }
            }
        }
        // This and the later forwarding observers do nothing while shoppingViewModel is null.
        viewModel.suggestionCommands.observe(viewLifecycleOwner) {
            shoppingViewModel?.showProduct(it)
        }
        viewModel.cartUpdateCommands.observe(viewLifecycleOwner) {
            binding.totalPriceTextView.text = it.text
        }
        viewModel.navItemCommands.observe(viewLifecycleOwner) {
            // The snackbar is shown only when both the root view and the host activity are still
            // present.
            view?.let { rootView ->
                activity?.let { hostActivity ->
                    showFormattedSnackbar(hostActivity, it, rootView)
                }
            }

        }
        viewModel.navigationCommands.observe(viewLifecycleOwner) {
            shoppingViewModel?.refreshCart()
        }
        viewModel.checkoutCommands.observe(viewLifecycleOwner) {
            shoppingViewModel?.clearCart()
        }
        viewModel.productEditCommands.observe(viewLifecycleOwner) {
            shoppingViewModel?.showCartItems(it)
        }
    }

    private fun setupListeners() {
        binding.proceedToCheckoutButton.setOnClickListener {
            viewModel.onProceedToCheckout()
        }
    }


    /**
     * Base-class hook that hides the loading overlay; showBlock below reverses it.
     */
    override fun openGallery() {
        binding.cartLoadingView.visibility = View.GONE
    }

    override fun showBlock() {
        binding.cartLoadingView.visibility = View.VISIBLE
    }

}
