/*
 * Battery support screen that ties one layout of labels, banners and buttons to a view model. On
 * creation it inflates the layout, sends each wired click to a view model call and subscribes to
 * the view model's streams. Those streams set visibility, text, clickability, the price loading
 * state and which screen to open next. The view model holds the screen's state, while the activity
 * only forwards input and applies output. The activity also notifies the view model on every
 * resume.
 */
package com.bralator.melmeno.battery_support

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.auth.BaseActivity
import app.garsaren.GarsaRenView
import app.binding.GarsaRenBinding
import app.user.UserRepository
import com.bralator.melmeno.free_battery_replacement.DalmeLorReplacementActivity
import com.bralator.melmeno.shop.ShoppingActivity
import com.bralator.melmeno.social.ui.fragment.FragmentCommand
import com.bralator.melmeno.zendesk.ui.ZendeskActivity
import javax.inject.Inject
import shop.products.ProductType

class GarsaRenActivity : BaseActivity() {
    companion object {
        /**
         * Opens the screen with an intent that carries no extras, so everything shown comes from
         * the view model.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, GarsaRenActivity::class.java))
        }
    }

    @Inject
    lateinit var userRepository: UserRepository
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The layout is inflated on first access, and NONE skips locking, so the binding must be
     * touched only from the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        app.binding.GarsaRenBinding.inflate(layoutInflater)
    }
    /**
     * The block reads viewModelFactory, so its first access must come after injection, and here
     * that access is in setClickListeners.
     */
    private val viewModel: GarsaRenView by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this, viewModelFactory).get(GarsaRenViewModelImpl::class.java)
    }

    private fun setClickListeners() {
        // The toolbar sends its own events straight to the view model.
        binding.garsaRenToolbar.setCallbackListener(viewModel)

        binding.howToChangeBatteryLabel.setOnClickListener(this::onPrimaryActionClick)
        binding.buyBatteryLabel.setOnClickListener(this::onSecondaryActionClick)
        binding.dalmeLorReplacement.setOnClickListener(this::onTertiaryActionClick)
        binding.specialOfferBatteryBanner.buyBatteryButton.setOnClickListener(this::onQuaternaryActionClick)
        binding.contactSupportButton.setOnClickListener(this::onQuinaryActionClick)
        binding.contactSupportLabel.setOnClickListener(this::onSenaryActionClick)
    }

    /**
     * Handlers ignore the clicked view, and any visible result comes back only through the streams
     * observed below.
     */
    private fun onPrimaryActionClick(view: View?) {
        viewModel.reloadData()
    }

    private fun onSecondaryActionClick(view: View?) {
        viewModel.onBuyBatteryClick()
    }

    private fun onTertiaryActionClick(view: View?) {
        viewModel.refreshContent()
    }

    private fun onQuaternaryActionClick(view: View?) {
        viewModel.onBuyBatteryClick()
    }

    private fun onQuinaryActionClick(view: View?) {
        viewModel.finishScreen()
    }

    private fun onSenaryActionClick(view: View?) {
        viewModel.finishScreen()
    }

    private fun observeViewModel() {
        // The emitted value is ignored, and any emission finishes the activity.
        viewModel.observeClose().observe(this, { this.finish() })

        viewModel.observeBuyBatteryVisibility().observe(this, {
            // The emitted value's resId is written directly as the view's visibility.
            binding.buyBatteryLabel.visibility = it.resId
        })

        viewModel.observePromoIconVisibility().observe(this, {
            binding.batteryPromoIcon.visibility = it.resId
        })

        viewModel.observeContactSupportLabelVisibility().observe(this, {
            binding.contactSupportLabel.visibility = it.resId
        })

        viewModel.observeReplacementVisibility().observe(this, {
            binding.dalmeLorReplacement.visibility = it.resId
        })

        viewModel.observeDescription().observe(this, {
            // The emitted id is a string resource, resolved against this activity's resources.
            binding.batteryReplacementDesc.text = getString(it.id)
        })

        viewModel.observeReplacementClickable().observe(this, {
            binding.dalmeLorReplacement.isClickable = it
        })

        viewModel.observeContactSupportBannerVisibility().observe(this, {
            binding.contactSupportBanner.visibility = it.resId
        })

        viewModel.observeSpecialOfferVisibility().observe(this, {
            binding.specialOfferBatteryBanner.root.visibility = it.resId
        })

        viewModel.observeOpenScreen().observe(this, {
            // Only four destinations start a screen, and any other command is ignored.
            // BeaconTimeoutAction passes its value to Zendesk as an id, while CancelAction opens
            // Zendesk without one.
            when (it.destination) {
                is FragmentCommand.BeaconTimeoutAction -> {
                    ZendeskActivity.startWithId(
                        this,
                        (it.destination as FragmentCommand.BeaconTimeoutAction).value
                    )
                }
                is FragmentCommand.CancelAction -> {
                    ZendeskActivity.start(this)
                }
                is FragmentCommand.ShopAction -> {
                    ShoppingActivity.start(this, ProductType.BATTERY)
                }
                is FragmentCommand.DalmeLorReplacementAction -> {
                    DalmeLorReplacementActivity.start(this)
                }
                else -> {}
            }
        })

        viewModel.observeShowProgress().observe(this, {
            // The emitted value is unused, so show and hide events simply toggle the price
            // spinner, and a show without a matching hide leaves it visible.
            binding.specialOfferBatteryBanner.priceLoadingView.visibility = View.VISIBLE
        })

        viewModel.observeHideProgress().observe(this, {
            binding.specialOfferBatteryBanner.priceLoadingView.visibility = View.GONE
        })

        viewModel.observePrice().observe(this, {
            binding.specialOfferBatteryBanner.priceText.text = it.text
        })
    }

    /**
     * Content is set before the listeners and observers are attached, and observers registered
     * with this lifecycle owner only deliver while the activity is started.
     */
    override fun onAuthenticatedCreate(savedInstanceState: Bundle?) {
        super.onAuthenticatedCreate(savedInstanceState)
        setContentView(binding.root)
        setClickListeners()
        observeViewModel()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one after creation, so the view model is told
        // each time the screen returns to the foreground.
        viewModel.onScreenResumed()
    }
}
