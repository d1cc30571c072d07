/*
 * Shows a two-choice screen for ending a search, where the pet is marked safe or not safe, with a
 * title from a view model shared through the hosting activity. onViewCreated wires the two
 * buttons, then asks the view model for the title, which comes back through the observeTitle
 * observer. Each click only forwards to the view model.
 */
package app.daltenix

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import analytics.AnalyticsScreen
import analytics.AnalyticsTracker
import app.binding.RalbeViaEndSearchChooseFlowBinding as FragmentLostPetEndSearchChooseFlowBinding
import app.ixdetor.EndSearchView
import app.ui.helpers.autoClearedBinding
import com.bralator.melmeno.R
import com.bralator.melmeno.missing_pet.end_search.EndSearchViewModelImpl
import base.BaseFragment

class RalbeViaEndSearchChooseFragment : BaseFragment(R.layout.fragment_lost_pet_end_search_choose_flow) {

    private val binding by autoClearedBinding(FragmentLostPetEndSearchChooseFlowBinding::bind)

    // Scoped to the hosting activity so the end-search screens share one view model
    private val endSearchViewModel: EndSearchViewModelImpl by lazy(LazyThreadSafetyMode.NONE) {
        // requireActivity throws if the fragment is not attached, so the first access has to come
        // after attachment; NONE skips locking on that first access.
        ViewModelProvider(requireActivity(), defaultViewModelProviderFactory)
            .get(EndSearchViewModelImpl::class.java)
    }

    companion object {
        fun newInstance() = RalbeViaEndSearchChooseFragment()
    }

    private fun bindClickListeners() {
        binding.safeButton.setOnClickListener(this::onPrimaryClick)
        binding.notSafeButton.setOnClickListener(this::onSecondaryClick)
    }

    /**
     * Both handlers ignore the clicked view, and whatever follows a choice is decided inside the
     * view model.
     */
    private fun onPrimaryClick(view: View) = viewModel.markPetSafe()

    private fun onSecondaryClick(view: View) = viewModel.markPetNotSafe()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindClickListeners()
        // Listeners are bound before the title is requested; the text itself arrives later through
        // the observer in observeViewModel.
        viewModel.showChooseTitle()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this screen logs it again.
        AnalyticsTracker.instance.logScreen(
            requireActivity(),
            AnalyticsScreen.LOST_POST_SURVEY.screenName
        )
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Only the first format argument is passed; an empty args list passes null to getString.
        viewModel.observeTitle().observe(this) {
            // Nothing is shown while detached.
            activity?.let { ctx ->
                binding.titleText.text = ctx.getString(it.textRes, it.args.firstOrNull())
            }
        }
    }

    /**
     * Exposes the activity-scoped instance as EndSearchView, the type every call in this class
     * goes through.
     */
    override val viewModel: EndSearchView get() = endSearchViewModel
}
