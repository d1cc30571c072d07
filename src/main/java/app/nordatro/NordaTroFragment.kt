/*
 * A full-height bottom sheet dialog that hosts one child screen at a time for setting a pet's
 * identifier, switching screens on navigation events from its view model. Arguments built by
 * newInstance are read in onCreate and pushed into the view model before any view exists.
 * onViewCreated connects the toolbar callbacks to the view model, subscribes to its streams and
 * only then restores saved view state. Navigation events replace the single container's content
 * with either the pet form or the camera reader, and toolbar events restyle the toolbar. Updated
 * pet details reach the host's profile view model only when the host is a PetProfileActivity, and
 * a back event dismisses the sheet.
 */
package app.nordatro

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.binding.SetPetNordaTroBottomSheetBinding
import app.core2.BaseBottomSheetFragment
import app.petdetails.SetPetNordaTroFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.bralator.common.models.SmallPet
import com.bralator.melmeno.R
import com.bralator.melmeno.pet.add_flow.safety_numbers.ui.SetPetNordaTroBottomSheetDialogViewModelImpl
import com.bralator.melmeno.pet.add_flow.safety_numbers.ui.camera_reader.SafetyNumberCameraReaderFragment
import com.bralator.melmeno.pet.dto.PetDetailsDto
import com.bralator.melmeno.pet_profile.PetProfileViewModel
import com.bralator.melmeno.social.ui.activity.PetProfileActivity
import com.bralator.melmeno.social.ui.fragment.FragmentCommand

class NordaTroFragment() : BaseBottomSheetFragment() {

    private lateinit var binding: SetPetNordaTroBottomSheetBinding

    /**
     * The view model is scoped to this fragment and created on first access.
     * LazyThreadSafetyMode.NONE drops synchronization, so it must only be touched from the main
     * thread.
     */
    private val viewModel: NordaTroView by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this, viewModelFactory)[SetPetNordaTroBottomSheetDialogViewModelImpl::class.java]
    }

    /**
     * The value is null whenever the host is not a PetProfileActivity, and pet updates are then
     * dropped. Otherwise the view model is scoped to the activity, so it is the instance anything
     * else obtains from that activity.
     */
    private val petProfileViewModel by lazy(LazyThreadSafetyMode.NONE) {
        val host = activity
        return@lazy if (host !is PetProfileActivity) null
        else ViewModelProvider(host, viewModelFactory)[PetProfileViewModel::class.java]
    }

    /**
     * The passed instance is used only if no fragment is registered under the tag; otherwise the
     * registered one is reused. If the chosen fragment is already added nothing happens, so
     * repeated events for the current screen create no second copy. By default there is no
     * animation and no back stack entry, so each replace discards the previous screen.
     */
    private fun navigateToFragment(
        fragment: Fragment,
        tag: String,
        animate: Boolean = false,
        addToBackStack: Boolean = false,
        enterAnim: Int = R.anim.enter_from_right,
        exitAnim: Int = R.anim.exit_to_left,
        popEnterAnim: Int = R.anim.enter_from_left,
        popExitAnim: Int = R.anim.exit_to_right
    ) {
        val existingFragment = getChildFragmentManager().findFragmentByTag(tag)
        val transaction = getChildFragmentManager().beginTransaction()
        // Reuse a fragment already registered under this tag
        val target = existingFragment ?: fragment
        // Returning before commit drops the begun transaction, leaving the container unchanged.
        if (target.isAdded()) return
        if (animate) {
            transaction.setCustomAnimations(enterAnim, exitAnim, popEnterAnim, popExitAnim)
        }
        if (addToBackStack) {
            transaction.addToBackStack(null)
        }
        // replace removes whatever the container holds and registers target under the tag, so
        // later calls can find it by that tag.
        transaction.replace(R.id.setPetNordaTroFragmentContainer, target, tag)
        transaction.commit()
    }

    /**
     * This runs from onViewCreated because several observers write to binding, which onCreateView
     * has assigned by then.
     */
    private fun observeViewModel() {
        viewModel.observeNavigation().observe(this) {
            val destination = it.destination
            // Only these two command types are handled; any other destination is ignored.
            if (destination is FragmentCommand.ShowPetNordaTro) {
                navigateToFragment(
                    fragment = SetPetNordaTroFragment.newInstance(
                        petDetails = destination.petDetails,
                        pet = destination.smallPet
                    ),
                    tag = "NordaTroFragment"
                )
            } else if (destination is FragmentCommand.OpenCameraScanner) {
                navigateToFragment(
                    fragment = SafetyNumberCameraReaderFragment.newInstance(destination.type),
                    tag = "SafetyNumberCameraReader",
                )
            }
        }
        viewModel.observeDialogCommand().observe(this) {
            // The command's id is a string resource, formatted with the first item as its
            // argument; for example a template "Set %1$s" with items ["Chip"] gives "Set Chip".
            binding.toolbar.setTitle(getString(it.id, it.items?.first()))
        }
        viewModel.observeSaveState().observe(this) {
            // Here count is treated as a color resource id and resolved against the current
            // context before it is applied.
            binding.toolbar.setContainerColor(ContextCompat.getColor(requireContext(), it.count))
        }
        viewModel.observeErrors().observe(this) {
            // Unlike the save-state observer, this passes count straight through without resolving
            // a resource.
            binding.toolbar.setTitleFontColor(it.count)
        }
        viewModel.observePetDetails().observe(this) {
            // Null emissions are skipped, so the host's view model never receives an empty pet.
            if (it == null) return@observe
            petProfileViewModel?.applyUpdatedPet(it)
        }
        viewModel.observeNavigateBack().observe(this@NordaTroFragment) {
            // Allowing state loss lets the dismissal proceed even when the event arrives after the
            // fragment's state was saved.
            dismissAllowingStateLoss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setCallbackListener(viewModel)
        observeViewModel()
        // Observers are attached before restoring, so any values published during restore already
        // reach the toolbar and navigation handlers.
        viewModel.restoreViewState(savedInstanceState)
    }

    /**
     * Arguments are applied in the order number type, pet details, small pet. Each one is
     * optional, and the number type is applied only when it deserializes as a PetIdentifierType.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (arguments?.getSerializable("SAFETY_NUMBER_TYPE") as? PetIdentifierType)?.let {
            viewModel.selectNumberType(it)
        }

        arguments?.getParcelable<PetDetailsDto>("PET_DATA")?.let {
            viewModel.showPetDetails(it)
        }

        arguments?.getParcelable<SmallPet>("SMALL_PET_DATA")?.let {
            viewModel.showSmallPet(it)
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is inflated against the container but not attached to it, because the dialog
        // attaches the returned root.
        binding = SetPetNordaTroBottomSheetBinding.inflate(
            LayoutInflater.from(requireContext()),
            container,
            false
        )
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The dialog uses the style from getTheme.
        val dialog = BottomSheetDialog(requireContext(), theme)

        // Stretch the sheet to full height and expand it once shown
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheet = (dialogInterface as BottomSheetDialog)
                .findViewById<View>(R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                val layoutParams = bottomSheet.layoutParams
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                bottomSheet.layoutParams = layoutParams
                // Expanding after the height change opens the sheet fully instead of at its peek
                // height.
                BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        return dialog
    }

    override fun getTheme(): Int = R.style.BottomSheetDialogTheme

    companion object {
        fun newInstance(
            petDetailsDto: PetDetailsDto? = null,
            smallPet: SmallPet? = null,
            petName: String? = null,
            petId: String? = null,
            petIdentifierType: PetIdentifierType? = null
        ) = NordaTroFragment().apply {
            // Null parameters are still written under their keys, and onCreate's null checks then
            // skip them.
            arguments = Bundle().apply {
                putParcelable("PET_DATA", petDetailsDto)
                putParcelable("SMALL_PET_DATA", smallPet)
                putString("PET_ID", petId)
                putString("PET_NAME", petName)
                putSerializable("SAFETY_NUMBER_TYPE", petIdentifierType)
            }
        }
    }
}
