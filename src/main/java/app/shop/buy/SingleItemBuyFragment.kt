/*
 * Shows a bottom-sheet dialog for buying a single product variant, driven by a fragment-scoped
 * view model plus an activity-scoped shopping view model. The factory stores the product type and
 * an optional discount code in the arguments, and onCreate reads them back and hands them to the
 * view model before any view exists. Once the view is created, the toolbar, counter and buy button
 * are wired to the view model, its LiveData streams are observed to update views and show toasts,
 * and loading starts. The binding is only assigned in onCreateView, so every view access has to
 * come after that step.
 */
package app.shop.buy

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.binding.SingleVariantItemBuyFragmentBinding
import app.core2.BaseBottomSheetFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.bralator.melmeno.R
import com.bralator.melmeno.shop.ShoppingViewModelImpl
import com.bralator.melmeno.shop.single_item_buy.SingleVariantItemBuyViewModelImpl
import shop.products.ProductType
import shopping.ShoppingView
import kotlin.LazyThreadSafetyMode

class SingleItemBuyFragment : BaseBottomSheetFragment() {

    /**
     * newInstance only forwards to create, and the argument keys used there must match the ones
     * onCreate reads.
     */
    companion object Factory {
        fun newInstance(type: ProductType, discountCode: String?) = create(type, discountCode)

        fun create(productType: ProductType, promocode: String?): SingleItemBuyFragment {
            return SingleItemBuyFragment().apply {
                val bundle = Bundle().apply {
                    putSerializable("product_type", productType)
                    putString("discount_code", promocode)
                }
                arguments = bundle
            }
        }
    }

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: SingleVariantItemBuyFragmentBinding

    /**
     * An unsynchronized lazy; the first access, in onCreate, creates the view model through
     * viewModelFactory with this fragment as owner.
     */
    private val singleItemViewModel: SingleVariantItemBuyViewModel by lazy(mode = LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this, viewModelFactory)[SingleVariantItemBuyViewModelImpl::class.java]
    }

    /**
     * Scoped to the host activity, so other owners using that activity receive the same instance;
     * if there is no activity at first access, the lazy caches null for good.
     */
    private val shoppingViewModel: ShoppingView? by lazy(mode = LazyThreadSafetyMode.NONE) {
        activity?.let {
            ViewModelProvider(it, viewModelFactory)[ShoppingViewModelImpl::class.java]
        }
    }

    /**
     * Tapping outside the sheet does not dismiss it.
     */
    private fun initViews() {
        dialog?.let {
            it.setCanceledOnTouchOutside(false)
        }

        binding.run {
            // The view model acts as the callback for both the toolbar and the item counter.
            buySingleVariantItemDialogToolbar.setCallbackListener(singleItemViewModel)

            buyButton.setOnClickListener(::onBuyClick)

            singleVariantItemCounter.setCounterViewCallback(singleItemViewModel)
        }
    }

    /**
     * The view parameter exists only to match the click-listener signature, so a click just asks
     * the view model to refresh.
     */
    private fun onBuyClick(view: View) {
        singleItemViewModel.refreshContent()
    }

    /**
     * Runs from the show listener, since the sheet container only exists once the dialog is shown;
     * if it is not found, nothing changes.
     */
    private fun expandBottomSheet(dialog: DialogInterface) {
        val sheet = (dialog as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet)
        sheet?.let {
            val layoutParams = it.layoutParams
            // A full height combined with STATE_EXPANDED opens the sheet at full screen rather
            // than at its peek height.
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
            it.layoutParams = layoutParams
            val bottomSheetBehavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(it)
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * Every observer uses this fragment as its lifecycle owner and updates a single view or shows
     * a toast.
     */
    private fun observeViewModels() {
        singleItemViewModel.run {
            // A back event from the view model closes the dialog.
            observeBack().observe(this@SingleItemBuyFragment, {
                dismiss()
            })

            // The activity?.let guard skips resolving the string resource once the fragment is
            // detached.
            observeErrors().observe(this@SingleItemBuyFragment, { command ->
                activity?.let {
                    binding.buySingleVariantItemDialogToolbar.setTitle(it.getString(command.textRes))
                }
            })

            observeDialog().observe(this@SingleItemBuyFragment, {
                // Nothing happens when the shared shopping view model is null.
                shoppingViewModel?.hideCheckout()
            })

            observeBadgeCount().observe(this@SingleItemBuyFragment, { count ->
                binding.singleVariantItemCounter.setInitValue(count)
            })

            observeCommands().observe(this@SingleItemBuyFragment, { command ->
                binding.singleItemVariantPriceTextView.text = command.text
            })

            observeRefresh().observe(this@SingleItemBuyFragment, { command ->
                activity?.let {
                    binding.buyButton.text = it.getString(command.textRes)
                }
            })

            observeLoading().observe(this@SingleItemBuyFragment, { command ->
                activity?.let {
                    binding.infoTextView.text = it.getString(command.textRes)
                }
            })

            observeNavigation().observe(this@SingleItemBuyFragment, { command ->
                activity?.let {
                    binding.buySingleVariantItemImageView.setImageDrawable(ContextCompat.getDrawable(it, command.progress))
                }
            })

            observeSnackbar().observe(this@SingleItemBuyFragment, { command ->
                activity?.let {
                    binding.buySingleVariantItemFragmentTitle.text = it.getString(command.textRes)
                }
            })

            // This event and the next one show and hide the loading overlay.
            observeScrollToTop().observe(this@SingleItemBuyFragment, {
                binding.buyLoadingView.visibility = View.VISIBLE
            })

            observeHideKeyboard().observe(this@SingleItemBuyFragment, {
                binding.buyLoadingView.visibility = View.GONE
            })

            observeToast().observe(this@SingleItemBuyFragment, { command ->
                binding.discountInfoLabel.visibility = command.resId
            })

            observeMessages().observe(this@SingleItemBuyFragment, { command ->
                activity?.let {
                    // The message is shown as a long toast when an activity is present.
                    Toast.makeText(it, command.message, Toast.LENGTH_LONG).show()
                }
            })
        }
    }

    // ------------------------------------------------------------------------
    // Override
    // ------------------------------------------------------------------------

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Callbacks and observers are set up before load so that its first emissions reach views
        // that are ready.
        initViews()
        observeViewModels()

        singleItemViewModel.load()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // as? gives null when the argument is missing or of another type, in which case the view
        // model is never told which product to show.
        val productType =
            arguments?.getSerializable("product_type") as? ProductType
        val promoCode = arguments?.getString("discount_code")
        productType?.let {
            singleItemViewModel.showVariantPicker(it, promoCode)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // false keeps the inflater from attaching the root, because the fragment adds the returned
        // view itself.
        binding = SingleVariantItemBuyFragmentBinding.inflate(
            LayoutInflater.from(context), container, false
        )
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The dialog uses the style returned by getTheme.
        val dialog = BottomSheetDialog(requireContext(), theme)
        dialog.setOnShowListener { expandBottomSheet(it) }
        return dialog
    }

    override fun getTheme(): Int = R.style.BottomSheetDialogTheme
}
