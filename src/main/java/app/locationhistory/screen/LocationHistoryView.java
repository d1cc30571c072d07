/*
 * Contract between the location history screen and its implementation. It merges map click and
 * long-click handling, marker, toolbar, day and history-item callbacks from the extended listener
 * interfaces with lifecycle hooks and user actions such as refresh, retry, tab selection and
 * saving a location. State flows back through LiveData getters: the history and location lists,
 * markers, camera position, title, and visibility flags. One-off commands such as share, save,
 * navigation or permission requests also flow back this way.
 */
package app.locationhistory.screen;

import android.location.Location;

import androidx.lifecycle.LiveData;

import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.annotations.MarkerOptions;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.bralator.melmeno.location_history.model.LocationHistoryDetailsListDto;
import com.bralator.melmeno.location_history.model.LocationHistoryLocationDto;
import com.bralator.melmeno.social.ui.fragment.ViewCommand;
import com.bralator.melmeno.ui.Toolbar;
import com.bralator.melmeno.ui.widget.maplocation.MapLocationLayout;

import java.util.List;

import base.BaseView;
import app.locationhistory.DayClickListener;
import app.locationhistory.ui.LocationHistoryClickListener;
import app.marker.MarkerActionListener;
import app.provider.DefaultHolder;
import app.provider.MapCamera;
import app.provider.ShowLocationCommand;

public interface LocationHistoryView extends BaseView,
        DayClickListener,
        LocationHistoryClickListener,
        Toolbar.ToolbarCallback,
        MapboxMap.OnMapLongClickListener,
        MarkerActionListener,
        MapboxMap.OnMapClickListener,
        MapLocationLayout.MapLocationClickListener {

    void onRefresh();

    LiveData<ViewCommand.FlagCommand> observeSearchCommand();

    LiveData<LatLng> observeCurrentLocation();

    void onResume();

    LiveData<ViewCommand.ShowTextCommand> observeShareCommand();

    LiveData<ViewCommand.SetScrollCommand> observeNavigationCommand();

    LiveData<ViewCommand.CountHolder> observeZoomCommand();

    LiveData<Integer> observeSelectedTab();

    LiveData<ViewCommand.ResIdCommand> observeUserLocationVisibility();

    void moveCameraToBounds(Location location, LatLngBounds bounds);

    /**
     * Redeclares the MapboxMap.OnMapClickListener method. The boolean tells Mapbox whether the
     * click was consumed.
     */
    boolean onMapClick(LatLng latLng);

    LiveData<ViewCommand.PermissionsRequest> observePermissionRequests();

    void showTab(int tab);

    LiveData<MapCamera> observeCameraPosition();

    LiveData<ViewCommand.ResIdCommand> observeErrorVisibility();

    LiveData<ViewCommand.ShowKeyboard> observeProgressCommand();

    LiveData<List<LocationHistoryDetailsListDto>> observeHistoryList();

    void onStop();

    /**
     * Takes the two parallel arrays from a permission result: grantResults[i] is the outcome for
     * permissions[i].
     */
    void onPermissionsResult(String[] permissions, int[] grantResults);

    LiveData<ViewCommand.ResIdCommand> observeRefreshCommand();

    LiveData<ViewCommand.ResIdCommand> observeEmptyListVisibility();

    LiveData<String> observeTitle();

    void onBackPressed();

    LiveData<ViewCommand.ResIdCommand> observePremiumHintVisibility();

    LiveData<ViewCommand.ShowListCommand> observeFinishCommand();

    LiveData<DefaultHolder> observeClearMap();

    LiveData<List<LocationHistoryLocationDto>> observeLocationList();

    void onPause();

    void clearSelection();

    void onStart();

    LiveData<List<MarkerOptions>> observeMarkers();

    LiveData<Marker> observeMarker();

    LiveData<ViewCommand.ShowListCommand> observeSaveCommand();

    void onRetry();

    LiveData<ViewCommand.RefreshFeed> observeSnackbarCommand();

    LiveData<ShowLocationCommand> observeMapState();

    LiveData<ViewCommand.NavigateBack> observeDeselectMarkers();

    LiveData<Integer> observeSelectedIndex();

    /**
     * petId is a boxed Long, so a caller may pass null.
     */
    void saveLocation(String name, String description, String duration, Long petId);

    void onDestroy();

    LiveData<ViewCommand.ShowListCommand> observeLocationCommand();

    /**
     * Redeclared from MapboxMap.OnMapLongClickListener. The result reports whether the long click
     * was consumed.
     */
    boolean onMapLongClick(LatLng latLng);

    LiveData<ViewCommand.ResIdCommand> observeOpenCommand();
}
