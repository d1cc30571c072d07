/*
 * Runs a pet medication selection list inside two hosts, the FillMilaRoActivity wizard or the
 * profile editor. A fragment-scoped MilaRoMedicationsViewModel holds the list and does the saving.
 * An activity-scoped view model, chosen by host type, supplies the trigger for that save: the
 * wizard's next command or the editor's leave confirmation. Pet details travel from newInstance
 * arguments to the medications view model in onCreate. submitItems builds the adapter, and later
 * item emissions from the view model are pushed into it.
 */
package app.petprofile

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
import com.bralator.melmeno.pet.medical_profile.medications.MilaRoMedicationsViewModel
import com.bralator.melmeno.pet.medical_profile.medications.PetMedicationModel
import com.bralator.melmeno.social.ui.fragment.FragmentCommand
import ui.adapter.SelectionAdapter

/**
 * Medication list step, shared by the medical profile wizard and the pet profile editor.
 */
class PetProfileFragment : SelectingSearchListFragment(),
    MultiSelectionCustomValueAdapter.MultiSelectionCustomValueAdapterListener {

    private var adapter: SelectionAdapter<*, *>? = null

    // The hosting activity decides which shared view model drives this screen
    private val baseViewModel: BaseViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // Resolved on first access, so it must not be read before the fragment is attached, since
        // requireActivity throws then.
        if (activity is FillMilaRoActivity) {
            ViewModelProvider(requireActivity(), viewModelFactory).get(FillMilaRoViewModel::class.java)
        } else {
            ViewModelProvider(requireActivity(), viewModelFactory).get(EditPetProfileViewModel::class.java)
        }
    }

    override fun getAdapter(): SelectionAdapter<*, *>? = adapter

    /**
     * Replaces the adapter that getAdapter hands to the base list; submitItems overwrites it again
     * on each submission.
     */
    fun setAdapter(adapter: SelectionAdapter<*, *>?) {
        this.adapter = adapter
    }

    private val viewModel by
        lazy(LazyThreadSafetyMode.NONE) {
            // Scoped to this fragment rather than the activity, so each instance keeps its own
            // medication state.
            ViewModelProvider(this, viewModelFactory).get(MilaRoMedicationsViewModel::class.java)
        }

    override fun getViewModel(): MilaRoMedicationsView? = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (baseViewModel as? FillMilaRoViewModel)?.startMedications()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Reads the key written by newInstance; without arguments no details are shown.
        arguments?.getParcelable<PetDetailsDto>("petDetails")?.let {
            viewModel?.showPetDetails(it)
        }
    }

    override fun submitItems(items: List<SelectableItem>) {
        // Items that are not PetMedicationModel are dropped, and a fresh adapter is built on every
        // call.
        adapter = PetMedicationEditableList(items.filterIsInstance<PetMedicationModel>())
        // Registers this fragment so custom values typed in the list reach onCustomValueSelected.
        adapter?.setSelectionListener(this)
    }

    override fun observeViewModel() {
        super.observeViewModel()

        // List updates are only surfaced as messages in the wizard; in the editor they are ignored
        // here.
        viewModel?.observeMedicationList()?.observe(this) {
            (baseViewModel as? FillMilaRoViewModel)?.showMessage(it)
        }

        (baseViewModel as? FillMilaRoViewModel)?.medicationsNextCommand?.observe(this) {
            viewModel?.saveMedications()
        }

        (baseViewModel as? EditPetProfileViewModel)?.observeLeaveConfirmation()?.observe(this) {
            viewModel?.saveMedications()
        }

        // If no adapter exists yet, emitted items are not applied.
        viewModel?.observeItems()?.observe(this) {
            (getAdapter() as? SelectionAdapter<SelectableItem, *>)?.setItems(it)
        }
    }

    override fun onNavigate(destination: FragmentCommand) {
        // In the wizard any destination counts as a save; in the editor only EditPetDetails
        // forwards its details.
        if (baseViewModel is FillMilaRoViewModel) {
            (baseViewModel as FillMilaRoViewModel).onSaveClicked()
        }
        if (baseViewModel is EditPetProfileViewModel) {
            if (destination is FragmentCommand.EditPetDetails) {
                (baseViewModel as? EditPetProfileViewModel)?.onPetDataUpdated(destination.details)
            }
        }
    }

    override fun onCustomValueSelected(item: SelectableItem) {
        // Custom entries go to the medications view model as new medications.
        viewModel?.addMedication(item)
    }

    companion object {
        /**
         * The "petDetails" key must match the one read in onCreate.
         */
        fun newInstance(petDetails: PetDetailsDto): PetProfileFragment {
            val fragment = PetProfileFragment()

            val args = Bundle()
            args.putParcelable("petDetails", petDetails)

            fragment.arguments = args

            return fragment
        }
    }
}
