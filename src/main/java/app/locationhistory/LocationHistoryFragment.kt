/*
 * Shows a location history list backed by a LocationHistoryViewModel that is shared at activity
 * scope. After the view is created, it wires the retry and premium-banner buttons and subscribes
 * to the view model's LiveData. A search command recreates the RecyclerView adapter, list updates
 * feed that adapter, and loading events toggle a shimmer placeholder. Three visibility streams
 * show or hide the empty text, the premium banner and the error view. Every resume asks the view
 * model to reload through onRetry.
 */
package app.locationhistory

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.core2.BaseActionFragment
import app.ui.helpers.autoClearedBinding
import com.bralator.melmeno.R
import app.binding.LocationHistoryListFragmentBinding
import com.bralator.melmeno.location_history.LocationHistoryViewModel
import javax.inject.Inject

class LocationHistoryFragment :
    BaseActionFragment(R.layout.location_history_list_fragment) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val binding: LocationHistoryListFragmentBinding by autoClearedBinding(LocationHistoryListFragmentBinding::bind)

    /**
     * Created on first use, after injection has set viewModelFactory; scoping it to the activity
     * lets other fragments of that activity share the same instance.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(requireActivity(), viewModelFactory)
            .get(LocationHistoryViewModel::class.java)
    }

    private fun bindClickListeners() {
        binding.errorDataLoadingView.tryAgainButton.setOnClickListener(::onFirstButtonClick)
        binding.proBannerPremium.learnAboutProButton.setOnClickListener(::onSecondButtonClick)
    }

    private fun onFirstButtonClick(view: View) {
        viewModel.onRetryClicked()
    }

    private fun onSecondButtonClick(view: View) {
        viewModel.onBackPressed()
    }

    private fun observeViewModel() {
        viewModel.observeSearchCommand().observe(viewLifecycleOwner) {
            with(binding) {
                locationHistoryRecyclerView.layoutManager = LinearLayoutManager(requireContext())
                locationHistoryRecyclerView.adapter = LocationHistoryAdapter(viewModel)
                locationHistoryRecyclerView.adapter?.notifyDataSetChanged()
            }
        }
        // Items that arrive before the search command has installed an adapter are dropped,
        // because the safe cast yields null.
        viewModel.observeLocationList().observe(viewLifecycleOwner) {
            (binding.locationHistoryRecyclerView.adapter as? LocationHistoryAdapter)?.setItems(it)
        }

        // Two observers split one boolean stream: true shows and starts the shimmer, while false
        // stops and hides it.
        viewModel.baseLoadingEvents.observe(viewLifecycleOwner) { if (!it) return@observe
            binding.shimmerView.visibility = View.VISIBLE
            binding.shimmerView.startShimmer()
        }
        viewModel.baseLoadingEvents.observe(viewLifecycleOwner) { if (it) return@observe
            binding.shimmerView.stopShimmer()
            binding.shimmerView.visibility = View.GONE
        }

        viewModel.observeEmptyListVisibility().observe(viewLifecycleOwner) {
            // The emitted value's resId is used directly as the View visibility.
            binding.emptyListTextView.visibility = it.resId
        }
        viewModel.observePremiumHintVisibility().observe(viewLifecycleOwner) {
            binding.proBannerPremium.root.visibility = it.resId
        }
        viewModel.observeErrorVisibility().observe(viewLifecycleOwner) {
            binding.errorDataLoadingView.root.visibility = it.resId
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindClickListeners()
        observeViewModel()
    }

    override fun onResume() {
        super.onResume()
        viewModel.onRetry()
    }

    companion object {
        fun newInstance(): LocationHistoryFragment {
            return LocationHistoryFragment()
        }
    }
}
