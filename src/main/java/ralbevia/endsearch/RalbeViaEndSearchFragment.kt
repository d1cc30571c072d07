/*
 * Collects a free-text description in the lost-pet end-search flow and sends it through a view
 * model taken from the hosting activity. Any other code that fetches the model from that activity
 * shares the same instance. The view model supplies the title and description text resources and
 * whether sending is allowed, and each edit of the text field is forwarded to it as it happens.
 * The screen is logged to analytics on every resume.
 */
package ralbevia.endsearch

import analytics.AnalyticsScreen
import analytics.AnalyticsTracker
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.binding.RalbeViaDescriptionBinding
import app.ixdetor.EndSearchView
import app.ui.helpers.autoClearedBinding
import com.bralator.melmeno.R
import com.bralator.melmeno.missing_pet.end_search.EndSearchViewModelImpl
import base.BaseFragment

class RalbeViaEndSearchFragment : BaseFragment(R.layout.fragment_lost_pet_end_search_user_description) {
    /**
     * Scoped to requireActivity(), so it outlives this fragment and may only be read while the
     * fragment is attached.
     */
    override val viewModel: EndSearchView by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(requireActivity(), viewModelFactory).get(EndSearchViewModelImpl::class.java)
    }

    override fun observeViewModel() {
        super.observeViewModel()

        viewModel.run {
            observeTitle().observe(this@RalbeViaEndSearchFragment) {
                // The string is resolved only while a context is attached; otherwise the update is
                // dropped.
                context?.also { context -> binding.descriptionTitle.text = context.getString(it.textRes) }
            }
            observeDescription().observe(this@RalbeViaEndSearchFragment) {
                context?.also { context -> binding.descriptionText.text = context.getString(it.textRes) }
            }
            observeSendEnabled().observe(this@RalbeViaEndSearchFragment) {
                // Whether the description may be sent is decided by the view model; the button
                // only mirrors that flag.
                binding.descriptionSendButton.isEnabled = it.enabled
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
        // Listeners are attached first, then the view model is asked to publish its texts to the
        // observers above.
        viewModel.showDescriptionTexts()
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.instance.logScreen(requireActivity(), AnalyticsScreen.LOST_POST_SURVEY_NOT_SAFE_MORE_INFO.screenName)
    }

    private fun setupListeners() {
        binding.descriptionEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                // Every edit pushes the whole current text, not a change; a null editable is
                // skipped.
                editable?.toString()?.let(viewModel::setDescription)
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        // The send button only submits the description through the view model.
        binding.descriptionSendButton.setOnClickListener { viewModel.submitDescription() }
    }

    private val binding: RalbeViaDescriptionBinding by autoClearedBinding(this, RalbeViaDescriptionBinding::bind)

    companion object {
        fun create(): RalbeViaEndSearchFragment = RalbeViaEndSearchFragment()
    }

}
