/*
 * Bottom-sheet date picker that starts at initialMillis, allows no day later than now, and reports
 * the chosen time in milliseconds through onDateChanged only on confirm. A GregorianCalendar
 * mirrors the selection: it is seeded with initialMillis, updated on each CalendarView change and
 * read when the user confirms. The dialog is forced fully expanded when shown. binding is assigned
 * in onCreateView, which the fragment lifecycle runs before onViewCreated reads it.
 */
package ui.calendar

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CalendarView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.bralator.melmeno.R
import app.binding.CalendarBottomSheetBinding
import java.util.GregorianCalendar

class DatePickerBottomSheet(private val initialMillis: Long, private val onDateChanged: (Long) -> Unit): BottomSheetDialogFragment() {

    lateinit var binding: CalendarBottomSheetBinding

    /**
     * set(year, month, day) changes only the date fields, so the time of day from initialMillis
     * survives; seeded at 14:30, picking another day confirms that day at 14:30.
     */
    private val calendar by lazy {
        GregorianCalendar()
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    /**
     * Expands the material sheet container so the whole calendar shows without dragging; if the
     * container view is not found, the sheet keeps its default state.
     */
    private fun expandBottomSheet(dialogInterface: DialogInterface) {
        val dialog = dialogInterface as BottomSheetDialog
        val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet)

        if (bottomSheet != null) {
            (BottomSheetBehavior.from(bottomSheet)).state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * month arrives zero-based from CalendarView, the same numbering Calendar uses, so it passes
     * through unchanged; writing back to calendarView.date keeps the view in step with calendar.
     */
    private fun onDateSet(view: CalendarView, year: Int, month: Int, day: Int) {
        calendar.set(year, month, day)
        binding.calendarView.date = calendar.timeInMillis
    }

    private fun onCancelClicked(view: View) {
        dismiss()
    }

    /**
     * Only confirm reports a value; cancel dismisses without calling onDateChanged.
     */
    private fun onConfirmClicked(view: View) {
        onDateChanged(calendar.timeInMillis)
        dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Caps selectable dates at the current moment, so future days cannot be picked.
        binding.calendarView.maxDate = System.currentTimeMillis()
        binding.calendarView.date = initialMillis
        // Seeding calendar here means confirming without touching the view returns initialMillis
        // unchanged.
        calendar.timeInMillis = initialMillis

        binding.calendarView.setOnDateChangeListener { view, year, month, day ->
            onDateSet(view, year, month, day)
        }

        binding.cancelButton.setOnClickListener { view ->
            onCancelClicked(view)
        }

        binding.confirmDateButton.setOnClickListener { view ->
            onConfirmClicked(view)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CalendarBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Uses this fragment's theme from getTheme and expands the sheet each time the dialog is
     * shown.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)

        dialog.setOnShowListener { di ->
            expandBottomSheet(di)
        }

        return dialog
    }


    companion object {

    }
}
