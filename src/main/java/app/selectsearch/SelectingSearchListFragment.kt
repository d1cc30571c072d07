/*
 * Abstract fragment that connects a search box, a vertical result list and a horizontal strip of
 * selected items to a view model that subclasses supply. Subclasses also provide the result
 * adapter, navigation and item submission. This class only forwards user events to the view model
 * and redraws from the view model's observable streams. In onViewCreated, the search listener is
 * installed and every observer is registered before onLoad is called. Selection changes from
 * either list go to the view model, and the lists are updated only when its streams emit.
 */
package app.selectsearch

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import ui.adapter.SelectableViewHolder as MultiSelectionViewHolder
import ui.adapter.SelectionAdapter
import com.bralator.melmeno.R
import com.bralator.melmeno.social.ui.fragment.FragmentCommand
import app.core2.BaseActionFragment
import app.binding.SearchListBinding as SelectingSearchListFragmentBinding
import app.ui.helpers.autoClearedBinding
import app.selection2.MultiSelectionListener
import app.selection2.SelectedItemAdapter as TextItemAdapter

abstract class SelectingSearchListFragment : BaseActionFragment(R.layout.selecting_search_list_fragment),
    MultiSelectionListener,
    SelectionAdapter.SelectionListener {

    private val binding by autoClearedBinding(this) { SelectingSearchListFragmentBinding.bind(it) }

    abstract fun getViewModel(): SelectionView?

    abstract fun getAdapter(): SelectionAdapter<*, *>?

    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Adapter for the selected-items strip. It stays null until the close stream fires and
     * initAdapter builds it, so selected-item updates that arrive before then are dropped by the
     * null-safe call.
     */
    private var adapter: TextItemAdapter? = null

    abstract fun onNavigate(destination: FragmentCommand)

    abstract fun submitItems(items: List<SelectableItem>)

    override fun onItemDeselected(
        position: Int,
        absoluteAdapterPosition: Int,
        layoutPosition: Int,
        model: SelectableItem
    ) {
        model?.let {
            // Deselection in the result list goes to the view model with the model alone; all
            // three position arguments are ignored.
            getViewModel()?.onItemDeselected(it)
        }
    }

    override fun onItemSelected(model: SelectableItem) {
        // In this single-argument overload, selecting an item is forwarded as a removal of that
        // item from the selection.
        getViewModel()?.onSelectedItemRemoved(model)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupSearchView()
        observeViewModel()
        // Loading starts last, so every stream already has an observer when the view model begins
        // to emit.
        getViewModel()?.onLoad()
    }

    protected open fun observeViewModel() {
        getViewModel()?.observeTitle()?.observe(viewLifecycleOwner) { command ->
            activity?.let {
                // Only the first of the command's items fills the string's format argument, and
                // null is passed when items is null; first() throws NoSuchElementException on an
                // empty list.
                binding.header.text = it.getString(command.id, command.items?.first())
            }
        }
        getViewModel()?.observeEmptyText()?.observe(viewLifecycleOwner) { command ->
            activity?.let {
                binding.description.text = it.getString(command.id, command.items?.first())
            }
        }
        getViewModel()?.observeItems()?.observe(viewLifecycleOwner) {
            setItems(it)
        }
        getViewModel()?.observeClose()?.observe(viewLifecycleOwner) {
            // Each close emission replaces the strip adapter with a fresh, empty one until
            // observeSelectedChanged emits again.
            initAdapter()
        }
        getViewModel()?.observeSelectedChanged()?.observe(viewLifecycleOwner) {
            adapter?.setItems(it)
        }
        getViewModel()?.observeRemovedIndex()?.observe(viewLifecycleOwner) {
            it?.let {
                // A holder exists only while that result row is laid out, so a removal of an
                // off-screen row does nothing here. Otherwise the row is toggled by replaying a
                // click through the result adapter.
                binding.recyclerView.findViewHolderForAdapterPosition(it)?.run {
                    getAdapter()?.onItemClicked(this as MultiSelectionViewHolder)
                }
            }
        }
        getViewModel()?.observeTabs()?.observe(viewLifecycleOwner) { command ->
            binding.selectedItemsRecyclerView.scrollToPosition(command.tabIndex)
        }
        getViewModel()?.observeLoading()?.observe(viewLifecycleOwner) {
            if (it) showBlock() else openGallery()
        }
        getViewModel()?.observeNavigate()?.observe(viewLifecycleOwner) { command ->
            onNavigate(command.destination)
        }
        getViewModel()?.observeSearchQuery()?.observe(viewLifecycleOwner) {
            // The result list is filtered by the query as the view model echoes it back, not
            // directly from the search view.
            getAdapter()?.filter(it)
        }
        getViewModel()?.observeFailures()?.observe(viewLifecycleOwner) {
            activity?.let { activity ->
                Toast.makeText(activity, it?.exception?.message, Toast.LENGTH_SHORT).show()
            }
        }
        getViewModel()?.observeMessages()?.observe(viewLifecycleOwner) {
            activity?.let { activity ->
                Toast.makeText(activity, it.resId, Toast.LENGTH_SHORT).show()
            }
        }
        getViewModel()?.observeScrollToTop()?.observe(viewLifecycleOwner) {
            binding.listLoadingView.visibility = View.VISIBLE
        }
        getViewModel()?.observeHideKeyboard()?.observe(viewLifecycleOwner) {
            binding.listLoadingView.visibility = View.GONE
        }
        getViewModel()?.observeEmptyVisibility()?.observe(viewLifecycleOwner) { command ->
            binding.emptyListTextView.visibility = command.resId
        }
    }

    override fun onItemSelected(
        position: Int,
        absoluteAdapterPosition: Int,
        layoutPosition: Int,
        model: SelectableItem
    ) {
        model?.let {
            getViewModel()?.onItemSelected(it)
        }
    }

    override fun onEmptyStateChanged(isEmpty: Boolean) {
        // The adapter's empty state goes to the view model; the empty text's visibility is set
        // only from the observeEmptyVisibility stream.
        getViewModel()?.setEmptyVisible(isEmpty)
    }

    private fun setItems(
        items: List<SelectableItem>
    ) {
        // The subclass receives the items first. The result adapter is then reattached with this
        // fragment as listener, given a new layout manager and fully redrawn on every emission.
        // Nothing is attached while the fragment has no activity.
        submitItems(items)
        activity?.let {
            getAdapter()?.setSelectionListener(this)
            binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
            binding.recyclerView.adapter = getAdapter()
            getAdapter()?.notifyDataSetChanged()
        }
    }

    private fun initAdapter() {
        activity?.let { activity ->
            adapter = TextItemAdapter(this)
            binding.selectedItemsRecyclerView.layoutManager =
                LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            binding.selectedItemsRecyclerView.adapter = adapter
        }
    }

    private fun setupSearchView() {
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // The query reaches the view model only on submit. Returning true marks the submit as
            // handled, while text changes return false and leave the widget's default handling.
            override fun onQueryTextSubmit(query: String?): Boolean {
                getViewModel()?.onQueryChanged(query)
                return true
            }
            override fun onQueryTextChange(query: String?): Boolean {
                return false
            }
        })
    }
}
