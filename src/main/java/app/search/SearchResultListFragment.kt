/*
 * Shows one category of search results (users, pets or hashtags) in a vertical list, and opens the
 * matching profile or hashtag screen when a result is clicked. newInstance stores the category in
 * the arguments. onViewCreated reads it back, passes it to the fragment-scoped view model,
 * registers the observers and then builds the adapter. Result lists and count updates are applied
 * only while the view model's current search type equals this fragment's category. Follow taps are
 * sent to the view model by result id.
 */
package app.search

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.core2.BaseActionFragment
import org.greenrobot.eventbus.EventBus
import app.search.results.SearchResultsAdapter
import app.ui.helpers.autoClearedBinding
import com.bralator.melmeno.R
import com.bralator.melmeno.databinding.SearchResultListFragmentBinding
import com.bralator.melmeno.search.results.dto.SearchResultType
import com.bralator.melmeno.search.results.model.SearchResult
import com.bralator.melmeno.search.results.ui.fragment.SearchResultListViewModel
import com.bralator.melmeno.social.ui.activity.HashTagActivity
import com.bralator.melmeno.social.ui.activity.PetProfileActivity
import com.bralator.melmeno.social.ui.activity.UserProfileActivity
import com.squareup.picasso.Picasso
import javax.inject.Inject

class SearchResultListFragment : BaseActionFragment(R.layout.search_result_list_fragment), SearchResultCallbacks {

    private val binding by autoClearedBinding(SearchResultListFragmentBinding::bind)
    /**
     * Created in setupRecyclerView; the observers use safe calls, so any update is skipped while
     * this is still null.
     */
    private var adapter: SearchResultsAdapter? = null
    /**
     * Stays null until onViewCreated, and after it if the argument is missing or is not a
     * SearchResultType.
     */
    private var searchResultType: SearchResultType? = null

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject lateinit var picasso: Picasso
    @Inject lateinit var eventBus: EventBus
    /**
     * Needs viewModelFactory to be injected before the first access. Because it is scoped to this
     * fragment, each category fragment gets its own view model.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this, viewModelFactory)
            .get(SearchResultListViewModel::class.java)
    }

    private fun setupRecyclerView() {
        adapter = SearchResultsAdapter(this, picasso, eventBus, sectionTitle)
        binding.recyclerView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.adapter = adapter
    }

    private fun observeViewModel() {
        viewModel.results.observe(viewLifecycleOwner) { results ->
            if (searchResultType == viewModel.searchType.value) {
                // An empty list is still submitted below, so old rows are cleared while the empty
                // view is shown.
                if (results.isEmpty()) {
                    binding.emptyView.visibility = View.VISIBLE
                } else {
                    binding.emptyView.visibility = View.GONE
                }
                adapter?.submitList(results)
            }
        }

        viewModel.resultCount.observe(viewLifecycleOwner) { count ->
            if (searchResultType == viewModel.searchType.value) {
                // Null and -1 mean there is no row to refresh. Any other value is used as an
                // adapter position, so 3 redraws the fourth row.
                if (count != null && count != -1) {
                    adapter?.notifyItemChanged(count)
                }
            }
        }

        viewModel.errorCommand.observe(viewLifecycleOwner) { errorCommand ->
            activity?.run {
                Toast.makeText(this, errorCommand.message, Toast.LENGTH_SHORT).show()
            }
        }

        // Observed without any handling
        viewModel.viewCommands.observe(viewLifecycleOwner) {
        }
    }

    override fun onResultClicked(result: SearchResult) {
        // Clicks on results from another category are ignored.
        if (searchResultType == result.type) {
            when (result.type) {
                SearchResultType.USERS -> UserProfileActivity.start(
                    requireActivity(),
                    1,
                    result.id,
                    result.title
                )
                SearchResultType.PETS -> PetProfileActivity.startWithPetId(
                    requireContext(),
                    result.id
                )
                // Drops the first character of the id, so an id such as "#cats" is passed as
                // "cats".
                SearchResultType.HASHTAGS -> HashTagActivity.start(
                    requireActivity(),
                    result.id.drop(1)
                )
                else -> return
            }
        }
    }

    override fun onResultSaved(result: SearchResult) {
        // Only the id is passed; the view model decides the follow state.
        viewModel.toggleFollow(result.id)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The safe cast gives null instead of throwing when the stored value has the wrong type.
        searchResultType = arguments?.getSerializable(ARG_SEARCH_RESULT_TYPE) as? SearchResultType
        viewModel.setSearchType(searchResultType)

        observeViewModel()

        setupRecyclerView()
    }

    /**
     * Worked out again on each access. It is empty when the fragment has no context or the
     * category is not one of the three handled here.
     */
    private val sectionTitle: String
        get() =
            context?.let {
                when (searchResultType) {
                    SearchResultType.USERS -> it.getString(R.string.POPULAR_PEOPLES_TO_FOLLOW_SECTION_TITLE)
                    SearchResultType.PETS -> it.getString(R.string.POPULAR_PETS_TO_FOLLOW_SECTION_TITLE)
                    SearchResultType.HASHTAGS -> it.getString(R.string.POPULAR_HASHTAGS_TO_FOLLOW_SECTION_TITLE)
                    else -> ""
                }
            } ?: ""

    companion object {
        private const val ARG_SEARCH_RESULT_TYPE = "searchResultType"

        /**
         * The category goes in the arguments bundle rather than a field, so onViewCreated reads it
         * from there.
         */
        fun newInstance(resultType: SearchResultType): SearchResultListFragment {
            val fragment = SearchResultListFragment()
            val args = Bundle()
            args.putSerializable(ARG_SEARCH_RESULT_TYPE, resultType)
            fragment.arguments = args
            return fragment
        }
    }
}
