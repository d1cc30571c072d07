/*
 * Defines what the pet map view model exposes to its view. The view observes the LiveData streams
 * and reads state and one-off commands from them. It calls the void methods to report map
 * lifecycle, camera, selection, filter, search and tracking events. The interface also extends a
 * set of listener interfaces, so one implementation receives map, walk, sign-in, dialog and item
 * callbacks as well.
 */
package app.petmap;

import androidx.lifecycle.LiveData;

import app.core.SignalStrength;
import app.dialog.StringCallback;
import app.map.settings.UserPetViewState;
import app.provider.LayerHolder;
import app.provider.LayerIdHolder;
import app.provider.MapCamera;
import app.provider.ShowLocationCommand;
import app.provider.SourceHolder;
import app.selection.ItemActionListener;
import app.walk.WalkSessionListener;
import app.walk.WalkSyncListener;
import app.walk.data.ActivityType;

import auth.GoogleSignInListener;

import base.BaseView;

import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.style.layers.SymbolLayer;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;
import com.bralator.melmeno.backend.dto.CoordinatesDto;
import com.bralator.melmeno.models.PetInfo;
import com.bralator.melmeno.poi.dto.PoiDto;
import com.bralator.melmeno.social.ui.fragment.ViewCommand;
import com.bralator.melmeno.ui.widget.maplocation.MapLocationLayout;

import java.lang.ref.WeakReference;
import java.util.List;

import map.listener.MapEventListener;
import map.listener.MapStateListener;
import map.listener.MapViewListener;
import map.overlay.NamedIcon;
import map.overlay.PetMarker;
import map.overlay.PetPhoto;
import map.overlay.PetWithFlag;
import map.overlay.PoiSourceSet;
import map.overlay.SourceLayer;
import map.overlay.TypedLabel;
import map.overlay.WalkRoute;

import dordevik.DordeVikType;

public interface PetMapViewModel extends BaseView, MapViewListener, MapStateListener, MapEventListener, ItemActionListener, StringCallback, WalkSyncListener, GoogleSignInListener, MapLocationLayout.MapLocationClickListener, WalkSessionListener, op.PetMapDialogListener {

    /**
     * Three streams carry LayerHolder: zoomState, initialCamera and layerState. Observers must
     * choose a stream by its method, not by its element type.
     */
    LiveData<LayerHolder> zoomState();

    /**
     * Twelve streams carry ShowPopupCommand: alert, error, mapLoad, location, retry, message,
     * loading, openSettings, toast, navigation, snapshot and snackbar. The method name is the only
     * thing that tells them apart.
     */
    LiveData<ViewCommand.ShowPopupCommand> alertCommands();

    /**
     * targetCamera also carries Style, so the two camera streams are told apart only by method.
     */
    LiveData<Style> cameraPosition();

    LiveData<SourceHolder> clusterState();

    LiveData<ShowLocationCommand> markersState();

    /**
     * Seven streams carry ResIdCommand: viewport, camera, focus, photo, animation, zoom and
     * permission commands.
     */
    LiveData<ViewCommand.ResIdCommand> viewportCommands();

    LiveData<WalkRoute> mapEvents();

    LiveData<TypedLabel> markerSelection();

    LiveData<LayerHolder> initialCamera();

    LiveData<LayerHolder> layerState();

    LiveData<ViewCommand.ShowPopupCommand> errorCommands();

    LiveData<ViewCommand.ShowNavItemCommand> legendCommands();

    LiveData<ViewCommand.ShowPopupCommand> mapLoadCommands();

    LiveData<ViewCommand.ResIdCommand> cameraCommands();

    /**
     * isRefreshing is a second Boolean stream, so an observer must not mix up the two.
     */
    LiveData<Boolean> isLoading();

    LiveData<ViewCommand.ResIdCommand> focusCommands();

    LiveData<CoordinatesDto> currentCoordinates();

    LiveData<PetPhoto> petList();

    /**
     * Five streams carry DismissAll: exit, map, review, sheet and sheetDismiss commands.
     */
    LiveData<ViewCommand.DismissAll> exitCommands();

    LiveData<PetMarker> cardState();

    LiveData<String> titleText();

    LiveData<ViewCommand.ShowPopupCommand> locationCommands();

    /**
     * selectedPet also carries PetInfo, kept as a separate stream from this one.
     */
    LiveData<PetInfo> currentPet();

    LiveData<ViewCommand.ShowPopupCommand> retryCommands();

    LiveData<GeoJsonSource> clusterSource();

    LiveData<MapCamera> pinState();

    LiveData<ViewCommand.ShowPopupCommand> messageCommands();

    LiveData<ViewCommand.ShowPopupCommand> loadingCommands();

    LiveData<Boolean> isRefreshing();

    LiveData<ViewCommand.ResIdCommand> photoCommands();

    /**
     * Four streams carry PermissionsRequest: call, shareSheet, sharePet and route commands.
     */
    LiveData<ViewCommand.PermissionsRequest> callCommands();

    LiveData<ViewCommand.PermissionsRequest> shareSheetCommands();

    LiveData<ViewCommand.PermissionsRequest> sharePetCommands();

    LiveData<ViewCommand.PermissionsRequest> routeCommands();

    LiveData<SignalStrength> layerVisibility();

    LiveData<ViewCommand.ShowPopupCommand> openSettingsCommands();

    LiveData<ViewCommand.DismissAll> mapCommands();

    LiveData<LayerIdHolder> viewportState();

    LiveData<ViewCommand.ShowStringListCommand> bannerCommands();

    LiveData<ViewCommand.ShowPopupCommand> toastCommands();

    LiveData<ViewCommand.ResIdCommand> animationCommands();

    LiveData<ViewCommand.DismissAll> reviewCommands();

    LiveData<SourceLayer> mapStateChanges();

    LiveData<PetWithFlag> poiCategories();

    LiveData<ViewCommand.ShowPopupCommand> navigationCommands();

    LiveData<List<NamedIcon>> layerItems();

    void applySearch(String query);

    LiveData<String> subtitleText();

    LiveData<PoiSourceSet> mapSettings();

    LiveData<Style> targetCamera();

    LiveData<ViewCommand.DismissAll> sheetCommands();

    LiveData<PetInfo> selectedPet();

    LiveData<List<SymbolLayer>> symbolLayers();

    LiveData<ViewCommand.ShowPopupCommand> snapshotCommands();

    LiveData<ViewCommand.ShowPopupCommand> snackbarCommands();

    void applyFilter(UserPetViewState userPetViewState);

    LiveData<ViewCommand.DismissAll> sheetDismissCommands();

    LiveData<ViewCommand.ResIdCommand> zoomCommands();

    LiveData<ViewCommand.ResIdCommand> permissionCommands();

    /**
     * The map is passed as a WeakReference, so it can be collected while the view model holds it.
     * Implementations must allow get() to return null.
     */
    void attachMapView(WeakReference<MapboxMap> mapboxMap);

    void clearSelection();

    void clearMarkers();

    void dismissInfo();

    void finishMap();

    void hideSheet();

    void showRoute(ActivityType walkingType);

    void moveCamera(Style location);

    void onCameraIdle();

    void onMapReady();

    void openUrl(String id);

    void reloadPets();

    void refreshMap();

    void resetCamera();

    void restoreMapState();

    void zoomToFit();

    void showFilters(DordeVikType selectedType);

    void showLocation(LatLng center);

    /**
     * Also takes the map as a WeakReference, with the same rule that get() may return null.
     */
    void showMarkerAt(LatLng center, WeakReference<MapboxMap> mapboxMap);

    void selectPoi(PoiDto poi);

    void startNavigation();

    void startTracking();

    void stopTracking();

    /**
     * The boolean marks whether the given pet is selected.
     */
    void updatePet(PetInfo petInfo, boolean selected);

    /**
     * index is a list position, and selected gives its new state.
     */
    void updateSelection(int index, boolean selected);
}
