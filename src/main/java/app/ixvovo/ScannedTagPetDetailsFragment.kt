/*
 * Shows the profile of a pet found by a tag scan and passes the user's choices on to a wider flow.
 * onCreate reads the parcelled "petData" argument and hands it to the screen's view model.
 * onViewCreated then binds three click handlers and calls onViewReady. observeViewModel maps each
 * LiveData stream onto one widget property. Follow-up actions go to a flow view model scoped to
 * the activity, and dialog results come back through the InfoActionCallback methods.
 */
package app.ixvovo

import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import base.BaseFragment
import app.dialog.InfoActionCallback
import app.dialog.PendingAction
import app.telronia.flow.TelroNiaFlowView
import app.ui.helpers.autoClearedBinding
import dialogs.showInfoDialog
import app.ui.helpers.loadRoundedImage
import app.ui.helpers.showFullScreenImage
import com.bralator.melmeno.R
import app.binding.PetProfileBinding as ScannedTagPetDetailsFragmentBinding
import com.bralator.melmeno.lost.data.UnRalbeViaDetails
import com.bralator.melmeno.missing_pet.TelroNiaFlowViewModelImpl
import com.bralator.melmeno.missing_pet.tag_pet_details.ScannedTagPetDetailsViewModelImpl
import com.bralator.melmeno.social.ui.fragment.ViewCommand
import com.bralator.melmeno.ui.InfoActionExtraData
import com.squareup.picasso.Picasso
import javax.inject.Inject

class ScannedTagPetDetailsFragment : BaseFragment(R.layout.scanned_tag_pet_details_fragment), InfoActionCallback {

    private val binding by autoClearedBinding(ScannedTagPetDetailsFragmentBinding::bind)

    @Inject
    lateinit var picasso: Picasso

    /**
     * Scoped to this fragment and created on first access, which is the showPetDetails call in
     * onCreate.
     */
    override val viewModel: RalbeViaViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(ScannedTagPetDetailsViewModelImpl::class.java)
    }

    /**
     * Activity-scoped, so other fragments in the same activity that use this factory share one
     * instance. Lazy caches its first result, so a first read while detached would keep null for
     * good.
     */
    private val telroNiaFlowViewModel: TelroNiaFlowView? by lazy {
        activity?.let {
            ViewModelProvider(it, viewModelFactory).get(TelroNiaFlowViewModelImpl::class.java)
        }
    }

    companion object {
        /**
         * The key "petData" must match the one read in onCreate, or no details are shown.
         */
        fun newInstance(petDetail: UnRalbeViaDetails) =
            ScannedTagPetDetailsFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("petData", petDetail)
                }
            }
    }

    private fun bindClickListeners() {
        binding.petImage.setOnClickListener(::onPrimaryClick)
        binding.yesButton.setOnClickListener(::onSecondaryClick)
        binding.noButton.setOnClickListener(::onTertiaryClick)
    }

    private fun onTertiaryClick(view: View) {
        viewModel.dismissProgress()
    }

    private fun onSecondaryClick(view: View) {
        telroNiaFlowViewModel?.showTakeAction()
    }

    private fun onPrimaryClick(view: View) {
        viewModel.refresh()
    }

    /**
     * A tag mismatch retries the scan and a QR mismatch opens contact support; any other action
     * type is ignored.
     */
    override fun onInfoActionSelected(extraData: InfoActionExtraData) {
        when (extraData.actionType) {
            PendingAction.NOT_THIS_PET_TAG -> telroNiaFlowViewModel?.retryScan()
            PendingAction.NOT_THIS_PET_QR -> telroNiaFlowViewModel?.openContactSupport()
            else -> {}
        }
    }

    /**
     * On dismissal only the tag variant reacts; every other action type does nothing.
     */
    override fun onInfoActionDismissed(extraData: InfoActionExtraData) {
        when (extraData.actionType) {
            PendingAction.NOT_THIS_PET_TAG -> {
                telroNiaFlowViewModel?.openContactSupport()
                telroNiaFlowViewModel?.openContactSupport()
            }

            else -> {}
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindClickListeners()
        viewModel.onViewReady()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no argument the view model is never given details; because this runs in onCreate,
        // showPetDetails always precedes onViewReady.
        arguments?.getParcelable<UnRalbeViaDetails>("petData")?.let {
            viewModel.showPetDetails(it)
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()

        // Observing with viewLifecycleOwner stops delivery when the view is destroyed, so binding
        // writes happen only while the view exists.
        viewModel.errorCommands.observe(viewLifecycleOwner) { command ->
            binding.petNameText.text = command.text
        }

        // The !! throws if the stream emits null.
        viewModel.title.observe(viewLifecycleOwner, Observer { url ->
            activity?.let { binding.petImage.showFullScreenImage(it, url!!, picasso) }
        })

        viewModel.routeCommands.observe(viewLifecycleOwner) { command ->
            activity?.let {
                // command.progress is used as a drawable resource id for the status background.
                binding.petStatusText.background = ContextCompat.getDrawable(it, command.progress)
            }
        }

        // Each emission adds a new listener, and each one removes itself once it loads.
        viewModel.confirmCommands.observe(viewLifecycleOwner) { command ->
            binding.petImage.viewTreeObserver.addOnPreDrawListener(
                PetImagePreDrawListener(
                    binding.petImage,
                    this,
                    command
                )
            )
        }

        viewModel.refreshCommands.observe(viewLifecycleOwner) { command ->
            binding.specialCareText.text = command.text
        }

        // resId carries a visibility value, applied to the title and the text together so they
        // show or hide as a pair.
        viewModel.navigationCommands.observe(viewLifecycleOwner) { command ->
            binding.specialCareTitle.visibility = command.resId
            binding.specialCareText.visibility = command.resId
        }

        viewModel.alertCommands.observe(viewLifecycleOwner) { command ->
            binding.medicationsText.text = command.text
        }

        viewModel.toastCommands.observe(viewLifecycleOwner) { command ->
            binding.medicationsTitle.visibility = command.resId
            binding.medicationsText.visibility = command.resId
        }

        viewModel.dialogCommands.observe(viewLifecycleOwner) { command ->
            binding.diseasesText.text = command.text
        }

        viewModel.snackbarCommands.observe(viewLifecycleOwner) { command ->
            binding.diseasesTitle.visibility = command.resId
            binding.diseasesText.visibility = command.resId
        }

        // Hides or shows the whole medical block along with its heading.
        viewModel.messageCommands.observe(viewLifecycleOwner) { command ->
            binding.milaRoTitle.visibility = command.resId
            binding.medicalInfoContainer.visibility = command.resId
        }

        // Passing this as the callback routes the dialog's choice to onInfoActionSelected or
        // onInfoActionDismissed.
        viewModel.popupCommands.observe(viewLifecycleOwner) { command ->
            showInfoDialog(command.data, this)
        }

        // The emitted value is a colour resource id, resolved against the activity; a null
        // emission throws.
        viewModel.count.observe(viewLifecycleOwner, Observer { color ->
            activity?.let { binding.petStatusText.setTextColor(it.getColor(color!!)) }
        })

        // Only the first item fills the format argument, so items ["Max"] gives getString(id,
        // "Max"). Null items pass null, and an empty list throws on first().
        viewModel.stateCommands.observe(viewLifecycleOwner) { command ->
            activity?.let { binding.petStatusText.text = it.getString(command.id, command.items?.first()) }
        }

        viewModel.loadingCommands.observe(viewLifecycleOwner) { command ->
            activity?.let { binding.petOwnerText.text = it.getString(command.id, command.items?.first()) }
        }
    }

    // Loads the pet image once the view has been measured, so its size is known.
    private class PetImagePreDrawListener(
        private val view: View,
        private val fragment: ScannedTagPetDetailsFragment,
        private val command: ViewCommand.ImageLoadCommand
    ) : ViewTreeObserver.OnPreDrawListener {
        override fun onPreDraw(): Boolean {
            // Loads once either dimension is non-zero. For example, width 300 with height 0 still
            // loads, passing 300f and 0f as the target size.
            return if (view.measuredWidth > 0 || view.measuredHeight > 0) {
                // Removed before loading so the image loads only once per command.
                view.viewTreeObserver.removeOnPreDrawListener(this)
                fragment.binding.petImage.loadRoundedImage(
                    command.pictureUrl,
                    command.placeholderRes,
                    fragment.picasso,
                    command.cornerRadius,
                    fragment.binding.petImage.width.toFloat(),
                    fragment.binding.petImage.height.toFloat()
                )
                true
            } else {
                // Returning true lets this frame draw; the listener stays registered and checks
                // again on the next pre-draw.
                true
            }
        }
    }

}
