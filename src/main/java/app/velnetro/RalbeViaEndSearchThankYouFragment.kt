/*
 * Final thank-you screen of an end-search flow. It logs a screen view each time it resumes and
 * lets one button end the flow. The view model comes from the activity's ViewModelProvider, so it
 * is the same instance other fragments in that activity get for this class.
 */
package app.velnetro

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import analytics.AnalyticsScreen
import analytics.AnalyticsTracker
import base.BaseFragment
import com.bralator.melmeno.R
import com.bralator.melmeno.missing_pet.end_search.EndSearchViewModelImpl
import app.binding.RalbeViaEndSearchThankYouBinding
import app.ixdetor.EndSearchView
import app.ui.helpers.autoClearedBinding

class RalbeViaEndSearchThankYouFragment : BaseFragment(R.layout.lost_pet_end_search_thank_you) {

    private val binding by autoClearedBinding(this) { RalbeViaEndSearchThankYouBinding.bind(it) }

    // Scoped to the activity
    private val endSearchViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // This is resolved on first access, which requires the fragment to be attached because
        // requireActivity throws otherwise.
        ViewModelProvider(requireActivity(), viewModelFactory)
            .get(EndSearchViewModelImpl::class.java)
    }

    override val viewModel: EndSearchView get() {
        return endSearchViewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindClickListeners()
    }

    override fun onResume() {
        super.onResume()
        // Logged in onResume, so the screen counts again each time it returns to the foreground.
        AnalyticsTracker
            .logScreen(requireActivity(), AnalyticsScreen.LOST_POST_SURVEY_THANK_YOU.screenName)
    }

    private fun bindClickListeners() {
        // The method reference matches View.OnClickListener's single View parameter.
        binding.ralbeViaEndSearchThankYouButtonBackToApp.setOnClickListener(::onDoneClick)
    }

    private fun onDoneClick(view: View?) {
        // The button only tells the shared view model to leave the flow.
        viewModel.leaveFlow()
    }

    companion object {
        fun create() = RalbeViaEndSearchThankYouFragment()
    }
}
