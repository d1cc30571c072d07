/*
 * Shows a pet list in a bottom sheet: onCreate reads a pet list and a PetTagType from the
 * arguments and passes them to the PetListView view model. After the view exists, the fragment
 * attaches the adapter, registers its LiveData observers and only then calls the view model's
 * onViewCreated. The title, the list contents and dismissal all come back through those observers.
 * The chosen state and the selected pet are passed on to the activity's view model only when the
 * host is MainActivity.
 */
package app.petlist2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.binding.PetListBottomSheetBinding
import app.core2.BaseBottomSheetFragment
import app.main.MainActivityView
import app.tag.type.PetTagType
import com.bralator.melmeno.pet.dto.PetDetailsDto
import com.bralator.melmeno.ui.main.MainActivity
import com.bralator.melmeno.ui.main.MainActivityViewModelImpl
import com.bralator.melmeno.ui.pet_list_bottom_sheet.PetListBottomSheetDialogViewModelImpl

class PetListBottomSheetDialogFragment : BaseBottomSheetFragment() {
    private lateinit var binding: PetListBottomSheetBinding

    private val petListViewModel: PetListView by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this@PetListBottomSheetDialogFragment, viewModelFactory).get(PetListBottomSheetDialogViewModelImpl::class.java)
    }

    // Only available when hosted by MainActivity
    private val mainViewModel: MainActivityView? by lazy(LazyThreadSafetyMode.NONE) {
        (activity as? MainActivity)?.let {
            ViewModelProvider(it, viewModelFactory).get(MainActivityViewModelImpl::class.java)
        }
    }

    /**
     * Built on first use in onViewCreated; the adapter gets the same view model, so it can report
     * list interactions back to it.
     */
    private val adapter by lazy { PetListAdapter(getPicasso(), petListViewModel) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.list.adapter = adapter
        // The add button does not dismiss here; it only calls hideLoading on the view model.
        binding.addNewPetButton.setOnClickListener { onCloseClicked(petListViewModel, it) }
        // Observers are registered before the view model is told the view exists, so whatever it
        // posts in response reaches the title, the list and the main view model.
        observeViewModel()
        petListViewModel.onViewCreated()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Items that are not PetDetailsDto are dropped, so an array of 3 with one foreign item
        // passes 2 pets. If there are no arguments or no array, showPets is not called, while an
        // empty array still passes an empty list.
        arguments?.getParcelableArray(KEY_PET_LIST)?.toMutableList()?.mapNotNull {
            if (it is PetDetailsDto) it else null
        }?.run {
            petListViewModel.showPets(this)
        }
        (arguments?.getSerializable(KEY_CONTEXT) as? PetTagType)?.run {
                petListViewModel.showDetails(this)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Not attached to the parent, because the fragment returns the root itself; binding must
        // be set here before onViewCreated uses it.
        binding = PetListBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun observeViewModel() {
        petListViewModel.commands.observe(this@PetListBottomSheetDialogFragment) {
            // Each command carries a string resource id that becomes the title.
            binding.title.text = getString(it.id)
        }
        // Any event on this stream closes the sheet, whatever its value.
        petListViewModel.baseDialogEvents.observe(this@PetListBottomSheetDialogFragment) {
            dismiss()
        }
        petListViewModel.smallPets.observe(this@PetListBottomSheetDialogFragment) {
            adapter.setPetList(it)
        }
        petListViewModel.state.observe(this@PetListBottomSheetDialogFragment) {
            // Outside MainActivity mainViewModel is null, so the chosen pet and device type go
            // nowhere.
            mainViewModel?.configurePetDevice(it)
        }
        petListViewModel.selectedPet.observe(this@PetListBottomSheetDialogFragment) {
            mainViewModel?.configureDetectedDevice(it)
        }
    }

    companion object {
        /**
         * Writes the arguments under the same keys that onCreate reads back: the list as a
         * parcelable array and the context as a Serializable.
         */
        fun newInstance(petList: List<PetDetailsDto>, deviceContext: PetTagType) = PetListBottomSheetDialogFragment().apply {
            arguments = Bundle().apply {
                putParcelableArray(KEY_PET_LIST, petList.toTypedArray())
                putSerializable(KEY_CONTEXT, deviceContext)
            }
        }

        private fun onCloseClicked(viewModel: PetListView, view: View) = viewModel.hideLoading()

        private const val KEY_PET_LIST = "PetList"
        private const val KEY_CONTEXT = "Context"
    }
}
