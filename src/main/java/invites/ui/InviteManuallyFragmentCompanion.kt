package invites.ui

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.ViewModelProvider
import app.contacts2.InviteUserFragment
import app.invite.InviteUserHostFragment
import app.invite.InviteUserHostView
import app.invites.ui2.InviteWarningFragment
import app.ui.helpers.autoClearedBinding
import base.BaseFragment
import com.bralator.common.viewmodel.BaseViewModel
import com.bralator.melmeno.R
import com.bralator.melmeno.databinding.InviteManuallyFragmentBinding
import com.bralator.melmeno.invites.ui.fragment.invite_user.InviteUserViewModelImpl
import com.bralator.melmeno.invites.ui.fragment.invite_user_host.InviteUserHostViewModelImpl
import com.bralator.melmeno.social.ui.fragment.FragmentCommand
import com.bralator.melmeno.util.InviteType

/**
 * The invite flow's first step, in InviteUserHostFragment: the pet's header, the contact typed in
 * (an email or phone number) or picked from the device's contacts, and Continue, which sends the
 * invitation through InviteUserViewModelImpl. The sent invitation goes to the host
 * (onContactSelected), which shows InviteSentFragment; a contact with several entries opens
 * InviteUserFragment to pick one, and the backend's warning opens InviteWarningFragment.
 */
class InviteManuallyFragmentCompanion : BaseFragment(R.layout.invite_manually_fragment) {
    private val binding by autoClearedBinding(InviteManuallyFragmentBinding::bind)

    override val viewModel: SocialScreenView by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this, viewModelFactory())[InviteUserViewModelImpl::class.java]
    }

    private val hostViewModel: InviteUserHostView? by lazy(LazyThreadSafetyMode.NONE) {
        (parentFragment as? InviteUserHostFragment)?.let { ViewModelProvider(it, viewModelFactory())[InviteUserHostViewModelImpl::class.java] }
    }

    private val pickContact = registerForActivityResult(ActivityResultContracts.PickContact()) { uri -> uri?.let { viewModel.onContactPicked(it) } }

    private val requestContactsPermission = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        viewModel.onContactsPermissionResult(granted, shouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.restoreState(arguments)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.contactEditText.doAfterTextChanged { viewModel.onContactQueryChanged(it?.toString()) }
        binding.pickContactButton.setOnClickListener { requestContactsPermission.launch(Manifest.permission.READ_CONTACTS) }
        binding.continueButton.setOnClickListener { viewModel.refreshList() }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        val owner = viewLifecycleOwner
        viewModel.loadingCommands.observe(owner) { binding.headerText.text = getString(it.id, *it.items.orEmpty().toTypedArray()) }
        viewModel.errorCommands.observe(owner) { binding.bodyText.text = getString(it.id) }
        viewModel.dialogCommands.observe(owner) {
            if (binding.contactEditText.text.toString() != it.text) binding.contactEditText.setText(it.text)
        }
        viewModel.navigationCommands.observe(owner) { binding.continueButton.isEnabled = it.enabled }
        viewModel.toastCommands.observe(owner) { binding.loadingView.visibility = if (it.enabled) View.GONE else View.VISIBLE }
        viewModel.snackbarCommands.observe(owner) { showConfirmActionDialog(it.data, viewModel, null, null) }
        // The rationale was accepted: the permission is asked for again.
        viewModel.exitCommands.observe(owner) { requestContactsPermission.launch(Manifest.permission.READ_CONTACTS) }
        viewModel.stateLiveData.observe(owner) { hostViewModel?.onContactSelected(it.name, it.contact) }
        (viewModel as BaseViewModel).navigateCommands.observe(owner) { command ->
            when (val destination = command.destination) {
                FragmentCommand.ContactsPermissionGranted -> pickContact.launch(null)
                FragmentCommand.ContactPicker -> InviteUserFragment.newInstance().show(childFragmentManager, "InviteUserFragment")
                is FragmentCommand.WarningScreen ->
                    InviteWarningFragment.newInstance(destination.warningScreen).show(childFragmentManager, "InviteWarningFragment")
                // Contacts stay refused: the app's settings open, where they can be allowed.
                FragmentCommand.DismissAction -> startActivity(
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", requireContext().packageName, null))
                )
                else -> {}
            }
        }
    }

    companion object factory {
        fun newInstance(petName: String?, petId: String?, inviteType: InviteType) = InviteManuallyFragmentCompanion().apply {
            // The keys InviteUserViewModelImpl.restoreState reads.
            arguments = Bundle().apply {
                putString("petName", petName)
                putString("petId", petId)
                putSerializable("inviteType", inviteType)
            }
        }
    }
}
