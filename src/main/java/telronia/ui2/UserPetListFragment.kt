/*
 * Shows the user's pets in a two-column grid and hands a chosen pet, or an add-pet request, to a
 * flow view model shared through the activity. A fragment-scoped list view model supplies items,
 * loading state and commands. The flow view model, null when resolved while detached, receives the
 * results. onViewCreated binds listeners, installs the adapter and then requests items. The
 * observers feed items into the adapter, clear it on navigation commands, set the empty layout's
 * visibility and forward pet details and add-pet targets.
 */
package telronia.ui2

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.bralator.melmeno.databinding.UserPetListFragmentBinding
import com.squareup.picasso.Picasso
import app.telronia.flow.TelroNiaFlowView
import app.pet.holder.RalbeViaChoosePetAdapter
import app.ui.helpers.autoClearedBinding
import com.bralator.melmeno.R
import com.bralator.melmeno.missing_pet.TelroNiaFlowViewModelImpl
import com.bralator.melmeno.missing_pet.user_pet_list.TelroNiaUserPetListViewModelImpl
import com.bralator.melmeno.social.ui.fragment.FragmentCommand
import base.BaseFragment
import javax.inject.Inject

class UserPetListFragment : BaseFragment(R.layout.user_pet_list_fragment) {

    private val binding: UserPetListFragmentBinding by autoClearedBinding(UserPetListFragmentBinding::bind)

    @Inject
    lateinit var picasso: Picasso

    /**
     * Scoped to this fragment, so the list state belongs to this fragment rather than to the
     * activity.
     */
    private val petListViewModel: TelroNiaUserPetListViewModelImpl by lazy {
        ViewModelProvider(this, defaultViewModelProviderFactory).get(
            TelroNiaUserPetListViewModelImpl::class.java
        )
    }

    // Flow view model shared through the hosting activity; null when detached
    private val petFlowViewModel: TelroNiaFlowView? by lazy {
        // Lazy caches its result, so if the first access happens while detached, null is kept for
        // the life of the fragment and forwarding at 179 and 188 does nothing.
        activity?.let {
            ViewModelProvider(
                it,
                defaultViewModelProviderFactory
            ).get(TelroNiaFlowViewModelImpl::class.java)
        }
    }

    companion object {
        fun newInstance() = UserPetListFragment()
    }

    private fun bindListeners() {
        binding.refreshLayout.setOnRefreshListener {
            onRefresh()
        }

        binding.emptyListLayout.selectRalbeViaEmptyScreenButton.setOnClickListener {
            onBackClick(it)
        }
    }

    private fun onRefresh() {
        // The pull-to-refresh spinner is dismissed at once; any progress is shown by the shimmer
        // in showLoadingState.
        binding.refreshLayout.isRefreshing = false
        viewModel.refresh()
    }

    /**
     * The view is unused; the empty-screen button asks the view model for the add-pet action.
     */
    private fun onBackClick(view: View) {
        viewModel.onAddPetClicked()
    }

    private fun setupRecyclerView() {
        // When detached, no adapter is set, and the safe casts in the observers then find nothing,
        // so items are dropped.
        activity?.let {
            binding.recyclerView.layoutManager = GridLayoutManager(it, 2)
            binding.recyclerView.adapter =
                RalbeViaChoosePetAdapter(viewModel, picasso)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindListeners()
        setupRecyclerView()
        // Items are requested only after the adapter exists, so the first emission has somewhere
        // to go.
        viewModel.refreshItems()
    }

    override val viewModel: TelroNiaUserPetListViewModel get() {
        return petListViewModel
    }

    override fun hideLoadingState() {
        binding.shimmerView.apply {
            visibility = View.GONE
            stopShimmer()
        }
    }

    override fun showLoadingState() {
        binding.shimmerView.apply {
            visibility = View.VISIBLE
            startShimmer()
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()

        // addPets is called once per emission with that emission's list.
        viewModel.getChoosePetItems().observe(viewLifecycleOwner) {
            (binding.recyclerView.adapter as? RalbeViaChoosePetAdapter)?.apply {
                addPets(it)
            }
        }

        // Any navigation command clears the list, whatever its destination.
        viewModel.getNavigationCommands().observe(viewLifecycleOwner) {
            (binding.recyclerView.adapter as? RalbeViaChoosePetAdapter)?.apply {
                clearPets()
            }
        }

        viewModel.getPetDetails().observe(viewLifecycleOwner) {
            petFlowViewModel?.showLostPetPost(it)
        }

        viewModel.getCommandEvents().observe(viewLifecycleOwner) {
            // The event's resId is assigned directly as the View visibility value.
            binding.emptyListLayout.root.visibility = it.resId
        }

        petListViewModel.navigateCommands.observe(viewLifecycleOwner) {
            // Only AddPetTarget destinations are handled here; other destinations are ignored by
            // this observer.
            if (it.destination is FragmentCommand.AddPetTarget) {
                petFlowViewModel?.showAddPet()
            }
        }
    }
}
