/*
 * Binds an inflated location-selection screen with six children: a map view, a pin image, a
 * confirm button, a list of locations and two embedded components. The two components, the
 * out-of-bounds component and the missing-location banner, are each wrapped in their own binding.
 * bind checks the six children one by one, binds each embedded component as soon as it is found,
 * and returns only when all six exist. No inflate method is offered, so the caller inflates the
 * layout.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mapbox.mapboxsdk.maps.MapView;
import com.bralator.melmeno.R;
import com.bralator.melmeno.databinding.MissingLocationBannerBinding;

public final class LocationMapBinding implements ViewBinding {
  /**
   * The root view of the inflated binding hierarchy.
   */
  @NonNull
  private final ConstraintLayout root;

  /**
   * A button to confirm a location in the location map.
   */
  @NonNull
  public final Button confirmButton;

  /**
   * The location selection map.
   */
  @NonNull
  public final MapView mapView;

  /**
   * The out-of-bounds location component.
   */
  @NonNull
  public final OutBoundsBinding outBoundsComponent;

  /**
   * A list of locations.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The missing location banner.
   */
  @NonNull
  public final MissingLocationBannerBinding missingBanner;

  /**
   * A pin representing a selected location.
   */
  @NonNull
  public final ImageView pinImage;

  private LocationMapBinding(@NonNull ConstraintLayout root, @NonNull Button confirmButton,
      @NonNull MapView mapView, @NonNull OutBoundsBinding outBoundsComponent,
      @NonNull RecyclerView recyclerView, @NonNull MissingLocationBannerBinding missingBanner,
      @NonNull ImageView pinImage) {
    this.root = root;
    this.confirmButton = confirmButton;
    this.mapView = mapView;
    this.outBoundsComponent = outBoundsComponent;
    this.recyclerView = recyclerView;
    this.missingBanner = missingBanner;
    this.pinImage = pinImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LocationMapBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order the constructor takes its arguments. A layout missing several
      // children reports only the first in this order, so the confirm button is reported before
      // the map.
      id = R.id.locationFabConfirm;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.locationMapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.locationOutBoundsComponent;
      View outBoundsComponent = ViewBindings.findChildViewById(rootView, id);
      if (outBoundsComponent == null) {
        break missingId;
      }
      // The nested binding is built before the later lookups run. Its bind therefore still happens
      // when a later child, such as the pin image, turns out to be missing and the whole bind
      // throws.
      OutBoundsBinding binding_outBoundsComponent = OutBoundsBinding.bind(outBoundsComponent);

      id = R.id.locationRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.missingLocationBanner;
      View missingBanner = ViewBindings.findChildViewById(rootView, id);
      if (missingBanner == null) {
        break missingId;
      }
      // This binding class comes from a different package than OutBoundsBinding, but it is used
      // the same way: it is bound from the child view found just above.
      MissingLocationBannerBinding binding_missingBanner = MissingLocationBannerBinding.bind(missingBanner);

      id = R.id.pinImageView;
      ImageView pinImage = ViewBindings.findChildViewById(rootView, id);
      if (pinImage == null) {
        break missingId;
      }

      return new LocationMapBinding((ConstraintLayout) rootView, confirmButton, mapView,
          binding_outBoundsComponent, recyclerView, binding_missingBanner, pinImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
