/*
 * Lets the user write a free-text description of a pet and save it, as one screen of a pet form
 * built on PetFormFragment. setupViews wires the done button to save(), sends every edit of the
 * about field to the view model and swaps that field's background drawable on focus.
 * observeViewModel and handleConfirmCommand turn a string resource id plus an optional first item
 * into text for the field hint and the header. viewModel is built lazily from this fragment's
 * ViewModelProvider, and both baseViewModel and screenViewModel return that same instance.
 */
package factory.pet_info

import addpet.PetFormFragment
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.pet.summary.PetDetailsSummaryFragment
import app.ui.helpers.autoClearedBinding
import com.bralator.melmeno.R
import com.bralator.melmeno.databinding.PetInfoFragmentBinding
import com.bralator.melmeno.pet.add_flow.pet_info.PetInfoViewModel
import com.bralator.melmeno.social.ui.fragment.ViewCommand
import androidx.fragment.app.Fragment

class PetInfoFragment : PetFormFragment(R.layout.pet_info_fragment) {

    /**
     * Returns a new PetDetailsSummaryFragment on each call rather than a cached one.
     */
    override fun getHostFragment(): Fragment =
        PetDetailsSummaryFragment.newInstance()

    /**
     * The delegate is kept as its own field so that binding below can read through it.
     */
    private val bindingDelegate = autoClearedBinding(PetInfoFragmentBinding::bind)
    private val binding by bindingDelegate

    /**
     * LazyThreadSafetyMode.NONE skips locking, so the first access must come from a single thread.
     * The instance comes from this fragment's ViewModelProvider built with viewModelFactory.
     */
    override val viewModel: PetInfoViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this, viewModelFactory)[PetInfoViewModel::class.java]
    }

    override val baseViewModel: PetInfoViewModel
        get() = viewModel
    /**
     * Same object as viewModel and baseViewModel, exposed without override.
     */
    val screenViewModel: PetInfoViewModel
        get() = viewModel

    override fun setupViews() {
        // Saving is left to the view model, which already holds the text pushed by the watcher
        // below.
        binding.doneButton.setOnClickListener { baseViewModel.save() }

        binding.aboutEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Every keystroke pushes the whole current text to the view model. A null sequence
                // is passed as empty text.
                baseViewModel.setDescription(s?.toString().orEmpty())
            }
        })

        // Uses the green corner drawable while the field has focus and the plain one otherwise.
        // Nothing is set when the fragment has no activity.
        binding.aboutEditText.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
            val backgroundRes = if (hasFocus) R.drawable.edit_text_corner_shape_green
            else R.drawable.edit_text_corner_shape
            activity?.let { view.background = ContextCompat.getDrawable(it, backgroundRes) }
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()

        // The observer is tied to the fragment's own lifecycle. The hint is string resource it.id
        // formatted with the first item, or with null when items is null.
        baseViewModel.commandLiveData.observe(this) {
            binding.aboutEditText.hint = getString(
                it.id,
                it.items?.first()
            )
        }
    }

    /**
     * Dialog commands produce no UI on this screen.
     */
    override fun handleDialogCommand(command: ViewCommand.ShowListCommand) {
    }

    override fun handleConfirmCommand(command: ViewCommand.ShowListCommand) {
        // Formats the header the same way as the hint: the resource id plus the first item, or
        // null when items is null.
        binding.petInfoHeader.text = getString(
            command.id,
            command.items?.first()
        )
    }

    override fun showSuccessMessage(number: Int) {
        // number is written directly into the button's visibility, so callers must pass a View
        // visibility constant such as View.GONE.
        binding.doneButton.visibility = number
    }

    /**
     * Error messages produce no UI on this screen.
     */
    override fun showErrorMessage(number: Int) {}

    companion object {
        fun newInstance(): PetInfoFragment = PetInfoFragment()
    }
}
