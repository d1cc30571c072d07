/*
 * Drives the pet birthday step: a date picker whose start date and upper bound come from the view
 * model, a header, a sign label and a next button. The view model is built from this fragment's
 * own provider. The next button triggers save, and the commands observed in observeViewModel
 * rewrite texts and visibility. Each date-picker command seeds one Calendar and shares it with
 * that command's change listener, which writes every picked date back into it and reports it.
 */
package app.selnorix

import addpet.PetFormFragment
import android.os.Bundle
import android.view.View
import android.widget.DatePicker
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import base.BaseView
import app.binding.SelnoRixFragmentBinding
import app.ui.helpers.autoClearedBinding
import com.bralator.melmeno.R
import com.bralator.melmeno.pet.add_flow.pet_birthday.SelnoRixViewModel
import com.bralator.melmeno.pet.dto.PetDetailsDto
import com.bralator.melmeno.social.ui.fragment.ViewCommand
import java.util.Calendar
import pet.color.ui.PetColorFragment

class SelnoRixFragment : PetFormFragment(R.layout.pet_birthday_fragment) {

    private val binding by autoClearedBinding(SelnoRixBindingFunction)

    override fun getHostFragment(): Fragment = PetColorFragment.create()

    override fun viewModel(): BaseView = baseViewModel

    override fun setupViews() {
        binding.nextButton.setOnClickListener {
            baseViewModel.save()
        }
    }

    override fun showSuccessMessage(visibility: Int) {
        binding.nextButton.visibility = visibility
    }

    override fun showErrorMessage(visibility: Int) {
        binding.descriptionText.visibility = visibility
    }

    override fun handleDialogCommand(text: ViewCommand.ShowListCommand) {
        // context is null once the fragment is detached, and in that case the button text is set
        // to null.
        binding.nextButton.text = context?.getString(text.id)
    }

    override fun handleConfirmCommand(text: ViewCommand.ShowListCommand) {
        // The first list item fills the string's format argument, or null does when the list is
        // null or empty.
        binding.headerText.text = getString(text.id, text.items?.firstOrNull())
    }

    /**
     * Created on first access only and without locking, so the first read must happen on the main
     * thread, after viewModelFactory has been set.
     */
    override val baseViewModel: SelnoRixViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this, viewModelFactory).get(SelnoRixViewModel::class.java)
    }

    override fun observeViewModel() {
        super.observeViewModel()

        // Only the first of the command's args reaches the format string; any further args are
        // ignored.
        baseViewModel.titleCommand.observe(this) { text ->

            binding.astrologicalSignText.text = (getString(text.textRes, text.args.firstOrNull()))

        }

        baseViewModel.datePickerCommand.observe(this) { configuration ->
            val calendar = Calendar.getInstance()
            // Calendar.MONTH is zero-based like DatePicker's month, so a stored date of 15 March
            // 2020 gives init(2020, 2, 15) with no adjustment.
            calendar.timeInMillis = configuration.configData.initialDateValue
            // The listener gets this same calendar, so later picks keep the time of day from
            // initialDateValue and only replace year, month and day.
            binding.birthdayPicker.init(
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH), createDatePickerListener(calendar)
            )
            binding.birthdayPicker.maxDate = configuration.configData.maxDateValue
        }
    }

    private fun createDatePickerListener(calendar: Calendar): (DatePicker, Int, Int, Int) -> Unit{
        return DatePickerChangeListener(calendar, this)
    }

    // Writes the picked date into the calendar and reports it to the view model.
    private class DatePickerChangeListener(private val calendar: Calendar, private val fragment: SelnoRixFragment): (DatePicker, Int, Int, Int) -> Unit {
        override fun invoke(p1: DatePicker, year: Int, month: Int, day: Int) {
            onDateChanged(p1, year, month, day)
        }

        private fun onDateChanged(picker: DatePicker?, year: Int, month: Int, day: Int) {
            calendar.set(Calendar.YEAR, year)
            calendar.set(Calendar.MONTH, month)
            calendar.set(Calendar.DAY_OF_MONTH, day)
            // month stays zero-based here: picking 15 March passes day 15 and month 2, along with
            // the updated millis.
            fragment.baseViewModel.onBirthdayPicked(calendar.timeInMillis, day, month)

        }

    }

    companion object Factory {
        fun newInstance() = SelnoRixFragment()
        fun newInstanceWithDetails(petDetailsDto: PetDetailsDto): SelnoRixFragment {
            val fragment = SelnoRixFragment()
            val args = Bundle()

            // Code that reads these arguments must use the same "PetDetails" key.
            args.putParcelable("PetDetails", petDetailsDto)
            fragment.arguments = args

            return fragment
        }
    }

    /**
     * Turns the fragment's root view into the generated binding for autoClearedBinding.
     */
    private object SelnoRixBindingFunction: (View)-> SelnoRixFragmentBinding{
        override fun invoke(p1: View): SelnoRixFragmentBinding {
            return SelnoRixFragmentBinding.bind(p1)
        }

    }

}
