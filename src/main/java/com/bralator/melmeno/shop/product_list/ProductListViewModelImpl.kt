/*
 * Loads product variants through the checkout controller and exposes them, along with view
 * commands, as LiveData. A successful result is cached, so later screen shows replay it instead of
 * fetching again. Each fetch ends by sending commands on success or on error.
 */
package com.bralator.melmeno.shop.product_list

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.shop2.CheckoutController
import com.bralator.common.viewmodel.BaseViewModel
import com.bralator.melmeno.social.ui.fragment.ViewCommand
import app.core.LiveEvent
import kotlinx.coroutines.launch
import productlist.ProductListView
import shop.products.ShopProductVariant

class ProductListViewModelImpl(
    private val shopManager: CheckoutController
) : BaseViewModel(), ProductListView {
    /**
     * Cache of the last successful fetch; a null or empty list counts as not loaded.
     */
    private val products = MutableLiveData<List<ShopProductVariant>>()

    /**
     * One-shot event streams created on first use; getToastCommands exposes visibilityCommands and
     * getNavigationCommands exposes messageCommands.
     */
    private val messageCommands by lazy { LiveEvent<ViewCommand.DismissAll>() }
    private val _productList by lazy { LiveEvent<List<ShopProductVariant>?>() }
    private val _loadingCommands by lazy { LiveEvent<ViewCommand.ResIdCommand>() }
    private val visibilityCommands by lazy { LiveEvent<ViewCommand.ResIdCommand>() }

    override fun onScreenShown() {
        super.onScreenShown()
        // A null or empty cache triggers a tracked fetch; otherwise the cached list is re-emitted
        // without calling the controller.
        if (products.value.isNullOrEmpty()) {
            trackEvent("SHOP_MELMENO_SHOP", "SHOP")
            fetchProducts()
        } else {
            _productList.value = products.value
        }
    }

    override fun loadProducts() {
        // Sends GONE on both streams before refetching; unlike onScreenShown, it skips the cache
        // check and the tracking event.
        _loadingCommands.value = ViewCommand.ResIdCommand(View.GONE)
        visibilityCommands.value = ViewCommand.ResIdCommand(View.GONE)
        fetchProducts()
    }

    private fun fetchProducts() {
        viewModelScope.launch {
            showLoading()
            // On success the result is cached before it is emitted, so onScreenShown can replay
            // it. On error the cache is left unchanged and VISIBLE goes to visibilityCommands.
            shopManager.loadCartItems(
                viewModelScope,
                onSuccess = { result ->
                    hideLoading()
                    _loadingCommands.value = ViewCommand.ResIdCommand(View.VISIBLE)
                    products.value = result
                    messageCommands.value = ViewCommand.DismissAll
                    _productList.value = result
                },
                onError = {
                    hideLoading()
                    _loadingCommands.value = ViewCommand.ResIdCommand(View.GONE)
                    visibilityCommands.value = ViewCommand.ResIdCommand(View.VISIBLE)
                }
            )
        }
    }

    override fun getLoadingCommands(): LiveData<ViewCommand.ResIdCommand> = _loadingCommands
    override fun getToastCommands(): LiveData<ViewCommand.ResIdCommand> = visibilityCommands
    override fun getNavigationCommands(): LiveData<ViewCommand.DismissAll> = messageCommands
    override fun getProductList(): LiveData<List<ShopProductVariant>?> = _productList
}
