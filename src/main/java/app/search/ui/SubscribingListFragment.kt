/*
 * Shows one type of search result (users, pets or hashtags) for a given user, using
 * SubscribingListViewModel as the data source and SearchResultsAdapter as the list. The type and
 * user id come from the arguments set by newInstance. onViewCreated registers observers, builds
 * the adapter, reads the type and then calls setUp on the view model. Every observer handler first
 * compares this fragment's type with the view model's current search type and drops the emission
 * when they differ. Row taps open the profile or hashtag screen for the item, and the follow
 * action is passed to the view model.
 */
package app.search.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.SubscribingListBinding
import app.core2.BaseActionFragment
import app.search.SearchResultCallbacks
import app.search.results.SearchResultsAdapter
import app.ui.helpers.autoClearedBinding
import com.bralator.melmeno.R
import com.bralator.melmeno.search.results.dto.SearchResultType
import com.bralator.melmeno.search.results.model.SearchResult
import com.bralator.melmeno.social.ui.activity.HashTagActivity
import com.bralator.melmeno.social.ui.activity.PetProfileActivity
import com.bralator.melmeno.social.ui.activity.UserProfileActivity
import com.bralator.melmeno.social.ui.fragment.ViewCommand
import com.bralator.melmeno.subscribers.SubscribingListViewModel
import com.squareup.picasso.Picasso
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

class SubscribingListFragment : BaseActionFragment(R.layout.subscribing_list_fragment), SearchResultCallbacks {

    companion object {
        private const val TYPE_KEY = "TYPE_KEY"
        private const val USER_ID_KEY = "USER_ID_KEY"


        fun newInstance(searchResultType: SearchResultType, userId: String) =
                SubscribingListFragment().apply {
                    arguments = Bundle().apply {
                        putSerializable(TYPE_KEY, searchResultType)
                        putString(USER_ID_KEY, userId)
                    }
                }
    }

    //region Dependencies
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var picasso: Picasso

    @Inject
    lateinit var eventBus: EventBus
    //endregion

    private val binding by autoClearedBinding(SubscribingListBinding::bind)
    /**
     * Created on first access, which happens in observeViewModel during onViewCreated, so
     * viewModelFactory must already be injected by then or the lateinit read throws. Scoped to
     * this fragment, so each list instance gets its own view model.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this, viewModelFactory).get(SubscribingListViewModel::class.java)
    }

    //region View State
    private var adapter: SearchResultsAdapter? = null
    /**
     * Set from the arguments in onViewCreated; a missing argument, or one that is not a
     * SearchResultType, leaves it null.
     */
    private var resultType: SearchResultType? = null
    //endregion

    //region Setup Functions
    @SuppressLint("DefaultLocale")
    private fun setEmptyText() {
        var text = resources.getString(R.string.FOLLOWING_LIST_EMPTY_TEXT)

        // For example, with PETS the message becomes the base string followed by " pets"; a null
        // type leaves the base string unchanged.
        when (resultType) {
            SearchResultType.USERS -> text += " ${"USERS".lowercase()}"
            SearchResultType.PETS -> text += " ${"PETS".lowercase()}"
            SearchResultType.HASHTAGS -> text += " ${"HASHTAGS".lowercase()}"
            else -> {}
        }

        binding.emptyListInfo.text = text
    }

    private fun setupRecyclerView() {
        // Passes this fragment as the callback target, so row taps arrive at onResultClicked and
        // onResultSaved.
        adapter = SearchResultsAdapter(this, picasso, eventBus, "")

        binding.subscribingList.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            adapter = this@SubscribingListFragment.adapter
        }
    }
    //endregion

    //region View Model
    private fun observeViewModel() =
        with(viewModel) {
            // The observers are bound to the view lifecycle, and LiveData only delivers once that
            // owner is started, so the adapter and resultType set later in onViewCreated are in
            // place before the first callback runs.
            getSearchResults().observe(viewLifecycleOwner, { invokeListObserver(it) })
            showMessageCommands().observe(viewLifecycleOwner, { invokeErrorObserver(it) })
            setCountCommands().observe(viewLifecycleOwner, { invokeMessageObserver(it) })
            getUpdatedPosition().observe(viewLifecycleOwner, { invokeSelectionObserver(it) })
        }

    /**
     * Each handler casts the untyped payload to the type its LiveData carries.
     */
    private fun invokeListObserver(data: Any?) = updateList(data as List<SearchResult>)
    private fun invokeErrorObserver(data: Any?) = showErrorToast(data as ViewCommand.ShowMessageCommand)
    private fun invokeMessageObserver(data: Any?) = showMessageToast(data as ViewCommand.SetCountCommand)
    private fun invokeSelectionObserver(data: Any?) = updateSelection(data as Int?)
    //endregion

    //region List Functions
    private fun updateList(list: List<SearchResult>) {
        // Shows the empty message for an empty list and hides it otherwise, then hands the list to
        // the adapter.
        if (resultType == viewModel.getSearchType().value) {
            if (list.isEmpty()) binding.emptyListInfo.visibility = View.VISIBLE
            else binding.emptyListInfo.visibility = View.GONE

            adapter?.submitList(list)
        }
    }

    private fun showErrorToast(cmd: ViewCommand.ShowMessageCommand) {
        if (resultType == viewModel.getSearchType().value) {
            Toast.makeText(requireActivity(), cmd.message, Toast.LENGTH_SHORT).show()
        }
    }

    private fun showMessageToast(cmd: ViewCommand.SetCountCommand) {
        if (resultType == viewModel.getSearchType().value) {
            Toast.makeText(requireActivity(), cmd.count, Toast.LENGTH_SHORT).show()
        }
    }

    private fun updateSelection(integer: Int?) {
        if (resultType == viewModel.getSearchType().value) {
            // Null and -1 both mean there is no row to refresh; any other value redraws just that
            // row.
            if (integer != null && integer != -1)
                adapter?.notifyItemChanged(
                        integer!!
                )
        }
    }
    //endregion

    //region Lifecycle Functions
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeViewModel()
        setupRecyclerView()

        resultType = arguments?.getSerializable(TYPE_KEY)?.let {
            it as? SearchResultType
        }

        setEmptyText()
        // setUp runs only when a user id is present; the type passed may still be null here.
        arguments?.getString(USER_ID_KEY)?.let {
            viewModel.setUp(resultType, it)
        }

    }
    //endregion

    //region SearchResultCallbacks
    override fun onResultClicked(item: SearchResult) {
        // Ignores items whose type differs from this list's type.
        if (resultType == item.type) {
            when (item.type) {
                SearchResultType.USERS -> {
                    UserProfileActivity.start(requireActivity(), 1, item.id, item.title)
                }
                SearchResultType.PETS -> {
                    PetProfileActivity.startWithPetId(requireContext(), item.id)
                }
                SearchResultType.HASHTAGS -> {
                    // The first character of the id is dropped, so an id like "#cats" opens the
                    // hashtag screen with "cats".
                    HashTagActivity.start(requireActivity(), item.id.drop(1))
                }
                else -> {}
            }
        }
    }

    override fun onResultSaved(item: SearchResult) {
        // Unlike a tap, the follow action is passed on without checking the item's type.
        viewModel.onFollowClick(item.id)
    }
    //endregion

}
