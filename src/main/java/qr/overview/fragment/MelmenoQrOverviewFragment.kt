/*
 * Shows a pet's details screen with name, owner text, image, medical sections and an owner contact
 * list. newInstance stores a PetInfo under "petInfoData", and onCreate passes its id to the
 * fragment-scoped view model. onViewCreated then connects the read-more button to the parent
 * fragment's view model, attaches the contact adapter and calls restoreState. observeViewModel
 * maps each view-model stream to one binding update, such as a text, a visibility pair or the
 * contact list. picasso must be assigned before the view is created, because the adapter and the
 * image load both use it.
 */
package qr.overview.fragment

import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.lifecycle.ViewModelProvider
import app.binding.PetDetailsBinding
import app.ui.helpers.autoClearedBinding
import app.ui.helpers.loadRoundedImage
import base.BaseFragment
import com.bralator.melmeno.R
import com.bralator.melmeno.models.PetInfo
import com.bralator.melmeno.qr_codes.melmeno_qr.melmeno_qr_info.host.MelmenoQrInfoHostViewModelImpl
import com.bralator.melmeno.qr_codes.melmeno_qr.melmeno_qr_info.overview.MelmenoQrOverviewViewModelImpl
import app.telronia.contacts.OwnerContactAdapter
import com.squareup.picasso.Picasso
import qr.info.sheet.MelmenoQrInfoHostViewModel

class MelmenoQrOverviewFragment
: BaseFragment(R.layout.melmeno_qr_overview_fragment) {

    // Reading this before assignment throws UninitializedPropertyAccessException. The adapter
    // reads it on first access in onViewCreated.
    lateinit var picasso: Picasso

    private val binding by autoClearedBinding(PetDetailsBinding::bind)

    // Scoped to this fragment, so each overview fragment has its own instance.
    override val viewModel: OwnerContactListView by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this, viewModelFactory).get(MelmenoQrOverviewViewModelImpl::class.java)
    }

    private val actionHandler: MelmenoQrInfoHostViewModel? by lazy(LazyThreadSafetyMode.NONE) {
        // Scoped to the parent fragment so it shares the host's instance. With no parent it is
        // null, and read-more clicks do nothing.
        parentFragment?.let { ViewModelProvider(it, viewModelFactory).get(MelmenoQrInfoHostViewModelImpl::class.java) }
    }

    private val adapter by lazy {
        // Built on first access, which happens when onViewCreated attaches it to the list.
        OwnerContactAdapter(picasso, viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.readMoreButton.setOnClickListener {
            actionHandler?.onLearnMoreClicked()
        }
        binding.contactList.adapter = adapter
        // Called on every view creation, including after the view is recreated.
        viewModel.restoreState()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before any view exists. Without a "petInfoData" argument, showOwnerName is not
        // called.
        arguments?.getParcelable<PetInfo>("petInfoData")?.let {
            viewModel.showOwnerName(it.id)
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()

        viewModel.observeToast().observe(this) {
            binding.petNameText.text = it.text
        }
        viewModel.observeDismiss().observe(this) {
            // Skipped while detached and context is null. An empty items list gives a null argument.
            context?.let { ctx ->
                binding.petOwnerText.text = ctx.getString(it.id, it.items?.firstOrNull())
            }
        }
        viewModel.observeError().observe(this) { command ->
            val petImageView = binding.petImageView
            val vto = petImageView.viewTreeObserver
            // Waits until the image view has been measured so the load gets real dimensions.
            // Because the check uses "or", a view measured 200 wide and 0 high already triggers
            // the load with height 0.
            vto.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    if (petImageView.measuredWidth > 0 || petImageView.measuredHeight > 0) {
                        // Removed on the first measured pass, so each emission loads the image
                        // once.
                        petImageView.viewTreeObserver.removeOnPreDrawListener(this)
                        binding.petImageView.loadRoundedImage(command.pictureUrl, command.placeholderRes, picasso,
                            command.cornerRadius, binding.petImageView.width, binding.petImageView.height)
                    }
                    // Returning true lets the current frame draw.
                    return true
                }
            })
        }

        viewModel.observeSelection().observe(this) {
            // The same value goes to both views, so the title and its container show or hide
            // together.
            binding.milaRoTitle.visibility = it.resId
            binding.medicalInfoContainer.visibility = it.resId
        }
        viewModel.observeNavigation().observe(this) {
            // The title and text share one visibility value, and a separate stream sets the text.
            // The medication and special-care sections below follow the same pattern.
            binding.diseasesTitle.visibility = it.resId
            binding.diseasesText.visibility = it.resId
        }
        viewModel.observeEmail().observe(this) {
            binding.diseasesText.text = it.text
        }
        viewModel.observeShare().observe(this) {
            binding.medicationsTitle.visibility = it.resId
            binding.medicationsText.visibility = it.resId
        }
        viewModel.observeMessage().observe(this) {
            binding.medicationsText.text = it.text
        }
        viewModel.observeCall().observe(this) {
            binding.specialCareTitle.visibility = it.resId
            binding.specialCareText.visibility = it.resId
        }
        viewModel.observeLoading().observe(this) {
            binding.specialCareText.text = it.text
        }
        viewModel.observeCaretakers().observe(this) {
            // Passes each emitted contact list to the adapter.
            adapter.setContacts(it)
        }
    }

    companion object {
        /**
         * Returns a new overview fragment with [petInfo] in its arguments.
         */
        fun newInstance(petInfo: PetInfo): MelmenoQrOverviewFragment {
            return MelmenoQrOverviewFragment().apply {
                arguments = Bundle().apply {
                    // Uses the same key that onCreate reads.
                    putParcelable("petInfoData", petInfo)
                }
            }
        }
    }
}
