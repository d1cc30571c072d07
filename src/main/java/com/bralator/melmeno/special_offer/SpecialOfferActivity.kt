/*
 * Shows a special-offer screen whose content comes entirely from a view model. On creation it
 * reads whichever of two parcelable extras the launching intent carries and forwards it to the
 * view model. It then wires clicks to the view model and binds each LiveData stream to one view.
 * Shop-navigation events open ShoppingActivity with a product type and discount code, or open
 * ZendeskActivity. The companion starters put exactly one extra each, which selects the path the
 * view model takes.
 */
package com.bralator.melmeno.special_offer

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import app.auth.BaseActivity
import app.binding.SpecialOfferBinding
import com.bralator.common.viewmodel.BaseViewModel
import com.bralator.melmeno.R
import com.bralator.melmeno.shop.ShoppingActivity
import com.bralator.melmeno.shop.model.OfferDetailsDto
import com.bralator.melmeno.social.ui.fragment.FragmentCommand
import com.bralator.melmeno.special_offer.data.GenerateDiscountCodeDto
import com.bralator.melmeno.zendesk.ui.ZendeskActivity
import javax.inject.Inject
import shop.products.ProductType
import specialoffer.SpecialOfferView

class SpecialOfferActivity : BaseActivity() {

    @Inject
    lateinit var viewModelFactory : ViewModelProvider.Factory

    /**
     * Created on first access from the main thread only; setContentView below makes its root the
     * screen.
     */
    private val binding : SpecialOfferBinding by lazy(LazyThreadSafetyMode.NONE) {
        SpecialOfferBinding.inflate(layoutInflater)
    }

    /**
     * Resolved through the injected factory, so viewModelFactory must be set before first access;
     * the instance is scoped to this activity and survives configuration changes.
     */
    private val viewModel : SpecialOfferView by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this, viewModelFactory)[SpecialOfferViewModelImpl::class.java]
    }

    private fun setupListeners() {
        // The view model itself receives the toolbar's callbacks.
        binding.specialOfferToolbar.setCallbackListener(viewModel)

        // Both buttons only forward to the view model; the activity handles no result here.
        binding.buyNowButton.setOnClickListener { viewModel.dismissDialog() }
        binding.notNowButton.setOnClickListener { viewModel.requestDiscountCode() }
    }

    private fun observeViewModel() {
        viewModel.observeSnackbar().observe(this) {
            binding.specialOfferToolbar.setTitle(it.text)
        }

        viewModel.observeNavigation().observe(this) {
            // The event's progress value is used as a drawable resource id.
            binding.productTypeImage.setImageResource(it.progress)
        }

        viewModel.observeToast().observe(this) {
            binding.headerText.text = it.text
        }

        viewModel.observeMessage().observe(this) {
            binding.descriptionText.text = it.text
        }

        viewModel.observeCommands().observe(this) {
            binding.priceText.text = it.text
        }

        viewModel.observeDiscountVisibility().observe(this) {
            // resId is passed straight to visibility, so it must hold a View visibility constant
            // such as View.GONE.
            binding.discountContainer.visibility = it.resId
        }

        viewModel.observeDiscountPercentVisibility().observe(this) {
            binding.discountText.visibility = it.resId
        }

        viewModel.observeError().observe(this) {
            // Only the first item becomes the format argument; if items is null, null is passed.
            binding.discountText.text = getString(it.id, it.items?.first())
        }

        viewModel.observeFinish().observe(this) {
            finish()
        }

        viewModel.observeShopNavigation().observe(this) {
            // PairEvent is the only command that also passes a pet name; unmatched commands are
            // ignored.
            when(val command = it.destination) {
                is FragmentCommand.MessageEvent -> ShoppingActivity.start(this, ProductType.BATTERY, discountCode = command.discountCode)
                is FragmentCommand.PairEvent -> ShoppingActivity.start(this, ProductType.NAMEPLATE, command.petName, command.discountCode)
                is FragmentCommand.TextEvent -> ShoppingActivity.start(this, ProductType.TAG, discountCode = command.discountCode)
                is FragmentCommand.ErrorMessageEvent -> ShoppingActivity.start(this, ProductType.REGULAR_QR, discountCode = command.discountCode)
                is FragmentCommand.BeaconTimeoutAction -> ZendeskActivity.start(this, command.value)
                else -> {}
            }
        }

        viewModel.observeShowLoading().observe(this) {
            // loadingView is nullable in the binding, so the safe call skips layouts without it.
            binding.loadingView?.visibility = View.VISIBLE
        }

        viewModel.observeHideLoading().observe(this) {
            binding.loadingView?.visibility = View.GONE
        }

        (viewModel as BaseViewModel).baseFailureEvents.observe(this) {
            // The cast requires the implementation to extend BaseViewModel; a missing event or
            // message falls back to the generic network error text.
            Toast.makeText(this, it?.exception?.message ?: getString(R.string.COMMON_GENERAL_NETWORK_ERROR), Toast.LENGTH_SHORT).show()
        }
    }

    override fun onAuthenticatedCreate(savedInstanceState: Bundle?) {
        super.onAuthenticatedCreate(savedInstanceState)
        setContentView(binding.root)

        // An intent may carry either extra; with neither, no details are pushed before
        // onViewReady.
        intent.getParcelableExtra<OfferDetailsDto>("OFFER_DETAILS")?.let {
            viewModel.showOfferDetails(it)
        }

        intent.getParcelableExtra<GenerateDiscountCodeDto>("GENERATE_DISCOUNT_DATA")?.let {
            viewModel.showDiscountCode(it)
        }

        setupListeners()
        observeViewModel()
        // Called last, so anything it emits reaches observers that are already registered.
        viewModel.onViewReady()
    }

    companion object {
        /**
         * Puts only the offer extra, so onAuthenticatedCreate takes the showOfferDetails path.
         */
        fun startWithOffer(activity : Activity, offerDetailsDto: OfferDetailsDto) {
            Intent(activity, SpecialOfferActivity::class.java).also {
                it.putExtra("OFFER_DETAILS", offerDetailsDto)
                activity.startActivity(it)
            }
        }

        /**
         * Puts only the discount extra, so onAuthenticatedCreate takes the showDiscountCode path.
         */
        fun startWithDiscountCode(activity : Activity, generateData: GenerateDiscountCodeDto) {
            Intent(activity, SpecialOfferActivity::class.java).also {
                it.putExtra("GENERATE_DISCOUNT_DATA", generateData)
                activity.startActivity(it)
            }
        }
    }
}
