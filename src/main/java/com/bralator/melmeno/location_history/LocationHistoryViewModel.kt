/*
 * Backs a pet's location-history screen. It loads the pet's list of days, lets the user open one
 * day, then loads that day's sightings and turns them into list rows and map markers. Screen state
 * lives in private MutableLiveData fields: pet identity, the open day, the cached history, rows,
 * markers, the selected row and the device location. Every signal to the view goes out through an
 * EventLiveData, and several contract methods return the same stream. saveLocation must run before
 * initialize, onRetry or onRetryClicked can load anything, because fetchHistoryList does nothing
 * without a pet id. A day's details are fetched only after onDayClicked has set selectedDay.
 * Device location comes in through the listener registered in init and recentres the map.
 */
package com.bralator.melmeno.location_history

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.location.Location
import android.os.Handler
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.mapbox.mapboxsdk.annotations.Icon
import com.mapbox.mapboxsdk.annotations.IconFactory
import com.mapbox.mapboxsdk.annotations.Marker
import com.mapbox.mapboxsdk.annotations.MarkerOptions
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.geometry.LatLngBounds
import com.bralator.common.viewmodel.BaseViewModel
import com.bralator.melmeno.R
import com.bralator.melmeno.location_history.model.LocationHistoryDayDto
import com.bralator.melmeno.location_history.model.LocationHistoryDetailsListDto
import com.bralator.melmeno.location_history.model.LocationHistoryDto
import com.bralator.melmeno.location_history.model.LocationHistoryFeatureDto
import com.bralator.melmeno.location_history.model.LocationHistoryLocationDto
import com.bralator.melmeno.location_history.model.TimeShiftDto
import com.bralator.melmeno.social.ui.fragment.FragmentCommand
import com.bralator.melmeno.social.ui.fragment.ViewCommand
import app.core.ApiResult
import app.core.EventLiveData
import app.core.Permissions
import app.pet.enums.PetFeature
import app.pet.enums.PetScreen
import app.event.EventType
import app.event.FeatureStore
import app.location2.LocationManager2
import app.location2.LocationProvider
import app.location2.TimeFormatter
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import contract.LocationHistoryContract
import app.logging.Logger
import app.navigation.Relationship
import app.navigation.SectionType
import permission.PermissionHelper
import app.pet.data.PetRepository
import app.provider.DefaultHolder
import app.provider.MapCamera
import app.provider.ShowLocationCommand
import app.user.UserRepository

/**
 * Stores and displays location history.
 */
class LocationHistoryViewModel(
    private val app: Application,
    private val petRepository: PetRepository,
    private val userRepository: UserRepository,
    private val locationManager: LocationProvider,
    private val premiumFeatureManager: FeatureStore
) : BaseViewModel(),
    LocationHistoryContract,
    LocationManager2.LocationListener2 {
    /**
     * Set by saveLocation. Inserted into marker titles and the toolbar title, so those read null
     * or "" if saveLocation has not run.
     */
    private val petName = MutableLiveData<String>()
    private val petId = MutableLiveData<String>()
    /**
     * Only checked for null: onMapClick needs it set and onMapLongClick needs it unset before
     * either can return true.
     */
    private val address = MutableLiveData<String?>()
    /**
     * Optional preselected timestamp. When it is non-null, checkThatShouldGoToDetails opens the
     * matching day once the day list has loaded.
     */
    private val selectedDayUtc = MutableLiveData<Long?>()
    /**
     * Set only by onDayClicked. Its id is what onResume and onDestroy pass to fetchHistoryDetails.
     */
    private val selectedDay = MutableLiveData<LocationHistoryDayDto>()
    /**
     * Last successful day-list result. onRetry reposts it instead of fetching again, and
     * onDayClicked indexes into it.
     */
    private val history = MutableLiveData<LocationHistoryDto>()
    /**
     * Rows of the open day, in feature order, with one footer row appended last.
     */
    private val detailsList = MutableLiveData<List<LocationHistoryDetailsListDto>>()
    /**
     * One entry per feature whose icon could be built, in feature order. onPetLocationClicked and
     * onLocationClicked index into it.
     */
    private val markers = MutableLiveData<List<MarkerOptions>>()
    /**
     * Holds -1 when no row is selected, otherwise the selected row's position.
     */
    private val selectedIndex = MutableLiveData(-1)
    /**
     * Last device location received. onStop recentres on it instead of asking the provider again.
     */
    private val currentLocation = MutableLiveData<Location>()

    /**
     * Registers this view model so the provider's fixes reach onLocationChanged.
     */
    init {
        locationManager.setListener(this)
    }

    private val titleCommand = EventLiveData<ViewCommand.ShowListCommand>()
    /**
     * titleCommand is also returned by hintTextResource, so both observers receive the same
     * toolbar-title posts.
     */
    override fun observeFinishCommand(): LiveData<ViewCommand.ShowListCommand> {
        return titleCommand
    }

    /**
     * The same stream as subtitleText; it carries the locations-count text posted by onDayClicked.
     */
    override fun observeSaveCommand(): LiveData<ViewCommand.ShowListCommand> {
        return locationsCountCommand
    }

    private val subtitleCommand = EventLiveData<ViewCommand.ShowTextCommand>()
    private val locationsCountVisibility = EventLiveData<ViewCommand.ResIdCommand>()
    /**
     * Shared with subtitleVisibility.
     */
    override fun observeOpenCommand(): LiveData<ViewCommand.ResIdCommand> {
        return locationsCountVisibility
    }

    private val locationsCountCommand = EventLiveData<ViewCommand.ShowListCommand>()
    private val listHeaderCommand = EventLiveData<ViewCommand.ShowListCommand>()
    /**
     * Shared with descriptionText; it switches between the list header and the details header.
     */
    override fun observeLocationCommand(): LiveData<ViewCommand.ShowListCommand> {
        return listHeaderCommand
    }

    private val detailsVisibility = EventLiveData<ViewCommand.ResIdCommand>()
    /**
     * Shared with primaryButtonVisibility. onDayClicked shows it and onRefresh hides it.
     */
    override fun observeRefreshCommand(): LiveData<ViewCommand.ResIdCommand> {
        return detailsVisibility
    }

    private val mapStateCommand = EventLiveData<ShowLocationCommand>()
    override fun observeMapState(): LiveData<ShowLocationCommand> {
        return mapStateCommand
    }

    private val searchCommand = EventLiveData<ViewCommand.FlagCommand>()
    override fun observeSearchCommand(): LiveData<ViewCommand.FlagCommand> {
        return searchCommand
    }

    private val locationList = EventLiveData<List<LocationHistoryLocationDto>>()
    override fun observeLocationList(): LiveData<List<LocationHistoryLocationDto>> {
        return locationList
    }

    private val showKeyboardCommand = EventLiveData<ViewCommand.ShowKeyboard>()
    private val historyList = EventLiveData<List<LocationHistoryDetailsListDto>>()
    private val refreshFeedCommand = EventLiveData<ViewCommand.RefreshFeed>()
    /**
     * Shared with popBackStackEvent. onRefresh posts to it.
     */
    override fun observeSnackbarCommand(): LiveData<ViewCommand.RefreshFeed> {
        return refreshFeedCommand
    }

    private val errorVisibility = EventLiveData<ViewCommand.ResIdCommand>()
    override fun observeErrorVisibility(): LiveData<ViewCommand.ResIdCommand> {
        return errorVisibility
    }

    private val cameraCommand = EventLiveData<MapCamera>()
    override fun observeCameraPosition(): LiveData<MapCamera> {
        return cameraCommand
    }

    private val permissionsCommand = EventLiveData<ViewCommand.PermissionsRequest>()
    override fun observePermissionRequests(): LiveData<ViewCommand.PermissionsRequest> {
        return permissionsCommand
    }

    private val markerOptionsCommand = EventLiveData<List<MarkerOptions>>()
    override fun observeMarkers(): LiveData<List<MarkerOptions>> {
        return markerOptionsCommand
    }

    private val resetMapCommand = EventLiveData<DefaultHolder>()
    override fun observeClearMap(): LiveData<DefaultHolder> {
        return resetMapCommand
    }

    private val selectedIndexCommand = EventLiveData<Int>()
    override fun observeSelectedIndex(): LiveData<Int> {
        return selectedIndexCommand
    }

    private val selectedTabCommand = EventLiveData<Int>()
    override fun observeSelectedTab(): LiveData<Int> {
        return selectedTabCommand
    }

    private val selectedMarkerCommand = EventLiveData<Marker>()
    override fun observeMarker(): LiveData<Marker> {
        return selectedMarkerCommand
    }

    private val navigateBackCommand = EventLiveData<ViewCommand.NavigateBack>()
    override fun observeDeselectMarkers(): LiveData<ViewCommand.NavigateBack> {
        return navigateBackCommand
    }

    private val currentLocationCommand = EventLiveData<LatLng>()
    override fun observeCurrentLocation(): LiveData<LatLng> {
        return currentLocationCommand
    }

    private val titleText = EventLiveData<String>()
    private val userLocationVisibility = EventLiveData<ViewCommand.ResIdCommand>()
    override fun observeUserLocationVisibility(): LiveData<ViewCommand.ResIdCommand> {
        return userLocationVisibility
    }

    private val colorCommand = EventLiveData<ViewCommand.CountHolder>()
    /**
     * Shared with toolbarColor. It carries a colour from showTab, not a zoom level.
     */
    override fun observeZoomCommand(): LiveData<ViewCommand.CountHolder> {
        return colorCommand
    }

    private val premiumHintVisibility = EventLiveData<ViewCommand.ResIdCommand>()
    override fun observePremiumHintVisibility(): LiveData<ViewCommand.ResIdCommand> {
        return premiumHintVisibility
    }

    private val scrollCommand = EventLiveData<ViewCommand.SetScrollCommand>()
    /**
     * Shared with bottomSheetState. onLocationClicked posts to it.
     */
    override fun observeNavigationCommand(): LiveData<ViewCommand.SetScrollCommand> {
        return scrollCommand
    }

    private val emptyListVisibility = EventLiveData<ViewCommand.ResIdCommand>()
    override fun observeEmptyListVisibility(): LiveData<ViewCommand.ResIdCommand> {
        return emptyListVisibility
    }

    override fun observeShareCommand(): LiveData<ViewCommand.ShowTextCommand> {
        return subtitleCommand
    }

    override fun observeProgressCommand(): LiveData<ViewCommand.ShowKeyboard> {
        return showKeyboardCommand
    }

    override fun observeHistoryList(): LiveData<List<LocationHistoryDetailsListDto>> {
        return historyList
    }

    override fun observeTitle(): LiveData<String> {
        return titleText
    }

    override fun closeEvent(): LiveData<Boolean> = baseCloseEvents

    override fun popBackStackEvent(): LiveData<ViewCommand.RefreshFeed> = refreshFeedCommand

    override fun hintText(): LiveData<ViewCommand.ShowTextCommand> = subtitleCommand

    override fun hintTextResource(): LiveData<ViewCommand.ShowListCommand> = titleCommand

    override fun subtitleText(): LiveData<ViewCommand.ShowListCommand> = locationsCountCommand

    override fun navigationEvent(): LiveData<ViewCommand.NavigateCommand> = navigateCommands

    override fun primaryButtonVisibility(): LiveData<ViewCommand.ResIdCommand> = detailsVisibility

    override fun subtitleVisibility(): LiveData<ViewCommand.ResIdCommand> = locationsCountVisibility

    override fun descriptionText(): LiveData<ViewCommand.ShowListCommand> = listHeaderCommand

    override fun toolbarColor(): LiveData<ViewCommand.CountHolder> = colorCommand

    override fun bottomSheetState(): LiveData<ViewCommand.SetScrollCommand> = scrollCommand

    // The pet's latest sighting is the first marker of the day shown.
    override fun onPetLocationClicked() {
        // Nothing is posted while markers is unset or empty.
        markers.value?.firstOrNull()?.let { cameraCommand.postValue(MapCamera(it.position)) }
    }

    // Opens the day that contains the preselected timestamp, if any.
    private fun checkThatShouldGoToDetails(locations: List<LocationHistoryLocationDto>) {
        // Without a preselected timestamp this does nothing, so a plain open of the screen stays
        // on the day list.
        if (selectedDayUtc.value != null) {
            var myLocation: LocationHistoryLocationDto? = null
            for (location in locations) {
                // The window includes its start and excludes its end, and the loop keeps the last
                // match in list order. With startDayUtc 0 and a selected value of 86_400_000, only
                // the day starting at 86_400_000 matches.
                if (location.day.startDayUtc <= selectedDayUtc.value!! &&
                    location.day.startDayUtc + TimeUnit.DAYS.toMillis(1) > selectedDayUtc.value!!
                ) {
                    // Later matches overwrite earlier ones.
                    myLocation = location
                }
            }
            if (myLocation != null) {
                val finalMyLocation: LocationHistoryLocationDto = myLocation
                // Handler() binds to the calling thread's Looper, and the main dispatcher supplies
                // the main Looper.
                viewModelScope.launch(Dispatchers.Main) {
                    val handler = Handler()
                    // The history.postValue made just before this method runs was queued on the
                    // main thread first. By the time the 300 ms post fires, history.value is set
                    // and onDayClicked can index into it. indexOf returns the first entry equal to
                    // the match.
                    handler.postDelayed({ onDayClicked(locations.indexOf(finalMyLocation)) }, 300)
                }
            }
        }
    }

    /**
     * Recentres the map on the location. It then loads the user's image URL in the background and
     * posts it to the title stream only when it is not null.
     */
    private fun configMapWithLocation(latLng: LatLng) {
        mapStateCommand.postValue(ShowLocationCommand(latLng))
        viewModelScope.launch {
            val image = userRepository.getUserImageUrl()
            if (image != null) titleText.postValue(image)
        }
    }

    /**
     * Builds one row per feature, in order, then appends a footer row, so an empty feature list
     * gives a list holding only the footer. The place text prefers "street, city", then whichever
     * of the two is present, then defaultName, then "No Info". A blank value counts as absent. For
     * example, street "Main St" with a blank city gives "Main St".
     */
    private fun toDetailsList(features: List<LocationHistoryFeatureDto>): List<LocationHistoryDetailsListDto> {
        val itemsList = ArrayList<LocationHistoryDetailsListDto>()
        for (locationFeatureDto in features) {
            // When the detector has no image URL, the literal "empty" is stored instead.
            val image = if (locationFeatureDto.properties.detectedBy.imageUrl != null) {
                locationFeatureDto.properties.detectedBy.imageUrl
            } else {
                "empty"
            }
            val message: String
            val city = locationFeatureDto.properties.city
            val street = locationFeatureDto.properties.street
            message = if (city == null || city.isBlank()) {
                if (street == null || street.isBlank()) {
                    if (locationFeatureDto.properties.defaultName != null) {
                        locationFeatureDto.properties.defaultName
                    } else {
                        "No Info"
                    }
                } else {
                    "" + street
                }
            } else if (street == null || street.isBlank()) {
                "" + city
            } else {
                "$street, $city"
            }
            // The server's ISO times as times of day; a sighting without an end shows its start alone.
            val startTime = locationFeatureDto.properties.fromTime?.let { TimeFormatter.formatIsoTime(app, it) }
            val endTime = locationFeatureDto.properties.toTime?.let { TimeFormatter.formatIsoTime(app, it) } ?: startTime
            // Equal times collapse to one. For example, "10:05" and "10:05" give "10:05", while
            // "10:05" and "10:40" give "10:05 - 10:40".
            val time = if (startTime == endTime) {
                "" + startTime
            } else {
                startTime.toString() + " - " + endTime
            }
            // Coordinates are read longitude first, then latitude, in GeoJSON order. That is why
            // index 1 becomes the latitude here, and toMarkerOptions reads them the same way.
            val details = LocationHistoryDetailsListDto(
                image,
                message,
                time,
                locationFeatureDto.properties.detectedBy,
                SectionType.LOCATION,
                latLng = LatLng(
                    locationFeatureDto.geometry.coordinates[1],
                    locationFeatureDto.geometry.coordinates[0]
                ),
                lost = locationFeatureDto.properties.lost,
                reportId = if (locationFeatureDto.properties.upfReport != null) {
                    locationFeatureDto.properties.upfReport.reportId
                } else {
                    null
                }, locationType = locationFeatureDto.properties.locationType
            )
            itemsList.add(details)
        }
        // The footer is added after every feature row and carries only its section type.
        itemsList.add(LocationHistoryDetailsListDto(type = SectionType.FOOTER))
        return itemsList
    }

    /**
     * Builds one marker per feature, using the same coordinate order as the rows. QR-code
     * sightings get the QR title and body, and all other sightings get the tag strings. Both
     * titles include petName. The pin colour follows who detected the sighting: you get green; a
     * guardian or pet parent gets blue; a community sighting gets red when lost, otherwise purple
     * for a QR code and grey for anything else. A feature whose icon cannot be built is left out,
     * so this list can be shorter than the rows.
     */
    private fun toMarkerOptions(features: List<LocationHistoryFeatureDto>): List<MarkerOptions> {
        val itemsList = ArrayList<MarkerOptions>()
        for (dto in features) {
            val options = MarkerOptions()
            options.position(
                LatLng(
                    dto.geometry.coordinates[1],
                    dto.geometry.coordinates[0]
                )
            )
            val title: String
            val message: String
            val icon: Icon?
            val isQrCode = dto.properties.locationType == "QR_CODE"
            title = if (isQrCode) {
                app.getString(
                    R.string.LOCATION_HISTORY_MAP_LOCATION_DETAILS_QR_CODE_TITLE,
                    petName.value
                )
            } else {
                app.getString(
                    R.string.LOCATION_HISTORY_MAP_LOCATION_DETAILS_MELMENO_TAG_TITLE,
                    petName.value
                )
            }
            message = if (isQrCode) {
                app.getString(R.string.LOCATION_HISTORY_MAP_LOCATION_DETAILS_QR_CODE_BODY)
            } else {
                app.getString(R.string.LOCATION_HISTORY_MAP_LOCATION_DETAILS_MELMENO_TAG_BODY)
            }
            val markerIcon: Int
            // The when is used as an expression with no else branch, so these branches cover every
            // Relationship value.
            markerIcon = when (dto.properties.detectedBy.type) {
                Relationship.YOU -> R.drawable.ic_pin_green
                Relationship.GUARDIAN, Relationship.PET_PARENT -> R.drawable.ic_pin_blue
                Relationship.COMMUNITY -> {
                    if (dto.properties.lost == true) {
                        R.drawable.ic_pin_red
                    } else {
                        if (isQrCode) {
                            R.drawable.ic_pin_purple
                        } else {
                            R.drawable.ic_pin_grey
                        }
                    }
                }
            }
            // The snippet wraps the title in HTML bold tags ahead of the body text.
            options.snippet("<b>$title</b> $message")
            icon = createIcon(app.getApplicationContext(), markerIcon)
            if (icon != null) {
                options.icon(icon)
                itemsList.add(options)
            }
        }
        return itemsList
    }

    /**
     * Draws the drawable into an ARGB_8888 bitmap at its intrinsic size and wraps that bitmap as a
     * Mapbox Icon. It returns null when the resource yields no drawable. A drawable reporting no
     * intrinsic size (-1) makes Bitmap.createBitmap throw.
     */
    private fun createIcon(context: Context, icon: Int): Icon? {
        var mapMarkersIcon: Icon? = null
        val d = ResourcesCompat.getDrawable(context.resources, icon, null)
        if (d != null) {
            val bitmap = Bitmap.createBitmap(
                d.intrinsicWidth,
                d.intrinsicHeight, Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            // A drawable's bounds start empty, so without this call nothing would be drawn into
            // the bitmap.
            d.setBounds(0, 0, canvas.width, canvas.height)
            d.draw(canvas)
            mapMarkersIcon = IconFactory.getInstance(context).fromBitmap(bitmap)
        }
        return mapMarkersIcon
    }

    override fun onPermissionDenied() {
        // Re-requests the platform's location permissions after a denial.
        permissionsCommand.postValue(ViewCommand.PermissionsRequest(Permissions.INSTANCE.getLocationPermissions()))
    }

    override fun onMarkerInfoClick(marker: Marker) {
        // The tapped marker's position goes out on the current-location stream.
        currentLocationCommand.postValue(marker.position)
    }

    /**
     * Returns the screen from a day's details to the day-list state. It clears the map, deselects,
     * and hides the details panel, the count and the empty view. It also restores the toolbar
     * title, using "" when petName is unset, and the list header.
     */
    override fun onRefresh() {
        resetMapCommand.postValue(DefaultHolder.instance)
        navigateBackCommand.postValue(ViewCommand.NavigateBack)
        refreshFeedCommand.postValue(ViewCommand.RefreshFeed)
        detailsVisibility.postValue(ViewCommand.ResIdCommand(View.GONE))
        titleCommand.postValue(
            ViewCommand.ShowListCommand(
                R.string.LOCATION_HISTORY_TOOLBAR_PET_LOCATION_TITLE,
                listOf(petName.value ?: "")
            )
        )
        locationsCountVisibility.postValue(ViewCommand.ResIdCommand(View.GONE))
        listHeaderCommand.postValue(ViewCommand.ShowListCommand(R.string.LOCATION_HISTORY_LIST_HEADER))
        emptyListVisibility.postValue(ViewCommand.ResIdCommand(View.GONE))
    }

    /**
     * Hides the error view first. It reloads the open day's details only when both a day and a pet
     * id are known.
     */
    override fun onResume() {
        errorVisibility.postValue(ViewCommand.ResIdCommand(View.GONE))
        if (selectedDay.value != null && petId.value != null) {
            fetchHistoryDetails(petId.value!!, selectedDay.value!!.id)
        }
    }

    /**
     * Selecting a second row first releases the previous one. For example, with row 2 selected,
     * tapping 5 posts 2 to the tab stream, resets to -1, posts NavigateBack, then selects 5 and
     * posts 5 and marker 5. Tapping 5 again takes the tail path: it posts 5 to the tab stream and
     * leaves nothing selected. Either way, the scroll command and the camera move to this row's
     * marker go out first. When markers is set, position must be a valid index into it.
     */
    override fun onLocationClicked(position: Int) {
        scrollCommand.postValue(ViewCommand.SetScrollCommand(4))
        if (markers.value != null) {
            cameraCommand.postValue(MapCamera(markers.value!![position].position))
        }
        if (selectedIndex.value == null || selectedIndex.value != position) {
            if (selectedIndex.value == null || selectedIndex.value != -1) {
                selectedTabCommand.postValue(selectedIndex.value!!)
                // setValue applies at once, so the code below and the next call read -1. A
                // postValue would leave the old index visible until the main thread ran it.
                selectedIndex.setValue(-1)
                navigateBackCommand.postValue(ViewCommand.NavigateBack)
            }
            selectedIndex.setValue(position)
            selectedIndexCommand.postValue(position)
            if (markers.value != null) {
                selectedMarkerCommand.postValue(
                    Marker(
                        markers.value!![position]
                    )
                )
            }
            if (detailsList.value != null) {
                var i = 0
                for (dto in detailsList.value!!) {
                    // Exactly the row at position gets selected = true. The footer row is included
                    // in this loop. The rows are the same objects posted to historyList, so the
                    // view sees the change on its next bind.
                    dto.selected = position == i
                    i++
                }
            }
            return
        }
        selectedTabCommand.postValue(selectedIndex.value!!)
        selectedIndex.setValue(-1)
        navigateBackCommand.postValue(ViewCommand.NavigateBack)
    }

    /**
     * Moves no camera. It only shows the user-location control when the user's position lies
     * outside the visible bounds, and hides it when the position is inside.
     */
    override fun moveCameraToBounds(userLocation: Location, currentVisibleBounds: LatLngBounds) {
        val userLocationLatLng = LatLng(userLocation.latitude, userLocation.longitude)
        userLocationVisibility.postValue(
            ViewCommand.ResIdCommand(
                if (currentVisibleBounds.contains(userLocationLatLng)) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            )
        )
    }

    // Lost flag of the list item at the position of a marker, or null when there is none.
    private fun lostAt(latLng: LatLng): Boolean? {
        // Both lists must be set. The marker match only gates the result, and the lost flag comes
        // from the last row at exactly the same position. With two rows at one point, the later
        // row's flag wins.
        markers.value ?: return null
        val marker = markers.value!!.findLast { latLng == it.position }
        detailsList.value ?: return null
        val details = detailsList.value!!.findLast { latLng == it.latLng }
        if (marker != null) {
            return details?.lost
        }
        return null
    }

    override fun onMapLongClick(latLng: LatLng): Boolean {
        // Returns true only when no address was given and the row at this point is marked lost.
        return address.value == null && lostAt(latLng) == true
    }

    override fun showTab(tabId: Int) {
        // Tab 3 gets a white toolbar; every other tab gets a transparent one.
        colorCommand.postValue(ViewCommand.CountHolder(if (tabId == 3) Color.WHITE else Color.TRANSPARENT))
    }

    /**
     * Opens the report of the last row at the marker's position. It does nothing when no row is
     * there or the row has no report id.
     */
    override fun onMarkerRemoveClick(marker: Marker) {
        val details = detailsList.value?.findLast { marker.position == it.latLng }
        details ?: return
        details.reportId?.let {
            navigate(FragmentCommand.OpenReport(it))
        }
    }

    /**
     * Clears the selection only when the deselected marker's row is the selected one. When no row
     * matches, indexOfFirst yields -1, so with nothing selected it still posts -1 to the tab
     * stream.
     */
    override fun onMarkerDeselected(marker: Marker) {
        val details = detailsList.value?.findLast { marker.position == it.latLng }
        if (selectedIndex.value == detailsList.value?.indexOfFirst { details == it }
        ) {
            selectedTabCommand.postValue(selectedIndex.value!!)
            selectedIndex.setValue(-1)
        }
    }

    override fun onStop() {
        // With a known location the map is centred on it again. Otherwise the last (or a new)
        // location is asked for.
        if (currentLocation.value != null) {
            configMapWithLocation(
                LatLng(
                    currentLocation.value!!.latitude, currentLocation.value!!.longitude
                )
            )
        } else {
            // No location is known yet, so the provider is asked for its last one.
            locationManager.requestLastLocation()
        }
    }

    /**
     * Selects the matching row through onLocationClicked, then toggles the info window. If the
     * window is shown it posts NavigateBack, otherwise it posts the marker as selected. Returning
     * true marks the click as handled for the Mapbox map.
     */
    override fun onMarkerClick(marker: Marker): Boolean {
        val details = detailsList.value?.findLast { marker.position == it.latLng }
        detailsList.value?.let {
            onLocationClicked(it.indexOfFirst { f -> details == f })
        }
        if (marker.isInfoWindowShown) {
            navigateBackCommand.postValue(ViewCommand.NavigateBack)
        } else {
            selectedMarkerCommand.postValue(marker)
        }
        return true
    }

    override fun onPermissionsResult(permissions: Array<String>, grantResults: IntArray) {
        // The location is requested only when every requested permission is granted.
        if (PermissionHelper.areAllGranted(permissions)) {
            locationManager.requestLastLocation()
        }
    }

    override fun onBackPressed() {
        // Back goes to the scan-history sub-screen rather than simply leaving this one.
        navigate(FragmentCommand.OpenSubScreen(PetFeature.SCAN_HISTORY, PetScreen.SCAN_HISTORY))
    }

    /**
     * Hides any earlier error and loads the day list. That load needs saveLocation to have set
     * petId.
     */
    override fun initialize() {
        errorVisibility.postValue(ViewCommand.ResIdCommand(View.GONE))
        fetchHistoryList()
    }

    override fun onDestroy() {
        // With a day open, posts the progress signal and then refetches that day's details when a
        // pet id is known.
        if (selectedDay.value != null) {
            showKeyboardCommand.postValue(ViewCommand.ShowKeyboard)
            if (petId.value != null) {
                fetchHistoryDetails(petId.value!!, selectedDay.value!!.id)
            }
        }
    }

    override fun onPause() {
        navigate(FragmentCommand.BeaconTimeoutAction(7947885311003L))
    }

    override fun onLocationChanged(location: Location) {
        // The parameter type is non-null, so this block runs for every fix. It logs the fix,
        // stores it for onStop and recentres the map.
        location?.let {
            Logger.debug("LocationHistoryTag", "locationObtained " + it.latitude + " / " + it.longitude)
            currentLocation.postValue(it)
            configMapWithLocation(LatLng(it.latitude, it.longitude))
        }
    }

    /**
     * setValue makes the values readable at once, so an initialize call right after sees petId.
     * setValue requires the main thread. A null selectedDayUtc means no day will be opened
     * automatically.
     */
    override fun saveLocation(name: String, id: String, address: String?, selectedDayUtc: Long?) {
        this.petName.setValue(name)
        this.petId.setValue(id)
        this.address.setValue(address)
        this.selectedDayUtc.setValue(selectedDayUtc)
        titleCommand.postValue(
            ViewCommand.ShowListCommand(
                R.string.LOCATION_HISTORY_TOOLBAR_PET_LOCATION_TITLE,
                listOf(name)
            )
        )
    }

    override fun onRetry() {
        // Tells the view whether the user has premium access before the list is shown again.
        searchCommand.postValue(ViewCommand.FlagCommand(userRepository.hasPremiumAccess()))
        if (history.value == null) {
            fetchHistoryList()
        } else {
            // Reposts the cached days without a request. The premium hint is hidden when unlimited
            // history is enabled.
            history.value?.let {
                locationList.postValue(history.value!!.history)
                premiumHintVisibility.postValue(
                    ViewCommand.ResIdCommand(
                        if (premiumFeatureManager.isEnabled(EventType.UnlimitedLocationHistory)) View.GONE else View.VISIBLE
                    )
                )
                // The empty view shows when the cached list is null or empty.
                emptyListVisibility.postValue(ViewCommand.ResIdCommand(if (history.value!!.history.isNullOrEmpty()) View.VISIBLE else View.GONE))
            }
        }
    }

    /**
     * Nothing happens before the day list has loaded. An index outside that list makes get throw.
     * A day is marked lost if any of its sightings is lost. The subtitle is the relative date
     * followed by a colon, and a day with 3 locations passes "3" into the count text.
     */
    override fun onDayClicked(dayPosition: Int) {
        val model = history.value?.history?.get(dayPosition)
        if (model != null) {
            val featureWithLostStatus = model.locations?.features?.findLast { f -> f.properties.lost == true }
            // This changes the day object inside the cached history, so the flag stays with that
            // history.
            model.day.lostThisDay = featureWithLostStatus != null
            selectedDay.setValue(model.day)
            navigate(FragmentCommand.OpenDay(model.day.id))
            detailsVisibility.postValue(ViewCommand.ResIdCommand(View.VISIBLE))
            val relativeTime =
                TimeFormatter.getRelativeDate(app.applicationContext, model.day.startDayUtc)
            subtitleCommand.postValue(ViewCommand.ShowTextCommand("$relativeTime:"))
            locationsCountCommand.postValue(
                ViewCommand.ShowListCommand(
                    R.string.LOCATION_HISTORY_TOOLBAR_LOCATIONS_COUNT,
                    listOf(model.locationsCount.toString())
                )
            )
            locationsCountVisibility.postValue(ViewCommand.ResIdCommand(View.VISIBLE))
            listHeaderCommand.postValue(ViewCommand.ShowListCommand(R.string.LOCATION_HISTORY_DETAILS_HEADER))
        }
    }

    override fun onMapClick(latLng: LatLng): Boolean {
        // Returns true only when the row at this point is lost and an address is set; this is the
        // opposite address check to onMapLongClick.
        return lostAt(latLng) == true && address.value != null
    }

    override fun onUserLocationClicked() {
        cameraCommand.postValue(MapCamera())
    }

    override fun onRightClicked() {
        closeScreen()
    }

    override fun onLeftClicked() {
        closeScreen()
    }

    override fun onRetryClicked() {
        fetchHistoryList()
    }

    override fun clearSelection() {}

    override fun onMarkerDismiss() {}

    /**
     * The coroutine is always launched, but without a pet id it does nothing. Progress is shown
     * only around the request. On success it stores the history, posts the days, checks for a
     * preselected day, updates the premium hint and updates the empty view. On failure it shows
     * the error view and keeps any earlier history.
     */
    private fun fetchHistoryList(): Job {
        return viewModelScope.launch {
            if (petId.value != null) {
                showRequestProgress()
                // The time shift is read at request time, so the server sees the device's current
                // UTC offset.
                val result = petRepository.getLocationHistoryFromServer(petId.value!!, currentTimeShift)
                hideRequestProgress()
                when (result) {
                    is ApiResult.Success -> {
                        history.postValue(result.data)
                        locationList.postValue(result.data.history)
                        // Runs after history.postValue, which checkThatShouldGoToDetails relies on
                        // through its delayed onDayClicked.
                        checkThatShouldGoToDetails(result.data.history)
                        premiumHintVisibility.postValue(
                            ViewCommand.ResIdCommand(
                                if (premiumFeatureManager.isEnabled(EventType.UnlimitedLocationHistory)) View.GONE else View.VISIBLE
                            )
                        )
                        emptyListVisibility.postValue(ViewCommand.ResIdCommand(if (result.data.history.isNullOrEmpty()) View.VISIBLE else View.GONE))
                    }
                    is ApiResult.Failure -> {
                        errorVisibility.postValue(ViewCommand.ResIdCommand(View.VISIBLE))
                    }
                }
            }
        }
    }

    /**
     * This is rebuilt on every read from the current default zone. The offset at the current
     * instant is in milliseconds and includes daylight saving. UTC+2 gives 7_200_000 ms, which
     * becomes 7200 seconds; UTC-5 gives -18000.
     */
    private val currentTimeShift: TimeShiftDto
        get() {
            val timeZone = TimeZone.getDefault()
            // Integer division by 1000 is exact for whole-second offsets; UTC+5:45 gives
            // 20_700_000 ms and then 20700 seconds.
            val secondsOffset = timeZone.getOffset(System.currentTimeMillis()) / 1000
            return TimeShiftDto(secondsOffset)
        }

    /**
     * On success, the rows go to both the internal field and the view's list as one instance, and
     * the markers go to both the internal field and the map. A response without locations or
     * features leaves the previous rows and markers in place. A failure shows the error view.
     */
    private fun fetchHistoryDetails(petId: String, selectedDayId: String): Job {
        return viewModelScope.launch {
            showRequestProgress()
            val result = petRepository.getLocationDetails(petId, selectedDayId, currentTimeShift)
            hideRequestProgress()
            when (result) {
                is ApiResult.Success -> {
                    result.data.locations?.features?.let {
                        val list = toDetailsList(it)
                        // postValue applies later on the main thread, so a read of detailsList or
                        // markers within this coroutine would still see the old list.
                        detailsList.postValue(list)
                        historyList.postValue(list)
                        val options = toMarkerOptions(it)
                        markers.postValue(options)
                        markerOptionsCommand.postValue(options)
                    }
                }
                is ApiResult.Failure -> {
                    errorVisibility.postValue(ViewCommand.ResIdCommand(View.VISIBLE))
                }
            }
        }
    }
}
