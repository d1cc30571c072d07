package contract

import androidx.lifecycle.LiveData
import app.locationhistory.screen.LocationHistoryView
import com.bralator.melmeno.social.ui.fragment.ViewCommand
import com.mapbox.mapboxsdk.annotations.Marker
import com.mapbox.mapboxsdk.maps.MapboxMap

/**
 * What the location history screen (com.bralator.melmeno.location_history.LocationHistoryActivity)
 * and its map read from its view model, beside the list and map streams of [LocationHistoryView]:
 * the toolbar texts, colour and buttons, the bottom sheet state, navigation and closing.
 */
interface LocationHistoryContract : LocationHistoryView, MapboxMap.OnMarkerClickListener {
    fun closeEvent(): LiveData<Boolean>

    fun popBackStackEvent(): LiveData<ViewCommand.RefreshFeed>

    fun hintText(): LiveData<ViewCommand.ShowTextCommand>

    fun hintTextResource(): LiveData<ViewCommand.ShowListCommand>

    fun subtitleText(): LiveData<ViewCommand.ShowListCommand>

    fun navigationEvent(): LiveData<ViewCommand.NavigateCommand>

    fun primaryButtonVisibility(): LiveData<ViewCommand.ResIdCommand>

    fun subtitleVisibility(): LiveData<ViewCommand.ResIdCommand>

    fun descriptionText(): LiveData<ViewCommand.ShowListCommand>

    fun toolbarColor(): LiveData<ViewCommand.CountHolder>

    fun bottomSheetState(): LiveData<ViewCommand.SetScrollCommand>

    /** Loads the pet's history once saveLocation has named the pet. */
    fun initialize()

    fun onRetryClicked()

    fun onMarkerDeselected(marker: Marker)
}
