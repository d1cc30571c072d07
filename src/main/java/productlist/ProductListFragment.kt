/*
 * Shows the product list in a swipe-to-refresh RecyclerView whose items come from the fragment's
 * own view model. Product clicks and navigation commands go to a shopping view model that is
 * scoped to the hosting activity. Loading and toast commands switch the visibility of the list and
 * the error view, and pull-to-refresh asks the view model to reload.
 */
package productlist

import base.BaseFragment

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.squareup.picasso.Picasso
import app.ui.helpers.autoClearedBinding
import com.bralator.melmeno.R
import com.bralator.melmeno.shop.ShoppingViewModelImpl
import com.bralator.melmeno.shop.product_list.ProductListViewModelImpl
import kotlin.LazyThreadSafetyMode.NONE
import shopping.ShoppingView
import shop.products.ProductType

class ProductListFragment : BaseFragment(R.layout.product_list_fragment), ProductClickCallback {

    /**
     * Must be set before onViewCreated, because the adapter built from it is first used there.
     */
    lateinit var picasso: Picasso

    private val binding by autoClearedBinding(this, ProductListBindFunction)

    override val viewModel: ProductListView by lazy(NONE) {
        ViewModelProvider(this, viewModelFactory)[ProductListViewModelImpl::class.java]
    }

    /**
     * This view model is scoped to the activity, so it is shared with that activity's other
     * screens; if there is no activity on first access, lazy keeps that null for the rest of the
     * fragment's life.
     */
    private val shoppingViewModel: ShoppingView? by lazy(NONE) {
        activity?.let {
            ViewModelProvider(it, viewModelFactory)[ShoppingViewModelImpl::class.java]
        }
    }

    private val productListAdapter: ProductListAdapter by lazy {
        ProductListAdapter(picasso, this)
    }


    override fun onProductClick(productType: ProductType) {
        shoppingViewModel?.showProduct(productType)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRefreshListener()
        binding.productListRecyclerView.adapter = productListAdapter
        viewModel.onScreenShown()
    }

    override fun observeData() {
        super.observeData()
        // Every emission opens product details; the emitted value is ignored.
        viewModel.navigationCommands.observe(this) {
            shoppingViewModel?.openProductDetails()
        }
        viewModel.productList.observe(this) {
            productListAdapter.setItems(it)
        }
        viewModel.loadingCommands.observe(this) {
            // The command's resId is used directly as a View visibility constant.
            binding.productListRecyclerView.visibility = it.resId
        }
        viewModel.toastCommands.observe(this) {
            binding.productListErrorView.root.visibility = it.resId
        }
    }

    private fun setupRefreshListener() {
        binding.productListRefreshLayout.setOnRefreshListener {
            // Turns off the layout's own spinner at once, so it does not stay shown while products
            // reload.
            binding.productListRefreshLayout.isRefreshing = false
            viewModel.loadProducts()
        }
    }

    override fun hideLoading() {
        binding.productListLoadingView.root.isVisible = false
    }

    override fun showLoading() {
        binding.productListLoadingView.root.isVisible = true
    }

    companion object Factory {
        fun newInstance() = create()

        fun create(): ProductListFragment {
            return ProductListFragment()
        }
    }
}
