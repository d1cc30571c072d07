/*
 * Shows a pet's diseases as a selectable search list and connects it to whichever profile flow
 * hosts it. Pet details from the arguments are bound into a fragment-scoped diseases view model,
 * which supplies the items and save state and handles submission. The activity-scoped profile view
 * model drives the flow. In the fill flow it starts the disease step, shows save messages and
 * sends a next command. In the edit flow, a leave confirmation triggers submission and navigating
 * to pet details passes the updated data back.
 */
package milaro

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.milaro.MultiSelectionCustomValueAdapter
import app.selectsearch.SelectableItem
import app.selectsearch.SelectingSearchListFragment
import com.bralator.common.viewmodel.BaseViewModel
import com.bralator.melmeno.pet.dto.PetDetailsDto
import com.bralator.melmeno.pet.edit_profile.EditPetProfileViewModel
import com.bralator.melmeno.pet.medical_profile.FillMilaRoActivity
import com.bralator.melmeno.pet.medical_profile.FillMilaRoViewModel
import com.bralator.melmeno.pet.medical_profile.diseases.MilaRoDiseasesViewModel
import com.bralator.melmeno.pet.medical_profile.diseases.PetDiseaseModel
import com.bralator.melmeno.social.ui.fragment.FragmentCommand
import ui.adapter.SelectionAdapter

class PetProfileFragment : SelectingSearchListFragment(),
    MultiSelectionCustomValueAdapter.MultiSelectionCustomValueAdapterListener {
    // The host activity decides which activity-scoped profile view model this screen shares.
    private val viewModel: BaseViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // Any host other than FillMilaRoActivity falls back to EditPetProfileViewModel.
        when (activity) {
            is FillMilaRoActivity -> ViewModelProvider(requireActivity(), viewModelFactory
            )[FillMilaRoViewModel::class.java]

            else -> ViewModelProvider(requireActivity(), viewModelFactory)[EditPetProfileViewModel::class.java]
        }
    }

    /**
     * Scoped to this fragment rather than the activity, so the disease state is not shared with
     * the host; it is first created when onCreate binds the details.
     */
    private val diseasesViewModel: MilaRoDiseasesViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this, viewModelFactory)[MilaRoDiseasesViewModel::class.java]
    }

    override fun getAdapter(): SelectionAdapter<*, *>? {
        return mAdapter
    }

    fun setAdapter(mAdapter: SelectionAdapter<*, *>?) {
        this.mAdapter = mAdapter
    }

    private var mAdapter: SelectionAdapter<*, *>? = null

    /**
     * The base list fragment works with the diseases view model, not the host's profile model.
     */
    override fun getViewModel(): PetDetailsView? {
        return diseasesViewModel
    }

    /**
     * Only the fill flow starts the disease step; under the edit host the safe cast gives null and
     * nothing runs.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (getProfileViewModel() as? FillMilaRoViewModel)?.startDiseases()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The key must match the one newInstance writes; missing arguments or details leave the
        // view model unbound.
        arguments?.let { args ->
            val details = args.getParcelable<PetDetailsDto>("petDetails")
            details?.let { getViewModel()?.bindPetDetails(it) }
        }
    }

    override fun submitItems(items: List<SelectableItem>) {
        // Only PetDiseaseModel entries are kept, so three items with one of another type give an
        // adapter of two; the listener routes custom values to onCustomValueSelected.
        setAdapter(PetItemsAdapterState(items.filterIsInstance<PetDiseaseModel>()))
        getAdapter()?.setSelectionListener(this)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        getViewModel()?.apply {
            // Save states reach the user only in the fill flow; under the edit host they are
            // observed but dropped.
            observeSaveState()?.observe(this@PetProfileFragment) { state ->
                (getProfileViewModel() as? FillMilaRoViewModel)?.showMessage(
                    state!!
                )
            }
        }
        (getProfileViewModel() as? FillMilaRoViewModel)?.apply {
            // Both hosts end in submit on the diseases view model: the fill flow on its next
            // command, the edit flow on leave confirmation.
            diseasesNextCommand?.observe(this@PetProfileFragment) { getViewModel()?.submit() }
        }
        (getProfileViewModel() as? EditPetProfileViewModel)?.apply {
            observeLeaveConfirmation().observe(this@PetProfileFragment) { getViewModel()?.submit() }
        }
        getViewModel()?.apply {
            // Items emitted before submitItems has created an adapter are discarded.
            observeItems()?.observe(this@PetProfileFragment) { items ->
                getAdapter()?.setItems(items as List<Nothing>)
            }
        }
    }

    override fun onNavigate(destination: FragmentCommand) {
        // In the fill flow every destination triggers a save; in the edit flow only
        // PetDetailsScreen forwards its details, and others return early.
        if (getProfileViewModel() is FillMilaRoViewModel) {
            (getProfileViewModel() as? FillMilaRoViewModel)?.onSaveClicked()
        }
        if (getProfileViewModel() is EditPetProfileViewModel) {
            val c: FragmentCommand.PetDetailsScreen = destination as? FragmentCommand.PetDetailsScreen ?: return
            (getProfileViewModel() as? EditPetProfileViewModel)?.onPetDataUpdated(c.petDetails)
        }
    }

    override fun onCustomValueSelected(selectableItem: SelectableItem) {
        getViewModel()?.showDiseases(selectableItem)
    }

    private fun getProfileViewModel(): BaseViewModel {
        return viewModel
    }

    companion object {
        fun newInstance(petDetailsDto: PetDetailsDto): PetProfileFragment {
            val fragment = PetProfileFragment()
            val args = Bundle()
            args.putParcelable("petDetails", petDetailsDto)
            fragment.arguments = args
            return fragment
        }
    }
}
