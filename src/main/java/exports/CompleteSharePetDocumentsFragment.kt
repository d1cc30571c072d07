/*
 * Fragment screen for exporting a pet's documents: it receives document ids and pet details
 * through its arguments bundle and passes them to its own view model in onCreate. In onViewCreated
 * it calls the activity-level view model, then wires the email field and buttons. That
 * activity-level view model exists only when the host is MedicalDocumentationActivity, so every
 * call through it is null-safe and does nothing otherwise. Observers map view model events onto
 * the export button, the success layout and the activity-level view model.
 */
package exports

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.binding.ExportDataBinding
import base.BaseFragment
import app.ui.helpers.autoClearedBinding
import com.bralator.melmeno.R
import com.bralator.melmeno.medical_documentation.activity.MedicalDocumentationActivity
import com.bralator.melmeno.medical_documentation.activity.MedicalDocumentationViewModelImpl
import com.bralator.melmeno.medical_documentation.presentation.export.CompleteExportPetDocumentsViewModelImpl
import com.bralator.melmeno.pet.dto.PetDetailsDto
import melterel.MedicalDocumentationView

class CompleteSharePetDocumentsFragment :
    BaseFragment(R.layout.complete_share_pet_documents_fragment) {

    private val binding by autoClearedBinding(ExportDataBinding::bind)

    /**
     * Scoped to this fragment. LazyThreadSafetyMode.NONE skips locking, so the first access must
     * not race across threads.
     */
    private val completeExportViewModel: CompleteExportPetDocumentsViewModelImpl by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this, viewModelFactory()).get(CompleteExportPetDocumentsViewModelImpl::class.java)
    }

    // Only available when hosted by a MedicalDocumentationActivity
    private val medicalDocumentationViewModel: MedicalDocumentationViewModelImpl? by lazy(LazyThreadSafetyMode.NONE) {
        (activity as? MedicalDocumentationActivity)?.let {
            // Scoped to the activity, so it is the same instance that other fragments of that
            // activity get for this class.
            ViewModelProvider(it, viewModelFactory())
                .get(MedicalDocumentationViewModelImpl::class.java)
        }
    }

    companion object Factory {
        /**
         * The keys written here must match the ones read in onCreate. The list becomes an array
         * because Bundle stores String arrays, not lists.
         */
        fun newInstance(
            documentIdList: List<String>,
            petData: PetDetailsDto
        ) = CompleteSharePetDocumentsFragment().apply {
            arguments =
                Bundle().apply {
                    putStringArray("DOCUMENTS_TO_SHARE", documentIdList.toTypedArray())
                    putParcelable("PET_DETAILS", petData)
                }
        }
    }

    private fun setupListeners() {
        binding.emailEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            // Only this callback acts: after each edit it passes the whole current text, and a
            // null Editable is skipped.
            override fun afterTextChanged(s: Editable?) {
                s?.toString()?.let(viewModel::showMessage)
            }
        })

        binding.exportButton.setOnClickListener(::onSubmitClick)

        binding.successLayout.closeButton.setOnClickListener(::onToolbarActionClick)
    }

    private fun onSubmitClick(view: View) {
        viewModel.hideProgress()
    }

    private fun onToolbarActionClick(view: View) {
        getDocumentationViewModel()?.onLeftClicked()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on every view creation, including a return from the back stack, and before the
        // listeners are attached.
        getDocumentationViewModel()?.navigateBack()

        setupListeners()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Any missing argument is skipped by the ?. chain, so the view model simply receives no
        // call for it.
        arguments?.getStringArray("DOCUMENTS_TO_SHARE")
            ?.toList()
            ?.let(viewModel::showDocumentNames)

        arguments?.getParcelable<PetDetailsDto>("PET_DETAILS")
            ?.let { petData ->
                viewModel.showPetDetails(petData)
            }
    }

    override fun observeViewModel() {
        super.observeViewModel()

        viewModel.observeErrors().observe(this) { event ->
            binding.exportButton
                .isEnabled = event.enabled
        }

        // When items is present it needs at least two entries: first() throws on an empty list and
        // get(1) throws with only one. If items is null, both format arguments are null and print
        // as "null".
        viewModel.observeNavigation().observe(this) { event ->
            binding.successLayout.body
                .setText(
                    getString(
                        event.id, event.items?.first(), event.items?.get(1)
                    )
                )
        }

        // Any emission shows the success layout, whatever its value. Nothing in this fragment
        // hides it again.
        viewModel.observeExportStatus().observe(this) {
            binding.successLayout.root.visibility =
                View.VISIBLE
        }

        // Forwards each emission to the activity view model, or drops it if this fragment has no
        // MedicalDocumentationActivity host.
        viewModel.observeDocuments().observe(this) {
            getDocumentationViewModel()?.onExportSucceeded()
        }
    }

    override fun showProgress() {
        binding.loadingView.visibility = View.VISIBLE
    }

    /**
     * GONE also removes the loading view from layout, not just from sight.
     */
    override fun hideProgress() {
        binding.loadingView.visibility = View.GONE
    }

    /**
     * Returns the same lazily created instance on each access, exposed only through the
     * PetDetailsView type.
     */
    override val viewModel: PetDetailsView get() = completeExportViewModel

    private fun getDocumentationViewModel(): MedicalDocumentationView? = medicalDocumentationViewModel

}
