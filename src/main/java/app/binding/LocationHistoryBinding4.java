/*
 * Binds a location-history layout that holds a Mapbox MapView and an included user-location block.
 * bind finds the map first, then the include's root view, and wraps that root with
 * MapLocationBinding.bind. Callers therefore reach the include through a nested binding rather
 * than through a raw view.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mapbox.mapboxsdk.maps.MapView;
import com.bralator.melmeno.R;

/** View binding for the location history layout. */
public final class LocationHistoryBinding4 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /** Mapbox map of the location history. */
  @NonNull
  public final MapView mapView;

  /** Included user-location component. */
  @NonNull
  public final MapLocationBinding userLocationComponent;

  private LocationHistoryBinding4(@NonNull ConstraintLayout rootView, @NonNull MapView mapView,
      @NonNull MapLocationBinding userLocationComponent) {
    this.rootView = rootView;
    this.mapView = mapView;
    this.userLocationComponent = userLocationComponent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationHistoryBinding4 bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.locationHistoryMapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.userLocationComponent;
      // The include is fetched as a plain View and handed whole to MapLocationBinding.bind; only
      // the include's root is null-checked here, and a null reports userLocationComponent as the
      // missing id.
      View userLocationComponent = ViewBindings.findChildViewById(rootView, id);
      if (userLocationComponent == null) {
        break missingId;
      }
      MapLocationBinding binding_userLocationComponent = MapLocationBinding.bind(userLocationComponent);

      // Both the map and the nested binding are non-null by this point. The outer root must be a
      // ConstraintLayout for the cast to succeed.
      return new LocationHistoryBinding4((ConstraintLayout) rootView, mapView,
          binding_userLocationComponent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
