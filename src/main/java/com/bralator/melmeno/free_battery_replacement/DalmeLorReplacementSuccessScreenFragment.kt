/*
 * Shows a success screen whose one button hands a close request to the shared replacement view
 * model. The fragment holds no state of its own beyond the view binding and that lazily built view
 * model.
 */
package com.bralator.melmeno.free_battery_replacement

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.binding.SuccessBinding
import app.core2.BaseActionFragment
import app.ui.helpers.autoClearedBinding
import com.bralator.melmeno.R
import javax.inject.Inject

class DalmeLorReplacementSuccessScreenFragment : BaseActionFragment(R.layout.free_battery_replacement_success_screen_fragment) {

    /**
     * Must be injected before the first click, because the view model lazily reads this factory
     * when it is first built.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val binder by autoClearedBinding(SuccessBinding::bind)
    /**
     * Scoped to the activity, so this screen shares one DalmeLorReplacementViewModel with other
     * fragments hosted there. Built on first click, after injection has set viewModelFactory.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(
                requireActivity(), viewModelFactory
        ).get(DalmeLorReplacementViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binder.awesomeButton.setOnClickListener(::onContinueClicked)
    }

    /**
     * The clicked view is ignored, so any view wired to this handler sends the same close request.
     */
    private fun onContinueClicked(view: View) {
        viewModel.onCloseClicked()
    }

    companion object {
        fun create() = DalmeLorReplacementSuccessScreenFragment()

        /**
         * Delegates to create, so both factories return a new fragment with no arguments.
         */
        fun newInstance() = create()
    }
}
