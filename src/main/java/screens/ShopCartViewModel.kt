package screens

import androidx.lifecycle.LiveData
import app.cartlist.CartListItemCallback
import app.dialog.InfoActionCallback
import base.BaseView
import cart.model.CartItem
import cart.model.ResultTypeProvider
import com.bralator.melmeno.social.ui.fragment.ViewCommand
import shop.products.ProductType

/**
 * The cart screen's view model as ShopCartFragment sees it: the cart rows and total, the remove
 * confirmation (answered through InfoActionCallback), the quantity menu, and where to go next.
 */
interface ShopCartViewModel : BaseView, CartListItemCallback, InfoActionCallback {
    val cartItemsCommand: LiveData<List<ResultTypeProvider>>
    val popupCommands: LiveData<ViewCommand.ShowPopupCommand>
    val itemCountMenuCommands: LiveData<ViewCommand.ViewIdRef>
    val suggestionCommands: LiveData<ProductType>
    val cartUpdateCommands: LiveData<ViewCommand.ShowTextCommand>
    val navItemCommands: LiveData<ViewCommand.ShowNavItemCommand>
    val navigationCommands: LiveData<ViewCommand.DismissAll>
    val checkoutCommands: LiveData<ViewCommand.DismissAll>
    val productEditCommands: LiveData<CartItem>

    /** The screen is shown: the cart is listed and kept up to date. */
    fun onStart()

    /** A quantity was picked from the quantity menu (its item id). */
    fun onQuantityChanged(itemId: Int)

    fun onProceedToCheckout()
}
