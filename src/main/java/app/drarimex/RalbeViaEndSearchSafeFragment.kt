/*
 * Shows the end-of-search "safe" screen, using a view model shared with the host activity. Its
 * share and buy-tag buttons forward taps to that view model. When the view is created, the
 * fragment asks the view model to show the safe texts. The title, description and buy-tag button
 * visibility then arrive through the observers registered in observeViewModel. Every resume also
 * logs the screen to analytics.
 */
package app.drarimex

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import analytics.AnalyticsScreen
import analytics.AnalyticsTracker
import base.BaseFragment
import app.binding.RalbeViaEndSearchSafeBinding
import app.ixdetor.EndSearchView
import app.ui.helpers.autoClearedBinding
import com.bralator.melmeno.R
import com.bralator.melmeno.missing_pet.end_search.EndSearchViewModelImpl

class RalbeViaEndSearchSafeFragment : BaseFragment(R.layout.fragment_lost_pet_end_search_safe) {

    /**
     * Factory that creates the fragment with no arguments or bundle.
     */
    companion object Factory {
        fun create(): RalbeViaEndSearchSafeFragment = RalbeViaEndSearchSafeFragment()
    }

    /**
     * Adapts the generated bind call into the function type that autoClearedBinding takes.
     */
    private object ViewBinder : (View) -> RalbeViaEndSearchSafeBinding {
        override fun invoke(view: View): RalbeViaEndSearchSafeBinding = RalbeViaEndSearchSafeBinding.bind(view)
    }

    private val binding by autoClearedBinding(ViewBinder)

    /**
     * The view model is resolved on first access with no locking, and requireActivity throws if
     * the fragment is not attached by then.
     */
    override val viewModel: EndSearchView by lazy(LazyThreadSafetyMode.NONE) {
        // 与宿主 Activity 共享的 ViewModel
        ViewModelProvider(requireActivity(), viewModelFactory).get(EndSearchViewModelImpl::class.java)
    }

    private fun bindClickListeners() = with(binding) {
        shareButton.setOnClickListener {
            viewModel.shareFoundPetStory()
        }
        actionButton.setOnClickListener {
            viewModel.buyTag()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindClickListeners()
        // Runs after the listeners are bound, and its results reach the views only through the
        // observers below.
        viewModel.showSafeTexts()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen from another one logs it again.
        AnalyticsTracker.logScreen(requireActivity(), AnalyticsScreen.LOST_POST_SURVEY_SAFE.screenName)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Updates are skipped without a context.
        viewModel.observeTitle().observe(this) { dm ->
            context?.let { binding.titleView.text = it.getString(dm.textRes, dm.args.firstOrNull()) }
        }
        // Only the first element of dm.args is passed to getString, and it is null when args is
        // empty.
        viewModel.observeDescription().observe(this) { dm ->
            context?.let { binding.descriptionView.text = it.getString(dm.textRes, dm.args.firstOrNull()) }
        }
        // The emitted value is assigned directly as the view's visibility flag.
        viewModel.observeBuyTagVisibility().observe(this) { com ->
            binding.actionButton.visibility = com.resId
        }
    }
}
