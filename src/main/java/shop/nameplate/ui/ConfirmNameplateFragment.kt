/*
 * Shows a nameplate preview on a confirmation screen and drives it from a BuyNameplateViewModel
 * shared with the parent fragment. onViewCreated wires the confirm button and reports the screen
 * as shown. observeViewModel then attaches one observer per view-model stream, each updating one
 * part of the layout. The first line is fitted to its width in a loop: a text that is too wide
 * sends the current size back, and the resulting size emission triggers showEmptyState. Every
 * view-model call goes through the nullable viewModel, so without a parent fragment nothing is
 * observed and the button does nothing.
 */
package shop.nameplate.ui

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import base.BaseFragment
import app.nameplate.buy.BuyNameplateViewModel
import app.ui.helpers.autoClearedBinding
import app.ui.popup.showPopup as handleCommand
import com.bralator.melmeno.R
import com.bralator.melmeno.databinding.ConfirmNameplateFragmentBinding
import com.bralator.melmeno.shop.nameplate_shopping.BuyNameplateViewModelImpl

class ConfirmNameplateFragment : BaseFragment(R.layout.confirm_nameplate_fragment) {

    /**
     * The binding is made from the fragment's root view by ViewBindingFactory through the
     * autoClearedBinding delegate.
     */
    private val binding: ConfirmNameplateFragmentBinding by autoClearedBinding(viewBindingFactory = ViewBindingFactory)

    // Shared with the parent fragment; null when not hosted inside one.
    override val viewModel: BuyNameplateViewModel? by lazy(LazyThreadSafetyMode.NONE) {
        parentFragment?.let {
            // Using the parent as the owner gives this fragment and its parent the same
            // BuyNameplateViewModelImpl instance.
            ViewModelProvider(it, viewModelFactory()).get(BuyNameplateViewModelImpl::class.java)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindClickListener()
        // Runs after the click listener is set, so the button is live before the view model hears
        // the screen is shown.
        viewModel?.onConfirmScreenShown()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel?.run {
            observeWebUrl()?.observe(this@ConfirmNameplateFragment, Observer {
                activity?.let { context ->
                    val color = ContextCompat.getColor(context, it.color)
                    binding.nameplate.run {
                        if (nameplateLine1.currentTextColor != color) {
                            nameplateQrCodeImageView.setColorFilter(color)
                            nameplateLine1.setTextColor(color)
                            nameplateLine2.setTextColor(color)
                        }
                    }
                }
            })

            // Text that does not fit the line asks the view model for a smaller size (in sp) instead.
            observeNavigation()?.observe(this@ConfirmNameplateFragment, Observer { text ->
                binding.nameplate.nameplateLine1.run {
                    // textSize is in pixels; dividing by scaled density gives sp, e.g. 48 px at
                    // scaled density 3.0 gives 16. The text is not set on this pass.
                    if (paint.measureText(text.text) >= width) {
                        viewModel?.setProgress(textSize / requireContext().resources.displayMetrics.scaledDensity)
                    } else binding.nameplate.nameplateLine1.text = text.text
                }
            })

            // setTextSize with a plain float takes sp, which matches the value sent from the
            // fitting step; showEmptyState follows every size change.
            observeProgress()?.observe(this@ConfirmNameplateFragment, Observer { progress ->
                binding.nameplate.nameplateLine1.setTextSize(progress)
                viewModel?.showEmptyState()
            })

            observeGoBack()?.observe(this@ConfirmNameplateFragment, Observer { text ->
                binding.nameplate.nameplateLine2.text = text.text
            })

            observeBalanceProgress()?.observe(this@ConfirmNameplateFragment, Observer { progress ->
                binding.nameplate.nameplateLine2.setTextSize(progress)
            })

            observeBadge()?.observe(this@ConfirmNameplateFragment, Observer { drawable ->
                binding.nameplate.nameplatePatternImageView.setImageDrawable(drawable.drawable)
            })

            // handleCommand is showPopup under an import alias, given the payload data and the
            // shared view model.
            observeRefresh()?.observe(this@ConfirmNameplateFragment, Observer { intent ->
                viewModel?.let { handleCommand(intent.data, it) }
            })

            observeFinish()?.observe(this@ConfirmNameplateFragment, Observer { text ->
                binding.price.text = text.text
            })

            // Both views receive the same value, so the price and the free-shipping label always
            // change visibility together.
            observeErrors()?.observe(this@ConfirmNameplateFragment, Observer { text ->
                binding.price.visibility = text.resId
                binding.freeShipping.visibility = text.resId
            })

            observeLoading()?.observe(this@ConfirmNameplateFragment, Observer { text ->
                binding.discountInfoLabel.visibility = text.resId
            })

            // The payload is ignored; show and hide come as separate streams, and the later
            // emission decides the spinner's state.
            observeShowLoading()?.observe(this@ConfirmNameplateFragment, Observer {
                binding.progress.visibility = View.VISIBLE
            })
            observeHideLoading()?.observe(this@ConfirmNameplateFragment, Observer {
                binding.progress.visibility = View.GONE
            })
        }
    }

    private fun bindClickListener() {
        // The method reference matches the View.OnClickListener signature, so the tapped view is
        // passed in and not used.
        binding.confirmNameplateButton.setOnClickListener(this::onConfirmClicked)
    }

    private fun onConfirmClicked(view: View) {
        viewModel?.showConfirmPopup()
    }

    object ViewBindingFactory :
        (View) -> ConfirmNameplateFragmentBinding {
        /**
         * Binds to a view that is already inflated; no inflation happens here.
         */
        override fun invoke(view: View) = ConfirmNameplateFragmentBinding.bind(view)
    }

    companion object {
        /**
         * Takes no arguments, so the fragment carries no arguments bundle and gets its state only
         * from the parent's view model.
         */
        fun newInstance() = ConfirmNameplateFragment()
    }
}
