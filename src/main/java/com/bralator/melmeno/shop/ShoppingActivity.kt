/*
 * Hosts the shop flow: one activity whose toolbar and fragment container are driven by a
 * ShoppingView view model. On authenticated create it inflates the layout, passes optional intent
 * extras to the view model, routes toolbar callbacks to it, shows the product list on a fresh
 * start, then subscribes to the view model's live data and calls initialize. Navigation events
 * become either a flow step in shoppingFlowContainer under one stack tag, or a product dialog.
 * Back presses go to the view model.
 */
package com.bralator.melmeno.shop

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.auth.BaseActivity
import app.binding.ShoppingActivityBinding
import app.creditcard.FillCreditCardDataFragment
import app.nameplate.buy.BuyNameplateFragment
import app.paymentmethod.SelectPaymentMethodFragment
import app.shop.buy.SingleItemBuyFragment
import app.shop.cart.ShopCartFragment
import app.shop.success.ShoppingSuccessFragment
import address.AddressType
import address.FillShoppingAddressFragment
import checkout.ui.CheckoutFragment
import com.bralator.melmeno.R
import com.bralator.melmeno.social.ui.fragment.FragmentCommand
import com.bralator.melmeno.social.ui.fragment.FragmentCommand.Shop as UrlEvent
import javax.inject.Inject
import productlist.ProductListFragment
import shop.products.ProductType
import shopping.ShoppingView
import app.location2.DimensionUtils.openUrl
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

class ShoppingActivity : BaseActivity() {

	/**
	 * Read on first access of viewModel; being lateinit, it must be set before then or that access
	 * throws.
	 */
	@Inject
	lateinit var viewModelFactory: ViewModelProvider.Factory

	/**
	 * Unsynchronized lazy; its first use is setContentView in onAuthenticatedCreate, on the main
	 * thread.
	 */
	private val binding: ShoppingActivityBinding by lazy(LazyThreadSafetyMode.NONE) {
		ShoppingActivityBinding.inflate(layoutInflater)
	}

	/**
	 * Scoped to this activity, so the same ShoppingViewModelImpl instance is returned across
	 * configuration changes; only its ShoppingView side is used here.
	 */
	private val viewModel: ShoppingView by lazy(LazyThreadSafetyMode.NONE) {
		ViewModelProvider(this, viewModelFactory)[ShoppingViewModelImpl::class.java]
	}

	/**
	 * The three single-item products share SingleItemBuyFragment and differ only in ProductType,
	 * nameplates get BuyNameplateFragment, URL events go to openUrl, and every other matched
	 * command pushes a flow step. Unmatched commands fall to else and do nothing.
	 */
	private fun handleFragmentCommand(command: FragmentCommand) {
		when (command) {
			is UrlEvent.Tag -> showFragmentWithoutTitle(
				fragment = SingleItemBuyFragment.newInstance(
					type = ProductType.TAG,
					discountCode = command.discount
				),
				backStackName = "BuyBatteriesFragment"
			)
			is UrlEvent.Battery -> showFragmentWithoutTitle(
				fragment = SingleItemBuyFragment.newInstance(
					type = ProductType.BATTERY,
					discountCode = command.discount
				),
				backStackName = "BuyBatteriesFragment"
			)
			is UrlEvent.RegularQr -> showFragmentWithoutTitle(
				fragment = SingleItemBuyFragment.newInstance(
					type = ProductType.REGULAR_QR,
					discountCode = command.discount
				),
				backStackName = "BuyBatteriesFragment"
			)
			is UrlEvent.Nameplate.NameplateProduct -> showFragmentWithoutTitle(
				fragment = BuyNameplateFragment.newInstance(
					petName = command.petName,
					discountCode = command.discount,
					nameplate = command.nameplate
				),
				backStackName = "BuyNameplateHost"
			)
			// Each flow step is added to the back stack under the same stack tag, so the
			// errorCommands handler can pop them one at a time.
			UrlEvent.Cart -> showFragment(
				fragment = ShopCartFragment.newInstance(),
				name = "ShopCart",
				container = R.id.shoppingFlowContainer,
				hideToolbar = true,
				addToBackstack = true,
				stackTag = "ShoppingFlowStack"
			)
			UrlEvent.Checkout -> showFragment(
				fragment = CheckoutFragment.newInstance(),
				name = "CheckoutFragment",
				container = R.id.shoppingFlowContainer,
				hideToolbar = true,
				addToBackstack = true,
				stackTag = "ShoppingFlowStack"
			)

			UrlEvent.PaymentMethod -> showFragment(
				fragment = SelectPaymentMethodFragment.newInstance(),
				name = "SelectPaymentMethod",
				container = R.id.shoppingFlowContainer,
				hideToolbar = true,
				addToBackstack = true,
				stackTag = "ShoppingFlowStack"
			)

			UrlEvent.CreditCard -> showFragment(
				fragment = FillCreditCardDataFragment.newInstance(),
				name = "FillCreditCardData",
				container = R.id.shoppingFlowContainer,
				hideToolbar = true,
				addToBackstack = true,
				stackTag = "ShoppingFlowStack"
			)

			// Shipping and billing reuse one fragment class and one name, told apart only by
			// AddressType.
			UrlEvent.ShippingAddress -> showFragment(
				fragment = FillShoppingAddressFragment.newInstance(AddressType.SHIPPING),
				name = "ShoppingAddressFragment",
				container = R.id.shoppingFlowContainer,
				hideToolbar = true,
				addToBackstack = true,
				stackTag = "ShoppingFlowStack"
			)
			UrlEvent.BillingAddress -> showFragment(
				fragment = FillShoppingAddressFragment.newInstance(AddressType.BILLING),
				name = "ShoppingAddressFragment",
				container = R.id.shoppingFlowContainer,
				hideToolbar = true,
				addToBackstack = true,
				stackTag = "ShoppingFlowStack"
			)

			is FragmentCommand.UrlEvent -> openUrl(this, command.url)
			// Empty leads to the success screen.
			UrlEvent.Empty -> showFragment(
				fragment = ShoppingSuccessFragment.newInstance(),
				name = "ShoppingSuccess",
				container = R.id.shoppingFlowContainer,
				hideToolbar = true,
				addToBackstack = true,
				stackTag = "ShoppingFlowStack"
			)
			else -> {}
		}
	}

	/** A step of the flow in the shop's container; the activity's toolbar stays, the steps set its title. */
	@JvmName("showFlowStep")
	private fun showFragment(fragment: Fragment, name: String, container: Int, hideToolbar: Boolean = false, addToBackstack: Boolean, stackTag: String) =
		showFragmentDefaults(fragment, name, container, false, addToBackstack, stackTag)

	/** A product sheet over the shop. */
	private fun showFragmentWithoutTitle(fragment: DialogFragment, backStackName: String) = showDialog(fragment, backStackName)

	/**
	 * Each subscription is tied to this activity's lifecycle; inside run, this refers to the view
	 * model.
	 */
	private fun observeViewModel() {
		viewModel.run {
			// With one entry left the activity finishes; otherwise the top step is popped.
			// Example: product list plus cart gives a count of 2, so the cart is popped and the
			// list shows.
			errorCommands.observe(this@ShoppingActivity) {
				if (supportFragmentManager.backStackEntryCount == 1)
					finish()
				else
					supportFragmentManager.popBackStack()
			}
			// The resolved text is set as the toolbar title.
			toastCommands.observe(this@ShoppingActivity) { text ->
				val string = getString(text.textRes)
				binding.toolbar.setTitle(string)
			}
			navigateLiveData().observe(this@ShoppingActivity) {
				handleFragmentCommand(it.destination)
			}
			// The view model itself is passed along with the event data to the confirmation
			// dialog.
			navigationCommands.observe(this@ShoppingActivity) {
				showConfirmActionDialog(it.data, this)
			}
			visibilityCommands.observe(this@ShoppingActivity) {
				binding.toolbar.setLeftIconDrawable(it.progress)
			}

			// Sets the right toolbar text and disables its action; progressVisibility below can
			// enable it again.
			stateCommands.observe(this@ShoppingActivity) {
				val string = getString(it.textRes)
				binding.toolbar.setRightText(string)
				binding.toolbar.disableRightAction()
			}

			// True enables the right action, false disables it.
			progressVisibility.observe(this@ShoppingActivity) { disable ->
				if (disable) {
					binding.toolbar.enableRightAction()
				} else {
					binding.toolbar.disableRightAction()
				}
			}

			dialogCommands.observe(this@ShoppingActivity) {
				binding.toolbar.setRightContainerVisibility(it.resId)
			}

			// A second observer on errorCommands, so the same event also clears the right text
			// besides the pop-or-finish above.
			errorCommands.observe(this@ShoppingActivity) {
				binding.toolbar.clearRightText()
			}

			// Closes the whole activity, not just the top step.
			navigateBackCommands.observe(this@ShoppingActivity) {
				finish()
			}
		}
	}

	override fun onAuthenticatedCreate(savedInstanceState: Bundle?) {
		super.onAuthenticatedCreate(savedInstanceState)
		setContentView(binding.root)


		(intent?.getSerializableExtra("PRODUCT_TYPE") as? ProductType)?.let { productType ->
			viewModel.addToCart(productType)
		}

		// Missing extras read as null, so each view model call runs only when start supplied that
		// value.
		intent?.getStringExtra("PET_NAME")?.let { petName ->
			viewModel.showSearchHint(petName)
		}

		intent?.getStringExtra("DISCOUNT_CODE")?.let { code ->
			viewModel.showTitle(code)
		}

		// Toolbar clicks go straight to the view model.
		binding.toolbar.setCallbackListener(viewModel)

		// After recreation the fragment manager restores the existing stack, so the list is added
		// only on a fresh start to avoid a duplicate.
		if (savedInstanceState == null) {
			showFragment(
				fragment = ProductListFragment.newInstance(),
				name = "ProductList",
				container = R.id.shoppingFlowContainer,
				addToBackstack = true,
				stackTag = "ShoppingFlowStack"
			)
		}
		// Observers are attached before initialize, so the first values it posts are observed.
		observeViewModel()
		viewModel.initialize()
	}

	/**
	 * super is not called, so the system default back handling never runs; the view model decides
	 * what back does.
	 */
	override fun onBackPressed() {
		viewModel.onLeftClicked()
	}

	companion object {
		/**
		 * No extras are set, so onAuthenticatedCreate skips all three view model calls.
		 */
		fun start(context: Context) {
			val intent = Intent(context, ShoppingActivity::class.java)
			context.startActivity(intent)
		}

		/**
		 * Null petName or discountCode are still put, but getStringExtra then returns null and the
		 * matching call is skipped; the type is read back with getSerializableExtra and a safe
		 * cast.
		 */
		fun start(context: Context, type: ProductType, petName: String? = null, discountCode: String? = null) {
			val intent = Intent(context, ShoppingActivity::class.java).apply {
				putExtra("PRODUCT_TYPE", type)
				putExtra("PET_NAME", petName)
				putExtra("DISCOUNT_CODE", discountCode)
			}
			context.startActivity(intent)
		}
	}
}
