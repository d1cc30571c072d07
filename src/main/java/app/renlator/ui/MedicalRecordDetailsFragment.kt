/*
 * Shows the details of one medical record. onCreate reads the record from the fragment arguments
 * and hands it to the view model, and onViewCreated then attaches the category and attachment
 * adapters before calling onViewReady. observeViewModel maps each LiveData stream from the view
 * model onto one view, adapter or intent. While the fragment is started, category selections
 * arrive through EventBus. When MedicalDocumentationActivity hosts the fragment, the fragment also
 * shares that activity's view model, both to report that details are shown and to receive records
 * to save.
 */
package app.renlator.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.actions.ActionAdapter
import app.attachment.AttachmentListItem
import com.squareup.picasso.Picasso
import app.ui.helpers.autoClearedBinding
import app.ui.helpers.loadAvatar
import attachments.AttachmentRef
import callbacks.CategoryAdapter
import com.bralator.melmeno.R
import com.bralator.melmeno.databinding.MedicalRecordDetailsFragmentBinding
import com.bralator.melmeno.medical_documentation.activity.MedicalDocumentationActivity
import com.bralator.melmeno.medical_documentation.activity.MedicalDocumentationViewModelImpl
import com.bralator.melmeno.medical_documentation.domain.model.MedicalRecordDto
import com.bralator.melmeno.medical_documentation.presentation.record_details.MedicalRecordDetailsViewModelImpl
import base.BaseFragment
import javax.inject.Inject
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class MedicalRecordDetailsFragment :
    BaseFragment(R.layout.medical_record_details_fragment) {

    private val binding by autoClearedBinding(MedicalRecordDetailsFragmentBinding::bind)

    @Inject lateinit var imageLoader: Picasso
    @Inject
    lateinit var eventBus: EventBus

    /**
     * Scoped to this fragment, so it survives configuration changes with it. The lazy delegate is
     * unsynchronized, so it must only be touched from the main thread.
     */
    override val viewModel: MedicalRecordView by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this, viewModelFactory())[MedicalRecordDetailsViewModelImpl::class.java]
    }

    // Only available when hosted by MedicalDocumentationActivity
    private val documentationViewModel: MedicalDocumentationViewModelImpl? by lazy(LazyThreadSafetyMode.NONE) {
        (activity as? MedicalDocumentationActivity)?.let { act ->
            ViewModelProvider(act, viewModelFactory())[MedicalDocumentationViewModelImpl::class.java]
        }
    }

    private val documentAdapter by lazy {
        CategoryAdapter()
    }

    private val recordAdapter by lazy {
        ActionAdapter(viewModel)
    }

    /**
     * Registered in onStart and unregistered in onStop, so category events reach the view model
     * only while the fragment is started. ASYNC mode makes EventBus call onEvent on a background
     * thread, so selectCategory runs off the main thread.
     */
    private val eventSubscriber = object {
        @Subscribe(threadMode = ThreadMode.ASYNC, sticky = false)
        fun onEvent(category: AttachmentRef) {
            viewModel.selectCategory(category)
        }
    }

    companion object {
        /**
         * The record is stored under the same key that onCreate reads back, so both strings must
         * stay identical.
         */
        fun newInstance(medicalRecord: MedicalRecordDto): MedicalRecordDetailsFragment {
            return MedicalRecordDetailsFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("MEDICAL_RECORD_DATA", medicalRecord)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This does nothing when another activity hosts the fragment, because
        // documentationViewModel is then null.
        documentationViewModel?.onRecordDetailsShown()

        with(binding.categoryList) {
            adapter = documentAdapter
        }
        with(binding.attachmentList) {
            adapter = recordAdapter
        }
        // This is called after both adapters are attached, so data the view model pushes in
        // response has a list to land in.
        viewModel.onViewReady()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the arguments or the key are missing, showRecord is never called. Because onCreate
        // runs again after re-creation, the record is passed in again each time.
        arguments?.getParcelable<MedicalRecordDto>("MEDICAL_RECORD_DATA")?.let { recordData ->
            viewModel.showRecord(recordData)
        }
    }

    override fun onStart() {
        super.onStart()
        eventBus.register(eventSubscriber)
    }

    override fun onStop() {
        super.onStop()
        eventBus.unregister(eventSubscriber)
    }

    override fun observeViewModel() {
        super.observeViewModel()

        // Each visibility stream carries a resId value that is assigned directly as the View
        // visibility.
        viewModel.getUserRowVisibility()
            .observe(this) {
                binding.addedUserContainer.visibility = it.resId
            }

        viewModel.getUserAvatars()
            .observe(this) {
                binding.userImageView.loadAvatar(it.pictureUrl, 40f, imageLoader)
            }

        viewModel.getUserNameTexts()
            .observe(this) {
                binding.userTextView.text = it.text
            }

        viewModel.getDocuments()
            .observe(this) { documents ->
                recordAdapter.setItems(documents)
            }

        // A null command, or one whose objectToUpdate is not an AttachmentListItem, is ignored.
        // Otherwise the adapter updates the item matching command.id.
        viewModel.getAttachmentCommands()
            .observe(this) { command ->
                if (command != null) {
                    (command.objectToUpdate as? AttachmentListItem)?.let { item ->
                        recordAdapter.updateItem(item, command.id)
                    }
                }
            }

        viewModel.getAttachmentListVisibility()
            .observe(this) {
                binding.attachmentList.visibility = it.resId

            }

        viewModel.getNoFilesVisibility()
            .observe(this) {
                binding.noFilesTextView.visibility = it.resId
            }

        viewModel.getCategories()
            .observe(this) { categories ->
                documentAdapter.setCategories(categories)

            }

        viewModel.getDateTexts()
            .observe(this) {
                binding.dateTextView.text = it.text
            }

        viewModel.getClinicTexts()
            .observe(this) {
                binding.animalClinicTextView.text = it.text
            }

        viewModel.getClinicVisibility()
            .observe(this) {
                binding.animalClinicTextView.visibility = it.resId
            }

        viewModel.getNoVetVisibility()
            .observe(this) {
                binding.noVetTextView.visibility = it.resId
            }

        viewModel.getNotesTextVisibility()
            .observe(this) {
                binding.notesTextView.visibility = it.resId
            }

        viewModel.getNoNotesVisibility()
            .observe(this) {
                binding.noNotesTextView.visibility = it.resId
            }

        viewModel.getNotesTexts()
            .observe(this) {
                binding.notesTextView.text = it.text
            }

        viewModel.getFileUri()
            .observe(this) { uri ->
                uri?.let {
                    // The read grant lets the receiving app open a content URI that this app owns.
                    // A null URI starts nothing.
                    val intent = Intent(Intent.ACTION_VIEW, it).apply {
                        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    }
                    startActivity(intent)
                }
            }

        // This observer exists only under MedicalDocumentationActivity. Each record that activity
        // publishes is forwarded to this fragment's view model through saveRecord.
        documentationViewModel?.observeRecordToOpen()?.observe(this) { medicalRecord ->
            viewModel.saveRecord(medicalRecord)
        }
    }
}
