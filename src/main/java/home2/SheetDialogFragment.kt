/*
 * Shows a bottom sheet built from AddBuyTagDialogBinding with two action buttons and a close
 * control. onCreateView inflates the binding, and onViewCreated then attaches the click handlers.
 * When the dialog is shown, its listener stretches the sheet to the parent's height and expands
 * it. The close control dismisses the sheet.
 */
package home2

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.AddBuyTagDialogBinding
import app.core2.BaseBottomSheetFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.bralator.melmeno.R

class SheetDialogFragment : BaseBottomSheetFragment() {

  private lateinit var binding: AddBuyTagDialogBinding

  private fun expandBottomSheet(di: DialogInterface) {
    (di as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet)
      ?.let {
        // The height is set to MATCH_PARENT before expanding, so the expanded state fills the
        // available height rather than wrapping the content. Assigning layoutParams back makes the
        // view lay itself out again.
        val layoutParams = it.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        it.layoutParams = layoutParams
        BottomSheetBehavior.from(it).state = BottomSheetBehavior.STATE_EXPANDED
      }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // This must run after onCreateView, because binding is lateinit and is only assigned there.
    bindClickListeners()
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = BottomSheetDialog(requireContext(), theme)
    .apply {
      setOnShowListener { expandBottomSheet(it) }

    }

  override fun getTheme(): Int = R.style.BottomSheetDialogTheme

  private fun bindClickListeners() {
    // Each handler takes a single View, so the method references fit View.OnClickListener.
    binding.buyTagButton.setOnClickListener(::onFirstButtonClick)
    binding.pairTagButton.setOnClickListener(::onSecondButtonClick)
    binding.closeContainer.setOnClickListener(::onCloseClick)
  }

  private fun onFirstButtonClick(v: View) {
    TODO()
  }

  private fun onSecondButtonClick(v: View) {
    TODO()
  }

  private fun onCloseClick(v: View) {
    dismiss()
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = AddBuyTagDialogBinding.inflate(inflater, container, false)
    return binding.root
  }

}
