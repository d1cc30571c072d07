/*
 * Hosts the battery replacement flow in one container, with the info fragment first and then the
 * address entry and success screens, all under the back stack name "dalmeLorReplacementStack". The
 * view model drives navigation, toasts, the title and the toolbar's right action through observed
 * events. The toolbar reports its clicks back to the view model through setCallbackListener. The
 * info fragment gets the same activity-scoped view model instance.
 */
package com.bralator.melmeno.free_battery_replacement

import address.AddressType
import address.FillShoppingAddressFragment
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import app.auth.BaseActivity
import app.binding.DalmeLorReplacementBinding
import app.dalmelor.DalmeLorView
import com.bralator.melmeno.R
import com.bralator.melmeno.social.ui.fragment.ViewCommand
import javax.inject.Inject

class DalmeLorReplacementActivity : BaseActivity() {

    private val binding: DalmeLorReplacementBinding by lazy(LazyThreadSafetyMode.NONE) {
        DalmeLorReplacementBinding.inflate(layoutInflater)
    }

    private val viewModel: DalmeLorView by lazy(LazyThreadSafetyMode.NONE) {
        // Reading viewModelFactory before it is injected throws
        // UninitializedPropertyAccessException, because it is a lateinit property; the first
        // access here happens in onAuthenticatedCreate.
        ViewModelProvider(this, viewModelFactory)[DalmeLorReplacementViewModel::class.java]
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private fun observeViewModel() {
        // Closes the screen when only the first fragment is left on the back stack
        fun onBackPressed(command: ViewCommand.RefreshFeed) {
            // With only the info fragment on the stack the count is 1, so the activity finishes
            // instead of leaving an empty container. With the address fragment on top the count is
            // 2, and the back press pops back to the info fragment. The super call reaches
            // BaseActivity's onBackPressed, not this class's override, so it does not route back
            // into the view model again.
            if (supportFragmentManager.backStackEntryCount == BATTERY_REPLACEMENT_FIRST_FRAGMENT) {
                finish()
            } else {
                super.onBackPressed()
            }
        }
        viewModel.observeBackPressed().observe(
            this, ::onBackPressed
        )
        viewModel.observeClose().observe(
            this, { finish() }
        )
        viewModel.observeEditAddress().observe(
            this, {
                showFragmentDefaults(
                    FillShoppingAddressFragment.newInstance(AddressType.PRO_BATTERY_REPLACEMENT),
                    "ShoppingAddressFragment",
                    R.id.dalmeLorReplacementFragmentContainer,
                    true,
                    true,
                    "dalmeLorReplacementStack"
                )
                // The address step starts with the right action disabled until an enabled save state
                // turns it on.
                with(binding.batteryReplacementToolbar) {
                    setRightTextColor(R.color.white)
                    setRightText(getString(R.string.SHOP_CHECKOUT_SHIPPING_ADDRESS_SET_ADDRESS_BUTTON))
                    disableRightAction()
                }
            }
        )
        viewModel.observeSuccess().observe(
            this, {
                binding.batteryReplacementToolbar.clearLeftIcon()
                showFragmentDefaults(
                    DalmeLorReplacementSuccessScreenFragment.newInstance(),
                    "DalmeLorReplacementSuccess",
                    R.id.dalmeLorReplacementFragmentContainer,
                    true,
                    true,
                    "dalmeLorReplacementStack"
                )
            }
        )
        viewModel.observeToastMessage().observe(
            this, {
                Toast.makeText(this, it.message, Toast.LENGTH_SHORT).show()
            }
        )
        viewModel.observeToastMessageRes().observe(this, {
            // getString treats it.count as a string resource id, so it must hold a valid R.string
            // value.
            Toast.makeText(this, getString(it.count), Toast.LENGTH_SHORT).show()
        })
        viewModel.observeSaveEnabled().observe(this, {
            if (it.enabled) {
                binding.batteryReplacementToolbar.enableRightAction()
            } else {
                binding.batteryReplacementToolbar.disableRightAction()
            }
        })
        // A resId of 0 means no resource and resets the toolbar to the same disabled "set address"
        // state that the address step starts with. Any other value only clears the right text, and
        // resId is not otherwise used.
        viewModel.observeSaveState().observe(this, { command ->
            if (command.resId == 0) {
                with(binding.batteryReplacementToolbar) {
                    setRightTextColor(R.color.white)
                    setRightText(getString(R.string.SHOP_CHECKOUT_SHIPPING_ADDRESS_SET_ADDRESS_BUTTON))
                    disableRightAction()
                }
            } else {
                binding.batteryReplacementToolbar.clearRightText()
            }
        })
        viewModel.observeTitle().observe(
            this,
            { binding.batteryReplacementToolbar.setTitle(getString(it.resId)) }
        )
    }

    override fun onAuthenticatedCreate(savedInstanceState: Bundle?) {
        super.onAuthenticatedCreate(savedInstanceState)
        setContentView(binding.root)
        binding.batteryReplacementToolbar.setCallbackListener(viewModel)
        observeViewModel()
        // refresh runs on every creation, including recreation, while the info fragment below is
        // added only the first time.
        viewModel.refresh()
        // Only on first creation. After recreation the fragment manager restores the info
        // fragment, and adding it again would stack a duplicate. It is the back stack's first entry.
        if (savedInstanceState == null) showFragmentDefaults(
            DalmeLorReplacementInfoFragment.create(),
            "DalmeLorReplacementInfoTag",
            R.id.dalmeLorReplacementFragmentContainer,
            true,
            true,
            "dalmeLorReplacementStack"
        )
    }

    override fun onBackPressed() {
        // Back is not handled here directly. The view model answers through observeBackPressed,
        // and that handler either pops the stack or finishes.
        viewModel.onBackClicked()
    }

    companion object Launcher {
        /**
         * Compared with backStackEntryCount: one entry means only the info fragment remains.
         */
        private const val BATTERY_REPLACEMENT_FIRST_FRAGMENT = 1

        /**
         * Starts the activity without extras; its data comes from the view model's refresh.
         */
        fun start(activity: Activity) {
            val intent = Intent(activity, DalmeLorReplacementActivity::class.java)
            activity.startActivity(intent)
        }
    }
}
