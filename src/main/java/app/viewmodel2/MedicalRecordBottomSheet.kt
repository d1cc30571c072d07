package app.viewmodel2

import android.Manifest
import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.actions2.ActionSet
import app.actions2.ActionSheetFragment
import app.core2.BaseBottomSheetFragment
import app.file.list.MelmenoFileAdapter
import app.ui.helpers.showFormattedSnackbar
import app.ui.helpers.showSnackbar
import app.upload2.UploadFileInfo
import app.upload2.UploadResult
import callbacks.CategoryAdapter
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.bralator.melmeno.R
import com.bralator.melmeno.medical_documentation.activity.MedicalDocumentationActivity
import com.bralator.melmeno.medical_documentation.activity.MedicalDocumentationViewModelImpl
import com.bralator.melmeno.medical_documentation.domain.model.MedicalRecordDto
import com.bralator.melmeno.medical_documentation.presentation.adding.AddMedicalRecordViewModelImpl
import com.bralator.melmeno.pet.dto.PetDetailsDto
import com.bralator.melmeno.social.ui.fragment.FragmentCommand
import melterel.MedicalDocumentationView
import medicalrecord.category.MedicalRecordCategoryDisplayable
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ui.calendar.DatePickerBottomSheet

/**
 * A modal bottom sheet dialog fragment for adding or editing a medical record.
 *
 * This bottom sheet provides a form interface that allows users to enter veterinary
 * visit details, select a category, attach photos, and manage medical documentation.
 * It binds actions from a [MedicalRecordView] ViewModel.
 *
 * It also integrates with:
 * - **[MelmenoFileAdapter]** to showcase selected image attachments.
 * - **[CategoryAdapter]** to display available medical record categories.
 * - **[DatePickerBottomSheet]** and [ActionSheetFragment] for user interaction.
 * - **EventBus** listeners for upload status tracking.
 * - **[MedicalDocumentationViewModelImpl]** for sharing or managing medical documents.
 *
 * It handles the camera permission, lifecycle events, dynamic UI commands, and flows
 * related to image capture and gallery selection.
 */
class MedicalRecordBottomSheet
    :   BaseBottomSheetFragment()
{
    /** View binding instance for the bottom-sheet layout. */
    private lateinit var binding: app.binding.AddMedicalRecordDialogFragmentBinding
    private val app.binding.AddMedicalRecordDialogFragmentBinding.tbVetVisit get() = toolbar
    private val app.binding.AddMedicalRecordDialogFragmentBinding.btnAttachPhotoAdd get() = selectFileButton
    private val app.binding.AddMedicalRecordDialogFragmentBinding.btnClear get() = dateContainer
    private val app.binding.AddMedicalRecordDialogFragmentBinding.llContainer get() = successView
    private val app.binding.InfoDialogBinding.btnCancel get() = closeButton
    private val app.binding.InfoDialogBinding.tvHeaderMessage get() = body
    private val app.binding.AddMedicalRecordDialogFragmentBinding.etVisitName get() = visitName
    private val app.binding.AddMedicalRecordDialogFragmentBinding.etClinicName get() = clinicName
    private val app.binding.AddMedicalRecordDialogFragmentBinding.etNotes get() = notesEdit
    private val app.binding.AddMedicalRecordDialogFragmentBinding.tvTitle get() = visitDate
    private val app.binding.AddMedicalRecordDialogFragmentBinding.tvSummary get() = noteCounter
    private val app.binding.AddMedicalRecordDialogFragmentBinding.rvAttachments get() = fileList
    private val app.binding.AddMedicalRecordDialogFragmentBinding.rvCategories get() = categoryList

    /**
     * Lazily retrieves the [MedicalRecordView] from the fragment's ViewModelProvider.
     */
    private val viewModel: MedicalRecordView by lazy(LazyThreadSafetyMode.NONE) {
        // Scoped to this fragment. LazyThreadSafetyMode.NONE is used, and the first access happens
        // on the main thread in onCreate or onViewCreated, before onStart registers the background
        // EventBus callbacks that also read this property.
        ViewModelProvider(this, viewModelFactory).get(AddMedicalRecordViewModelImpl::class.java)
    }

    /**
     * Lazily retrieves the [MedicalDocumentationViewModelImpl] from the host [MedicalDocumentationActivity].
     *
     * Used for actions like sharing the medical record or displaying global messages.
     * Returns null if the hosting Activity is not a [MedicalDocumentationActivity].
     */
    private val documentationViewModel: MedicalDocumentationView? by lazy(LazyThreadSafetyMode.NONE) {
        // Scoped to the host activity, so it is shared with that activity. When the host is
        // another activity this is null, and the share and status-message observers drop their
        // values.
        val amv = activity
        when (amv) {
            is MedicalDocumentationActivity -> ViewModelProvider(amv, viewModelFactory).get(MedicalDocumentationViewModelImpl::class.java)
            else -> null
        }
    }

    /**
     * Adapter that displays the list of selected image attachments.
     * Initialized lazily and bound to the shared [viewModel].
     */
    private val imageAdapter: MelmenoFileAdapter by lazy {
        MelmenoFileAdapter(viewModel)
    }

    /**
     * Adapter that displays the list of available medical record categories.
     */
    private val categoryAdapter: CategoryAdapter by lazy {
        CategoryAdapter(viewModel)
    }

    /**
     * Layout manager used to display category items in a row-based flexbox layout.
     */
    private val flexboxManager: FlexboxLayoutManager by lazy {
        // requireContext() throws if the fragment is not attached. The first access is in
        // onViewCreated, when a context exists.
        FlexboxLayoutManager(requireContext(), FlexDirection.ROW)
    }

    /**
     * Activity result launcher for selecting multiple images from the device's gallery.
     * Forwards URIs to the ViewModel when the user finishes choosing.
     */
    private val openGalleryLauncher =
        registerForActivityResult(ActivityResultContracts.GetMultipleContents()) {
            // An empty list is forwarded when the picker returns no images.
            viewModel.addImages(it.orEmpty())
        }

    /**
     * Activity result launcher for taking a photo using the device's camera.
     * Forwards whether a photo was taken to the ViewModel.
     */
    private val takePhotoLauncher =
        registerForActivityResult(ActivityResultContracts.TakePicture()) {
            // TakePicture reports false when the capture is cancelled.
            viewModel.setSubmitting(it ?: false)
        }

    /**
     * Activity result launcher for requesting the CAMERA permission at runtime.
     * Notifies the ViewModel whether permission was granted or rationale is required.
     */
    private val requestCameraPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            // A false result with a false rationale flag means the user has refused with no
            // further prompt; false with true means a rationale can still be shown.
            viewModel.setButtonsEnabled(it ?: false, shouldShowRequestPermissionRationale(Manifest.permission.CAMERA))
        }

    /**
     * EventBus subscriber that listens for asynchronous [UploadFileInfo] events
     * and forwards them to the ViewModel.
     */
    private val eventBusUploadObserver = object {
        // Not sticky, so only uploads posted between onStart and onStop arrive. ASYNC means
        // showItem is called on a background thread, not the main thread.
        @Subscribe(sticky = false, threadMode = ThreadMode.ASYNC)
        fun onEvent(data: UploadFileInfo) {
            viewModel.showItem(data)
        }
    }

    /**
     * EventBus subscriber that observes **sticky** [UploadResult] events.
     * Forwards the result to the ViewModel, then removes the sticky event.
     */
    private val eventBusResultObserver = object {
        // Sticky, so a result posted while the sheet was stopped is still delivered on the next
        // register in onStart.
        @Subscribe(sticky = true, threadMode = ThreadMode.ASYNC)
        fun onEvent(data: UploadResult) {
            viewModel.showSaveResult(data)
            // Removing the sticky event stops the same result from being delivered again on the
            // next onStart.
            eventBus.removeStickyEvent(data)
        }
    }

    /**
     * Shows a calendar-selection bottom sheet, reusing one if already present.
     *
     * The calendar allows users to choose a date for the medical record. When a date is
     * selected, it is passed to the ViewModel.
     *
     * @param initialDate The initial date to display in the picker.
     */
    private fun showCalendar(initialDate: Long) {
        // When a sheet with this tag is already added, it stays shown and initialDate is
        // ignored. The callback and date it was built with stay in effect.
        val existing = parentFragmentManager.findFragmentByTag("CalendarBottomSheet") as? DatePickerBottomSheet
        if (existing?.isAdded == true) return
        (existing ?: DatePickerBottomSheet(initialDate) { n -> viewModel.selectPet(n) }).show(parentFragmentManager, "CalendarBottomSheet")
    }

    /**
     * Shows an action-selection bottom sheet based on the provided [actions],
     * reusing one if already present.
     *
     * @param actions The available actions to display in the sheet.
     */
    private fun showActionSelector(actions: ActionSet) {
        // As with the calendar, a reused selector keeps the actions it was created with, and the
        // new actions are ignored.
        val selector
            =   parentFragmentManager.findFragmentByTag("ActionBottomSheet") as? ActionSheetFragment
        if (selector?.isAdded == true) return
        (selector ?: ActionSheetFragment(actions) {
            viewModel.showImagePicker(it)
        }).show(parentFragmentManager, "ActionBottomSheet")
    }

    /**
     * Binds UI listeners to fields, buttons, and toolbar actions.
     * Forwards text changes and clicks to the ViewModel.
     */
    private fun bindListeners() {
        binding.tbVetVisit.setCallbackListener(viewModel)
        binding.btnAttachPhotoAdd.setOnClickListener {
            viewModel.openGallery()
        }
        binding.btnClear.setOnClickListener {
            viewModel.clearForm()
        }
        binding.llContainer.btnCancel.setOnClickListener {
            viewModel.dismiss()
        }

        // afterTextChanged also fires for programmatic setText, such as from the errorCommands
        // observer, so values set by the ViewModel are passed back to it. A null Editable becomes
        // the string "null" through toString().
        binding.etVisitName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) { viewModel.showError(s.toString()) }
        })
        binding.etClinicName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) { viewModel.showMessage(s.toString()) }
        })
        binding.etNotes.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) { viewModel.showTitle(s.toString()) }
        })
    }

    /**
     * Subscribes to all ViewModel LiveData states, translating them into UI updates.
     * Handles:
     * - Toolbar labels and navigation commands
     * - Photo list updates
     * - Category updates
     * - Button enable/disable states
     * - Sharing of the saved record
     * - Messages, toasts, and snackbars
     */
    private fun subscribeToViewModel() {
        viewModel.commands.observe(this) { nav ->
            nav?.let { binding.tbVetVisit.setTitle(getString(it.id)) }
        }
        viewModel.saveButtonTexts.observe(this) { nav ->
            nav?.let { binding.tbVetVisit.setRightText(getString(it.id)) }
        }
        viewModel.navigateCommands.observe(this) {
            when(it.destination) {
                is FragmentCommand.OpenGallery
                -> openGalleryLauncher.launch(it.destination.mimeType)
                is FragmentCommand.ShowCalendar
                -> showCalendar(it.destination.timestamp)
                is FragmentCommand.ShowActionSheet
                -> showActionSelector(it.destination.actionSet)
                is FragmentCommand.TakePicture
                -> takePhotoLauncher.launch(it.destination.uri)
                else -> {}
            }
        }
        viewModel.baseCloseEvents.observe(this) {
            dismiss()
        }
        viewModel.cameraPermissionRequests.observe(this) {
            requestCameraPermissionLauncher.launch(Manifest.permission.CAMERA)
        }
        viewModel.addedFiles.observe(this) { nav ->
            nav?.let { imageAdapter.addFile(it) }
        }
        viewModel.removedFiles.observe(this) { nav ->
            nav?.let { imageAdapter.removeFile(it) }
        }
        viewModel.items.observe(this) { nav ->
            nav?.let { imageAdapter.replaceFiles(it) }
        }
        viewModel.updatedFiles.observe(this) { nav ->
            nav?.let { imageAdapter.updateFile(it) }
        }
        viewModel.categoryList.observe(this) { nav ->
            nav?.let { categoryAdapter.setCategories(it) }
        }
        // Only updates carrying a MedicalRecordCategoryDisplayable reach the adapter. Any other
        // payload is ignored.
        viewModel.categoryUpdates.observe(this) {
            (it.objectToUpdate as? MedicalRecordCategoryDisplayable)?.let { category ->
                categoryAdapter.updateCategory(it.id, category)
            }
        }
        viewModel.resourceSnackbarEvents.observe(this) { nav ->
            nav?.let { command ->
                dialog?.window?.decorView?.let { decorView ->
                    activity?.showFormattedSnackbar(command, decorView)
                }
            }
        }
        viewModel.visitNameTexts.observe(this) { nav ->
            nav?.let { binding.etVisitName.setText(it.text) }
        }
        viewModel.visitNameHints.observe(this) { nav ->
            nav?.let { binding.etVisitName.setHint(getString(it.id, it.items?.first())) }
        }
        viewModel.titleTexts.observe(this) { nav ->
            nav?.let { binding.tvTitle.setText(it.text) }
        }
        viewModel.clinicNameTexts.observe(this) { nav ->
            nav?.let { binding.etClinicName.setText(it.text) }
        }
        viewModel.notesTexts.observe(this) { nav ->
            nav?.let { binding.etNotes.setText(it.text) }
        }
        viewModel.headerMessages.observe(this) { nav ->
            nav?.let { binding.llContainer.tvHeaderMessage.setText(getString(it.id, it.items?.first())) }
        }
        viewModel.headerShows.observe(this) {
            binding.llContainer.root.visibility = View.VISIBLE
        }
        viewModel.record.observe(this) { nav ->
            nav?.let { documentationViewModel?.shareRecord(it) }
        }
        // The toolbar's save action gives way while a request runs.
        viewModel.baseLoadingEvents.observe(this) { loading ->
            binding.tbVetVisit.setRightContainerVisibility(if (loading) View.GONE else View.VISIBLE)
        }
        viewModel.attachPhotoEnabled.observe(this) { nav ->
            nav?.let { binding.btnAttachPhotoAdd.isEnabled = it.enabled }
        }
        viewModel.saveEnabled.observe(this) { nav ->
            nav?.let {
                if(it.enabled)
                    binding.tbVetVisit.enableRightAction()
                else binding.tbVetVisit.disableRightAction()
            }
        }
        viewModel.popupCommands.observe(this) { nav ->
            nav?.let { showActionPopup(it.data, viewModel) }
        }
        viewModel.statusMessage.observe(this) {
            // Dropped when the host is not a MedicalDocumentationActivity.
            it?.let { documentationViewModel?.deleteDraft(it) }
        }
        viewModel.notesBackgrounds.observe(this) { nav ->
            nav?.let { binding.etNotes.background = ContextCompat.getDrawable(requireContext(), it.progress) }
        }
        viewModel.summaryTexts.observe(this) { nav ->
            nav?.let { binding.tvSummary.setText(it.text) }
        }
        viewModel.summaryColors.observe(this) { nav ->
            nav?.let { binding.tvSummary.setTextColor(ContextCompat.getColor(requireContext(), it.count)) }
        }
        viewModel.messageToastCommands.observe(this) { nav ->
            activity?.let {
                val msg = Toast.makeText(it, nav.text, Toast.LENGTH_SHORT)
                msg.show()
            }
        }
        viewModel.countToastCommands.observe(this) { nav ->
            activity?.let {
                val msg = Toast.makeText(it, nav.count, Toast.LENGTH_SHORT)
                msg.show()
            }
        }
        viewModel.textWithIconCommands.observe(this) { nav ->
            nav?.let { command ->
                dialog?.window?.decorView?.let { decorView ->
                    activity?.showSnackbar(command, decorView)
                }
            }
        }
        viewModel.visitNameBackgrounds.observe(this) { nav ->
            nav?.let { binding.etVisitName.setBackground(ContextCompat.getDrawable(requireContext(), it.progress)) }
        }
    }

    /**
     * Unregisters EventBus subscribers when the bottom sheet stops.
     */
    override fun onStop() {
        super.onStop()
        // Unregistering here pairs with registering in onStart. EventBus rejects registering a
        // subscriber that is already registered, so the two calls must stay balanced.
        eventBus.unregister(eventBusUploadObserver)
        eventBus.unregister(eventBusResultObserver)
    }

    /**
     * Sets up all UI components and observers once the view has been created.
     *
     * @param view The root view of the fragment.
     * @param savedInstanceState Previously saved state, if any.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)
        // Listeners and observers are attached before load(), so the state it produces reaches the
        // UI.
        bindListeners()
        subscribeToViewModel()
        (dialog as? BottomSheetDialog)?.behavior?.isDraggable = false
        // The adapters and layout manager are in place before load(), so the first list updates
        // land in attached adapters.
        binding.rvAttachments.adapter = imageAdapter
        binding.rvCategories.adapter  = categoryAdapter
        binding.rvCategories.layoutManager = flexboxManager
        viewModel.initialize()
    }

    /**
     * Extracts and binds arguments from the fragment's bundle, if available.
     *
     * @param savedInstanceState Previously saved state.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The pet is bound before the record is filled. Missing arguments leave the ViewModel as
        // it was.
        arguments?.getParcelable<PetDetailsDto>("PET_DATA")?.let {
            viewModel.bindPet(it)
        }
        // newInstance stores a null dto when none is given, so this is skipped and the form stays
        // empty for a new record.
        arguments?.getParcelable<MedicalRecordDto>("MEDICAL_RECORD_DATA")?.let {
            viewModel.fillRecord(it)
        }
    }

    /**
     * Initializes the view binding for the fragment's root layout.
     *
     * @param inflater LayoutInflater used to inflate the view.
     * @param container Optional parent view group.
     * @param savedInstanceState Previously saved state.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View
    {
        // attachToRoot is false because the dialog attaches the returned root itself.
        binding = app.binding.AddMedicalRecordDialogFragmentBinding.inflate(LayoutInflater.from(context), container, false)
        return binding.root
    }

    /**
     * Creates the fragment's dialog instance and customizes its expanded state behavior.
     *
     * @param savedInstanceState Previously saved state.
     * @return A configured [BottomSheetDialog].
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // theme resolves through getTheme below to BottomSheetDialogTheme.
        val dialog = BottomSheetDialog(requireContext(), theme)
        // Together with the listener below, this stops the sheet from being dragged out of the
        // expanded state.
        dialog.behavior.addBottomSheetCallback(BottomSheetStateListener(dialog))

        // The sheet container is looked up when the dialog is shown, once its content has been
        // set. If it is not found, the height and state stay unchanged.
        dialog.setOnShowListener { di ->
            val bottomSheetDialog = di as BottomSheetDialog
            var bottomSheet
                =   bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)

            bottomSheet?.let {
                val layoutParams = it.layoutParams
                // MATCH_PARENT makes the sheet fill the window, so the expanded state covers the
                // full height rather than the content height.
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                it.layoutParams = layoutParams

                val behavior = BottomSheetBehavior.from(it)
                // Expanding here skips the default collapsed peek state on first display.
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return dialog
    }

    /**
     * Registers EventBus observers when the bottom sheet starts.
     */
    override fun onStart() {
        super.onStart()
        eventBus.register(eventBusUploadObserver)
        eventBus.register(eventBusResultObserver)
    }

    /**
     * Companion object containing factory methods for creating new instances.
     */
    companion object {

        /**
         * Creates a new [MedicalRecordBottomSheet] instance with the provided arguments.
         *
         * @param petData Data of the pet associated with the medical record.
         * @param dto Optional medical record to fill the form with.
         * @return A fully initialized [MedicalRecordBottomSheet] instance.
         */
        fun newInstance(petData: PetDetailsDto, dto: MedicalRecordDto? = null): MedicalRecordBottomSheet {
            val fragment
                =   MedicalRecordBottomSheet()
            val args
                =   Bundle()
            args.putParcelable("PET_DATA", petData)
            // dto may be null. That is stored as a null entry, which onCreate reads back as null.
            args.putParcelable("MEDICAL_RECORD_DATA", dto)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Listener for bottom sheet state changes that forces expansion during dragging.
     *
     * @property dialog The parent bottom sheet dialog.
     */
    class BottomSheetStateListener(
        private val dialog: BottomSheetDialog)
        :   BottomSheetBehavior.BottomSheetCallback()
    {
        /**
         * Handles changes to the bottom sheet state and sets the sheet to expanded
         * when the user starts dragging it.
         *
         * @param bottomSheet The root view of the bottom sheet layout.
         * @param newState The new state of the bottom sheet (e.g. STATE_DRAGGING, STATE_EXPANDED).
         */
        override fun onStateChanged(
            bottomSheet: View,
            newState: Int)
        {
            when (newState) {
                // Any drag is immediately turned back into STATE_EXPANDED, so the user cannot
                // collapse or hide the sheet by dragging. It is closed through the cancel button
                // or the ViewModel's back command instead.
                BottomSheetBehavior.STATE_DRAGGING -> {
                    dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }

        /**
         * Called as the bottom sheet slides.
         *
         * In this implementation, no action is required during sliding, but the callback
         * must be implemented to satisfy [BottomSheetBehavior.BottomSheetCallback].
         *
         * @param bottomSheet The root view of the bottom sheet layout.
         * @param slideOffset The current slide offset.
         */
        override fun onSlide(
            bottomSheet: View,
            slideOffset: Float)
        {
            // no-op
        }
    }

    /**
     * Returns the custom theme associated with this bottom sheet.
     *
     * @return The resource ID of the style to apply to the bottom sheet.
     */
    override fun getTheme(): Int {
        // Read by onCreateDialog through the theme property when the BottomSheetDialog is built.
        return R.style.BottomSheetDialogTheme
    }
}
