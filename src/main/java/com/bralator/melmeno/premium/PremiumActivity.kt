/*
 * Runs the premium offer screen as a thin view over PremiumViewModel. It passes the entry source
 * from the launching intent to the view model, gives it a weak reference to the activity, sends
 * clicks to it, and renders what its LiveData streams emit. Offers fill the list, some streams
 * show or hide views, messages become short toasts, and navigation commands open a bottom sheet or
 * other activities. onAuthenticatedCreate sets the content view before the listeners and
 * observers, because both read the binding.
 */
package com.bralator.melmeno.premium

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.auth.BaseActivity
import app.binding.PremiumActivityBinding
import app.premium.PremiumEntrySource
import app.premium.PremiumOfferAdapter
import app.premium.PremiumViewModel
import callbacks2.PremiumBottomSheetFragment
import com.bralator.melmeno.social.ui.fragment.FragmentCommand
import com.bralator.melmeno.view.settings.CaretakingAlertsActivity
import com.bralator.melmeno.zendesk.ui.ZendeskActivity
import java.lang.ref.WeakReference
import javax.inject.Inject

class PremiumActivity : BaseActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        PremiumActivityBinding.inflate(layoutInflater)
    }

    /**
     * Created through the injected factory as PremiumViewModelImpl, so the factory must be set
     * before the first access in onAuthenticatedCreate.
     */
    private val viewModel: PremiumViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this, viewModelFactory).get(
            PremiumViewModelImpl::class.java
        )
    }

    companion object {
        fun start(activity: Activity, entryPoint: PremiumEntrySource) {
            val intent = Intent(activity, PremiumActivity::class.java)
            // The entry source is stored as a Serializable extra under this key and read back in
            // onAuthenticatedCreate.
            intent.putExtra("OFFER_ENTRY_POINT", entryPoint)
            activity.startActivity(intent)
        }
    }

    private fun setupListeners() {
        // The view model itself is the toolbar callback, so toolbar clicks go straight to it.
        binding.premiumScreenToolbar.setCallbackListener(viewModel)
        binding.choosePlanButton.setOnClickListener(::handleSubscribeClick)
        binding.purchaseSuccessScreen.successLayoutCloseContainer.setOnClickListener(::handleCloseClick)
        binding.purchaseSuccessScreen.continueButton.setOnClickListener(::handleDismissClick)
    }

    private fun handleSubscribeClick(view: View) {
        viewModel.retryLoad()
    }

    /**
     * The close container and the continue button on the success screen both call onLeftClicked,
     * the same callback the toolbar's left action reaches.
     */
    private fun handleCloseClick(view: View) {
        viewModel.onLeftClicked()
    }

    private fun handleDismissClick(view: View) {
        viewModel.onLeftClicked()
    }

    private fun observeViewModel() {
        // Each emission sets a new layout manager and a new adapter holding the full offer list,
        // so the list is rebuilt rather than updated in place.
        viewModel.observeOffers().observe(this) { offers ->
            binding.premiumOfferRecyclerView.layoutManager = LinearLayoutManager(this)
            binding.premiumOfferRecyclerView.adapter = PremiumOfferAdapter(offers)
            binding.premiumOfferRecyclerView.adapter?.notifyDataSetChanged()
        }
        viewModel.observeNavigateBack().observe(this) {
            finish()
        }
        // For the loading, back and banner streams only the arrival of an event matters, and the
        // emitted value is ignored.
        viewModel.observeShowLoading().observe(this) {
            binding.premiumScreenLoadingView.visibility = View.VISIBLE
        }
        viewModel.observeHideLoading().observe(this) {
            binding.premiumScreenLoadingView.visibility = View.GONE
        }
        viewModel.observeToastMessages().observe(this) {
            Toast.makeText(this, it.message, Toast.LENGTH_SHORT).show()
        }
        viewModel.observeResourceMessages().observe(this) {
            // The value's count is used as a string resource id for getString.
            Toast.makeText(this, getString(it.count), Toast.LENGTH_SHORT).show()
        }
        viewModel.observeBanner().observe(this) {
            binding.purchaseSuccessScreen.root.visibility = View.VISIBLE
        }
        viewModel.observeNavigation().observe(this) {
            // Commands other than these three are ignored. The isFinishing checks stop a closing
            // activity from opening new screens.
            when (val command = it.destination) {
                is FragmentCommand.ChoosePlan -> showChoosePlanDialog()
                is FragmentCommand.CaretakingAlerts -> if (!isFinishing) {
                    CaretakingAlertsActivity.start(
                        this
                    )
                }
                is FragmentCommand.BeaconTimeoutAction -> if (!isFinishing) {
                    ZendeskActivity.start(this, command.value)
                }
                else -> {}
            }
        }
        viewModel.observeAlerts().observe(this) {
            // The button's enabled state follows the enabled flag of each emitted alert value.
            binding.choosePlanButton.isEnabled = it.enabled
        }
    }

    private fun showChoosePlanDialog() {
        if (isFinishing) {
            return
        }
        // Reuses a sheet already registered under this tag and shows it only if it is not yet
        // added, so a repeated ChoosePlan command does not add a second sheet while one is
        // attached.
        val dialog =
            supportFragmentManager.findFragmentByTag("ChoosePlanDialogFragment") as? PremiumBottomSheetFragment
                ?: PremiumBottomSheetFragment.newInstance()
        if (!dialog.isAdded) {
            dialog.show(supportFragmentManager, "ChoosePlanDialogFragment")
        }
    }

    override fun onAuthenticatedCreate(savedInstanceState: Bundle?) {
        super.onAuthenticatedCreate(savedInstanceState)
        setContentView(binding.root)
        (intent.getSerializableExtra("OFFER_ENTRY_POINT") as? PremiumEntrySource)?.run {
            viewModel.setEntrySource(this)
        }
        // The weak reference lets the view model reach the activity without keeping it alive after
        // it is destroyed.
        viewModel.attachActivity(WeakReference(this))
        setupListeners()
        observeViewModel()
    }
}
