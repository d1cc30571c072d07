/*
 * Hosts the pet profile editing flow, in which one main edit fragment opens a further fragment for
 * each attribute in a shared container. The activity starts from a PetDetailsDto passed in the
 * intent, fills the view model's form with it, and then only reacts to LiveData that the view
 * model emits: navigation commands open attribute fragments, leave confirmations pop them, toolbar
 * events change the icon, title and right container, and result or close commands finish the
 * activity. Back presses and toolbar callbacks go to the view model, so it decides each step. A
 * sticky EventBus subscriber, active only while the activity is resumed, passes
 * SafetyNumberEventData to the view model.
 */
package com.bralator.melmeno.pet.edit_profile

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.auth.BaseActivity
import app.binding.EditPetProfileBinding
import app.extensions.showFragment
import app.pet.stay.PetPreferredStayFragment
import app.pet2.PetActivityLevelFragment
import app.selnorix.SelnoRixFragment
import app.petgender.PetGenderFragment
import app.safety.model.SafetyNumberEventData
import app.nordatro.NordaTroFragment
import com.bralator.common.util.media.ImagePickerHelper
import com.bralator.melmeno.R
import com.bralator.melmeno.pet.dto.PetDetailsDto
import com.bralator.melmeno.social.ui.fragment.FragmentCommand
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pet.ui.PetDetailsFragment as PetBehaviorFragment
import petform.PetFormFragment as PetBreedsFragment
import milaro.PetProfileFragment as PetDiseasesFragment
import app.petprofile.PetProfileFragment as PetMedicationsFragment
import petsize.PetSizeFragment
import petweight.PetWeightFragment
import pet.color.ui.PetColorFragment

class EditPetProfileActivity : BaseActivity() {
    companion object {
        /**
         * Starts the Edit Pet Profile screen for result with the given pet.
         */
        fun start(activity: Activity, petDetails: PetDetailsDto) {
            val intent = Intent(activity, EditPetProfileActivity::class.java)
            // The extra key must match the one petDetailsArg reads. The callers get the edited pet
            // back in onActivityResult under request code 9999 and the extra "UPDATED_PET".
            intent.putExtra("EDIT_PET_DATA", petDetails)

            activity.startActivityForResult(intent, 9999)
        }
    }
    /*****************************************************************************************************
     * EditPetProfileActivity
     *
     * Hosts the EditPetProfileFragment which is the main screen for editing pet profiles.
     *****************************************************************************************************/
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        EditPetProfileBinding.inflate(layoutInflater)
    }

    /**
     * This must be set before viewModel is first read in onAuthenticatedCreate. Otherwise the lazy
     * initializer throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private var imagePickerHelper: ImagePickerHelper? = null

    /**
     * LazyThreadSafetyMode.NONE means the value has no lock, so this must only be read on the main
     * thread, as every use in this class is.
     */
    private val viewModel: EditPetProfileViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this, viewModelFactory)[EditPetProfileViewModel::class.java]
    }

    /*****************************************************************************************************
     * Intent Extras
     *****************************************************************************************************/
    private val petDetailsArg by lazy(LazyThreadSafetyMode.NONE) {
        // This is null when the extra is absent. In that case onAuthenticatedCreate skips
        // populatePetForm and the form stays as the view model has it.
        intent.getParcelableExtra<PetDetailsDto>("EDIT_PET_DATA")
    }

    /*****************************************************************************************************
     * Events
     *****************************************************************************************************/
    private fun observeViewModel() {
        // A step's check asks the step to save; the save's finish steps back, once (the step then
        // goes at once, so it does not take that marker as another check).
        viewModel.observeLeaveConfirmation().observe(this) { event ->
            if (viewModel.stepSaving)
                return@observe
            // The main edit fragment is the only back stack entry in this state. Popping it would
            // leave the container empty, so the keyboard is hidden and the entry stays in place.
            if (supportFragmentManager.backStackEntryCount == 1)
                viewModel.hideKeyboard()
            else
                supportFragmentManager.popBackStackImmediate()
        }

        viewModel.baseCloseEvents.observe(this) { event ->
            finish()
        }

        viewModel.resultCommands.observe(this) { event ->
            // ✅ Returns the updated object to the parent activity
            setResult(RESULT_OK, Intent().putExtra("UPDATED_PET", event.result as? PetDetailsDto))
            finish()
        }

        // Each attribute event opens its fragment for the pet carried in the event, in the same
        // container and under its own tag. Any other destination is ignored.
        viewModel.navigateCommands.observe(this) { event ->
            when (event.destination) {
                is FragmentCommand.SheetEvent.GenderEvent -> {
                    val pet = event.destination.pet
                    showFragment(PetGenderFragment.newInstance(pet), "selectGenderFragment", R.id.editPetProfileContainer, true, true)
                }
                is FragmentCommand.SheetEvent.SizeEvent -> {
                    val pet = event.destination.pet
                    showFragment(PetSizeFragment.newInstanceWithDetails(pet), "selectSizeFragment", R.id.editPetProfileContainer, true, true)
                }
                is FragmentCommand.SheetEvent.WeightEvent -> {
                    val pet = event.destination.pet
                    showFragment(PetWeightFragment.newInstance(pet), "selectWeightFragment", R.id.editPetProfileContainer, true, true)
                }
                is FragmentCommand.SheetEvent.BreedsEvent -> {
                    val pet = event.destination.pet
                    showFragment(PetBreedsFragment.newInstance(pet), "selectBreedsFragment", R.id.editPetProfileContainer, true, true)
                }
                is FragmentCommand.SheetEvent.BirthdateEvent -> {
                    val pet = event.destination.pet
                    showFragment(SelnoRixFragment.newInstanceWithDetails(pet), "selectBirthdateFragment", R.id.editPetProfileContainer, true, true)
                }
                is FragmentCommand.SheetEvent.ColorEvent -> {
                    val pet = event.destination.pet
                    showFragment(PetColorFragment.newInstance(pet), "selectColorFragment", R.id.editPetProfileContainer, true, true)
                }
                is FragmentCommand.SheetEvent.ActivityEvent -> {
                    val pet = event.destination.pet
                    showFragment(PetActivityLevelFragment.newInstance(pet), "selectActivityFragment", R.id.editPetProfileContainer, true, true)
                }
                is FragmentCommand.SheetEvent.StayEvent -> {
                    val pet = event.destination.pet
                    showFragment(PetPreferredStayFragment.newInstanceWithPet(pet), "selectStayFragment", R.id.editPetProfileContainer, true, true)
                }
                is FragmentCommand.SheetEvent.BehaviorEvent -> {
                    val pet = event.destination.pet
                    showFragment(PetBehaviorFragment.newInstance(pet), "selectBehaviorFragment", R.id.editPetProfileContainer, true, true)
                }
                is FragmentCommand.PetDetailsScreen -> {
                    val pet = event.destination.petDetails
                    showFragment(PetMedicationsFragment.newInstance(pet), "selectMedicationsFragment", R.id.editPetProfileContainer, true, true)
                }
                is FragmentCommand.PetDetailsEventZ -> {
                    val pet = event.destination.pet
                    showFragment(PetDiseasesFragment.newInstance(pet), "selectDiseasesFragment", R.id.editPetProfileContainer, true, true)
                }
                else -> {}
            }
        }

        viewModel.observeDialogVisibility().observe(this) { event ->
            // Handle icon changes if fragments request them
            when (event.resId) {
                // resId is compared with View visibility constants here. VISIBLE shows a check
                // icon, GONE clears the icon, and any other value, such as INVISIBLE, changes
                // nothing.
                View.VISIBLE -> binding.editPetProfileToolbar.setRightIconDrawable(R.drawable.ic_check)
                View.GONE -> binding.editPetProfileToolbar.clearRightIcon()
            }
        }

        // resId is passed straight through as a visibility value, so the view model must emit
        // View.VISIBLE, View.INVISIBLE or View.GONE.
        viewModel.observeOperationProgress().observe(this) { event ->
            // Manage visibility of the toolbar's right container
            binding.editPetProfileToolbar.setRightContainerVisibility(event.resId)
        }

        viewModel.observeToolbarTitle().observe(this) { event ->
            // Update the toolbar title
            binding.editPetProfileToolbar.setTitle(getString(event.id))
        }

        // Unlike the attribute fragments, this bottom sheet is shown with no container id and no
        // back stack arguments.
        viewModel.observeInputType().observe(this) { speciesType ->
            // Open the safety numbers bottom sheet
            showFragment(
                NordaTroFragment.newInstance(
                    petIdentifierType = speciesType
                ),
                "SetPetNordaTroBottomSheet"
            )
        }
    }

    /*****************************************************************************************************
     * Overrides
     *****************************************************************************************************/
    override fun onAuthenticatedCreate(savedInstanceState: Bundle?) {
        super.onAuthenticatedCreate(savedInstanceState)

        setContentView(binding.root)

        imagePickerHelper = ImagePickerHelper(this)

        // The form is filled before the observers are attached and before the main fragment is
        // added, so the main fragment starts with the passed pet's data.
        petDetailsArg?.let { viewModel.populatePetForm(it) }

        binding.editPetProfileToolbar.setCallbackListener(viewModel)

        observeViewModel()

        // Show the main edit fragment
        showFragment(
            EditPetProfileFragment.newInstance(),
            "editPetProfileFragment",
            R.id.editPetProfileContainer,
            addToBackStack = true,
            backStackName = "editProfileBackStack"
        )
    }

    override fun onPause() {
        super.onPause()
        // Unregistering in onPause, paired with registering in onResume, means events arrive only
        // while the activity is resumed. Because the subscription is sticky, an event posted while
        // paused is still delivered on the next register.
        eventBus.unregister(eventSubscriber)
    }

    override fun onResume() {
        super.onResume()
        eventBus.register(eventSubscriber)
    }

    override fun onBackPressed() {
        // super is not called, so the default back handling never runs. What a back press does is
        // left to the view model's onLeftClicked, the same handler the toolbar callback reaches.
        viewModel.onLeftClicked()
    }

    private val eventSubscriber = object {
        @Subscribe(threadMode = ThreadMode.MAIN_ORDERED, sticky = true)
        fun onEvent(event: SafetyNumberEventData) {
            viewModel.setPetType(event)
            // The sticky event is removed after it is handled. Otherwise each later onResume would
            // deliver it again and call setPetType once more.
            eventBus.removeStickyEvent(event)
        }
    }
}
