/*
 * Shows a bottom sheet with one pair button, which closes the sheet and then notifies the main
 * activity's view model. onCreateView must assign the binding before onViewCreated uses it. The
 * dialog is built with this sheet's theme and expands fully once shown.
 */
package app.safety.sheet

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StyleRes
import androidx.lifecycle.ViewModelProvider
import app.binding.StockTagDialogBinding
import app.core2.BaseBottomSheetFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.bralator.melmeno.R
import com.bralator.melmeno.ui.main.MainActivity
import com.bralator.melmeno.ui.main.MainActivityViewModelImpl

class SafetyNumberSheetFragment : BaseBottomSheetFragment() {

    companion object {
        fun newInstance() = SafetyNumberSheetFragment()
    }

    /**
     * Assigned in onCreateView. Reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: StockTagDialogBinding

    /**
     * Scoped to the activity, so it shares MainActivity's instance. It is null when the host is
     * another activity or none, and the button then only dismisses.
     */
    private val viewModel: MainActivityViewModelImpl? by lazy(LazyThreadSafetyMode.NONE) {
        activity.let {
            if (it is MainActivity) {
                ViewModelProvider(it, viewModelFactory)[MainActivityViewModelImpl::class.java]
            } else {
                null
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.pairButton.setOnClickListener {
            // The sheet closes before the view model is told about the click.
            dismiss()
            viewModel?.unpairedTagDetectedPopupButtonClicked()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = StockTagDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        // Open the sheet fully expanded once it is shown
        dialog.setOnShowListener { di ->
            val bd = di as BottomSheetDialog
            // This is the Material library's sheet container id, looked up inside the show
            // listener because the view exists by then.
            val bottomSheet: View? = bd.findViewById<View>(R.id.design_bottom_sheet)
            bottomSheet?.let {
                val behavior = BottomSheetBehavior.from(it)
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED) }
        }
        return dialog
    }

    /**
     * Supplies the style that onCreateDialog passes to BottomSheetDialog through theme.
     */
    @StyleRes
    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }


}
