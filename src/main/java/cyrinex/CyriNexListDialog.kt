/*
 * A bottom-sheet dialog that lists pets. It inflates a view binding, gives a PetAdapter to the
 * recycler view, subscribes to the list view model's LiveData and then asks it to load pets.
 * Loaded pets flow from viewModel.pets into the adapter. The sheet closes when navigateBack fires
 * or when either toolbar button is pressed. The view model and adapter are created lazily on first
 * use, so they need the fragment attached and viewModelFactory ready.
 */
package cyrinex

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.bralator.melmeno.R
import app.binding.CyriNexListDialogBinding
import app.core2.BaseBottomSheetFragment
import com.bralator.melmeno.pairing.pet_without_tag_list.CyriNexListViewModelImpl
import com.bralator.melmeno.ui.Toolbar
import com.bralator.melmeno.ui.main.MainActivity
import com.bralator.melmeno.ui.main.MainActivityViewModelImpl

class CyriNexListDialog : BaseBottomSheetFragment(), Toolbar.ToolbarCallback {

    private lateinit var binding: CyriNexListDialogBinding

    /**
     * Unsynchronized lazy, read only from main-thread lifecycle callbacks. It is scoped to this
     * fragment, so the dialog gets its own instance.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this, viewModelFactory).get(CyriNexListViewModelImpl::class.java)
    }

    /**
     * Scoped to the activity, so it is the instance MainActivity shares. It is null whenever the
     * host activity is not a MainActivity.
     */
    private val mainViewModel by lazy(LazyThreadSafetyMode.NONE) {
        (activity as? MainActivity)?.let {
            ViewModelProvider(it, viewModelFactory).get(MainActivityViewModelImpl::class.java)
        }
    }

    private val petAdapter by lazy {
        PetAdapter(viewModel, picasso)
    }

    private fun observeData() {
        viewModel.selectedPet.observe(this) { }
        viewModel.pets.observe(this) { pets -> petAdapter.setPets(pets) }
        viewModel.navigateBack.observe(this) {
            dismiss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Turns off closing by a tap outside the sheet, so it closes only through the toolbar
        // buttons or navigateBack.
        dialog?.setCanceledOnTouchOutside(false)
        binding.cyriNexListToolbar.setCallbackListener(this)
        binding.cyriNexRecyclerView.adapter = petAdapter
        observeData()
        // Observers are registered just before this call, so the adapter is already subscribed
        // when the list is requested.
        viewModel.loadPets()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = CyriNexListDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), getTheme())
        // Opens the sheet fully expanded once it is shown
        dialog.setOnShowListener { di ->
            val d = di as BottomSheetDialog
            // The sheet container is looked up when the dialog is shown, after its content is
            // installed. If it is not found, the sheet keeps its default state instead of being
            // expanded.
            val bottomSheet = d.findViewById<View>(R.id.design_bottom_sheet)
            bottomSheet?.let { sheet ->
                val behavior = BottomSheetBehavior.from(sheet)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return dialog
    }

    override fun onLeftClicked() {
        dismiss()
    }

    override fun onRightClicked() {
        dismiss()
    }
}
