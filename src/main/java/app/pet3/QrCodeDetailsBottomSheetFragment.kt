/*
 * Shows the details of a scanned QR code in a full-height bottom sheet, where the view model holds
 * the state and this fragment only renders it. QR data arrives through fragment arguments, which
 * onCreate passes to the view model before any view exists. onCreateView then inflates the
 * binding, and onViewCreated wires click listeners to view model calls, subscribes to its command
 * streams and finally calls start. Most streams drive one view property, either a text from a
 * string resource or a visibility value, while the navigation stream picks a screen, event or
 * favorite update from the destination type.
 */
package app.pet3

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.bralator.melmeno.databinding.QrCodeDeepLinkingDetailsBinding
import app.core.TextLinkifier
import app.core2.BaseBottomSheetFragment
import app.main.MainActivityView
import app.navigation.BackNavigation
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.bralator.melmeno.R
import com.bralator.melmeno.missing_pet.TelroNiaFlowActivity
import com.bralator.melmeno.pet.add_flow.AddPetActivity
import com.bralator.melmeno.qr_codes.deeplink_qr_code_details.QrCodeDeepLinkDetailsViewModelImpl
import com.bralator.melmeno.qr_codes.qr_code_configuration.model.MelmenoQrCodeDto
import com.bralator.melmeno.social.ui.activity.RalbeViaPostActivity
import com.bralator.melmeno.social.ui.fragment.FragmentCommand
import com.bralator.melmeno.ui.main.MainActivity
import com.bralator.melmeno.ui.main.MainActivityViewModelImpl
import com.bralator.melmeno.zendesk.ui.ZendeskActivity

class QrCodeDetailsBottomSheetFragment : BaseBottomSheetFragment() {

    private lateinit var binding: QrCodeDeepLinkingDetailsBinding

    /**
     * Created on first use and scoped to this fragment; NONE skips locking, since it is read only
     * from main-thread lifecycle callbacks and observers.
     */
    private val qrViewModel : PetQrCodeView by lazy(LazyThreadSafetyMode.NONE) { ViewModelProvider(this, viewModelFactory)[QrCodeDeepLinkDetailsViewModelImpl::class.java] }

    /**
     * Shares the host activity's view model, so favorite updates reach MainActivity's state; it
     * stays null under any other host activity, and favorite commands then do nothing.
     */
    private val mainViewModel : MainActivityView? by lazy(LazyThreadSafetyMode.NONE) { (activity as? MainActivity)?.let { ViewModelProvider(it, viewModelFactory)[MainActivityViewModelImpl::class.java] } }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    companion object Factory {
        /**
         * The bundle key must match the one onCreate reads; this factory sets only the parcelable
         * and never the string message.
         */
        fun newInstance(qrData: MelmenoQrCodeDto): QrCodeDetailsBottomSheetFragment {
            return QrCodeDetailsBottomSheetFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("QR_DATA", qrData)
                }
            }
        }
    }

    private fun observeViewModel() {
        qrViewModel.observeNavigateCommands().observe(this) { fragCommands ->
            val activity = activity ?: return@observe
            // Dispatches on the destination subtype: Zendesk, post, found-pet and add-pet flows
            // start activities, back navigation goes through the event bus, pet lists go to the
            // host MainActivity, and favorite changes go to the shared view model; any other
            // destination is ignored.
            when(fragCommands.destination) {
                is FragmentCommand.BeaconTimeoutAction -> ZendeskActivity.start(activity, (fragCommands.destination as FragmentCommand.BeaconTimeoutAction).value)
                is FragmentCommand.BackTarget -> eventBus.post(BackNavigation)
                is FragmentCommand.MainTarget -> (activity as? MainActivity)?.showPetListSheet((fragCommands.destination as FragmentCommand.MainTarget).deviceContext, (fragCommands.destination as FragmentCommand.MainTarget).petList)
                is FragmentCommand.RalbeViaPostTarget -> RalbeViaPostActivity.start(activity, (fragCommands.destination as FragmentCommand.RalbeViaPostTarget).postId)
                is FragmentCommand.TelroNiaTargets.TelroNiaTarget -> TelroNiaFlowActivity.startWithUnRalbeVia(activity, (fragCommands.destination as FragmentCommand.TelroNiaTargets.TelroNiaTarget).foundPetDetails)
                is FragmentCommand.AddPetTarget -> AddPetActivity.startForResult(activity, 0, melmenoQrToRegisterId = (fragCommands.destination as FragmentCommand.AddPetTarget).qrCode?.id)
                is FragmentCommand.PetSearchTarget -> mainViewModel?.updateFavorite((fragCommands.destination as FragmentCommand.PetSearchTarget).petInfo, (fragCommands.destination as FragmentCommand.PetSearchTarget).flag)
                else -> Unit
            }

        }

        // Formats the resource with only the first item as its argument; any further items are
        // ignored.
        qrViewModel.observeSnackbarCommands().observe(this) { fragCommand ->
            binding.yourPetView.shopLink.text = getString(fragCommand.id, fragCommand.items?.first())
        }

        // resId is used directly as a View visibility value such as VISIBLE or GONE, not as a
        // resource id; the same holds for every observer below that assigns visibility.
        qrViewModel.observeCopyCommands().observe(this) { fragCommand ->
            binding.notConfiguredLayout.backButton.visibility = fragCommand.resId
        }

        qrViewModel.observeRefreshCommands().observe(this) { fragCommand ->
            binding.differentPetView.statusView.visibility = fragCommand.resId
        }

        qrViewModel.observeQrCommands().observe(this) { fragCommand ->
            binding.notConfiguredLayout.refreshButton.visibility = fragCommand.resId
        }

        // A null or empty items list formats the resource with an empty string, so the placeholder
        // renders blank instead of first() throwing on an empty list.
        qrViewModel.observeScreenCommands().observe(this) { fragCommand ->
            binding.yourPetView.titleText.text = getString(fragCommand.id, if (fragCommand.items?.isNotEmpty() == true) fragCommand.items.first() else "")
        }

        qrViewModel.observeToastCommands().observe(this) { fragCommand ->
            binding.yourPetView.subtitleText.text = getString(fragCommand.id, if (fragCommand.items?.isNotEmpty() == true) fragCommand.items.first() else "")
        }

        // Scroll and hide-keyboard commands carry no payload here; they only show and hide the
        // loading overlay.
        qrViewModel.observeScrollCommands().observe(this) {
            binding.loadingView.root.visibility = View.VISIBLE
        }

        qrViewModel.observeHideKeyboardCommands().observe(this) {
            binding.loadingView.root.visibility = View.GONE
        }

        qrViewModel.observeBackCommands().observe(this) {
            dismiss()
        }

        qrViewModel.observeErrorCommands().observe(this) { fragCommands ->
            binding.yourPetView.hideButton.visibility = fragCommands.resId
        }

        qrViewModel.observeFinishCommands().observe(this) { fragCommand ->
            binding.notConfiguredLayout.body.text = getString(fragCommand.id)
            // Runs after the body text is replaced, so the Learn More link is applied to the new
            // text; setOnClickListener replaces earlier listeners, so rebinding adds no
            // duplicates.
            bindViews()
        }

        qrViewModel.observeNavigationCommands().observe(this) { fragCommand ->
            binding.deepLinkQrCodeDetailsToolbar.setTitle(getString(fragCommand.id, fragCommand.items?.first()))
        }

        qrViewModel.observeRetryCommands().observe(this) { fragCommand ->
            binding.yourPetView.refreshButton.visibility = fragCommand.resId
        }

        qrViewModel.observeDialogCommands().observe(this) { fragCommand ->
            binding.errorLayout.root.visibility = fragCommand.resId
        }

        qrViewModel.observeSuccessCommands().observe(this) { fragCommand ->
            binding.differentPetView.root.visibility = fragCommand.resId
        }

        qrViewModel.observeDeepLinkCommands().observe(this) { fragCommand ->
            binding.melmenoQRNotConfiguredLayout.root.visibility = fragCommand.resId
        }

        qrViewModel.observeDismissCommands().observe(this) { fragCommand ->
            binding.notConfiguredLayout.root.visibility = fragCommand.resId
        }

        qrViewModel.observeShareCommands().observe(this) { fragCommand ->
            binding.yourPetView.root.visibility = fragCommand.resId
        }
    }

    /**
     * Routes each clickable control to a view model call; results come back through the command
     * streams, not return values. Both refresh buttons call the same refreshPet.
     */
    private fun bindViews() {
        // The toolbar reports its actions straight to the view model, which serves as the
        // toolbar's callback listener.
        binding.deepLinkQrCodeDetailsToolbar.setCallbackListener(qrViewModel)
        // Turns the Learn More phrase in the body into a link that finishes the screen.
        TextLinkifier.linkify(binding.notConfiguredLayout.body, "Learn More") { qrViewModel.finishScreen() }
        binding.differentPetView.petDetailsButton.setOnClickListener { qrViewModel.openPetDetails() }
        binding.differentPetView.actionButton.setOnClickListener { qrViewModel.showLoading() }
        binding.yourPetView.shopLink.setOnClickListener { qrViewModel.openShop() }
        binding.yourPetView.hideButton.setOnClickListener { qrViewModel.hideLoading() }
        binding.yourPetView.refreshButton.setOnClickListener { qrViewModel.refreshPet() }
        binding.errorLayout.closeButton.setOnClickListener { qrViewModel.closeScreen() }
        binding.notConfiguredLayout.refreshButton.setOnClickListener { qrViewModel.refreshPet() }
        binding.melmenoQRNotConfiguredLayout.actions.scanButton.setOnClickListener { qrViewModel.showQrCodeScanner() }
        binding.melmenoQRNotConfiguredLayout.actions.dismissButton.setOnClickListener { qrViewModel.dismissDialog() }
        binding.notConfiguredLayout.backButton.setOnClickListener  { qrViewModel.onBackPressed() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners and observers are set up before start, so whatever start emits finds the views
        // already wired; binding is ready because onCreateView ran first.
        bindViews()
        observeViewModel()
        qrViewModel.start()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both arguments are optional and are read before any view exists, so they only seed the
        // view model; a missing key just skips its call.
        arguments?.getString("QR_CODE")?.let { code ->
            qrViewModel.showMessage(code)
        }

        arguments?.getParcelable<MelmenoQrCodeDto?>("QR_DATA")?.let { qrDto ->
            qrViewModel.showQrCode(qrDto)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the dialog adds the returned root itself; binding must
        // be set here before onViewCreated uses it.
        binding = QrCodeDeepLinkingDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = BottomSheetDialog(requireContext(), theme)
        // Once shown, stretch the sheet to full height and expand it
        bottomSheetDialog.setOnShowListener { dialogInterface ->
            val dialog = dialogInterface as BottomSheetDialog
            // design_bottom_sheet is the Material container holding this fragment's view; if it is
            // not found, the sheet keeps its default size and state.
            dialog.findViewById<View>(R.id.design_bottom_sheet)?.let { bottomSheet ->
                val layoutParams = bottomSheet.layoutParams
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                // Reassigning the params makes the view request a new layout with the full height.
                bottomSheet.layoutParams = layoutParams
                // Without the expanded state the sheet would open at its peek height despite the
                // full-height container.
                BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return bottomSheetDialog
    }
}
