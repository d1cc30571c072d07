/*
 * Hosts a screen for entering special-care notes for a pet. It uses two view models: one scoped to
 * this fragment that holds the notes and screen state, and one scoped to the host activity that
 * other screens of that activity can share. The pet arrives as a Parcelable argument in onCreate.
 * Text edits, focus changes and the finish button feed the fragment-scoped model. Its LiveData
 * streams update the header, button, background, scroll position and keyboard, or pass events on
 * to the activity-scoped model.
 */
package medical

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.core2.BaseActionFragment
import app.milaro.FillMilaRoView
import app.ui.helpers.autoClearedBinding
import com.bralator.melmeno.R
import com.bralator.melmeno.databinding.MedicalProfileSpecialCareFragmentBinding
import com.bralator.melmeno.pet.dto.PetDetailsDto
import com.bralator.melmeno.pet.medical_profile.FillMilaRoViewModel
import com.bralator.melmeno.pet.medical_profile.special_care.MilaRoSpecialCareViewModel
import javax.inject.Inject

class MilaRoSpecialCareFragment : BaseActionFragment(R.layout.medical_profile_special_care_fragment) {
    private val binding by autoClearedBinding(MedicalProfileSpecialCareFragmentBinding::bind)

    /**
     * Scoped to requireActivity(), so every fragment of the same activity that asks for this class
     * gets the same instance. NONE mode skips locking, so access must stay on one thread.
     */
    private val fillViewModel: FillMilaRoView by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(
            requireActivity(),
            viewModelFactory
        ).get(FillMilaRoViewModel::class.java)
    }

    /**
     * The first access, in onCreate, reads the lateinit viewModelFactory, so injection must finish
     * before then or Kotlin throws UninitializedPropertyAccessException.
     */
    private val specialCareViewModel: MilaRoView? by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(
            this,
            viewModelFactory
        ).get(MilaRoSpecialCareViewModel::class.java)
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Listeners and observers are set up before updateTitle and startSpecialCare run.
        setUpListeners()
        observeViewModels()
        specialCareViewModel?.updateTitle()
        fillViewModel.startSpecialCare()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment instance rather than on each view re-creation. If the key is
        // absent or the arguments are null, showPet is skipped.
        arguments?.getParcelable<PetDetailsDto>("petDetailsParam")?.let { specialCareViewModel?.showPet(it) }
    }

    private fun setUpListeners() {
        binding.milaRoSpecialCareEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Each edit passes the whole current text, which may be null, to the view model.
            override fun afterTextChanged(s: Editable?) {
                specialCareViewModel?.setNotes(s)
            }
        })
        binding.milaRoSpecialCareEditText.setOnFocusChangeListener(::onMedicalFocusChanged)
        binding.finishButton.setOnClickListener(::onSaveClicked)
    }

    private fun onMedicalFocusChanged(view: View, isFocused: Boolean) {
        // Gaining focus passes true and losing it passes false.
        specialCareViewModel?.setSpecialCareEnabled(isFocused)
    }

    private fun onSaveClicked(view: View) {
        specialCareViewModel?.save()
    }

    private fun observeViewModels() {
        specialCareViewModel?.observeMessages()?.observe(viewLifecycleOwner) {
            // The message's id is a string resource, and the first of its items is the format
            // argument.
            binding.headerText.text = activity?.getString(it.id, it.items?.first())
        }
        specialCareViewModel?.observeNavigation()?.observe(viewLifecycleOwner) {
            fillViewModel.showMessage(it)
        }
        specialCareViewModel?.observeErrors()?.observe(viewLifecycleOwner) {
            binding.finishButton.isEnabled = it.enabled
        }
        specialCareViewModel?.observeSpecialCareState()?.observe(viewLifecycleOwner) {
            // Each special-care state emission asks the shared activity-scoped model to run its
            // onSaveClicked.
            fillViewModel.onSaveClicked()
        }
        specialCareViewModel?.observeScrollToTop()?.observe(viewLifecycleOwner) {
            scrollToTop()
        }
        specialCareViewModel?.observeHideKeyboard()?.observe(viewLifecycleOwner) {
            hideKeyboard()
        }
        specialCareViewModel?.observeToolbarCommands()?.observe(viewLifecycleOwner) { command ->
            activity?.let {
                // command.progress is used as a drawable resource id for the text field's
                // background.
                binding.milaRoSpecialCareEditText.background = ContextCompat.getDrawable(it, command.progress)
            }
        }
    }

    private fun scrollToTop() = binding.root.scrollTo(0, 0)

    private fun hideKeyboard() = activity?.let { app.location2.FormUtil.hideKeyboard(it) }

    companion object {
        /**
         * Stores the pet under the same key that onCreate reads back.
         */
        fun newInstance(petDetailsDto: PetDetailsDto): MilaRoSpecialCareFragment {
            return MilaRoSpecialCareFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("petDetailsParam", petDetailsDto)
                }
            }
        }
    }
}
