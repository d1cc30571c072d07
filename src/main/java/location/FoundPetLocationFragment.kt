/*
 * Runs one location screen, moving its arguments and view-model state onto views and passing
 * chosen locations on to a shared flow. newInstance packs the arguments, and onCreate hands them
 * to this screen's view model. onViewCreated wires the buttons and waits for the snapshot image to
 * be measured before the camera is moved. observeViewModel copies each LiveData card onto one
 * view. It sends locations picked through the activity-scoped flow view model back into this
 * screen, and hands this screen's chosen location on to that flow. Permission and activity results
 * with matching request codes return to the view model.
 */
package location

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import base.BaseFragment
import com.bralator.melmeno.R
import com.bralator.melmeno.backend.dto.LocationDetailsDto
import app.binding.RalbeViaLocationBinding as FoundPetLocationFragmentBinding
import com.bralator.melmeno.missing_pet.TelroNiaFlowViewModelImpl
import com.bralator.melmeno.missing_pet.pet_location.TelroNiaLocationViewModelImpl
import com.bralator.melmeno.social.ui.fragment.FragmentCommand
import app.ui.helpers.autoClearedBinding
import dialogs.showInfoDialog
import app.telronia.flow.TelroNiaFlowView
import app.telronia.flow.PetPostType
import app.location2.DimensionUtils

class FoundPetLocationFragment : BaseFragment(R.layout.found_pet_location_fragment) {

    /**
     * Built by FoundPetLocationBindingFactory, which calls the binding's bind on a View.
     */
    private val binding: FoundPetLocationFragmentBinding by autoClearedBinding(
        FoundPetLocationBindingFactory
    )

    /**
     * Scoped to the activity, so any caller using the same activity and factory gets this same
     * instance. lazy keeps its first result: if it is first read while activity is null, it stays
     * null, and every parentCallback call below is skipped.
     */
    private val parentCallback: TelroNiaFlowView? by lazy {
        activity?.let {
            ViewModelProvider(it, viewModelFactory).get(TelroNiaFlowViewModelImpl::class.java)
        }
    }

    companion object {
        /**
         * The keys must match those read in onCreate. Note that type is stored under "petName",
         * and petPostType must be Serializable to go under "flowContext".
         */
        fun newInstance(
            type: String?,
            locationDetailsDto: LocationDetailsDto?,
            petPostType: PetPostType
        ) = FoundPetLocationFragment().apply {
            arguments = Bundle().apply {
                putString("petName", type)
                putParcelable("userLocation", locationDetailsDto)
                putSerializable("flowContext", petPostType)
            }
        }
    }

    /**
     * Scoped to this fragment and first created when onCreate reads it.
     */
    override val viewModel: TelroNiaLocationViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(TelroNiaLocationViewModelImpl::class.java)
    }

    /**
     * The location button does nothing when parentCallback is null; the next button only calls
     * hideProgress.
     */
    private fun bindClickListeners() = binding.run {
        locationButton.setOnClickListener {
            parentCallback?.openLocationPicker()
        }
        nextButton.setOnClickListener {
            viewModel.hideProgress()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // resultCode and data are not checked, so markers are cleared even when the picker is
        // cancelled.
        if (requestCode == DimensionUtils.REQUEST_CODE) {
            viewModel.clearMarkers()
        }
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindClickListeners()
        // The listener waits for the image to have a non-zero size before reporting that size to
        // moveCamera.
        val snapshotImage = binding.snapshotImage
        snapshotImage.viewTreeObserver.addOnPreDrawListener(SizeReadyListener(snapshotImage, viewModel))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = arguments
        // Nothing reaches the view model if arguments, "flowContext" or a PetPostType value is
        // missing. petName and userLocation may be null: newInstance(null, null, t) leads to
        // showLocationDetails(null, null, t).
        if (bundle != null) {
            val context = bundle.getSerializable("flowContext")
            if (context != null) {
                (context as? PetPostType)?.let {
                    viewModel.showLocationDetails(
                        bundle.getString("petName"),
                        bundle.getParcelable("userLocation"),
                        it
                    )
                }
            }
        }
    }

    /**
     * Inflates the same layout given to BaseFragment. attachToRoot is false because the fragment
     * manager adds the view to its container.
     */
    override fun onCreateView(
        layoutInflater: LayoutInflater,
        root: ViewGroup?,
        savedInstanceState: Bundle?
    ): android.view.View = layoutInflater.inflate(
        R.layout.found_pet_location_fragment,
        root,
        false
    )

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 1010 matches the code used in the permissionRequest observer; setLoading receives
        // checkPermissionsGranted's answer for fine location.
        if (requestCode == 1010) {
            viewModel.setLoading(
                checkPermissionsGranted(
                    "android.permission.ACCESS_FINE_LOCATION"
                )
            )
        }
    }

    override fun hideLoading() {
        binding.loadingView.setVisibility(android.view.View.GONE)
    }

    override fun showLoading() {
        binding.loadingView.setVisibility(android.view.View.VISIBLE)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Each text card holds a string resource and formatting arguments; only the first argument
        // is used.
        viewModel.observeUpdates().observe(this) { card ->
            activity?.let {
                // An empty args list formats the string with a null argument.
                binding.titleText.text = it.getString(card.textRes, card.args.firstOrNull())
            }
        }
        viewModel.description().observe(this) { card ->
            activity?.let {
                binding.descriptionText.text = it.getString(card.textRes)
            }
        }
        // card.progress is used as a drawable resource id.
        viewModel.locationIcon().observe(this) { card ->
            binding.locationIcon.setImageResource(card.progress)
        }
        viewModel.locationDescription().observe(this) { card ->
            activity?.let {
                binding.locationDescriptionText.text = it.getString(card.textRes, card.args.firstOrNull())
            }
        }
        // resId is assigned straight to visibility, so it must hold View.VISIBLE, INVISIBLE or
        // GONE, not a resource id; the same holds for the other visibility observers.
        viewModel.currentLocationLabelVisibility().observe(this) { card ->
            binding.currentLocationLabel.visibility = card.resId
        }
        viewModel.addressVisibility().observe(this) { card ->
            binding.addressText.visibility = card.resId
        }
        viewModel.locationErrorVisibility().observe(this) { card ->
            binding.locationObtainError.visibility = card.resId
        }
        viewModel.nextButtonEnabled().observe(this) { card ->
            binding.nextButton.isEnabled = card.enabled
        }
        viewModel.address().observe(this) { card ->
            activity?.let {
                binding.addressText.text = it.getString(card.textRes, card.args.firstOrNull())
            }
        }
        viewModel.snapshot().observe(this) { bitmap ->
            binding.snapshotImage.setImageBitmap(bitmap)
        }
        // A null location from the flow throws here because of !!.
        parentCallback?.getSelectedLocation()?.observe(this) { locationDetails ->
            viewModel.addLocation(locationDetails!!)
        }
        // This forwards the screen's chosen location to the flow; it is dropped when there is no
        // parentCallback, and a null value throws.
        viewModel.locationToShow().observe(this) { locationDetails ->
            if (parentCallback != null) {
                parentCallback!!.showContactDetails(locationDetails!!)
            }
        }
        viewModel.pinVisibility().observe(this) { card ->
            binding.pinImage.visibility = card.resId
        }
                viewModel.petRangeVisibility().observe(this) { card ->
                    binding.petRangeImage.visibility = card.resId
                }
        // The result comes back to onRequestPermissionsResult under code 1010.
        viewModel.permissionRequest().observe(this) { card ->
            requestPermissions(card.permissions, 1010)
        }
        // Dialog buttons route back into the view model through the listener classes.
        viewModel.locationInfoDialog().observe(this) {
            showInfoDialog(it.data, LocationInfoActionListener(viewModel))
        }
        viewModel.secondInfoDialog().observe(this) {
            showInfoDialog(it.data, SecondInfoActionListener(viewModel))
        }
        // Only DismissAction opens the picker. Its result with REQUEST_CODE reaches
        // onActivityResult, which clears the markers. Other destinations, or a missing activity,
        // do nothing.
        viewModel.navigation().observe(this) {
            activity?.let { activity ->
                if (it.destination == FragmentCommand.DismissAction) {
                    startActivityForResult(DimensionUtils.buildIntent(activity), DimensionUtils.REQUEST_CODE)
                }
            }
        }
    }
}
