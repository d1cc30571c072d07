/*
 * Shows a bottom sheet whose title and body depend on the PetTagType given to create. Its button
 * dismisses the sheet and asks the host MainActivity's shared view model to configure that device
 * type. The type travels in the arguments bundle under a fixed key, so the sheet must be built
 * with create; otherwise onViewCreated sets no text and no click listener. The dialog is expanded
 * fully each time it is shown.
 */
package app.tag.type

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.binding.AddFirstPetPopupBinding
import app.core2.BaseBottomSheetFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.bralator.melmeno.R
import com.bralator.melmeno.ui.main.MainActivity
import com.bralator.melmeno.ui.main.MainActivityViewModelImpl

class AddFirstPetBottomSheet : BaseBottomSheetFragment() {

    companion object {
        fun create(
            deviceContext: PetTagType
        ): AddFirstPetBottomSheet {
            return AddFirstPetBottomSheet().apply {
                arguments = Bundle().apply {
                    putSerializable(
                        "AddFirstPetDialogContext",
                        deviceContext
                    )
                }
            }
        }
    }

    /**
     * Resolves the activity-scoped view model on first read and yields null if the host is not a
     * MainActivity. NONE means the lazy value is initialised without synchronisation.
     */
    private val viewModelLazy = lazy(LazyThreadSafetyMode.NONE) {
        (activity as? MainActivity)?.let { activity ->
            ViewModelProvider(activity, viewModelFactory).get(MainActivityViewModelImpl::class.java)
        }
    }

    private lateinit var binding: AddFirstPetPopupBinding
    private val getViewModel by viewModelLazy

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        dialog.setOnShowListener {
            setupBottomSheet(it)
        }
        return dialog
    }

    private fun setupBottomSheet(dialog: DialogInterface) {
        // If the design_bottom_sheet view is not found, the sheet keeps its default state.
        val bottomSheet =
            (dialog as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet)
                ?: return
        val behavior = BottomSheetBehavior.from(bottomSheet)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.setCanceledOnTouchOutside(true)
        (arguments?.getSerializable("AddFirstPetDialogContext") as? PetTagType)?.let { deviceContext ->
            binding.dialogTitle.text = getString(when (deviceContext) {
                // QR-code tags get the not-configured wording, and every other type gets the
                // no-pets wording.
                PetTagType.MELMENO_QR_CODE -> R.string.WEB_SCANNED_PAWSCOUTQR_NOT_CONFIGURED_CANNOT_CONFIGURE_HEADER
                else -> R.string.PAIR_TAG_DISCOVERED_TAG_MODAL_NO_PETS_TITLE
            })
            binding.dialogBody.text = getString(when (deviceContext) {
                PetTagType.MELMENO_QR_CODE -> R.string.WEB_SCANNED_PAWSCOUTQR_NOT_CONFIGURED_CANNOT_CONFIGURE_BODY
                else -> R.string.PAIR_TAG_DISCOVERED_TAG_MODAL_NO_PETS_BODY
            })
            binding.addPetButton.setOnClickListener { v ->
                onContinueClicked(deviceContext, v)
            }
        }
    }

    private fun onContinueClicked(deviceContext: PetTagType, v: View) {
        // The sheet is dismissed before the view model call. The call is skipped silently when no
        // MainActivity view model is available.
        dismiss()

        getViewModel?.apply {
            configureDetectedDevice(deviceContext)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding is lateinit and must be assigned here, before onViewCreated reads it.
        binding = AddFirstPetPopupBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

}
