/*
 * Confirmation screen whose single button asks the activity-scoped shopping view model to show the
 * filters. That shared view model is resolved lazily with the base class's factory; it is null
 * when no activity is attached, and the click then does nothing.
 */
package app.shop.success

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.binding.ShoppingSuccessBinding
import app.ui.helpers.autoClearedBinding
import com.bralator.melmeno.R
import com.bralator.melmeno.shop.ShoppingViewModelImpl
import base.BaseFragment
import shopping.ShoppingView

class ShoppingSuccessFragment : BaseFragment(R.layout.shopping_success_screen_fragment) {
    private val binding: ShoppingSuccessBinding by autoClearedBinding(ShoppingSuccessBinding::bind)
    private val shoppingViewModel: ShoppingView? by lazy(LazyThreadSafetyMode.NONE) {
        activity?.let { ViewModelProvider(it, viewModelFactory).get(ShoppingViewModelImpl::class.java) }
    }

    companion object {
        fun newInstance() = ShoppingSuccessFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.shoppingSuccessButton.setOnClickListener {
            shoppingViewModel?.showFilters()
        }
    }

    /**
     * Inflates the same layout given to the constructor without attaching it to container, because
     * the fragment manager adds the returned view itself; the binding is then bound from this
     * view.
     */
    override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.shopping_success_screen_fragment, container, false)
}
