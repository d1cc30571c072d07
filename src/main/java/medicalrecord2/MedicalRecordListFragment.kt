/*
 * Shows a pet's medical records as a category strip above a record list. It routes taps and the
 * list's data between its own view model and one shared with the host activity. The pet arrives
 * through the fragment arguments: `newInstance` stores it, `onCreate` hands it to the fragment
 * view model, and `onViewCreated` attaches the adapters before calling `onViewReady`.
 * `observeData` binds the fragment view model's LiveData streams to views and adapters, and it
 * links both view models in each direction. When the host is not a `MedicalDocumentationActivity`,
 * every activity-side call is skipped through the null-safe chain.
 */
package medicalrecord2

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import base.BaseFragment
import app.binding.MedicalRecordsBinding
import callbacks.CategoryAdapter
import com.bralator.melmeno.R
import com.bralator.melmeno.medical_documentation.activity.MedicalDocumentationActivity
import com.bralator.melmeno.medical_documentation.activity.MedicalDocumentationViewModelImpl
import com.bralator.melmeno.medical_documentation.presentation.record_list.MedicalRecordListViewModelImpl
import com.bralator.melmeno.pet.dto.PetDetailsDto
import com.bralator.melmeno.social.ui.fragment.ViewCommand
import app.ui.helpers.autoClearedBinding
import ui.medical_records.TypedBinding
import melterel.MedicalDocumentationView
import medicalrecord.category.MedicalRecordCategoryDisplayable
import app.recordlist.RecordListAdapter

class MedicalRecordListFragment : BaseFragment(R.layout.medical_record_list_fragment) {
    /**
     * Scoped to this fragment, so a new one is created per fragment instance.
     * `LazyThreadSafetyMode.NONE` skips locking, which only holds while every first access comes
     * from the main thread.
     */
    override val viewModel: MedicalRecordListView by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this, viewModelFactory()).get(MedicalRecordListViewModelImpl::class.java)
    }

    /**
     * Scoped to the activity, so other fragments in the same activity get the same instance. The
     * lazy value caches null for good if the host is another activity type, or if the fragment is
     * not attached on first access.
     */
    private val documentationViewModel: MedicalDocumentationView? by lazy(LazyThreadSafetyMode.NONE) {
        (activity as? MedicalDocumentationActivity)?.let {
            ViewModelProvider(it, viewModelFactory()).get(MedicalDocumentationViewModelImpl::class.java)
        }
    }

    private val binding by autoClearedBinding(this, MedicalRecordsBinding::bind)
    /**
     * Both adapters are created once per fragment instance and send item callbacks back to
     * `viewModel`. If the view is recreated, the same adapter objects are reattached.
     */
    private val recordAdapter by lazy { CategoryAdapter(viewModel) }
    private val documentAdapter by lazy { RecordListAdapter(viewModel) }

    private fun bindListeners() {
        binding.addNewDocumentButton.setOnClickListener { onAddDocumentClicked(it) }
        binding.shareButton.setOnClickListener { onShareClicked(it) }
        binding.emptyListLayout.addFirstDocumentButton.setOnClickListener { onAddFirstDocumentClicked(it) }
        binding.errorView.tryAgainButton.setOnClickListener { onErrorRetryClicked(it) }
        binding.refreshLayout.setOnRefreshListener { onRefreshed() }
    }

    private fun onAddDocumentClicked(view: View) {
        documentationViewModel?.openAddRecord()
    }

    private fun onShareClicked(view: View) {
        viewModel.shareSelectedRecords()
    }

    /**
     * `resource.count` is used as a string resource id, not as a number.
     */
    override fun showErrorResource(resource: ViewCommand.SetCountCommand) {
        binding.errorView.root.visibility = View.VISIBLE
        binding.errorView.errorBody.text = getString(resource.count)
    }

    override fun showErrorMessage(message: ViewCommand.ShowMessageCommand) {
        binding.errorView.root.visibility = View.VISIBLE
        binding.errorView.errorBody.text = message.message
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindListeners()
        documentationViewModel?.onBackPressed()

        // The adapters are attached before `onViewReady`, so they are in place when that call
        // runs.
        binding.categoryList.adapter = recordAdapter
        binding.medicalRecordRecyclerView.adapter = documentAdapter
        viewModel.onViewReady()
    }

    override fun onCreate(savedState: Bundle?) {
        super.onCreate(savedState)
        // If there are no arguments or no parcelable under `PET_DATA`, `openPetDetails` is never
        // called. This key must match the one written in `newInstance`.
        arguments?.getParcelable<PetDetailsDto>("PET_DATA")?.let { pet ->
            viewModel.openPetDetails(pet)
        }
    }

    override fun hideLoading() {
        binding.shimmerView.stopShimmer()
        binding.shimmerView.visibility = View.GONE
        binding.categoryListHeader.visibility = View.VISIBLE
        binding.categoryList.visibility = View.VISIBLE
        binding.medicalRecordRecyclerView.visibility = View.VISIBLE
        binding.addNewDocumentButton.visibility = View.VISIBLE
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one right after the view is created.
        viewModel.retry()
    }

    override fun observeData() {
        super.observeData()
        viewModel.observeFilters().observe(viewLifecycleOwner) { recordAdapter.setCategories(it) }
        viewModel.observeRecordItems().observe(viewLifecycleOwner) { documentAdapter.submitItems(it) }
        // If `objectToUpdate` is not a `MedicalRecordCategoryDisplayable`, `return@observe` drops
        // the update and the adapter stays as it was.
        viewModel.observeCategorySelection().observe(viewLifecycleOwner) { recordAdapter.updateCategory(it.id, it.objectToUpdate as? MedicalRecordCategoryDisplayable ?: return@observe) }
        // Same guard as above: only a `TypedBinding` payload replaces the item at `it.id`.
        viewModel.observeRecordSelection().observe(viewLifecycleOwner) { documentAdapter.replaceItem(it.objectToUpdate as? TypedBinding ?: return@observe, it.id) }
        // `it.id` is the format string resource. A null `items` list passes null as the format
        // argument, while an empty list makes `first()` throw `NoSuchElementException`.
        viewModel.observeEmptyListText().observe(viewLifecycleOwner) { binding.emptyListLayout.body.text = getString(it.id, it.items?.first()) }
        // `resId` carries a `View` visibility constant such as `View.GONE`, not a resource id.
        viewModel.observeEmptyListVisibility().observe(viewLifecycleOwner) { binding.emptyListLayout.root.visibility = it.resId }
        // Loading state is not shown here. It is forwarded to the activity view model, which owns
        // that display.
        viewModel.isLoading().observe(viewLifecycleOwner) { documentationViewModel?.setLoading(it) }
        viewModel.observeNetworkFailure().observe(viewLifecycleOwner) { documentationViewModel?.showErrorState() }
        viewModel.observeAddButtonVisibility().observe(viewLifecycleOwner) { binding.addNewDocumentButton.visibility = it.resId }
        viewModel.observeShareButtonVisibility().observe(viewLifecycleOwner) { binding.shareButton.visibility = it.resId }
        viewModel.observeShareButtonEnabled().observe(viewLifecycleOwner) { binding.shareButton.isEnabled = it.enabled }
        viewModel.observeShareButtonText().observe(viewLifecycleOwner) { binding.shareButton.text = getString(it.id, it.items?.first()) }
        viewModel.observeRecord().observe(viewLifecycleOwner) { documentationViewModel?.showRecordDetails(it) }
        viewModel.observeRecordTitles().observe(viewLifecycleOwner) { documentationViewModel?.openExport(it) }
        viewModel.observeNoResultsVisibility().observe(viewLifecycleOwner) { binding.noResultsForFilterTextView.visibility = it.resId }
        // `progress` holds a drawable resource id, which is resolved against the current context.
        // `requireContext()` throws if the fragment is detached when this fires.
        viewModel.observeAddButtonBackground().observe(viewLifecycleOwner) { binding.addNewDocumentButton.background = ContextCompat.getDrawable(requireContext(), it.progress) }
        viewModel.observeAddFirstButtonBackground().observe(viewLifecycleOwner) { binding.emptyListLayout.addFirstDocumentButton.background = ContextCompat.getDrawable(requireContext(), it.progress) }
        // The reverse direction starts here: events raised on the activity view model drive calls
        // on this fragment's view model. They are observed with `viewLifecycleOwner`, so they stop
        // when the view is destroyed.
        documentationViewModel?.observeActions()?.observe(viewLifecycleOwner) { viewModel.openSortOptions(it) }
        documentationViewModel?.observeExportComplete()?.observe(viewLifecycleOwner) { viewModel.dismissSheet() }
        documentationViewModel?.observeDeselectAll()?.observe(viewLifecycleOwner) { viewModel.refreshRecords() }
        documentationViewModel?.observeSelectAll()?.observe(viewLifecycleOwner) { viewModel.showLoading() }
        documentationViewModel?.observeRecordToOpen()?.observe(viewLifecycleOwner) { viewModel.showRecordDetails(it) }
        documentationViewModel?.observeDeletedRecordIds()?.observe(viewLifecycleOwner) { viewModel.searchRecords(it) }
        documentationViewModel?.observeRecordNotDeleted()?.observe(viewLifecycleOwner) { viewModel.shareRecord(it) }
    }

    override fun showLoading() {
        binding.shimmerView.startShimmer()
        binding.shimmerView.visibility = View.VISIBLE
        binding.errorView.root.visibility = View.GONE
        binding.emptyListLayout.root.visibility = View.GONE
        binding.categoryListHeader.visibility = View.GONE
        binding.categoryList.visibility = View.GONE
        binding.medicalRecordRecyclerView.visibility = View.GONE
        binding.addNewDocumentButton.visibility = View.GONE
    }

    private fun onAddFirstDocumentClicked(view: View) {
        documentationViewModel?.openAddRecord()
    }

    private fun onErrorRetryClicked(view: View) {
        viewModel.showEmptyState()
    }

    private fun onRefreshed() {
        // The pull-to-refresh spinner is cleared at once instead of waiting for `loadRecords` to
        // finish.
        binding.refreshLayout.isRefreshing = false
        viewModel.loadRecords()
    }

    companion object {
        /**
         * The pet is stored under the same `PET_DATA` key that `onCreate` reads. Building the
         * fragment any other way leaves it without a pet.
         */
        fun newInstance(pet: PetDetailsDto) = MedicalRecordListFragment().apply {
            arguments = Bundle().apply { putParcelable("PET_DATA", pet) }
        }
    }
}
