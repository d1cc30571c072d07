package com.bralator.melmeno.pet_map.map

import app.breeds.toPetModel
import com.bralator.melmeno.walk.WalkService
import android.content.Context
import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.clock.Clock
import app.core.ApiResult
import app.core.Permissions
import app.core.SignalStrength
import app.event.FeatureStore
import app.factories.FirmwareManager
import app.location2.LocationProvider
import app.map.settings.MapSettingsRepository
import app.map.settings.UserPetViewState
import app.messaging.GetConversationByKeyUseCase
import app.mobile.data.MobileRepository
import app.pet.data.PetRepository
import app.petmap.PetMapViewModel
import app.poi.filter.PoiRepository
import app.provider.LayerHolder
import app.provider.LayerIdHolder
import app.provider.MapCamera
import app.provider.ShowLocationCommand
import app.provider.SourceHolder
import app.social2.SocialRepository
import app.timer.AppTimer
import app.user.UserRepository
import app.walk.ActivityPermissionSource
import app.walk.WalkController
import app.walk.data.ActivityType
import app.walk.data.WalkRepository
import app.walk.model.PetWalkActivityDto
import app.walk.model.WalkLocalDto
import app.walk.model.WalkLocation
import com.bralator.common.viewmodel.BaseViewModel
import com.bralator.melmeno.MelmenoApplication
import com.bralator.melmeno.backend.dto.CoordinatesDto
import com.bralator.melmeno.models.PetInfo
import com.bralator.melmeno.poi.data.PoiForMap
import com.bralator.melmeno.poi.dto.PoiDto
import com.bralator.melmeno.poi.dto.PoiSearchParamsDto
import com.bralator.melmeno.social.ui.fragment.FragmentCommand
import com.bralator.melmeno.social.ui.fragment.ViewCommand
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.Style
import com.mapbox.mapboxsdk.style.layers.SymbolLayer
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource
import com.squareup.picasso.Picasso
import dordevik.DordeVikType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import map.MapImageLoader
import map.overlay.NamedIcon
import map.overlay.PetMarker
import map.overlay.PetPhoto
import map.overlay.PetWithFlag
import map.overlay.PoiSourceSet
import map.overlay.SourceLayer
import map.overlay.TypedLabel
import map.overlay.WalkRoute
import melmeno.map.ImageModel
import network3.NetworkStateProvider
import org.greenrobot.eventbus.EventBus
import java.lang.ref.WeakReference

/**
 * The pet map: follows one pet on the map (its last known position and pin, the bottom bar,
 * the walk it is on with its route and GPS signal), the user's own position, and the places
 * around them (searched with the filter categories; the places sheets call applySearch and
 * selectPoi). It hands the fragment what to draw; the map renderer stays in the fragment.
 * Its factory (PetMapViewModelFactory) sets the analytics repository after construction.
 */
class PetMapViewModelImpl(
    private val app: MelmenoApplication,
    private val userRepository: UserRepository,
    private val socialRepository: SocialRepository,
    private val petRepository: PetRepository,
    private val poiRepository: PoiRepository,
    private val walkController: WalkController,
    private val activityPermissionSource: ActivityPermissionSource,
    private val walkRepository: WalkRepository,
    private val mobileRepository: MobileRepository,
    private val locationProvider: LocationProvider,
    private val networkStateProvider: NetworkStateProvider,
    private val firmwareManager: FirmwareManager,
    private val getConversationByKey: GetConversationByKeyUseCase,
    private val mapSettingsRepository: MapSettingsRepository,
    private val appTimer: AppTimer,
    private val picasso: Picasso,
    private val clock: Clock,
    private val eventBus: EventBus,
    private val featureStore: FeatureStore
) : BaseViewModel(), PetMapViewModel {

    private val zoomStateData by lazy(SymbolSourceEventFactory)
    private val initialCameraData by lazy(SymbolSourceEventFactoryF)
    private val layerStateData by lazy(SymbolSourceEventFactoryG)
    private val alertData by lazy(ViewCommandEventFactory)
    private val errorData by lazy(ViewCommandEventFactoryE)
    private val mapLoadData by lazy(ViewCommandEventFactoryF)
    private val locationCommandData by lazy(ViewCommandEventFactoryI)
    private val retryData by lazy(ViewCommandEventFactoryJ1)
    private val messageData by lazy(ViewCommandEventFactoryK1)
    private val loadingCommandData by lazy { PetMapViewModelImpl_n1.invoke() }
    private val openSettingsData by lazy { PetMapViewModelImpl_o1.invoke() }
    private val toastData by lazy { PetMapViewModelImpl_p1.invoke() }
    private val navigationData by lazy { PetMapViewModelImpl_s1.invoke() }
    private val snapshotData by lazy { PetMapViewModelImpl_t1.invoke() }
    private val snackbarData by lazy(MapSearchCommandsFactory)
    private val cameraPositionData by lazy(MapEventFactory)
    private val targetCameraData by lazy(MapSubjectEventFactory)
    private val clusterStateData by lazy(SourceEventFactoryK)
    private val markersStateData by lazy(ShowLocationEventFactory)
    private val viewportCommandData by lazy { PetMapViewModelImpl_p.invoke() }
    private val cameraCommandData by lazy { PetMapViewModelImpl_q.invoke() }
    private val focusData by lazy { PetMapViewModelImpl_t.invoke() }
    private val photoData by lazy { PetMapViewModelImpl_u.invoke() }
    private val animationData by lazy { PetMapViewModelImpl_v.invoke() }
    private val zoomCommandData by lazy { PetMapViewModelImpl_w.invoke() }
    private val permissionData by lazy { PetMapViewModelImpl_x.invoke() }
    private val mapEventData by lazy(MapPoiCommandsFactory)
    private val markerSelectionData by lazy { PetMapViewModelImpl_w1.invoke() }
    private val legendData by lazy { PetMapViewModelImpl_v1.invoke() }
    private val loadingData by lazy { PetMapViewModelImpl_r.invoke() }
    private val refreshingData by lazy { PetMapViewModelImpl_s.invoke() }
    private val coordinatesData by lazy { PetMapViewModelImpl_q0.invoke() }
    private val petPhotoData by lazy { PetMapViewModelImpl_x0.invoke() }
    private val exitData by lazy { PetMapViewModelImpl_r0.invoke() }
    private val mapCommandData by lazy { PetMapViewModelImpl_v0.invoke() }
    private val reviewData by lazy(ViewCommandEventFactoryJ0)
    private val sheetData by lazy(ViewCommandXEventFactory)
    private val sheetDismissData by lazy(ViewCommandXEventFactoryL1)
    private val pinMarkerData by lazy(CoordinateEventFactory)
    private val titleData by lazy { PetMapViewModelImpl_q1.invoke() }
    private val subtitleData = MutableLiveData<String>()
    private val currentPetData by lazy { PetMapViewModelImpl_t0.invoke() }
    private val selectedPetData by lazy(FeatureEventFactory)
    private val clusterSourceData by lazy(GeoJsonSourceEventFactory)
    private val pinStateData by lazy { PetMapViewModelImpl_p0.invoke() }
    private val callData by lazy { PetMapViewModelImpl_n.invoke() }
    private val shareSheetData by lazy { PetMapViewModelImpl_o.invoke() }
    private val sharePetData by lazy(ViewCommandBEventFactory)
    private val routeData by lazy(ViewCommandBEventFactoryM)
    private val signalData by lazy(MapEventsFactory)
    private val viewportStateData by lazy { PetMapViewModelImpl_w0.invoke() }
    private val bannerData by lazy { PetMapViewModelImpl_m1.invoke() }
    private val placeData by lazy(PlaceEventFactory)
    private val bottomBarData by lazy(ChipEventFactory)
    private val layerItemsData by lazy(ListEventFactory)
    private val poiSourcesData by lazy { PetMapViewModelImpl_r1.invoke() }
    private val symbolLayersData by lazy(SymbolLayerListEventFactory)
    private val settingsData by lazy { PetMapViewModelImpl_o0.invoke() }
    private val placesData by lazy(PoiListLiveDataFactory)

    private var mapRef: WeakReference<MapboxMap>? = null

    /** The places search runs around this point: the last camera target, else the pet. */
    private var searchCenter: LatLng? = null

    override fun zoomState(): LiveData<LayerHolder> = zoomStateData
    override fun alertCommands(): LiveData<ViewCommand.ShowPopupCommand> = alertData
    override fun cameraPosition(): LiveData<Style> = cameraPositionData
    override fun clusterState(): LiveData<SourceHolder> = clusterStateData
    override fun markersState(): LiveData<ShowLocationCommand> = markersStateData
    override fun viewportCommands(): LiveData<ViewCommand.ResIdCommand> = viewportCommandData
    override fun mapEvents(): LiveData<WalkRoute> = mapEventData
    override fun markerSelection(): LiveData<TypedLabel> = markerSelectionData
    override fun initialCamera(): LiveData<LayerHolder> = initialCameraData
    override fun layerState(): LiveData<LayerHolder> = layerStateData
    override fun errorCommands(): LiveData<ViewCommand.ShowPopupCommand> = errorData
    override fun legendCommands(): LiveData<ViewCommand.ShowNavItemCommand> = legendData
    override fun mapLoadCommands(): LiveData<ViewCommand.ShowPopupCommand> = mapLoadData
    override fun cameraCommands(): LiveData<ViewCommand.ResIdCommand> = cameraCommandData
    override fun isLoading(): LiveData<Boolean> = loadingData
    override fun focusCommands(): LiveData<ViewCommand.ResIdCommand> = focusData
    override fun currentCoordinates(): LiveData<CoordinatesDto> = coordinatesData
    override fun petList(): LiveData<PetPhoto> = petPhotoData
    override fun exitCommands(): LiveData<ViewCommand.DismissAll> = exitData
    override fun cardState(): LiveData<PetMarker> = pinMarkerData
    override fun titleText(): LiveData<String> = titleData
    override fun locationCommands(): LiveData<ViewCommand.ShowPopupCommand> = locationCommandData
    override fun currentPet(): LiveData<PetInfo> = currentPetData
    override fun retryCommands(): LiveData<ViewCommand.ShowPopupCommand> = retryData
    override fun clusterSource(): LiveData<GeoJsonSource> = clusterSourceData
    override fun pinState(): LiveData<MapCamera> = pinStateData
    override fun messageCommands(): LiveData<ViewCommand.ShowPopupCommand> = messageData
    override fun loadingCommands(): LiveData<ViewCommand.ShowPopupCommand> = loadingCommandData
    override fun isRefreshing(): LiveData<Boolean> = refreshingData
    override fun photoCommands(): LiveData<ViewCommand.ResIdCommand> = photoData
    override fun callCommands(): LiveData<ViewCommand.PermissionsRequest> = callData
    override fun shareSheetCommands(): LiveData<ViewCommand.PermissionsRequest> = shareSheetData
    override fun sharePetCommands(): LiveData<ViewCommand.PermissionsRequest> = sharePetData
    override fun routeCommands(): LiveData<ViewCommand.PermissionsRequest> = routeData
    override fun layerVisibility(): LiveData<SignalStrength> = signalData
    override fun openSettingsCommands(): LiveData<ViewCommand.ShowPopupCommand> = openSettingsData
    override fun mapCommands(): LiveData<ViewCommand.DismissAll> = mapCommandData
    override fun viewportState(): LiveData<LayerIdHolder> = viewportStateData
    override fun bannerCommands(): LiveData<ViewCommand.ShowStringListCommand> = bannerData
    override fun toastCommands(): LiveData<ViewCommand.ShowPopupCommand> = toastData
    override fun animationCommands(): LiveData<ViewCommand.ResIdCommand> = animationData
    override fun reviewCommands(): LiveData<ViewCommand.DismissAll> = reviewData
    override fun mapStateChanges(): LiveData<SourceLayer> = placeData
    override fun poiCategories(): LiveData<PetWithFlag> = bottomBarData
    override fun navigationCommands(): LiveData<ViewCommand.ShowPopupCommand> = navigationData
    override fun layerItems(): LiveData<List<NamedIcon>> = layerItemsData
    override fun subtitleText(): LiveData<String> = subtitleData
    override fun mapSettings(): LiveData<PoiSourceSet> = poiSourcesData
    override fun targetCamera(): LiveData<Style> = targetCameraData
    override fun sheetCommands(): LiveData<ViewCommand.DismissAll> = sheetData
    override fun selectedPet(): LiveData<PetInfo> = selectedPetData
    override fun symbolLayers(): LiveData<List<SymbolLayer>> = symbolLayersData
    override fun snapshotCommands(): LiveData<ViewCommand.ShowPopupCommand> = snapshotData
    override fun snackbarCommands(): LiveData<ViewCommand.ShowPopupCommand> = snackbarData
    override fun sheetDismissCommands(): LiveData<ViewCommand.DismissAll> = sheetDismissData
    override fun zoomCommands(): LiveData<ViewCommand.ResIdCommand> = zoomCommandData
    override fun permissionCommands(): LiveData<ViewCommand.ResIdCommand> = permissionData

    /** The places found around the search centre, for the map's places layer. */
    fun places(): LiveData<List<PoiForMap>> = placesData

    /** The map's view settings (view mode, own position, tag range circle). */
    fun viewSettings(): LiveData<UserPetViewState> = settingsData

    fun context(): Context = app

    /** The pin of the followed pet, posted by the pin loader from any thread. */
    fun lastLocationMarker(): MutableLiveData<PetMarker> = pinMarkerData

    fun handleError(error: Exception) = showThrowableError(error)

    fun abortSharingLocation() = locationProvider.requestLastLocation()

    /** Asks for the phone's position once and hands it to the map. */
    fun shareLocationNow() = locationProvider.requestLocation(LocationCallbackWrapper { location: Location ->
        coordinatesData.postValue(CoordinatesDto(location.latitude, location.longitude))
    })

    private fun petPosition(pet: PetInfo?): LatLng? =
        pet?.takeIf { it.latitude != 0.0 || it.longitude != 0.0 }?.let { LatLng(it.latitude, it.longitude) }

    override fun updatePet(petInfo: PetInfo, selected: Boolean) {
        currentPetData.value = petInfo
        selectedPetData.post(petInfo)
        titleData.post(petInfo.name.orEmpty())
        petPhotoData.post(PetPhoto(petInfo.id, petInfo.imageUrl.orEmpty()))
        bottomBarData.post(PetWithFlag(petInfo, selected))
        petPosition(petInfo)?.let {
            searchCenter = it
            markersStateData.post(ShowLocationCommand(it))
            loadPetPin(petInfo)
        }
    }

    /** The pet's photo, made into its pin by MapImageLoader, becomes the pet's marker. */
    private fun loadPetPin(petInfo: PetInfo) {
        val url = petInfo.imageUrl ?: return
        viewModelScope.launch(Dispatchers.IO) {
            try {
                PetMapViewModelImpl_u0_b(MapImageLoader(), this@PetMapViewModelImpl, petInfo).invoke(picasso.load(url).get())
            } catch (e: Exception) {
                PetMapViewModelImpl_u0_a(this@PetMapViewModelImpl).invoke(e)
            }
        }
    }

    override fun onMapReady() {
        loadingData.post(false)
        viewModelScope.launch { ViewReadyCoroutine(this@PetMapViewModelImpl)() }
        shareLocationNow()
        resetCamera()
        restoreMapState()
    }

    override fun attachMapView(mapboxMap: WeakReference<MapboxMap>) {
        mapRef = mapboxMap
    }

    override fun showMarkerAt(center: LatLng, mapboxMap: WeakReference<MapboxMap>) {
        mapRef = mapboxMap
        showLocation(center)
    }

    override fun showLocation(center: LatLng) {
        searchCenter = center
        markersStateData.post(ShowLocationCommand(center))
    }

    override fun onCameraIdle() {
        mapRef?.get()?.cameraPosition?.target?.let { searchCenter = it }
        searchPlaces()
    }

    override fun moveCamera(location: Style) = targetCameraData.post(location)

    override fun resetCamera() {
        petPosition(currentPetData.value)?.let { showLocation(it) }
    }

    override fun zoomToFit() {
        petPosition(currentPetData.value)?.let { pinStateData.post(MapCamera(it, 14f)) }
    }

    override fun applySearch(query: String) {
        subtitleData.postValue(query)
        searchPlaces()
    }

    /** Places of the chosen categories within 5 km of the search centre. */
    private fun searchPlaces() {
        val center = searchCenter ?: return
        val delta = 0.045
        val params = PoiSearchParamsDto(
            CoordinatesDto(center.latitude - delta, center.longitude - delta),
            CoordinatesDto(center.latitude + delta, center.longitude + delta),
            CoordinatesDto(center.latitude, center.longitude),
            5000,
            poiRepository.getCachedCategoryIds()
        )
        viewModelScope.launch {
            when (val result = poiRepository.getAllPois(params)) {
                is ApiResult.Success -> placesData.value = result.data
                is ApiResult.Failure -> showNetworkError(result)
                else -> Unit
            }
        }
    }

    override fun selectPoi(poi: PoiDto) {
        showLocation(LatLng(poi.coordinates.lat ?: return, poi.coordinates.lng ?: return))
    }

    override fun showFilters(selectedType: DordeVikType) = markerSelectionData.post(TypedLabel(selectedType))

    override fun applyFilter(userPetViewState: UserPetViewState) {
        settingsData.value = userPetViewState
        viewModelScope.launch {
            mapSettingsRepository.saveMapSettings(userPetViewState)
            settingsChangedCoroutine(this@PetMapViewModelImpl)
        }
    }

    override fun restoreMapState() {
        viewModelScope.launch { settingsData.value = mapSettingsRepository.getMapSettings() }
    }

    override fun clearSelection() {
        currentPetData.value?.let { bottomBarData.post(PetWithFlag(it, false)) }
    }

    override fun updateSelection(index: Int, selected: Boolean) {
        currentPetData.value?.let { bottomBarData.post(PetWithFlag(it, selected)) }
    }

    override fun clearMarkers() = mapCommandData.post(ViewCommand.DismissAll)

    override fun dismissInfo() = sheetDismissData.post(ViewCommand.DismissAll)

    override fun hideSheet() = sheetData.post(ViewCommand.DismissAll)

    override fun finishMap() = exitData.post(ViewCommand.DismissAll)

    override fun openUrl(id: String) = navigate(FragmentCommand.OpenUrl(id))

    /** Opens directions to where the pet was last seen. */
    override fun startNavigation() {
        val pet = currentPetData.value ?: return
        val position = petPosition(pet) ?: return
        navigate(FragmentCommand.LocationEvent(position.latitude, position.longitude, pet.name.orEmpty()))
    }

    /**
     * Records a toilet activity ([walkingType]) on the followed pet's walk in progress, where the
     * phone is now (or the pet's last position), and shows the walk's route again.
     */
    override fun showRoute(walkingType: ActivityType) {
        val pet = currentPetData.value ?: return
        viewModelScope.launch {
            val walk = walkRepository.getLocalWalksForPet(pet.id).lastOrNull { it.endTime == null } ?: return@launch
            val here = coordinatesData.value
            walk.walkActivities.add(
                PetWalkActivityDto(
                    clock.now(), walk.id, walkingType,
                    here?.lat ?: pet.latitude, here?.lng ?: pet.longitude, clock.now()
                )
            )
            walkRepository.updateWalkLocally(walk)
            mapEventData.post(WalkRoute(walk, walkRepository.getLocalLocations(walk.id)))
        }
    }

    override fun startTracking() {
        val pet = currentPetData.value ?: return
        // As from the My pets card: WalkService starts the walk and records its fixes.
        WalkService.startWalk(app, pet, true)
        // The bar follows: the pet is on the walk (its figures and End walk).
        bottomBarData.post(PetWithFlag(pet.apply { isOnWalk = true }, false))
    }

    override fun stopTracking() {
        val pet = currentPetData.value ?: return
        walkController.endWalk(pet.id)
        bottomBarData.post(PetWithFlag(pet.apply { isOnWalk = false }, false))
        // The walk's summary shows on My pets, behind this screen.
        finishMap()
    }

    /** The followed pet's details again from the server (position, tag, walk). */
    override fun reloadPets() {
        val pet = currentPetData.value ?: return
        viewModelScope.launch {
            when (val result = petRepository.getPets()) {
                is ApiResult.Success -> result.data.data.firstOrNull { it.id == pet.id }?.let {
                    updatePet(it.toPetModel(), true)
                }
                is ApiResult.Failure -> showNetworkError(result)
                else -> Unit
            }
            refreshingData.post(false)
        }
    }

    override fun refreshMap() {
        refreshingData.post(true)
        reloadPets()
        searchPlaces()
    }

    override fun onMapTapped(point: LatLng) = clearSelection()

    override fun onStyleLoaded() = restoreMapState()

    override fun onMapDestroyed() {
        mapRef = null
        abortSharingLocation()
    }

    override fun onPetMarkerClicked(petName: String) {
        currentPetData.value?.let { bottomBarData.post(PetWithFlag(it, true)) }
    }

    /** The distance indicator was tapped: back to the pet. */
    override fun onItemAction(photo: ImageModel, action: String) = resetCamera()

    override fun onEmailSet(email: String) = navigate(FragmentCommand.OpenUrl("mailto:$email"))

    override fun onPhoneSet(phone: String) = navigate(FragmentCommand.CallEvent(phone))

    override fun onPetSynced(petId: String) = refreshingData.post(false)

    override fun onSessionRemoved(petId: String) = mapCommandData.post(ViewCommand.DismissAll)

    override fun onSyncCancelled() = refreshingData.post(false)

    override fun onSyncReset() = mapCommandData.post(ViewCommand.DismissAll)

    override fun onSyncStarted() = refreshingData.post(true)

    override fun onUploadFailed(message: String) = showThrowableError(Exception(message))

    /** Each uploaded batch of the walk extends the route drawn on the map. */
    override fun onBatchUploaded(walkLocalDto: WalkLocalDto, list: List<WalkLocation>) = mapEventData.post(WalkRoute(walkLocalDto, list))

    override fun onWalkFinished() = reloadPets()

    override fun onGoogleSignIn(account: GoogleSignInAccount) = walkController.resumeUnfinishedWalk(account)

    override fun onPetLocationClicked() = resetCamera()

    override fun onUserLocationClicked() {
        coordinatesData.value?.let { showLocation(LatLng(it.lat ?: return, it.lng ?: return)) }
        shareLocationNow()
    }

    override fun onSessionSaved(signalStrength: SignalStrength) = signalData.post(signalStrength)

    // The info dialogs' outcomes (PetMapFragment's action listeners).
    override fun onConfirmed() = stopTracking()

    override fun onContinue() = startTracking()

    override fun onProceed() = startNavigation()

    override fun onApproved() = refreshMap()

    override fun onAcknowledged() = dismissInfo()

    override fun onAgreed() = callData.post(ViewCommand.PermissionsRequest(Permissions.INSTANCE.locationPermissions))

    override fun onAccepted() = shareLocationNow()

    override fun onDeclined() = abortSharingLocation()

    override fun onAllowed() = routeData.post(ViewCommand.PermissionsRequest(Permissions.INSTANCE.activityRecognitionPermissions))
}
