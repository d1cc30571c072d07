package app.shop.buy

import androidx.lifecycle.LiveData
import base.BaseView
import com.bralator.melmeno.social.ui.fragment.ViewCommand
import com.bralator.melmeno.ui.Toolbar
import shop.products.ProductType
import ui.calendar.CounterViewCallback

/** The single-item buy sheet's view model as SingleItemBuyFragment sees it. */
interface SingleVariantItemBuyViewModel : BaseView, Toolbar.ToolbarCallback, CounterViewCallback {
    /** Looks the product up and posts its texts, image, price and discount label. */
    fun load() {}

    /** The product to sell and the discount code it is offered with, if any. */
    fun showVariantPicker(productType: ProductType, variantId: String?)

    /** Buy: adds the chosen quantity to the cart. */
    fun refreshContent()

    fun observeErrors(): LiveData<ViewCommand.TextCommand>
    fun observeBadgeCount(): LiveData<Int>
    fun observeNavigation(): LiveData<ViewCommand.SetProgressCommand>
    fun observeDialog(): LiveData<ViewCommand.ScrollCommand>
    fun observeToast(): LiveData<ViewCommand.ResIdCommand>
    fun observeLoading(): LiveData<ViewCommand.TextCommand>
    fun observeSnackbar(): LiveData<ViewCommand.TextCommand>
    fun observeRefresh(): LiveData<ViewCommand.TextCommand>
    fun observeCommands(): LiveData<ViewCommand.TextCommand2>
    fun observeBack(): LiveData<Boolean>
    fun observeScrollToTop(): LiveData<Unit>
    fun observeHideKeyboard(): LiveData<Unit>
    fun observeMessages(): LiveData<ViewCommand.ShowMessageCommand>
}
