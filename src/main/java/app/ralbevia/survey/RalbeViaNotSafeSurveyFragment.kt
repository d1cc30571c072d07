/*
 * Shows the not-safe answers of an end-search survey, driven by a view model shared across the
 * activity. onViewCreated first wires the three answer texts to view model actions and then asks
 * the view model to emit the answer texts. Two observers, subscribed in observeViewModel, fill the
 * stop-looking and passed-away texts by formatting a string resource with the first argument of
 * each command. Screen analytics are logged on every resume.
 */
package app.ralbevia.survey

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import analytics.AnalyticsScreen
import analytics.AnalyticsTracker
import app.binding.SearchNotSafeSurveyBinding
import app.ixdetor.EndSearchView
import base.BaseFragment
import app.ui.helpers.autoClearedBinding
import app.ui.helpers.setPressAlphaEffect
import com.bralator.melmeno.R
import com.bralator.melmeno.missing_pet.end_search.EndSearchViewModelImpl
import com.bralator.melmeno.social.ui.fragment.ViewCommand

@Suppress("MaxLineLength")
class RalbeViaNotSafeSurveyFragment : BaseFragment(R.layout.fragment_lost_pet_end_search_not_safe_survey) {

    private val binding by autoClearedBinding(SearchNotSafeSurveyBinding::bind)

    /**
     * The view model is scoped to the activity through requireActivity, so fragments of that
     * activity that ask for EndSearchViewModelImpl get the same instance. It must not be read
     * before the fragment is attached. NONE skips locking, so it should be read on one thread
     * only.
     */
    override val viewModel: EndSearchView by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(requireActivity(), viewModelFactory())[EndSearchViewModelImpl::class.java]
    }

    private fun initViews() {
        with(binding) {
            setPressAlphaEffect(stopLookingText)
            setPressAlphaEffect(passedAwayText)
            setPressAlphaEffect(somethingElseText)

            stopLookingText.setOnClickListener {
                viewModel.answerStoppedLooking()
            }

            passedAwayText.setOnClickListener {
                viewModel.dismissDialog()
            }

            somethingElseText.setOnClickListener {
                viewModel.closeScreen()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        // This runs after initViews so the views exist before the observers receive the texts.
        viewModel.showNotSafeAnswers()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so coming back to the screen logs it again.
        AnalyticsTracker.instance.logScreen(requireActivity(), AnalyticsScreen.LOST_POST_SURVEY_NOT_SAFE_QUESTIONS.screenName)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Both observers are bound to the fragment's own lifecycle, passed as this.
        viewModel.observeStopLookingText().observe(this, StopLookingTextObserver())
        viewModel.observePassedAwayText().observe(this, PassedAwayTextObserver())
    }

    private inner class PassedAwayTextObserver : Observer<ViewCommand.TextCommand> {
        override fun onChanged(command: ViewCommand.TextCommand) {
            // context is null once the fragment is detached, and in that case the update is
            // skipped.
            context?.let {
                // An empty args list makes first() throw NoSuchElementException.
                binding.passedAwayText.text = it.getString(command.textRes, command.args.first())
            }
        }
    }

    private inner class StopLookingTextObserver : Observer<ViewCommand.TextCommand> {
        override fun onChanged(command: ViewCommand.TextCommand) {
            // Same rule as the other observer: an empty args list throws.
            context?.let {
                binding.stopLookingText.text = it.getString(command.textRes, command.args.first())
            }
        }
    }

    companion object RalbeViaSurveyFactory {
        /**
         * Builds the fragment with no arguments bundle; all of its state comes from the shared
         * view model.
         */
        fun create(): RalbeViaNotSafeSurveyFragment = RalbeViaNotSafeSurveyFragment()
    }
}
