/*
 * Shows the info step of the battery replacement flow, with an edit-address button and an order
 * button. Both clicks go to the view model that this fragment shares with the hosting activity.
 * The fragment refreshes that view model each time it resumes. It enables the order button from
 * the observeOrderEnabled events.
 */
package com.bralator.melmeno.free_battery_replacement

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.binding.OrderButtonsBinding
import app.dalmelor.DalmeLorView
import app.ui.helpers.autoClearedBinding
import base.BaseFragment
import com.bralator.melmeno.R

class DalmeLorReplacementInfoFragment :
    BaseFragment(R.layout.free_battery_replacement_info_fragment) {

    /**
     * Bound from the view inflated from free_battery_replacement_info_fragment, so that layout
     * must contain both buttons used below.
     */
    private val binding by autoClearedBinding(OrderButtonsBinding::bind)

    /**
     * Activity-scoped, so it shares one view model with DalmeLorReplacementActivity and the
     * other fragments in its container.
     */
    override val viewModel: DalmeLorView by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(requireActivity(), viewModelFactory)[DalmeLorReplacementViewModel::class.java]
    }

    companion object Factory {
        fun create(): DalmeLorReplacementInfoFragment =
            DalmeLorReplacementInfoFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are attached on every view creation, because a recreated view has new button
        // instances.
        bindClickListeners()
    }

    private fun bindClickListeners() {
        with(binding) {
            editShippingAddressButton.setOnClickListener(::onEditShippingAddressClick)
            orderButton.setOnClickListener(::onOrderClick)
        }
    }

    private fun onEditShippingAddressClick(view: View) {
        viewModel.dismissDialog()
    }

    private fun onOrderClick(view: View) {
        viewModel.orderReplacement()
    }

    override fun onResume() {
        super.onResume()
        // This runs on top of the activity's refresh at creation, each time the fragment resumes,
        // for example when it is popped back into view from the address step.
        viewModel.refresh()
    }

    override fun observeState() {
        super.observeState()
        // The order button's enabled state follows the view model's flag rather than any check
        // inside this fragment.
        viewModel.observeOrderEnabled().observe(
            this,
            { binding.orderButton.isEnabled = it.enabled }
        )
    }
}
