package app.actions2

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.ActionBottomSheetBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.bralator.melmeno.R

class ActionSheetFragment(
    private val actionSet: ActionSet,
    private val onActionClicked: (Action) -> Unit,
) : BottomSheetDialogFragment(), ActionSetListener {

    // For the fragment manager, which brings a shown sheet back with no arguments; onCreate closes it.
    constructor() : this(ActionSet.DeleteActions, {})

    /**
     * Set only in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActionBottomSheetBinding

    /**
     * Built on first use and kept for this fragment instance, so a recreated view reuses the same
     * adapter.
     */
    private val adapter by lazy { ActionAdapter(this, actionSet) }

    /**
     * A sheet brought back after a rotation or a restored process has lost its actions and callback
     * with the old instance, so it closes at once; the host shows a new one when asked again.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ActionBottomSheetBinding.inflate(inflater, container, false)
        .also { binding = it }
        .root

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        binding.actionList.setAdapter(adapter)
        adapter.load()
    }

    /**
     * The caller's callback runs first, once per click, then dismissAllowingStateLoss() is called.
     */
    override fun onAction(action: Action) {
        onActionClicked(action)
        dismissAllowingStateLoss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        BottomSheetDialog(requireContext(), getTheme()).apply {
            // Setup waits until the dialog is shown; if no sheet view is found, the sheet is left
            // unchanged.
            setOnShowListener {
                setupBottomSheet(it)
            }
        }

    companion object {
        // Opens the sheet fully expanded once the dialog is shown
        private fun setupBottomSheet(dialog: DialogInterface) {
            (dialog as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet)
                ?.let { BottomSheetBehavior.from(it).setState(BottomSheetBehavior.STATE_EXPANDED) }
        }
    }
}
