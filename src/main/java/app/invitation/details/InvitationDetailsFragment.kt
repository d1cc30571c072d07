package app.invitation.details

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import app.binding.InvitationDetailsDialogBinding
import app.core2.BaseBottomSheetFragment
import app.main.MainActivityView
import app.ui.helpers.loadAvatar
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.bralator.melmeno.R
import com.bralator.melmeno.R.id.design_bottom_sheet
import com.bralator.melmeno.invites.dto.InviteDetailsDto
import com.bralator.melmeno.invites.ui.fragment.invitation_details.InvitationDetailsViewModelImpl
import com.bralator.melmeno.ui.main.MainActivity
import com.bralator.melmeno.ui.main.MainActivityViewModelImpl

class InvitationDetailsFragment : BaseBottomSheetFragment() {

    private lateinit var binding: InvitationDetailsDialogBinding

    /**
     * Null when the host is not MainActivity, so onInviteHandled and onInviteRejected below are then silently
     * skipped. The ViewModel is activity-scoped and shared with the host.
     */
    private val mainViewModel: MainActivityView? by lazy(LazyThreadSafetyMode.NONE) {
        (activity as? MainActivity)?.let { activity ->
            ViewModelProvider(activity, viewModelFactory)[MainActivityViewModelImpl::class.java]
        }
    }

    /**
     * Lazy without locking because it is only touched from lifecycle callbacks on the main thread.
     * The first access in onCreate creates the fragment-scoped ViewModel.
     */
    private val viewModel: InvitationDetailsView by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this, viewModelFactory)[InvitationDetailsViewModelImpl::class.java]
    }

    private fun bindClickListeners() {
        binding.acceptInvitationButton.run {
            setOnClickListener {
                viewModel.acceptInvitation()
            }
        }
        binding.declineInvitationButton.run {
            setOnClickListener {
                viewModel.confirmDecline()
            }
        }
        binding.closeButton.run {
            setOnClickListener {
                viewModel.onCloseClicked()
            }
        }
        binding.goToAppButton.run {
            setOnClickListener {
                viewModel.onGoToAppClicked()
            }
        }
    }

    private fun observeViewModel() {
        viewModel.observeBackNavigation().observeKt {
            dismiss()
        }
        viewModel.observeLoadingShown().observeKt {
            binding.loadingView.root.visibility = VISIBLE
        }
        viewModel.observeLoadingHidden().observeKt {
            binding.loadingView.root.visibility = GONE
        }
        viewModel.observeErrorImageVisibility().observeKt {
            binding.errorImage.setVisibility(it.resId)
        }
        viewModel.observeHeartVisibility().observeKt {
            binding.hearthImage.setVisibility(it.resId)
        }
        viewModel.observeShieldVisibility().observeKt {
            binding.imgShield.setVisibility(it.resId)
        }
        viewModel.observeBrokenHeartVisibility().observeKt {
            binding.brokenHearthImage.setVisibility(it.resId)
        }
        viewModel.observePetImageVisibility().observeKt {
            binding.petImageView.setVisibility(it.resId)
        }
        viewModel.observeUserImageVisibility().observeKt {
            binding.userImageView.setVisibility(it.resId)
        }
        viewModel.observeCloseButtonVisibility().observeKt {
            binding.closeButton.setVisibility(it.resId)
        }
        viewModel.observeAcceptButtonVisibility().observeKt {
            binding.acceptButtonContainer.setVisibility(it.resId)
        }
        viewModel.observeAcceptLoadingVisibility().observeKt {
            binding.acceptButtonLoadingView.setVisibility(it.resId)
        }
        viewModel.observeDeclineButtonVisibility().observeKt {
            binding.declineButtonContainer.setVisibility(it.resId)
        }
        viewModel.observeDeclineLoadingVisibility().observeKt {
            binding.declineButtonLoadingView.setVisibility(it.resId)
        }
        viewModel.observeGoToAppButtonVisibility().observeKt {
            binding.goToAppButton.setVisibility(it.resId)
        }
        viewModel.observeHeader().observeKt {
            // Needs at least two items when items is non-null. An empty list throws in first() and
            // a single item throws in get(1). A null list passes null format arguments.
            binding.header.text =
                getString(it.id, it.items?.first(), it.items?.get(1))
        }
        viewModel.observeRelationIcon().observeKt {
            binding.imgShield.setImageResource(it.progress)
        }
        viewModel.observeDescription().observeKt {
            // A non-null but empty items list throws in first().
            binding.description.text =
                getString(it.id, it.items?.first())
        }
        viewModel.observeInvitingUserImage().observeKt {
            binding.petImageView.loadAvatar(
                url = it.pictureUrl,
                radius = it.offsetY,
                picasso = picasso,
            )
        }
        viewModel.observePetImage().observeKt {
            binding.userImageView.loadAvatar(
                url = it.pictureUrl,
                radius = it.offsetY,
                picasso = picasso,
            )
        }
        viewModel.observeErrorTitle().observeKt {
            binding.header.setText(it.text)
        }
        viewModel.observeErrorMessage().observeKt {
            binding.description.setText(it.text)
        }
        viewModel.observeDeclineConfirmation().observeKt {
            showActionPopup(it.data, viewModel)
        }
        viewModel.observeToast().observeKt {
            // If the fragment is detached, activity is null and no toast is shown.
            activity?.let { context ->
                Toast.makeText(context, it.message, Toast.LENGTH_SHORT).show()
            }
        }
        viewModel.observeErrorToast().observeKt {
            // An Int passed to makeText is read as a string resource id, not as text.
            activity?.let { context ->
                Toast.makeText(context, it.count, Toast.LENGTH_SHORT).show()
            }
        }
        viewModel.observeDeclinedInvitationId().observeKt {
            // Null values are dropped so the main screen's view model never receives null.
            if (it == null) return@observeKt
            mainViewModel?.onInviteHandled(it)
        }
        viewModel.observeAcceptedInvitationId().observeKt {
            if (it == null) return@observeKt
            mainViewModel?.onInviteRejected(it)
        }
    }

    /** Observes this screen's streams for as long as its view lives. */
    private fun <T> LiveData<T>.observeKt(observer: (T) -> Unit) = observe(viewLifecycleOwner) { observer(it) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setCallbackListener(viewModel)

        // Observers are registered before clicks are wired and before fetchDetails starts, so
        // every result of the fetch has a receiver.
        observeViewModel()
        bindClickListeners()

        viewModel.fetchDetails()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // These keys must match the ones written in newInstance.
        arguments?.getString("INVITATION_ID_KEY")?.let {
            viewModel.setInvitationId(it)
        }
        // Both arguments are optional. A missing or null key skips its call, so a bare instance
        // still reaches fetchDetails with nothing preset.
        arguments?.getParcelable<InviteDetailsDto>("ACCEPTED_INVITE")?.let {
            viewModel.setAcceptedInvitation(it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = InvitationDetailsDialogBinding.inflate(inflater, container, false).also {
        // binding is a lateinit set here. Anything reading it before onCreateView throws.
        binding = it
    }.root

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        BottomSheetDialog(requireContext(), theme).apply {
            // Stretch the sheet to full height and expand it once shown
            setOnShowListener { dialog ->
                (dialog as BottomSheetDialog).findViewById<View>(design_bottom_sheet)?.apply {
                    // Reassigning layoutParams, rather than only mutating them, makes the view
                    // pick up the full height.
                    layoutParams = layoutParams.apply { height = MATCH_PARENT }
                    // Opens the sheet fully instead of at its peek height.
                    BottomSheetBehavior.from(this).state = STATE_EXPANDED
                }
            }
        }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    companion object {

        fun newInstance(invitationId: String?, dto: InviteDetailsDto?): InvitationDetailsFragment =
            InvitationDetailsFragment().apply {
                // Null id or dto values are stored as null, and onCreate then skips them.
                arguments = Bundle().apply {
                    putString("INVITATION_ID_KEY", invitationId)
                    putParcelable("ACCEPTED_INVITE", dto)
                }
            }
    }
}
