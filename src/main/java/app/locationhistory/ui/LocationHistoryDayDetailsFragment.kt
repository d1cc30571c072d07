/*
 * Shows the sightings of one day of location history in a list, driven by LiveData from an
 * activity-scoped view model used through the LocationHistoryView interface. The day string comes
 * in through the argument bundle built by newInstance and is read back in onCreate. onViewCreated
 * wires the retry button and subscribes every observer before triggering the view model, so no
 * emission arrives before a receiver exists. The adapter is rebuilt on each progress command, and
 * later list, selection, loading and error emissions act on whatever adapter and view holders
 * exist at that moment.
 */
package app.locationhistory.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.core2.BaseActionFragment
import app.locationhistory.screen.LocationHistoryView
import app.ui.helpers.autoClearedBinding
import com.bralator.melmeno.R
import app.binding.FragmentLocationHistoryDayDetailsBinding
import com.bralator.melmeno.location_history.LocationHistoryViewModel
import com.squareup.picasso.Picasso
import javax.inject.Inject

class LocationHistoryDayDetailsFragment :
    BaseActionFragment(R.layout.fragment_location_history_day_details) {

    private val binding by autoClearedBinding(this, FragmentLocationHistoryDayDetailsBinding::bind)
    /**
     * Scoped to the activity, so this fragment shares the instance and its state with the
     * activity. NONE skips locking because it is reached only from main-thread lifecycle
     * callbacks, listeners and observers.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(requireActivity(), viewModelFactory)[LocationHistoryViewModel::class.java]
    }

    private var day: String? = null

    @Inject
    lateinit var picasso: Picasso

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val getViewModel
        get() = viewModel as LocationHistoryView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Stays null when the fragment is created without arguments rather than through
            // newInstance.
            day = it.getString(ARG_PARAM1)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupListeners()
        observeViewModel()
        // The view model's day hook (named onDestroy there): a fresh list, then the chosen day's sightings.
        getViewModel.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        getViewModel.onDestroy()
    }

    private fun setupListeners() {
        binding.errorDataLoadingView.tryAgainButton.setOnClickListener {
            getViewModel.onResume()
        }
    }

    private fun observeViewModel() {
        getViewModel.observeProgressCommand().observe(viewLifecycleOwner) {
            // Each progress command replaces the layout manager and adapter, so any items the
            // previous adapter held are dropped.
            binding.locationHistoryDayDetailsRecyclerView.layoutManager =
                LinearLayoutManager(requireContext())
            binding.locationHistoryDayDetailsRecyclerView.adapter =
                LocationHistoryAdapter(getViewModel, picasso)

            binding.locationHistoryDayDetailsRecyclerView.adapter?.notifyDataSetChanged()
        }
        // Items emitted before the first progress command are lost, since the safe cast finds no
        // adapter and setItems is skipped.
        getViewModel.observeHistoryList().observe(viewLifecycleOwner) {
            (binding.locationHistoryDayDetailsRecyclerView.adapter as? LocationHistoryAdapter)
                ?.setItems(it)
        }
        // Two observers on the same event split the cases: true shows and starts the shimmer,
        // false stops and hides it.
        viewModel.baseLoadingEvents.observe(viewLifecycleOwner) { if (!it) return@observe
            binding.shimmerView.visibility = View.VISIBLE
            binding.shimmerView.startShimmer()
        }
        viewModel.baseLoadingEvents.observe(viewLifecycleOwner) { if (it) return@observe
            binding.shimmerView.stopShimmer()
            binding.shimmerView.visibility = View.GONE
        }
        getViewModel.observeErrorVisibility().observe(viewLifecycleOwner) {
            // resId is used directly as a View visibility constant.
            binding.errorDataLoadingView.root.visibility = it.resId
        }
        // findViewHolderForAdapterPosition returns null for rows not currently laid out, so
        // selecting or deselecting an off-screen row does nothing.
        getViewModel.observeSelectedIndex().observe(viewLifecycleOwner) {
            (binding.locationHistoryDayDetailsRecyclerView.findViewHolderForAdapterPosition(it) as? LocationHistoryViewHolder)
                ?.select()
        }
        getViewModel.observeSelectedTab().observe(viewLifecycleOwner) {
            (binding.locationHistoryDayDetailsRecyclerView.findViewHolderForAdapterPosition(it) as? LocationHistoryViewHolder)
                ?.deselect()
        }
    }


    companion object {

        private const val ARG_PARAM1 = "param1"

        fun newInstance(day: String) =
            LocationHistoryDayDetailsFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, day)
                }
            }
    }
}
