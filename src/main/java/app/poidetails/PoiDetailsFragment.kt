/*
 * Shows a point of interest's details in a sheet built on PoiDetailsSheetFragment, using
 * YelpPinDetailsBinding as the layout and handing its image, name and category views to the base
 * class. initViews sends taps on the address, phone and logo to the view model. observeViewModel
 * writes the address, hours and phone text into the layout and turns navigate commands into map,
 * web or dialer launches through DimensionUtils. newInstance stores the POI in the arguments
 * before the fragment is shown.
 */
package app.poidetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.binding.YelpPinDetailsBinding
import com.bralator.melmeno.pet_map.poi_details.partner_yelp_poi.PoiDetailsViewModelImpl
import com.bralator.melmeno.poi.data.PoiForMap
import com.bralator.melmeno.social.ui.fragment.FragmentCommand
import kotlin.LazyThreadSafetyMode
import kotlin.lazy
import poi.PoiDetailsSheetFragment
import app.location2.DimensionUtils

class PoiDetailsFragment : PoiDetailsSheetFragment() {

    /**
     * Each view getter casts the binding and returns null when the binding is missing or is not a
     * YelpPinDetailsBinding.
     */
    override fun getImageView(): ImageView? = (binding as? YelpPinDetailsBinding)?.image

    override fun getNameView(): TextView? = (binding as? YelpPinDetailsBinding)?.name

    override fun getDescriptionView(): TextView? = (binding as? YelpPinDetailsBinding)?.categoryName

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding =
        YelpPinDetailsBinding.inflate(inflater, container, false)

    /**
     * The view model is scoped to this fragment and created on first access; the lazy is not
     * synchronized, so it must only be read from one thread.
     */
    override val viewModel: PoiDetailsViewModelImpl by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this, viewModelFactory)[PoiDetailsViewModelImpl::class.java]
    }

    override fun initViews() {
        (binding as? YelpPinDetailsBinding)?.address?.setOnClickListener { view ->
            viewModel.openMap()
        }

        (binding as? YelpPinDetailsBinding)?.phone?.setOnClickListener { view ->
            viewModel.callPhone()
        }

        (binding as? YelpPinDetailsBinding)?.logo?.setOnClickListener { view ->
            viewModel.openWebsite()
        }
    }

    override fun observeViewModel() {
        // The base class's observations are set up first, and the observers below are added after
        // them.
        super.observeViewModel()
        viewModel.addressTexts.observe(this) { command ->
            (binding as? YelpPinDetailsBinding)?.address?.text = command.text
        }

        // command.id is resolved as a string resource through the activity; if the fragment has no
        // activity, that emission is dropped and the hours text keeps its old value.
        viewModel.openingHours.observe(this) { command ->
            activity?.let {
                (binding as? YelpPinDetailsBinding)?.hours?.text = it.getString(command.id)
            }
        }

        viewModel.phoneTexts.observe(this) { command ->
            (binding as? YelpPinDetailsBinding)?.phone?.text = command.text
        }

        viewModel.navigateCommands.observe(this) { command ->
            activity?.let { activity ->
                when (val dest = command.destination) {
                    is FragmentCommand.LocationEvent -> {
                        DimensionUtils.openMap(
                            activity = activity,
                            latitude = dest.latitude,
                            longitude = dest.longitude,
                            label = dest.name
                        )
                    }
                    is FragmentCommand.UrlEventB -> {
                        DimensionUtils.openUrl(activity, dest.url)
                    }
                    is FragmentCommand.CallEvent -> {
                        DimensionUtils.dialPhone(activity, dest.phone, 0)
                    }
                    else -> { /* no-op */ }
                }
            }
        }
    }

    companion object {
        fun newInstance(poiForMap: PoiForMap): PoiDetailsFragment {
            return PoiDetailsFragment().apply {
                arguments = Bundle().apply {
                    // Whatever reads the arguments must use the same "POI_DATA" key.
                    putParcelable("POI_DATA", poiForMap)
                }
            }
        }
    }
}
