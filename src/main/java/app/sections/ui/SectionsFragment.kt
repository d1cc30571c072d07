/*
 * Shows the help-center sections of one category, whose id comes in through the fragment
 * arguments, and lets the user open a section's articles or the support form. onCreate passes the
 * id to SectionsViewModel and builds the adapter. onViewCreated wires the list, shows the host's
 * progress indicator, registers observers and then asks the view model to load. Observers push
 * sections into the adapter, hide the progress indicator and show toasts. The host activity must
 * be a ZendeskActivity.
 */
package app.sections.ui

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bralator.melmeno.databinding.FragmentSectionsBinding
import app.core2.BaseActionFragment
import app.support2.ArticleListFragment
import app.ui.helpers.autoClearedBinding
import app.zendesk.article.ArticlesFragment
import analytics.AnalyticsScreen
import analytics.AnalyticsTracker
import com.bralator.melmeno.R
import com.bralator.melmeno.social.ui.fragment.ViewCommand
import com.bralator.melmeno.zendesk.ui.ZendeskActivity
import com.bralator.melmeno.zendesk.ui.sections.SectionsViewModel
import javax.inject.Inject
import zendesk.support.Section

/**
 *  Contains logic to display sections in Zendesk help center.
 */
class SectionsFragment : BaseActionFragment(R.layout.fragment_sections), SectionViewHolder.Listener {

    companion object {
        /**
         * The id is stored under the same key that onCreate reads back, so both places must keep
         * the key in step.
         */
        fun newInstance(categoryId: Long): SectionsFragment {
            val fragment = SectionsFragment()
            val bundle = Bundle()
            bundle.putLong("CATEGORY_ID", categoryId)
            fragment.arguments = bundle
            return fragment
        }
    }

    // Binding
    private val binding by autoClearedBinding(FragmentSectionsBinding::bind)

    // View model
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * viewModelFactory must already be injected before the first access, which happens in
     * onCreate; otherwise the lateinit throws.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this, viewModelFactory).get(SectionsViewModel::class.java)
    }

    // Adapter
    private lateinit var sectionAdapter: SectionAdapter

    // Reference to parent activity
    private lateinit var parentActivity: ZendeskActivity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The value is null only when no arguments exist. A bundle without the key yields 0 from
        // getLong, and that 0 is still passed on.
        val id = arguments?.getLong("CATEGORY_ID")
        if (id != null) {
            viewModel.setSectionId(id)
        }
        sectionAdapter = SectionAdapter(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.sectionsRecyclerView.layoutManager =
            LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        binding.sectionsRecyclerView.adapter = sectionAdapter

        // The cast throws ClassCastException if this fragment is hosted by any other activity.
        parentActivity = requireActivity() as ZendeskActivity
        parentActivity.showProgress()

        // Bind view models and commands.
        observeViewModel()

        // Click responders.
        bindClickListeners()

        // Loading is started only after the observers are registered, so the first results reach
        // the adapter and hide the progress indicator.
        viewModel.onResume()

    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.instance.logScreen(requireActivity(), AnalyticsScreen.ZENDESK_SECTIONS.screenName)
    }

    override fun onSectionClicked(section: Section) {
        showSection(section)
    }

    /**
     *  Navigate to the [ArticlesFragment]
     *  and pass the selected [section] to it.
     */
    private fun showSection(section: Section) {
        val articles = ArticlesFragment.newInstance(section)
        // The fade pairs cover enter and exit, then pop-enter and pop-exit. addToBackStack lets
        // Back return to this section list.
        parentFragmentManager.commit {
            setCustomAnimations(R.animator.fragment_fade_in, R.animator.fragment_fade_out,
                R.animator.fragment_fade_in, R.animator.fragment_fade_out)
            replace(R.id.fragment_container, articles)
            addToBackStack(null)
        }
    }

    /**
     *  Bind ViewModels and command handlers to obtain data from them.
     */
    private fun observeViewModel() {

        // This is the only observer that hides the progress indicator shown in onViewCreated.
        viewModel.sections.observe(viewLifecycleOwner) { items ->
            sectionAdapter.updateItems(items)
            parentActivity.hideProgress()
        }

        viewModel.baseLoadingEvents.observe(viewLifecycleOwner) { if (!it)
            openGallery()
        }

        viewModel.baseLoadingEvents.observe(viewLifecycleOwner) { if (it)
            showBlock()
        }

        // activity?.let skips the toast when the fragment is detached. resId is used as a string
        // resource.
        viewModel.baseMessageEvents.observe(viewLifecycleOwner) { action ->
            activity?.let { context ->
                val toast = Toast.makeText(context, action.resId, Toast.LENGTH_SHORT)
                toast.show()
            }
        }

        // A missing action, exception or message produces an empty toast rather than a crash.
        viewModel.baseFailureEvents.observe(viewLifecycleOwner) { action ->
            activity?.let { context ->
                val toast = Toast.makeText(context, action?.exception?.message.orEmpty(), Toast.LENGTH_SHORT)
                toast.show()
            }
        }
    }

    /**
     *  Bind UI click listeners to responder logic.
     */
    private fun bindClickListeners() {
        binding.zendeskFooter.zendeskFooterButton.setOnClickListener {
            openSupportForm()
        }
    }

    /**
     *  Navigate to the [ArticleListFragment].
     */
    private fun openSupportForm() {
        // Uses the same transaction pattern as showSection, so Back from the support form returns
        // here.
        val newRequest = ArticleListFragment()
        parentFragmentManager.commit {
            setCustomAnimations(R.animator.fragment_fade_in, R.animator.fragment_fade_out,
                R.animator.fragment_fade_in, R.animator.fragment_fade_out)
            replace(R.id.fragment_container, newRequest)
            addToBackStack(null)
        }
    }
}
