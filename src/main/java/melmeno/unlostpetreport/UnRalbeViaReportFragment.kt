/*
 * Shows a lost-pet report in a full-height bottom sheet that the user cannot drag down or cancel,
 * and renders it from a view model. The report id and launch flag go in through fragment
 * arguments, are handed to the view model in onCreate, and every screen element is then driven by
 * LiveData streams observed in onViewCreated. Taps are forwarded to view-model methods, and the
 * navigation stream opens other activities or dialogs. Call order matters: onCreate, then
 * onCreateView, which sets the binding, then onViewCreated, which registers observers that write
 * to that binding.
 */
package melmeno.unlostpetreport

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import app.binding.UnlostReportBinding
import app.ui.helpers.loadAvatar
import app.utils.showSnackbar
import app.utils.showToast
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.bralator.melmeno.R
import com.bralator.melmeno.location_history.LocationHistoryActivity
import com.bralator.melmeno.missing_pet.TelroNiaFlowActivity
import com.bralator.melmeno.missing_pet.unlost_report.UnRalbeViaReportViewModelImpl
import com.bralator.melmeno.missing_pet.unlost_report.data.ContactDto
import com.bralator.melmeno.social.ui.activity.RalbeViaPostActivity
import com.bralator.melmeno.social.ui.fragment.FragmentCommand
import com.bralator.melmeno.ui.InfoActionExtraData
import com.bralator.melmeno.zendesk.ui.ZendeskActivity
import ui.contactrescuer.ContactRescuerDialog
import app.core2.BaseBottomSheetFragment

class UnRalbeViaReportFragment : BaseBottomSheetFragment() {

    /**
     * Created on first use with the factory supplied by BaseBottomSheetFragment, so it is keyed to
     * this fragment and survives configuration changes.
     */
    private val viewModel: UnRalbeViaReportViewModelImpl by lazy {
        ViewModelProvider(this, viewModelFactory)
            .get(UnRalbeViaReportViewModelImpl::class.java)
    }

    /**
     * Assigned in onCreateView and read by every observer and listener; touching it before
     * onCreateView runs throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: UnlostReportBinding

    companion object Factory {
        /**
         * Stores both values in the arguments Bundle under the same keys onCreate reads, so they
         * are restored along with the fragment; launchedFromReport defaults to false.
         */
        fun newInstance(reportId: String, launchedFromReport: Boolean = false): UnRalbeViaReportFragment {
            val fragment = UnRalbeViaReportFragment()
            val args = Bundle()
            args.putString("reportId", reportId)
            args.putBoolean("launchedFromReport", launchedFromReport)
            fragment.arguments = args
            return fragment
        }
    }

    private fun showRescuerContact(contact: ContactDto) {
        // Nothing is shown if the fragment is no longer attached to an activity.
        activity?.let { activity ->
            val rescurerContactDialog = activity.supportFragmentManager.findFragmentByTag("RescurerContactDialog")

            (rescurerContactDialog as? ContactRescuerDialog)?.dismiss()

            // The two lambdas route the dialog's error messages to a toast and to a snackbar on
            // the hosting activity.
            ContactRescuerDialog(
                contact,
                { errorMessage -> showToast(activity, errorMessage, 0) },
                { errorMessage -> showSnackbar(activity, errorMessage, "", "", null) }
            ).show(activity.supportFragmentManager, "RescurerContactDialog")
        }
    }

    private fun onHeaderClick(view: View) {
        viewModel.clearForm()
        // Clearing the state list animator removes this button's press-state animation once it has
        // been tapped.
        binding.petSafeButton.stateListAnimator = null
    }

    private fun onRetryClick(view: View) {
        viewModel.showProgress()
    }

    private fun onCloseClick(view: View) {
        viewModel.onBackPressed()
    }

    private fun onHelpClick(view: View) {
        viewModel.closeScreen()
    }

    private fun observeViewModel() {

        // Each command carries a destination; only the cases listed here react, and the else
        // branch silently ignores any other destination type.
        viewModel.navigateCommands.observe(this,  { command ->
            when (val destination = command.destination) {
                is FragmentCommand.BeaconTimeoutAction -> {
                    activity?.let {
                        ZendeskActivity.start(it, destination.value)
                    }
                }

                is FragmentCommand.RalbeViaPostTarget -> {
                    activity?.let {
                        RalbeViaPostActivity.start(it, destination.postId)
                    }
                }

                is FragmentCommand.RalbeViaFoundTarget -> {
                    activity?.let {
                        // Null pet name and id are passed as empty strings, while reportId and
                        // timestamp are passed through unchanged.
                        LocationHistoryActivity.start(
                            it,
                            destination.petName ?: "",
                            destination.petId ?: "",
                            destination.reportId,
                            destination.timestamp
                        )
                    }
                }

                is FragmentCommand.PetDetailsTarget -> {
                    activity?.let { act ->
                        TelroNiaFlowActivity.startWithPetDetails(act, destination.petDetails,
                            7777
                        )
                    }
                }

                is FragmentCommand.ContactTarget -> {
                    showRescuerContact(destination.contact)
                }

                is FragmentCommand.PetMarkedSafeTarget -> {
                    // Reveals the success overlay; its own button is wired in setupListeners to
                    // viewModel.closeScreen.
                    binding.petSafeSuccessView.root.isVisible = true
                }
                else -> {}
            }
        })

        // Any close event from the view model dismisses the sheet, since isCancelable is false and
        // the sheet cannot otherwise be closed by the user.
        viewModel.baseCloseEvents.observe(this,  {
            dismiss()
        })
        viewModel.observeToolbarTitle().observe(this,  { command ->
            activity?.let {
                // The string resource is formatted with the first item. If items is null, null is
                // passed as the format argument; if items is an empty list, first() throws.
                binding.toolbar.setTitle(it.getString(command.id, command.items?.first()))
            }
        })
        viewModel.observeStatusBannerBackground().observe(this,  { command ->
            activity?.let {
                // The progress field is used as a drawable resource id for the banner background.
                binding.statusBanner.background = ContextCompat.getDrawable(it, command.progress)
            }
        })
        viewModel.observeStatusBannerText().observe(this,  { command ->
            activity?.let {
                // Needs at least two items whenever items is not null, because the second one is
                // read with get(1).
                binding.statusBannerText.text =
                    it.getString(command.id, command.items?.first(), command.items?.get(1))
            }
        })
        // Visibility commands carry the View visibility constant in resId, which is assigned
        // directly.
        viewModel.observeStatusBannerVisibility().observe(this,  { command ->
            binding.statusBanner.visibility = command.resId
        })
        viewModel.observePetImage().observe(this,  { command ->
            binding.petImage.loadAvatar(command.pictureUrl, 32f, picasso)
        })
        viewModel.observePetName().observe(this,  { command ->
            binding.petNameText.text = Html.fromHtml(command.text)
        })
        viewModel.observeFoundDate().observe(this,  { command ->
            binding.petNameDescText.text = command.text
        })
        viewModel.observeMapSnapshot().observe(this,  { bitmap ->
            binding.mapImage.setImageBitmap(bitmap)
        })
        viewModel.observeLocationName().observe(this,  { command ->
            binding.locationNameText.text = command.text
        })
        viewModel.observeBannerTitle().observe(this,  { command ->
            activity?.let {
                // Unlike the neighbouring observers, this passes the whole items value as one
                // format argument rather than its first element.
                binding.bannerTitle.text = it.getString(command.id, command.items)
            }
        })
        viewModel.observeBannerDescription().observe(this,  { command ->
            activity?.let {
                binding.bannerDescription.text = it.getString(command.id, command.items?.first())
            }
        })

        viewModel.observeLostOptionButtonText().observe(this,  { command ->
            activity?.let {
                binding.lostOptionButton.text = it.getString(command.id, command.items?.first())
            }
        })

        viewModel.observeContactButtonText().observe(this,  { command ->
            activity?.let {
                binding.contactButton.text = it.getString(command.id)
            }
        })
        viewModel.observeLostOptionButtonVisibility().observe(this,  { command ->
            binding.lostOptionButton.visibility = command.resId
        })
        viewModel.observeSafeButtonVisibility().observe(this,  { command ->
            binding.petSafeButton.visibility = command.resId
        })
        viewModel.observeContactButtonVisibility().observe(this,  { command ->
            binding.contactButton.visibility = command.resId
        })
        viewModel.observeContentVisibility().observe(this,  { command ->
            binding.contentContainer.visibility = command.resId
        })
        viewModel.observeErrorVisibility().observe(this,  { command ->
            binding.errorContainer.visibility = command.resId
        })
        viewModel.observePopup().observe(this,  { command ->
            activity?.let { act ->
                val infoData = command.data
                // Only the popup type is carried into the extra data; its first field is an empty
                // string.
                val data = InfoActionExtraData("", infoData.type)
                val title = act.getString(infoData.titleTextId)
                // The message is formatted with the first popup argument, so arguments must not be
                // empty.
                val message = act.getString(infoData.messageTextId, infoData.arguments.first())
                val confirmText = act.getString(infoData.confirmButtonTextId)
                val cancelText = act.getString(infoData.cancelButtonTextId)
                // The view model is passed along to showConfirmDialog with the resolved strings
                // and the extra data.
                showConfirmDialog(
                    data,
                    title,
                    message,
                    confirmText,
                    cancelText,
                    viewModel
                )
            }
        })
        viewModel.baseLoadingEvents.observe(this,  { loading ->
            // The container is shown before the loading view so the indicator has a visible
            // parent; stopping runs before the views are made invisible.
            if (loading) {
                binding.loadingViewContainer.isVisible = true
                binding.contentLoadingView.isVisible = true
                binding.contentLoadingView.startShimmer()
            } else {
                binding.contentLoadingView.stopShimmer()
                binding.loadingViewContainer.isVisible = false
                binding.contentLoadingView.isVisible = false
            }
        })

        // Showing and hiding the safe button's spinner come from two separate streams, so each
        // observer sets just one state.
        viewModel.observeShowSafeButtonLoading().observe(this,  {
            binding.petSafeButtonLoadingView.isVisible = true
        })
        viewModel.observeHideSafeButtonLoading().observe(this,  {
            binding.petSafeButtonLoadingView.isVisible = false
        })
    }

    private fun expandBottomSheet(dialogInterface: DialogInterface) {
        // The cast holds because onCreateDialog always builds a BottomSheetDialog.
        val dialog = dialogInterface as BottomSheetDialog
        val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet)
        bottomSheet?.let {
            val layoutParams = it.layoutParams
            // Forcing MATCH_PARENT height makes the expanded sheet fill the screen instead of
            // wrapping its content.
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            it.layoutParams = layoutParams
            BottomSheetBehavior.from(it).state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    private fun setupListeners() {
        // The view model itself receives the toolbar callbacks.
        binding.toolbar.setCallbackListener(viewModel)
        // The handler names do not match their views; each listener is wired to the view-model
        // call made inside the handler it names.
        binding.mapImage.setOnClickListener { onBackClick(it) }
        binding.petSafeButton.setOnClickListener { onHeaderClick(it) }
        binding.lostOptionButton.setOnClickListener { onRetryClick(it) }
        binding.contactButton.setOnClickListener { onCloseClick(it) }
        binding.petSafeSuccessView.petSafeScreenButton.setOnClickListener { onHelpClick(it) }
    }

    private fun onBackClick(view: View) {
        viewModel.showDatePicker()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The sheet cannot be closed by back press or an outside tap, so only view-model close
        // events dismiss it.
        isCancelable = false
        observeViewModel()
        setupListeners()

        val imageView: ImageView = binding.mapImage
        // The map image size is unknown until layout, so the listener waits for the first pre-draw
        // pass that has a measured size.
        imageView.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                // Ensure we have valid dimensions before using them
                if (imageView.measuredWidth > 0 && imageView.measuredHeight > 0) {
                    // Removing the listener first means setMapCoordinates runs once per view
                    // creation; for example, a 1080 by 600 measurement is sent once, and later
                    // redraws do not resend it.
                    imageView.viewTreeObserver.removeOnPreDrawListener(this)
                    viewModel.setMapCoordinates(imageView.measuredWidth, imageView.measuredHeight)
                }
                // Returning true lets the current frame draw, including frames where the size is
                // still zero and the listener stays attached.
                return true
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // If arguments or the report id is missing, the view model is not given any report; the
        // launch flag is read as false when its key is absent.
        arguments?.getString("reportId")?.let { reportId ->
            viewModel.setPetField(reportId, arguments?.getBoolean("launchedFromReport"))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = UnlostReportBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Uses the theme from getTheme so the sheet takes its bottom-sheet style.
        val dialog = BottomSheetDialog(requireContext(), theme)
        dialog.behavior.addBottomSheetCallback(
            object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // Any drag attempt is reset to expanded, so the sheet cannot be dragged down
                    // to collapse or hide.
                    if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    // No-op
                }
            }
        )
        // Runs once the dialog is shown, when the design bottom sheet view exists and its height
        // can be changed.
        dialog.setOnShowListener { dialogInterface -> expandBottomSheet(dialogInterface) }

        return dialog
    }

    override fun getTheme(): Int {
        // Read by onCreateDialog through the theme property when the dialog is built.
        return R.style.BottomSheetDialogTheme
    }
}
