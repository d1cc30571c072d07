/*
 * Confirmation screen for a sent invite, created through newInstance with a contact and an
 * optional contact name stored in its arguments. onCreate hands the whole bundle to its view
 * model. onViewCreated wires two buttons to the parent host fragment's view model, then signals
 * the view model that the view is ready. Observed commands fill the body text. The host view model
 * exists only when the parent is an InviteUserHostFragment, so without one both buttons do
 * nothing.
 */
package invites2

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.binding.InviteDialogBinding
import app.invite.InviteUserHostFragment
import app.invite.InviteUserHostView
import base.BaseFragment
import app.ui.helpers.autoClearedBinding
import com.bralator.melmeno.R
import com.bralator.melmeno.invites.ui.fragment.invite_sent.InviteSentViewModelImpl
import com.bralator.melmeno.invites.ui.fragment.invite_user_host.InviteUserHostViewModelImpl

class InviteSentFragment : BaseFragment(R.layout.invitation_sent_fragment) {

    companion object Factory {

        fun newInstance(
            contact: String,
            contactName: String?
        ) = InviteSentFragment().apply {
            arguments = Bundle().apply {
                putString("CONTACT", contact)
                // A null name is stored as a null value, so the key is still present.
                putString("CONTACT_NAME", contactName)
            }

        }
    }

    private val binding by autoClearedBinding(InviteDialogBinding::bind)

    /**
     * Scoped to this fragment, with no locking on first access.
     */
    private val inviteSentViewModel: InviteSentViewModelImpl by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this, viewModelFactory()).get(InviteSentViewModelImpl::class.java)
    }

    // Only available when this fragment is hosted by an InviteUserHostFragment
    private val inviteUserHostViewModel: InviteUserHostViewModelImpl? by lazy(LazyThreadSafetyMode.NONE) {
        (parentFragment as? InviteUserHostFragment)?.let { hostFragment ->
            ViewModelProvider(hostFragment, viewModelFactory())
                .get(InviteUserHostViewModelImpl::class.java)
        }
    }

    private fun onPrimaryButtonClick(view: View) {
        // Delegates to the host view model; this is a no-op when the parent is not an
        // InviteUserHostFragment.
        getInviteUserHostCallbacks()?.submitInvite()
    }

    private fun onSecondaryButtonClick(view: View) {
        getInviteUserHostCallbacks()?.showEmptyMessage()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.sendAnotherInviteButton.setOnClickListener(::onPrimaryButtonClick)
        binding.closeButton.setOnClickListener(::onSecondaryButtonClick)

        // Called after the click listeners are attached, on every view creation.
        viewModel.onViewReady()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passes the whole bundle, with the CONTACT and CONTACT_NAME keys written by newInstance;
        // this is skipped if the fragment has no arguments.
        arguments?.let { viewModel.restoreState(it) }
    }

    override fun observeViewModel() {
        super.observeViewModel()

        // A null items list gives a null first argument and "" as the second. With items ["x",
        // null] the second argument also falls back to "". A non-null list still needs two
        // entries, or first() or get(1) throws.
        viewModel.observeCommands().observe(this) { command ->
            binding.bodyText.setText(
                getString(
                    command.id,
                    command.items?.first(),
                    command.items?.get(1) ?: ""
                )
            )
        }
    }

    override val viewModel: InviteSentView get() = inviteSentViewModel

    private fun getInviteUserHostCallbacks(): InviteUserHostView? = inviteUserHostViewModel

}
