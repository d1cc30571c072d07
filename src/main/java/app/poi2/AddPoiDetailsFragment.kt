/*
 * Shows a bottom sheet that collects details for a new point of interest at coordinates passed in
 * its arguments, forwarding text edits, category picks and the confirm tap to the details view
 * model. The coordinates are read in onCreate from the bundle that newInstance builds,
 * onCreateView inflates the binding, and onViewCreated attaches the watchers and observers before
 * asking for categories. View model streams set the button's enabled state, swap the button and
 * the loading view, dismiss the sheet, and pass a selected POI on to the pet map view model when
 * the pet map is the parent.
 */
package app.poi2

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.AddPinDetailsBinding
import app.core2.BaseBottomSheetFragment
import app.petmap.PetMapFragment
import app.petmap.PetMapViewModel
import app.poi.filter.PoiRepository
import app.poicategory.PoiCategoryAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.bralator.melmeno.R
import com.bralator.melmeno.backend.dto.CoordinatesDto
import com.bralator.melmeno.pet_map.add_poi_details.AddPoiDetailsViewModelImpl
import com.bralator.melmeno.pet_map.map.PetMapViewModelImpl
import javax.inject.Inject

/**
 * Bottom sheet fragment that shows the POI‑details panel.
 * It delegates user input to the details view model.
 */
class AddPoiDetailsFragment : BaseBottomSheetFragment() {

    /**
     * Set in onCreateView, so the watchers and observers that touch it must run after that call,
     * or the lateinit access throws.
     */
    private lateinit var binding: AddPinDetailsBinding

    @Inject
    lateinit var poiRepository: PoiRepository

    /**
     * LazyThreadSafetyMode.NONE skips locking, so the first access must come from a single thread.
     */
    private val addPoiDetailsViewModel: AddPoiDetailsViewModelImpl by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel()
    }
    /**
     * The same instance, seen through the PoiMapView type.
     */
    private val detailsViewModel: PoiMapView
        get() = addPoiDetailsViewModel

    // Only available when this sheet is hosted by the pet map
    private val petMapViewModel: PetMapViewModel? by lazy(LazyThreadSafetyMode.NONE) {
        // parentFragment is null when the sheet is not nested, which also yields null, so calls on
        // petMapHost are skipped.
        val parent = parentFragment
        if (parent is PetMapFragment) {
            getViewModel<PetMapViewModelImpl>(parent)
        } else {
            null
        }
    }
    private val petMapHost: PetMapViewModel?
        get() = petMapViewModel

    // ------------------------------------------------------------------
    // Event handlers – all delegations to the VM
    // ------------------------------------------------------------------

    private fun onConfirmClick(view: View) {

        detailsViewModel.showLoading()
    }

    /* ──────────────────────────────────────────────────────────────────────
       Observers
       ──────────────────────────────────────────────────────────────────── */
    private fun observeViewModel() {
        // Populate category recycler view
        detailsViewModel.observePoiCategories().observe(this) { categories ->
            val adapter = PoiCategoryAdapter(picasso, categories)
            // Every categories emission builds a new adapter and adds one more selection observer
            // for it.
            adapter.selectedCategory.observe(this) { category ->
                detailsViewModel.selectPoiCategory(category)
            }
            binding.categories.adapter = adapter
        }

        // The enabled flag of each command decides whether the detail button can be tapped.
        detailsViewModel.observeNavigateCommand().observe(this) { command ->
            binding.detailButton.isEnabled = command.enabled
        }
        detailsViewModel.observeNavigateBack().observe(this) { _ ->
            dismiss()
        }

        // Outside the pet map the selected POI is not passed anywhere.
        detailsViewModel.observeSelectedPoi().observe(this) { poi ->
            petMapHost?.selectPoi(poi)
        }


        // Loading view visibility
        detailsViewModel.observeScrollToTop().observe(this) { _ ->
            binding.detailButton.visibility = View.GONE
            // This stream and observeHideKeyboard switch between the detail button and the loading
            // view, ignoring the values they carry.
            binding.loadingView.visibility = View.VISIBLE
        }

        detailsViewModel.observeHideKeyboard().observe(this) { _ ->
            binding.detailButton.visibility = View.VISIBLE
            binding.loadingView.visibility = View.GONE
        }

    }

    // ----------- Text‑watchers -----------
    private fun setupTextWatchers() {
        binding.name.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // A null Editable skips the call, and clearing the field sends an empty string. Name
            // text goes to openPoiCategory.
            override fun afterTextChanged(s: Editable?) {
                s?.toString()?.also { query -> detailsViewModel.openPoiCategory(query) }
            }
        })

        binding.description.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Description text goes to searchPoi on every change.
            override fun afterTextChanged(s: Editable?) {
                s?.toString()?.also { query -> detailsViewModel.searchPoi(query) }
            }
        })

        binding.detailButton.setOnClickListener { onConfirmClick(it) }
    }

    // ------------------------------------------------------------------
    // Fragment lifecycle
    // ------------------------------------------------------------------
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupTextWatchers()
        observeViewModel()

        // Requested only after the observers are attached.
        detailsViewModel.loadCategories()
    }

    /**
     * onCreate runs before onCreateView, so the view model receives the coordinates before any
     * view exists. A missing key gives null and skips the call.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If we were given coordinates, forward them to the VM
        arguments?.getParcelable<CoordinatesDto>(Factory.COORDINATES)
            ?.let { detailsViewModel.moveToCoordinates(it) }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned root to the
        // container.
        binding = AddPinDetailsBinding.inflate(LayoutInflater.from(context),container,false)
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        // Runs on every show, so the sheet always opens fully expanded instead of at its peek
        // height.
        dialog.setOnShowListener { dialogInterface ->
            expandBottomSheet(dialogInterface)
        }
        return dialog
    }

    private fun expandBottomSheet(dialogInterface: DialogInterface) {
        // The cast holds because onCreateDialog always builds a BottomSheetDialog. If the Material
        // container id is not found, nothing changes.
        val bottomSheet =
            (dialogInterface as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet)
        bottomSheet?.also {
            BottomSheetBehavior.from(it).state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * Also passed to BottomSheetDialog in onCreateDialog.
     */
    override fun getTheme(): Int = R.style.BottomSheetDialogTheme

    // ------------------------------------------------------------------
    // Factory
    // ------------------------------------------------------------------
    companion object Factory {
        /**
         * The same key is used for writing in newInstance and for reading in onCreate.
         */
        private const val COORDINATES = "PIN_COORDINATES"

        /**
         * Creates the sheet with its coordinates in the arguments bundle, which the framework
         * keeps when it recreates the fragment.
         */
        fun newInstance(coordinates: CoordinatesDto): AddPoiDetailsFragment {
            return AddPoiDetailsFragment().apply {
                arguments = Bundle().also { bundle ->
                    bundle.putParcelable(COORDINATES, coordinates)
                }
            }
        }
    }
}
