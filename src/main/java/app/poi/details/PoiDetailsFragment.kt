/*
 * Shows a map point's details in a bottom sheet and wires its vote, remove and report actions to a
 * details view model. newInstance stores the point in the arguments. The overridden hooks supply
 * the binding, click handlers, observers and the name, image and category views. Clicks go to the
 * view model, and its LiveData streams update visibility, texts, the report popup and toasts.
 * Removed point ids are passed to the parent map's view model, if there is one.
 */
package app.poi.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.binding.PinDetailsBinding
import app.petmap.PetMapFragment
import app.petmap.PetMapViewModel
import com.bralator.melmeno.pet_map.map.PetMapViewModelImpl
import com.bralator.melmeno.pet_map.poi_details.melmeno_poi.MelmenoPoiDetailsViewModelImpl
import com.bralator.melmeno.poi.data.PoiForMap
import poi.PoiDetailsSheetFragment

class PoiDetailsFragment : PoiDetailsSheetFragment() {

    companion object {
        /**
         * The point is stored under the key "POI_DATA" in the arguments Bundle, which the fragment
         * keeps across re-creation.
         */
        fun newInstance(poiForMap: PoiForMap) = PoiDetailsFragment().apply {
            arguments = Bundle().apply {
                putParcelable("POI_DATA", poiForMap)
            }
        }
    }

    /**
     * Created on first access without synchronization and scoped to this fragment. The factory is
     * asked for MelmenoPoiDetailsViewModelImpl, which later code also casts the view model to.
     */
    private val poiViewModel: PoiDetailsViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this, viewModelFactory)[MelmenoPoiDetailsViewModelImpl::class.java]
    }

    /**
     * Keyed on the parent fragment, so it shares the map's own view model instance. It is null
     * when the parent is not a PetMapFragment, and removals are then dropped.
     */
    private val mapViewModel: PetMapViewModel? by lazy(LazyThreadSafetyMode.NONE) {
        (parentFragment as? PetMapFragment)?.let {
            ViewModelProvider(it, viewModelFactory)[PetMapViewModelImpl::class.java]
        }
    }

    /**
     * Hands the lazily built details view model to the base sheet through its abstract property.
     */
    override val viewModel: PoiDetailsViewModel get() = poiViewModel

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return PinDetailsBinding.inflate(inflater, container, false)
    }

    /**
     * If the binding is not a PinDetailsBinding, no click handlers are attached.
     */
    override fun initViews() {
        (binding as? PinDetailsBinding)?.run {
            upVoteLayout.setOnClickListener { viewModel.upVote() }
            downVoteLayout.setOnClickListener { viewModel.downVote() }
            removeLayout.setOnClickListener { viewModel.dismissDialog() }
            reportLayout.setOnClickListener { viewModel.showReportMenu() }
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // For each visibility stream, the emitted value's resId is applied directly as the view's
        // visibility.
        viewModel.descriptionVisibility.observe(this) {
            (binding as? PinDetailsBinding)?.description?.visibility = it.resId
        }
        viewModel.removeVisibility.observe(this) {
            (binding as? PinDetailsBinding)?.removeLayout?.visibility = it.resId
        }
        viewModel.reportVisibility.observe(this) {
            (binding as? PinDetailsBinding)?.reportLayout?.visibility = it.resId
        }
        viewModel.downVoteVisibility.observe(this) {
            (binding as? PinDetailsBinding)?.downVoteLayout?.visibility = it.resId
        }
        viewModel.upVoteVisibility.observe(this) {
            (binding as? PinDetailsBinding)?.upVoteLayout?.visibility = it.resId
        }
        // The emitted id is resolved as a string resource through the activity. When the fragment
        // is detached, the text is set to null.
        viewModel.upVoteNames.observe(this) {
            (binding as? PinDetailsBinding)?.upVoteName?.text = activity?.getText(it.id)
        }
        viewModel.downVoteNames.observe(this) {
            (binding as? PinDetailsBinding)?.downVoteName?.text = activity?.getText(it.id)
        }
        viewModel.descriptionTexts.observe(this) {
            (binding as? PinDetailsBinding)?.description?.text = it.text
        }
        // Shows a popup anchored on the report layout, built from the menu resource in the
        // command. Returning true marks the chosen item handled after it goes to selectReportOption.
        viewModel.reportMenus.observe(this) {
            activity?.let { activity -> 
                (binding as? PinDetailsBinding)?.reportLayout?.let { view -> 
                    PopupMenu(activity, view).run {
                        inflate(it.id)
                        setOnMenuItemClickListener { menuItem ->
                            viewModel.selectReportOption(menuItem.itemId)
                            true
                        }
                        show()
                    }
                }
            }
        }
        // Removed ids trigger applySearch on the map. The observer after this casts viewModel to
        // the impl, which holds because of how poiViewModel is built.
        viewModel.removedPoiIds.observe(this) {
            mapViewModel?.applySearch(it)
        }
        (viewModel as MelmenoPoiDetailsViewModelImpl).baseMessageEvents.observe(this) {
            // The toast is skipped when no activity is attached.
            activity?.let { activity -> Toast.makeText(activity, it.resId, Toast.LENGTH_SHORT).apply { show() } }
        }
    }

    override fun getNameView(): TextView? {
        return (binding as? PinDetailsBinding)?.name
    }

    override fun getImageView(): ImageView? {
        return (binding as? PinDetailsBinding)?.image
    }

    /**
     * The base sheet's description slot receives categoryName, while the description view is
     * driven by descriptionTexts.
     */
    override fun getDescriptionView(): TextView? {
        return (binding as? PinDetailsBinding)?.categoryName
    }

}
