/*
 * Shows a two-column grid feed from a list view model scoped to this fragment, and sends footer
 * button taps to a flow view model shared at activity scope. onViewCreated wires the listeners,
 * installs the adapter and then activates the list model. The observers in observeData clear the
 * adapter, append items to it or open a post screen, and the shimmer view acts as the progress
 * indicator.
 */
package app.social.injection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import base.BaseFragment
import app.ui.helpers.autoClearedBinding
import com.bralator.melmeno.R
import app.binding.RalbeViaListBinding
import app.ralbevia.RalbeViaListViewModel
import com.bralator.melmeno.missing_pet.TelroNiaFlowViewModelImpl
import com.bralator.melmeno.missing_pet.lost_pet_list.RalbeViaListViewModelImpl
import com.bralator.melmeno.social.ui.activity.RalbeViaPostActivity
import app.pet.holder.FeedAdapter
import com.squareup.picasso.Picasso
import app.telronia.flow.TelroNiaFlowView

class RalbeViaListFragment : BaseFragment(R.layout.lost_pet_list_fragment) {

    companion object {
        fun newInstance() = RalbeViaListFragment()
    }

    /**
     * Must be assigned before onViewCreated runs, since setupRecyclerView reads it to build the
     * adapter and reading an unassigned lateinit throws.
     */
    lateinit var picasso: Picasso

    private val binding by autoClearedBinding(RalbeViaListBinding::bind)

    private val ralbeViaListViewModel: RalbeViaListViewModel by lazy {
        ViewModelProvider(this, defaultViewModelProviderFactory).get(RalbeViaListViewModelImpl::class.java)
    }

    /**
     * Scoped to the activity, so its state is shared across that activity; it is null if the
     * fragment is detached on first access, and lazy keeps that null.
     */
    private val telroNiaFlowViewModel: TelroNiaFlowView? by lazy {
        activity?.let {
            ViewModelProvider(it, defaultViewModelProviderFactory).get(TelroNiaFlowViewModelImpl::class.java)
        }
    }

    private fun setupListeners() {
        binding.apply {
            ralbeViaListRefreshLayout.setOnRefreshListener(::onRefreshRequested)
            ralbeViaListFooter.ralbeViaListFooterButtonScanTag.setOnClickListener(::onPrimaryClick)
            ralbeViaListFooter.ralbeViaListFooterButtonNotHere.setOnClickListener(::onSecondaryClick)
        }
    }

    private fun onRefreshRequested() {
        // The pull indicator is turned off at once, before the refresh is even requested.
        binding.ralbeViaListRefreshLayout.isRefreshing = false
        ralbeViaListViewModel.refresh()
    }

    private fun onPrimaryClick(view: View) {
        telroNiaFlowViewModel?.resetPage()
    }

    private fun onSecondaryClick(view: View) {
        telroNiaFlowViewModel?.onPetNotListed()
    }

    private fun setupRecyclerView() {
        // Skipped when detached, leaving the list with no layout manager or adapter.
        activity?.let {
            binding.apply {
                ralbeViaListRecyclerView.layoutManager =
                    GridLayoutManager(it, 2)
                ralbeViaListRecyclerView.adapter =
                    FeedAdapter(ralbeViaListViewModel, picasso)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
        setupRecyclerView()
        // Activates the model only after the adapter exists; the observers cast to FeedAdapter and
        // drop updates while none is set.
        ralbeViaListViewModel.onActive()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.lost_pet_list_fragment, container, false)

    override fun observeData() {
        super.observeData()
        // Any navigation command empties the feed, whatever its value.
        ralbeViaListViewModel.navigationCommands.observe(viewLifecycleOwner) {
            (binding.ralbeViaListRecyclerView.adapter as? FeedAdapter)?.clearFeedItems()
        }
        // Each emission is appended rather than replacing the list, so a full reload depends on an
        // earlier clear; a null list throws.
        ralbeViaListViewModel.feedItems.observe(viewLifecycleOwner) {
            (binding.ralbeViaListRecyclerView.adapter as? FeedAdapter)?.addFeedItems(it!!)
        }
        // Each post-details value starts the post screen for result with request code 0.
        ralbeViaListViewModel.postDetails.observe(viewLifecycleOwner) {
            activity?.let { activity ->
                RalbeViaPostActivity.startForResult(activity, it!!, 0)
            }
        }
    }

    override fun hideProgress() {
        binding.ralbeViaListShimmerView.root.visibility = View.GONE
    }

    override fun showProgress() {
        binding.ralbeViaListShimmerView.root.visibility = View.VISIBLE
    }

}
