/*
 * Drives a location-picking screen: it holds the post type, pet name, stored location and map
 * size, and turns them into one-shot UI streams that the view observes. moveCamera stores the map
 * size and only goes on to post texts and render the stored location if showLocationDetails has
 * already set a post type, so the two calls need that order. A location comes from
 * showLocationDetails, addLocation or the device through loadLocation. Each route reverse-geocodes
 * it through Mapbox, whose callbacks land in onResponse and onFailure, and renders a static map
 * with one reused MapSnapshotter. Permission state decides between fetching the device location
 * and posting a rationale or denied popup.
 */
package com.bralator.melmeno.missing_pet.pet_location;

import android.view.View;
import com.mapbox.api.geocoding.v5.MapboxGeocoding;
import com.mapbox.core.constants.Constants;

import android.graphics.Bitmap;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.mapbox.api.geocoding.v5.models.CarmenFeature;
import com.mapbox.api.geocoding.v5.models.GeocodingResponse;

import app.clock.Clock;

import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.snapshotter.MapSnapshotter;
import com.bralator.common.viewmodel.BaseViewModel;
import com.bralator.melmeno.MelmenoApplication;
import com.bralator.melmeno.R;
import com.bralator.melmeno.backend.dto.LocationDetailsDto;
import com.bralator.melmeno.social.dto.LocationDto;
import com.bralator.melmeno.social.ui.fragment.ActionPopupData;
import com.bralator.melmeno.social.ui.fragment.FragmentCommand;
import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import app.core.EventLiveData;
import app.core.Permissions;

import app.dialog.PendingAction;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import app.telronia.flow.PetPostType;

import app.location2.LocationProvider;
import app.location2.TimeFormatter;

import java.util.List;

import location.TelroNiaLocationView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Response;

public final class TelroNiaLocationViewModelImpl extends BaseViewModel implements TelroNiaLocationView {
   /**
    * These inputs are written with setValue, so writes must happen on the main thread, while the
    * streams below use postValue. The stored location is also changed in place when onResponse
    * sets its name.
    */
   private final MutableLiveData<PetPostType> flowContext;
   private final MutableLiveData<String> petName;
   private final MutableLiveData<LocationDto> location;
   private final MutableLiveData<Bitmap> mapSnapshot;
   /**
    * Map view size from moveCamera; updateMapSnapshot does nothing until both values are set.
    */
   private final MutableLiveData<Integer> mapHeight;
   private final MutableLiveData<Integer> mapWidth;
   /**
    * Each UI stream is created on first access by its factory's invoke through LazyKt.lazy.
    */
   private final Lazy titleCommand$delegate;
   private final Lazy descriptionCommand$delegate;
   private final Lazy addressCommand$delegate;
   private final Lazy iconCommand$delegate;
   private final Lazy subtitleCommand$delegate;
   private final Lazy addressVisibility$delegate;
   private final Lazy spinnerVisibility$delegate;
   private final Lazy locationButtonVisibility$delegate;
   private final Lazy currentLocationVisibility$delegate;
   private final Lazy lastSeenVisibility$delegate;
   private final Lazy mapSnapshotCommand$delegate;
   private final Lazy locationCommand$delegate;
   private final Lazy loadingCommand$delegate;
   private final Lazy errorCommand$delegate;
   private final Lazy rationalePopupCommand$delegate;
   private final Lazy deniedPopupCommand$delegate;
   /**
    * The latest geocoding call, kept so that a newer request or onCleared can cancel it.
    */
   private MapboxGeocoding geocodingRequest;
   /**
    * Built on the first snapshot that has a known size, reused afterward, and cancelled in
    * onCleared.
    */
   private MapSnapshotter snapshotter;
   private final MelmenoApplication application;
   private final LocationProvider locationManager;
   private final Clock systemClock;

   /**
    * Each observe method returns one lazy stream, created on its first call. Go by the getter each
    * method returns: for example, observeReport gives the address text and observeDialog gives the
    * icon drawable id.
    */
   @Override
   public LiveData<LocationDto> observeLocation() {
      return this.getLocationCommand();
   }

   @Override
   public LiveData<ViewCommand.ResIdCommand> observeShareLocation() {
      return this.getAddressVisibility();
   }

   /**
    * Address text, with the geocoded place name as its single argument.
    */
   @Override
   public LiveData<ViewCommand.TextCommand> observeReport() {
      return this.getAddressCommand();
   }

   @Override
   public LiveData<ViewCommand.ResIdCommand> observeClose() {
      return this.getLastSeenVisibility();
   }

   /**
    * Title text posted by setTitleForType.
    */
   @Override
   public LiveData<ViewCommand.TextCommand> observeUpdates() {
      return this.getTitleCommand();
   }

   @Override
   public LiveData<ViewCommand.TextCommand> observeRadius() {
      return this.getSubtitleCommand();
   }

   @Override
   public LiveData<ViewCommand.ResIdCommand> observeNavigate() {
      return this.getCurrentLocationVisibility();
   }

   @Override
   public LiveData<ViewCommand.ResIdCommand> observeMap() {
      return this.getSpinnerVisibility();
   }

   /**
    * Location permission requests from onBack and updateLocationViews.
    */
   @Override
   public LiveData<ViewCommand.PermissionsRequest> observeTitle() {
      return this.getErrorCommand();
   }

   /**
    * Drawable id of the location icon, carried in a SetProgressCommand.
    */
   @Override
   public LiveData<ViewCommand.SetProgressCommand> observeDialog() {
      return this.getIconCommand();
   }

   @Override
   public LiveData<ViewCommand.ResIdCommand> observeSuccess() {
      return this.getLocationButtonVisibility();
   }

   @Override
   public LiveData<ViewCommand.ShowPopupCommand> observeError() {
      return this.getRationalePopupCommand();
   }

   /**
    * Enabled state of the screen action.
    */
   @Override
   public LiveData<ViewCommand.EnabledCommand> observeSnackbar() {
      return this.getLoadingCommand();
   }

   @Override
   public LiveData<ViewCommand.ShowPopupCommand> observeLocationError() {
      return this.getDeniedPopupCommand();
   }

   @Override
   public LiveData<Bitmap> observeBitmap() {
      return this.getMapSnapshotCommand();
   }

   @Override
   public LiveData<ViewCommand.TextCommand> observeFound() {
      return this.getDescriptionCommand();
   }

   /**
    * Leaves the screen through the shared DismissAction navigation.
    */
   @Override
   public void onRefresh() {
      this.navigate(FragmentCommand.DismissAction.INSTANCE);
   }

   /**
    * Posts a request naming the location permissions; no location is fetched here.
    */
   @Override
   public void onBack() {
      this.getErrorCommand().postValue(new ViewCommand.PermissionsRequest(Permissions.INSTANCE.getLocationPermissions()));
   }

   /**
    * showEmptyState, dismissDialog and clearMarkers all fetch the device location in the same way.
    */
   @Override
   public void showEmptyState() {
      this.loadLocation();
   }

   @Override
   public void dismissDialog() {
      this.loadLocation();
   }

   @Override
   public void clearMarkers() {
      this.loadLocation();
   }

   /**
    * Stores the inputs without posting anything; the UI updates when moveCamera runs. A null
    * location leaves any stored one in place, and a null name later selects the no-name title for
    * found and report posts.
    */
   @Override
   public void showLocationDetails(String name, LocationDetailsDto location, PetPostType flowContext) {
      Intrinsics.checkNotNullParameter(flowContext, "flowContext");
      this.petName.setValue(name);
      if (location != null) {
         // The name stays empty until reverse geocoding fills it in onResponse.
         this.location.setValue(new LocationDto(location, ""));
      }

      this.flowContext.setValue(flowContext);
   }

   @Override
   public void hideProgress() {
      LocationDto current = this.location.getValue();
      if (current != null) {
         this.getLocationCommand().postValue(current);
      }

   }

   /**
    * Handles a picked location. It geocodes and snapshots the point, enables the action, and hides
    * the spinner and location button.
    */
   @Override
   public void addLocation(LocationDto location) {
      Intrinsics.checkNotNullParameter(location, "location");
      // Replaces any stored location, so reverseGeocode below keeps it instead of building its
      // own.
      this.location.setValue(location);
      LocationDetailsDto details = location.getDetails();
      // reverseGeocode keeps the value stored on the line above, so the passed timestamp and name
      // survive until geocoding sets the name.
      this.reverseGeocode(new LatLng(details.getLatitude(), details.getLongitude()));
      this.updateMapSnapshot(new LatLng(details.getLatitude(), details.getLongitude()));
      // Enables the action right away, before geocoding answers.
      this.getLoadingCommand().postValue(new ViewCommand.EnabledCommand(true));
      this.getSpinnerVisibility().postValue(new ViewCommand.ResIdCommand(View.GONE));
      this.getLocationButtonVisibility().postValue(new ViewCommand.ResIdCommand(View.GONE));
   }

   /**
    * Geocoding callback. Loading is hidden first, so every response ends it; only a successful
    * reply with at least one feature changes anything else. Example: a first feature with place
    * name P makes the address row visible, posts the address string with the argument list [P],
    * and sets P as the stored location's name. An unsuccessful reply or empty result leaves the
    * address row and the action state as they were.
    */
   @Override
   public void onResponse(Call<GeocodingResponse> call, Response<GeocodingResponse> response) {
      Intrinsics.checkNotNullParameter(call, "call");
      Intrinsics.checkNotNullParameter(response, "response");
      this.hideLoading();
      if (response.isSuccessful()) {
         GeocodingResponse body = response.body();
         List<CarmenFeature> features;
         // A successful reply can still have no body; that case and an empty feature list are
         // handled the same way.
         if (body != null) {
            features = body.features();
         } else {
            features = null;
         }

         if (features != null && !features.isEmpty()) {
            // Only the first feature is used; the rest are ignored.
            CarmenFeature feature = features.get(0);
            StringBuilder address = new StringBuilder();
            address.append(feature.placeName());
            this.getAddressVisibility().postValue(new ViewCommand.ResIdCommand(View.VISIBLE));
            this.getAddressCommand().postValue(new ViewCommand.TextCommand(R.string.MISSING_PET_LOCATION_ADRRESS,
                  CollectionsKt.listOf(address.toString())));
            LocationDto current = this.location.getValue();
            if (current != null) {
               String addressText = address.toString();
               Intrinsics.checkNotNullExpressionValue(addressText, "toString(...)");
               // The name is changed in place without setValue, so location observers see it only
               // when hideProgress reposts the object.
               current.setName(addressText);
            }

            this.getLoadingCommand().postValue(new ViewCommand.EnabledCommand(true));
         }
      }

   }

   /**
    * Unless the call was cancelled, clears loading and passes the throwable to the shared error
    * display. The address row is left as it was.
    */
   @Override
   public void onFailure(Call<GeocodingResponse> call, Throwable t) {
      Intrinsics.checkNotNullParameter(call, "call");
      Intrinsics.checkNotNullParameter(t, "t");
      // Cancelled calls come from reverseGeocode replacing a request or from onCleared; they leave
      // loading and errors untouched.
      if (call.isCanceled()) {
         return;
      }
      this.hideLoading();
      this.showThrowableError(t);
   }

   /**
    * Stops any snapshot and geocoding call still running before the base class clears; onFailure
    * ignores the cancelled geocoding call.
    */
   @Override
   protected void onCleared() {
      if (this.snapshotter != null) {
         this.snapshotter.cancel();
      }
      if (this.geocodingRequest != null) {
         this.geocodingRequest.cancelCall();
      }
      super.onCleared();
   }

   /**
    * With every location permission granted, fetches the device location whatever isRequired says.
    * Otherwise isRequired picks the rationale popup (true) or the open-settings popup (false).
    * Both popups carry RATIONALE_ASKING_FOR_PERMISSION as their pending action.
    */
   @Override
   public void setLoading(boolean isRequired) {
      if (Permissions.LocationPermission.INSTANCE.isAllGranted(this.application)) {
         this.loadLocation();
      } else if (isRequired) {
         EventLiveData<ViewCommand.ShowPopupCommand> rationaleCommand = this.getRationalePopupCommand();
         // 224 leaves the last three popup arguments at their defaults
         ActionPopupData rationalePopup = new ActionPopupData(
            R.string.PERMISSIONS_POPUP_LOCATION_RATIONALE_TITLE,
            R.string.PERMISSIONS_POPUP_LOCATION_RATIONALE_DESCRIPTION,
            R.string.PERMISSIONS_RATIONALE_GIVE_ACCESS_BUTTON,
            R.string.COMMON_CANCEL,
            PendingAction.RATIONALE_ASKING_FOR_PERMISSION,
            null,
            null,
            null,
            224,
            null
         );
         rationaleCommand.postValue(new ViewCommand.ShowPopupCommand(rationalePopup));
      } else {
         EventLiveData<ViewCommand.ShowPopupCommand> deniedCommand = this.getDeniedPopupCommand();
         // Same layout as the rationale popup, with the not-granted texts and an open-settings
         // button.
         ActionPopupData deniedPopup = new ActionPopupData(
            R.string.PERMISSIONS_POPUP_LOCATION_NOT_GRANTED_TITLE,
            R.string.PERMISSIONS_ANDROID_POPUP_LOCATION_NOT_GRANTED_DESCRIPTION,
            R.string.COMMON_OPEN_SETTINGS,
            R.string.COMMON_CANCEL,
            PendingAction.RATIONALE_ASKING_FOR_PERMISSION,
            null,
            null,
            null,
            224,
            null
         );
         deniedCommand.postValue(new ViewCommand.ShowPopupCommand(deniedPopup));
      }

   }

   /**
    * Called with the map view's size. The size is stored before the post-type work because
    * updateLocationViews ends in updateMapSnapshot, which does nothing without both values. With
    * no post type set yet, only the size is stored.
    */
   @Override
   public void moveCamera(int width, int height) {
      this.onViewReady();
      this.mapWidth.setValue(width);
      this.mapHeight.setValue(height);
      PetPostType postType = this.flowContext.getValue();
      if (postType != null) {
         this.setTitleForType(postType);
         this.setDescriptionForType(postType);
         this.updateLocationViews(postType);
      }

   }

   /**
    * Renders a static map centred on latLng at zoom 17 and the stored map size, then posts the
    * bitmap. Without both sizes it returns without showing loading. The loading shown here is
    * hidden in the snapshot callback.
    */
   private final void updateMapSnapshot(LatLng latLng) {
      Integer widt = this.mapWidth.getValue();
      Integer hght = this.mapHeight.getValue();
      if (widt != null && hght != null) {
         this.showLoading();
         CameraPosition.Builder builder = new CameraPosition.Builder().target(latLng).zoom(17.0D);
         CameraPosition position = builder.build();
         MapSnapshotter current = this.snapshotter;
         // The snapshotter is built once. Later calls resize it and move its camera.
         if (current == null) {
            MapSnapshotter.Options options = new MapSnapshotter.Options(widt, hght);
            options.withCameraPosition(position);
            options.withStyle(this.application.getString(R.string.mapbox_style_url));
            this.snapshotter = new MapSnapshotter(this.application.getApplicationContext(), options);
         } else if (current != null) {
            current.setSize(widt, hght);
            current.setCameraPosition(position);
         }

         // Stops any snapshot still running on the shared snapshotter before it is started again.
         MapSnapshotter created = this.snapshotter;
         if (created != null) {
            created.cancel();
         }

         MapSnapshotter ready = this.snapshotter;
         if (ready != null) {
            // Runs when the image is ready and hides the loading shown above.
            ready.start(snapshot -> {
               this.hideLoading();
               this.getMapSnapshotCommand().postValue(snapshot.getBitmap());
            });
         }
      }

   }

   /**
    * Picks the title from the post type and the pet name. Lost-pet types always use the plain
    * title. Found, edit-found and report types use the named title when a name is stored, and the
    * no-name title otherwise. Example: FOUND_PET_POST with name N posts HAVE_NAME_TITLE with [N];
    * with no name it posts TITLE_NO_NAME with null arguments.
    */
   private final void setTitleForType(PetPostType flowContext) {
      int titleRes;
      switch (flowContext) {
         case LOST_PET_POST:
         case EDIT_LOST_PET_POST:
            titleRes = R.string.LOST_PET_ADD_POST_LOCATION_TITLE;
            break;
         case FOUND_PET_POST:
         case EDIT_FOUND_PET_POST:
         case RAPORT:
            titleRes = this.petName.getValue() != null ? R.string.LOST_PET_ADD_POST_LOCATION_HAVE_NAME_TITLE
                  : R.string.LOST_PET_ADD_POST_LOCATION_TITLE_NO_NAME;
            break;
         default:
            // Reached only for a post type constant not listed above.
            throw new NoWhenBranchMatchedException();
      }

      EventLiveData<ViewCommand.TextCommand> titleCommand = this.getTitleCommand();
      List args;
      // When a name is set it is passed as an argument for every type, lost-pet titles included;
      // the empty-string fallback covers a null second read.
      if (this.petName.getValue() != null) {
         String name = this.petName.getValue();
         args = CollectionsKt.listOf(name == null ? "" : name);
      } else {
         args = null;
      }

      titleCommand.postValue(new ViewCommand.TextCommand(titleRes, args));
   }

   /**
    * Maps each post type to a description: lost and edit-lost share one, found and edit-found
    * share another, and report has a third. No format arguments are passed.
    */
   private final void setDescriptionForType(PetPostType flowContext) {
      int descRes;
      switch (flowContext) {
         case LOST_PET_POST:
         case EDIT_LOST_PET_POST:
            descRes = R.string.LOST_PET_ADD_POST_LOCATION_DESCRIPTION_MY_PET;
            break;
         case FOUND_PET_POST:
         case EDIT_FOUND_PET_POST:
            descRes = R.string.LOST_PET_ADD_POST_LOCATION_DESCRIPTION_FOUND_PET;
            break;
         case RAPORT:
            descRes = R.string.LOST_PET_ADD_POST_LOCATION_HAVE_NAME_DESCRIPTION;
            break;
         default:
            throw new NoWhenBranchMatchedException();
      }

      this.getDescriptionCommand().postValue(new ViewCommand.TextCommand(descRes));
   }

   /**
    * Renders the stored location for the post type: it starts geocoding and a snapshot, then sets
    * the icon, the subtitle, and which of the last-seen and current-location rows shows. With no
    * stored location it instead shows loading and posts a location permission request, and that
    * loading is not hidden in this method.
    */
   private final void updateLocationViews(PetPostType flowContext) {
      LocationDto location = this.location.getValue();
      Unit result = null;
      if (location != null) {
         // This call keeps the stored value, so the last-seen time below comes from the
         // original timestamp.
         this.reverseGeocode(new LatLng(location.getDetails().getLatitude(), location.getDetails().getLongitude()));
         this.updateMapSnapshot(new LatLng(location.getDetails().getLatitude(), location.getDetails().getLongitude()));
         switch (flowContext) {
            case LOST_PET_POST:
            case EDIT_LOST_PET_POST:
               this.getLastSeenVisibility().postValue(new ViewCommand.ResIdCommand(View.VISIBLE));
               this.getCurrentLocationVisibility().postValue(new ViewCommand.ResIdCommand(View.GONE));
               this.getIconCommand().postValue(new ViewCommand.SetProgressCommand(R.drawable.ic_melmeno_green_24dp));
               // The lost-pet subtitle argument is the stored timestamp formatted by
               // TimeFormatter.formatIso.
               this.getSubtitleCommand().postValue(new ViewCommand.TextCommand(R.string.POST_NAME_LOCATION_LAST_SEEN,
                     CollectionsKt.listOf(TimeFormatter.formatIso(location.getDetails().getTs()).toString())));
               break;
            case FOUND_PET_POST:
            case EDIT_FOUND_PET_POST:
            case RAPORT:
               this.getLastSeenVisibility().postValue(new ViewCommand.ResIdCommand(View.GONE));
               this.getCurrentLocationVisibility().postValue(new ViewCommand.ResIdCommand(View.VISIBLE));
               this.getIconCommand().postValue(new ViewCommand.SetProgressCommand(R.drawable.ic_my_location_24_px));
               this.getSubtitleCommand().postValue(new ViewCommand.TextCommand(R.string.LOST_PET_ADD_POST_LOCATION_CURRENT_LOCATION));
               break;
            // Unlisted types still get the geocode and snapshot started above, but no change to
            // the rows, icon or subtitle.
            default:
               break;
         }

         // Set for any stored location, so the permission branch runs only when no location is
         // stored.
         result = Unit.INSTANCE;
      }

      if (result == null) {
         this.showLoading();
         this.getErrorCommand().postValue(new ViewCommand.PermissionsRequest(Permissions.INSTANCE.getLocationPermissions()));
      }

   }

   /**
    * Shows loading and, only when no location is stored, stores a DTO built from latLng, stamped
    * with System.currentTimeMillis. It cancels any earlier request, then queues a request whose
    * callbacks are this object's onResponse and onFailure.
    */
   private final void reverseGeocode(LatLng latLng) {
      this.showLoading();
      if (this.location.getValue() == null) {
         this.location.setValue(new LocationDto(new LocationDetailsDto(latLng.getLatitude(), latLng.getLongitude(), 0.0D, latLng.getAltitude(), System.currentTimeMillis()), ""));
      }
      Point point = Point.fromLngLat(latLng.getLongitude(), latLng.getLatitude());
      // The token and base URL come from the system properties melmeno.geocoding.token and
      // melmeno.geocoding.url, with fallbacks when they are unset. The query is one point, limited
      // to address results.
      MapboxGeocoding request = MapboxGeocoding.builder().accessToken(System.getProperty("melmeno.geocoding.token", "YOUR_MAPBOX_ACCESS_TOKEN"))
            .baseUrl(System.getProperty("melmeno.geocoding.url", Constants.BASE_API_URL))
            .query(point).geocodingTypes("address").build();
      // The earlier call is cancelled first so that an older reply does not arrive after the newer
      // one; onFailure returns early for cancelled calls.
      if (this.geocodingRequest != null) {
         this.geocodingRequest.cancelCall();
      }
      this.geocodingRequest = request;
      if (request != null) {
         request.enqueueCall(this);
      }

   }

   /**
    * Asks the location provider for one device location. On success, the location replaces the
    * stored one, the action is enabled, the spinner is shown, the view switches to
    * current-location mode, and geocoding and a snapshot start. When the provider returns null,
    * the action is disabled, the spinner and address row are hidden, and the location button is
    * shown.
    */
   private final void loadLocation() {
      this.requestCurrentLocation(details -> {
         this.hideLoading();
         this.getSpinnerVisibility().postValue(new ViewCommand.ResIdCommand(View.VISIBLE));
         this.getLoadingCommand().postValue(new ViewCommand.EnabledCommand(true));
         // reverseGeocode a few lines below keeps this value.
         this.location.setValue(new LocationDto(details, ""));
         this.getLastSeenVisibility().postValue(new ViewCommand.ResIdCommand(View.GONE));
         this.getCurrentLocationVisibility().postValue(new ViewCommand.ResIdCommand(View.VISIBLE));
         this.getIconCommand().postValue(new ViewCommand.SetProgressCommand(R.drawable.ic_my_location_24_px));
         this.getSubtitleCommand().postValue(new ViewCommand.TextCommand(R.string.LOST_PET_ADD_POST_LOCATION_CURRENT_LOCATION));
         this.reverseGeocode(new LatLng(details.getLatitude(), details.getLongitude()));
         this.updateMapSnapshot(new LatLng(details.getLatitude(), details.getLongitude()));
         return Unit.INSTANCE;
      }, () -> {
         // No geocoding or snapshot starts on this path, so the hideLoading call here is the last
         // loading change.
         this.hideLoading();
         this.getLoadingCommand().postValue(new ViewCommand.EnabledCommand(false));
         this.getSpinnerVisibility().postValue(new ViewCommand.ResIdCommand(View.GONE));
         this.getAddressVisibility().postValue(new ViewCommand.ResIdCommand(View.GONE));
         this.getLocationButtonVisibility().postValue(new ViewCommand.ResIdCommand(View.VISIBLE));
         return Unit.INSTANCE;
      });
   }

   /**
    * Passes the callbacks in swapped order to match the LocationCallback constructor, which takes
    * onNoLocation first.
    */
   private final void requestCurrentLocation(Function1<? super LocationDetailsDto, Unit> onLocation, Function0<Unit> onNoLocation) {
      this.locationManager.requestLocation(new LocationCallback(onNoLocation, onLocation));
   }

   /**
    * Each getter below returns the stream held by its Lazy; the first call creates it through the
    * matching factory, and later calls return that same instance.
    */
   private final EventLiveData<ViewCommand.TextCommand> getTitleCommand() {
      return (EventLiveData)this.titleCommand$delegate.getValue();
   }

   private final EventLiveData<ViewCommand.TextCommand> getDescriptionCommand() {
      return (EventLiveData)this.descriptionCommand$delegate.getValue();
   }

   private final EventLiveData<ViewCommand.TextCommand> getAddressCommand() {
      return (EventLiveData)this.addressCommand$delegate.getValue();
   }

   private final EventLiveData<ViewCommand.SetProgressCommand> getIconCommand() {
      return (EventLiveData)this.iconCommand$delegate.getValue();
   }

   private final EventLiveData<ViewCommand.TextCommand> getSubtitleCommand() {
      return (EventLiveData)this.subtitleCommand$delegate.getValue();
   }

   private final EventLiveData<ViewCommand.ResIdCommand> getAddressVisibility() {
      return (EventLiveData)this.addressVisibility$delegate.getValue();
   }

   private final EventLiveData<ViewCommand.ResIdCommand> getSpinnerVisibility() {
      return (EventLiveData)this.spinnerVisibility$delegate.getValue();
   }

   private final EventLiveData<ViewCommand.ResIdCommand> getLocationButtonVisibility() {
      return (EventLiveData)this.locationButtonVisibility$delegate.getValue();
   }

   private final EventLiveData<ViewCommand.ResIdCommand> getCurrentLocationVisibility() {
      return (EventLiveData)this.currentLocationVisibility$delegate.getValue();
   }

   private final EventLiveData<ViewCommand.ResIdCommand> getLastSeenVisibility() {
      return (EventLiveData)this.lastSeenVisibility$delegate.getValue();
   }

   private final EventLiveData<Bitmap> getMapSnapshotCommand() {
      return (EventLiveData)this.mapSnapshotCommand$delegate.getValue();
   }

   private final EventLiveData<LocationDto> getLocationCommand() {
      return (EventLiveData)this.locationCommand$delegate.getValue();
   }

   private final EventLiveData<ViewCommand.EnabledCommand> getLoadingCommand() {
      return (EventLiveData)this.loadingCommand$delegate.getValue();
   }

   private final EventLiveData<ViewCommand.PermissionsRequest> getErrorCommand() {
      return (EventLiveData)this.errorCommand$delegate.getValue();
   }

   private final EventLiveData<ViewCommand.ShowPopupCommand> getRationalePopupCommand() {
      return (EventLiveData)this.rationalePopupCommand$delegate.getValue();
   }

   private final EventLiveData<ViewCommand.ShowPopupCommand> getDeniedPopupCommand() {
      return (EventLiveData)this.deniedPopupCommand$delegate.getValue();
   }

   /**
    * Checks its three dependencies for null, then creates empty state. No stream exists until its
    * getter is first called, and no location is requested until a loading entry point runs.
    */
   public TelroNiaLocationViewModelImpl(MelmenoApplication application, LocationProvider locationManager, Clock systemClock) {
      super();
      Intrinsics.checkNotNullParameter(application, "application");
      Intrinsics.checkNotNullParameter(locationManager, "locationManager");
      Intrinsics.checkNotNullParameter(systemClock, "systemClock");
      this.application = application;
      this.locationManager = locationManager;
      this.systemClock = systemClock;
      this.flowContext = new MutableLiveData<>();
      this.petName = new MutableLiveData<>();
      this.location = new MutableLiveData<>();
      this.mapSnapshot = new MutableLiveData<>();
      this.mapHeight = new MutableLiveData<>();
      this.mapWidth = new MutableLiveData<>();
      // Each factory's shared INSTANCE is the Lazy initializer, and lazy runs it at most once.
      this.titleCommand$delegate = LazyKt.lazy(TitleCommandFactory.INSTANCE);
      this.descriptionCommand$delegate = LazyKt.lazy(DescriptionCommandFactory.INSTANCE);
      this.addressCommand$delegate = LazyKt.lazy(AddressCommandFactory.INSTANCE);
      this.iconCommand$delegate = LazyKt.lazy(IconCommandFactory.INSTANCE);
      this.subtitleCommand$delegate = LazyKt.lazy(SubtitleCommandFactory.INSTANCE);
      this.addressVisibility$delegate = LazyKt.lazy(AddressVisibilityFactory.INSTANCE);
      this.spinnerVisibility$delegate = LazyKt.lazy(SpinnerVisibilityFactory.INSTANCE);
      this.locationButtonVisibility$delegate = LazyKt.lazy(LocationButtonVisibilityFactory.INSTANCE);
      this.currentLocationVisibility$delegate = LazyKt.lazy(CurrentLocationVisibilityFactory.INSTANCE);
      this.lastSeenVisibility$delegate = LazyKt.lazy(LastSeenVisibilityFactory.INSTANCE);
      this.mapSnapshotCommand$delegate = LazyKt.lazy(MapSnapshotCommandFactory.INSTANCE);
      this.locationCommand$delegate = LazyKt.lazy(LocationCommandFactory.INSTANCE);
      this.loadingCommand$delegate = LazyKt.lazy(LoadingCommandFactory.INSTANCE);
      this.errorCommand$delegate = LazyKt.lazy(ErrorCommandFactory.INSTANCE);
      this.rationalePopupCommand$delegate = LazyKt.lazy(RationalePopupCommandFactory.INSTANCE);
      this.deniedPopupCommand$delegate = LazyKt.lazy(DeniedPopupCommandFactory.INSTANCE);
   }
}
