/*
 * Binds the pet-profile edit screen to an `EditPetProfileViewModel` that is scoped to the host
 * activity. User input goes from text watchers, focus listeners, click listeners and a photo popup
 * menu into view-model calls. View-model LiveData streams come back into the widgets through
 * observers tied to the view lifecycle. Images picked in `MediaHelperActivity` come back as
 * `MediaUriEvent`s on the EventBus, which is subscribed only between `onStart` and `onStop`.
 * `onViewCreated` attaches the listeners, then the observers, then calls `onViewReady`.
 */
package com.bralator.melmeno.pet.edit_profile

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.PopupMenu
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.core2.BaseActionFragment
import com.bralator.common.util.media.MediaHelperActivity
import com.bralator.common.util.media.MediaHelperActivity.ImageActionType
import com.bralator.common.util.media.MediaHelperActivity.Type as MediaType
import com.bralator.common.util.media.MediaHelperActivity.PhotoType
import com.bralator.common.util.media.MediaUriEvent
import com.bralator.melmeno.R
import com.bralator.melmeno.databinding.EditPetProfileFragmentBinding
import com.squareup.picasso.Picasso
import app.ui.helpers.autoClearedBinding
import app.ui.helpers.loadAvatar
import app.nordatro.PetIdentifierType
import java.lang.ref.WeakReference
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class EditPetProfileFragment : BaseActionFragment(R.layout.edit_pet_profile_fragment) {

    @Inject
    lateinit var eventBus: EventBus

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var picasso: Picasso

    private val binding by autoClearedBinding(EditPetProfileFragmentBinding::bind)

    /**
     * The view model is scoped to `requireActivity()`, so it is shared with any other fragment of
     * the same activity and survives recreation of this fragment. The first access must come after
     * attach and injection, because `requireActivity()` throws when the fragment is detached and
     * `viewModelFactory` is a `lateinit`. `NONE` skips synchronization, so access must stay on the
     * main thread.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(requireActivity(), viewModelFactory)[EditPetProfileViewModel::class.java]
    }

    // Forwards picked image URIs to the view model
    private val mediaUriListener = object {
        // `MAIN_ORDERED` queues delivery on the main thread even when the event is posted from the
        // main thread, so `showPhoto` never runs inside the poster's call.
        @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
        fun onEvent(event: MediaUriEvent) {
            // Events of any other media type are ignored, which keeps this screen to the `IMAGE`
            // requests that `launchMediaPicker` makes.
            if (event.type == MediaType.IMAGE)
                viewModel.showPhoto(event.uri)
        }
    }

    private fun setupInputListeners() = with(binding) {

        changePhotoButton.setOnClickListener {
            // The anchor is wrapped weakly; `showAddPhotoMenu` shows nothing if the view has been
            // collected or the fragment is detached.
            showAddPhotoMenu(WeakReference(it))
        }
        petNameEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // A null `Editable` is passed on as an empty string. The same fallback is used by
                // the other watchers below.
                viewModel.showBreedName(s?.toString() ?: "")
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // Each identifier input gets the view model and its `PetIdentifierType`, so the two inputs
        // can share one view class while reporting separately.
        microchipNumberInput.configure(viewModel, PetIdentifierType.MICRO_CHIP_NUMBER)
        licenseNumberInput.configure(viewModel, PetIdentifierType.LICENSE_NUMBER)

        aboutEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.setPetNameError(s?.toString() ?: "")
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        // The focus state of the about field is sent to the view model on every gain and every
        // loss of focus.
        aboutEditText.setOnFocusChangeListener { _, hasFocus ->
            viewModel.setSaveEnabled(hasFocus)
        }

        genderLabel.setOnClickListener {
            viewModel.onBackPressed()
        }

        sizeLabel.setOnClickListener {
            viewModel.showConfirmDialog()
        }

        weightLabel.setOnClickListener {
            viewModel.onBackClicked()
        }

        breedLabel.setOnClickListener {
            viewModel.openPhotoPicker()
        }

        birthdateLabel.setOnClickListener {
            viewModel.scrollToTop()
        }

        astrologicalSignLabel.setOnClickListener {
            viewModel.clearForm()
        }

        colorLabel.setOnClickListener {
            viewModel.onSaveClicked()
        }

        activityLabel.setOnClickListener {
            viewModel.resetForm()
        }

        stayLabel.setOnClickListener {
            viewModel.dismissKeyboard()
        }
        behaviourLabel.setOnClickListener {
            viewModel.finishScreen()
        }
        specialRequirementsEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.setPetName(s?.toString() ?: "")
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        // As with the about field, every focus change of the special-requirements field reaches
        // the view model. The result comes back through `observeLoading` as a container
        // background.
        specialRequirementsEditText.setOnFocusChangeListener { _, hasFocus ->
            viewModel.setLoading(hasFocus)
        }
        diseasesLabel.setOnClickListener {
            viewModel.openCalendar()
        }

        medicationsLabel.setOnClickListener {
            viewModel.restoreState()
        }
    }

    private fun launchMediaPicker(actionType: ImageActionType) {

        // A detached fragment has no activity, so the launch is silently skipped.
        activity?.let { act ->
            MediaHelperActivity.launch(
                ctx = act,
                contentTitleRes = R.string.PERMISSIONS_REQUEST_TITLE,
                rationaleTxtRes = R.string.PERMISSIONS_REQUEST_PHOTO_DESC,
                photoType = PhotoType.PROFILE,
                mediaType = MediaType.IMAGE,
                imageActionType = actionType,
            )
        }
    }

    private fun showAddPhotoMenu(anchor: WeakReference<View>) {
        activity?.let { activity ->
            anchor.get()?.let { anchorView ->
                PopupMenu(activity, anchorView).apply {
                    inflate(R.menu.add_photo_menu)

                    // The listener returns true for every item, so each click counts as handled.
                    // Ids other than the two below do nothing.
                    setOnMenuItemClickListener { menuItem ->

                        when (menuItem.itemId) {
                            R.id.selectPhoto ->
                                launchMediaPicker(actionType = ImageActionType.PICK)

                            R.id.takePhoto ->
                                launchMediaPicker(actionType = ImageActionType.CAPTURE)
                        }
                        true
                    }

                    show()
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Registration is paired with `onStop`; EventBus rejects registering the same subscriber
        // twice, so the two calls must stay balanced. Events posted while the fragment is stopped
        // are not received by this listener.
        eventBus.register(mediaUriListener)
    }

    override fun onStop() {
        super.onStop()
        eventBus.unregister(mediaUriListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Listeners are attached before the observers. Observer calls to `setText` therefore also
        // pass through the text watchers and reach the view model.
        setupInputListeners()
        observeViewModel()

        // Called last, so that all observers are already registered for whatever this call causes
        // the view model to emit.
        viewModel.onViewReady()
    }

    /**
     * Every observer uses `viewLifecycleOwner`, so observers are removed when the view is
     * destroyed, the same lifetime that `autoClearedBinding` gives the binding.
     */
    private fun observeViewModel() = with(viewModel) {

        baseMessageEvents.observe(viewLifecycleOwner) { command ->

            activity?.let {
                Toast.makeText(it, command.resId, Toast.LENGTH_SHORT).show()
            }
        }

        baseFailureEvents.observe(viewLifecycleOwner) { command ->

            activity?.let {
                // A null command or a null exception gives a null message.
                Toast.makeText(it, command?.exception?.message, Toast.LENGTH_SHORT).show()
            }
        }

        observeAvatar().observe(viewLifecycleOwner) {

            // `getDimension` turns the dimension resource into pixels for the corner radius.
            binding.photo.loadAvatar(
                url = it.url,
                radius = resources.getDimension(it.sizeRes),
                picasso = picasso,
            )
        }

        observePetName().observe(viewLifecycleOwner) {
            binding.petNameEditText.setText(it.text)
        }

        observeMicrochip().observe(viewLifecycleOwner) {
            // A null value is skipped, so the input keeps whatever data it last showed.
            if (it != null)
                binding.microchipNumberInput.setData(it)
        }

        observeLicense().observe(viewLifecycleOwner) {
            if (it != null)
                binding.licenseNumberInput.setData(it)
        }

        observeDescription().observe(viewLifecycleOwner) {
            binding.aboutEditText.setText(it.text)
        }

        // The hint is formatted from string resource `it.id`, with the first item as its format
        // argument. Null `items` passes null as the argument, while an empty non-null list makes
        // `first()` throw `NoSuchElementException`.
        observeAdditionalInfo().observe(viewLifecycleOwner) {
            binding.aboutEditText.hint = activity?.getString(
                it.id,
                it.items?.first()
            )
        }

        // From here down, most label fields come in pairs: one observer sets the displayed value
        // and a second passes a resource id to `setVisibilityOfNotSetLabel`.
        observeGender().observe(viewLifecycleOwner) {
            binding.genderLabel.setValue(it.text)
        }

        observeGenderVisibility().observe(viewLifecycleOwner) {
            binding.genderLabel.setVisibilityOfNotSetLabel(it.resId)
        }

        observeSize().observe(viewLifecycleOwner) {
            binding.sizeLabel.setValue(it.text)
        }

        observeSizeVisibility().observe(viewLifecycleOwner) {
            binding.sizeLabel.setVisibilityOfNotSetLabel(it.resId)
        }

        observeWeight().observe(viewLifecycleOwner) {
            binding.weightLabel.setValue(it.text)
        }

        observeWeightVisibility().observe(viewLifecycleOwner) {
            binding.weightLabel.setVisibilityOfNotSetLabel(it.resId)
        }

        observeBreeds().observe(viewLifecycleOwner) {
            binding.breedLabel.setValue(it.text)
        }

        observeBreedsVisibility().observe(viewLifecycleOwner) {
            binding.breedLabel.setVisibilityOfNotSetLabel(it.resId)
        }

        observeBirthday().observe(viewLifecycleOwner) {
            binding.birthdateLabel.setValue(it.text)
        }

        observeBirthdayVisibility().observe(viewLifecycleOwner) {
            binding.birthdateLabel.setVisibilityOfNotSetLabel(it.resId)
        }

        observeAstroSign().observe(viewLifecycleOwner) {
            binding.astrologicalSignLabel.setValue(it.text)
        }

        observeAstroSignVisibility().observe(viewLifecycleOwner) {
            binding.astrologicalSignLabel.setVisibilityOfNotSetLabel(it.resId)
        }

        observeColors().observe(viewLifecycleOwner) {
            // The whole value is handed to `setColorValue`, not just its text.
            binding.colorLabel.setColorValue(it)
        }

        observeColorsVisibility().observe(viewLifecycleOwner) {
            binding.colorLabel.setVisibilityOfNotSetLabel(it.resId)
        }

        observeActivityLevel().observe(viewLifecycleOwner) {
            binding.activityLabel.setValue(it.text)
        }

        observeActivityLevelVisibility().observe(viewLifecycleOwner) {
            binding.activityLabel.setVisibilityOfNotSetLabel(it.resId)
        }

        observePreferredStay().observe(viewLifecycleOwner) {
            binding.stayLabel.setValue(it.text)
        }

        observePreferredStayVisibility().observe(viewLifecycleOwner) {
            binding.stayLabel.setVisibilityOfNotSetLabel(it.resId)
        }

        // Behaviour, medications and medical conditions go through `setLongValue` rather than
        // `setValue`.
        observeBehavior().observe(viewLifecycleOwner) {
            binding.behaviourLabel.setLongValue(it.text)
        }

        observeBehaviorVisibility().observe(viewLifecycleOwner) {
            binding.behaviourLabel.setVisibilityOfNotSetLabel(it.resId)
        }

        observeRequirements().observe(viewLifecycleOwner) {
            binding.specialRequirementsEditText.setText(it.text)
        }
        observeMedications().observe(viewLifecycleOwner) {
            binding.medicationsLabel.setLongValue(it.text)
        }

        observeMedicationsVisibility().observe(viewLifecycleOwner) {
            binding.medicationsLabel.setVisibilityOfNotSetLabel(it.resId)
        }

        observeMedicalConditions().observe(viewLifecycleOwner) {
            binding.diseasesLabel.setLongValue(it.text)
        }

        observeMedicalConditionsVisibility().observe(viewLifecycleOwner) {
            binding.diseasesLabel.setVisibilityOfNotSetLabel(it.resId)
        }

        observeActionPopup().observe(viewLifecycleOwner) {
            // The view model itself is passed along with the popup data.
            showActionPopup(it.data, viewModel)
        }

        // The emitted `progress` field is used as a drawable resource id for the about container's
        // background. The update is skipped while the fragment is detached.
        observeSaveEnabled().observe(viewLifecycleOwner) {
            activity?.let {con->
                binding.aboutContainer.setBackground(
                    ContextCompat.getDrawable(con, it.progress),
                )
            }
        }

        observeLoading().observe(viewLifecycleOwner) { command ->
            activity?.let {
                // Same pattern as the save-enabled observer, applied to the special-requirements
                // container.
                binding.specialRequirementsContainer.setBackground(ContextCompat.getDrawable(it, command.progress))
            }
        }
    }

    companion object {
        /**
         * The fragment is created without an arguments bundle, so all of its state comes from the
         * activity-scoped view model.
         */
        fun newInstance() = EditPetProfileFragment()
    }
}
