/*
 * Binds a walk summary: a ConstraintLayout root holding a Mapbox MapView, two image views, a
 * picture container and text views for titles, the pet name, date, distance, duration, pee and
 * poo. bind resolves all fourteen ids in alphabetical order and constructs the binding only after
 * every one is found; otherwise it throws a NullPointerException naming the first missing id. The
 * binding only holds the MapView reference and calls none of its methods.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.mapbox.mapboxsdk.maps.MapView;
import com.bralator.melmeno.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WalkSummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView distanceTitle;

  /**
   * bind requires both mapView and noMapImageView, so a layout holding only one of them fails.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final ImageView noMapImageView;

  @NonNull
  public final TextView peeTitle;

  @NonNull
  public final ImageView petImage;

  @NonNull
  public final TextView petName;

  @NonNull
  public final FrameLayout pictureContainer;

  @NonNull
  public final TextView poopTitle;

  @NonNull
  public final TextView timeTitle;

  @NonNull
  public final TextView walkDate;

  @NonNull
  public final TextView walkDistance;

  @NonNull
  public final TextView walkDuration;

  @NonNull
  public final TextView walkPee;

  @NonNull
  public final TextView walkPoo;

  /**
   * Stores the fourteen views as given. The argument order matches the call in bind and must stay
   * in step with it, because many parameters share the TextView type and a swapped pair would
   * still compile.
   */
  private WalkSummaryBinding(@NonNull ConstraintLayout rootView, @NonNull TextView distanceTitle,
      @NonNull MapView mapView, @NonNull ImageView noMapImageView, @NonNull TextView peeTitle,
      @NonNull ImageView petImage, @NonNull TextView petName,
      @NonNull FrameLayout pictureContainer, @NonNull TextView poopTitle,
      @NonNull TextView timeTitle, @NonNull TextView walkDate, @NonNull TextView walkDistance,
      @NonNull TextView walkDuration, @NonNull TextView walkPee, @NonNull TextView walkPoo) {
    this.rootView = rootView;
    this.distanceTitle = distanceTitle;
    this.mapView = mapView;
    this.noMapImageView = noMapImageView;
    this.peeTitle = peeTitle;
    this.petImage = petImage;
    this.petName = petName;
    this.pictureContainer = pictureContainer;
    this.poopTitle = poopTitle;
    this.timeTitle = timeTitle;
    this.walkDate = walkDate;
    this.walkDistance = walkDistance;
    this.walkDuration = walkDuration;
    this.walkPee = walkPee;
    this.walkPoo = walkPoo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Example: a layout with no walkPee view passes the first twelve lookups, leaves id at
   * R.id.walkPee and throws with its resource name; walkPoo is never looked up.
   */
  @NonNull
  public static WalkSummaryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.distanceTitle;
      TextView distanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (distanceTitle == null) {
        break missingId;
      }

      id = R.id.mapView;
      // A view of another class under the mapView id throws ClassCastException here instead of
      // taking the missing-id path.
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.noMapImageView;
      ImageView noMapImageView = ViewBindings.findChildViewById(rootView, id);
      if (noMapImageView == null) {
        break missingId;
      }

      id = R.id.peeTitle;
      TextView peeTitle = ViewBindings.findChildViewById(rootView, id);
      if (peeTitle == null) {
        break missingId;
      }

      id = R.id.petImage;
      ImageView petImage = ViewBindings.findChildViewById(rootView, id);
      if (petImage == null) {
        break missingId;
      }

      id = R.id.petName;
      TextView petName = ViewBindings.findChildViewById(rootView, id);
      if (petName == null) {
        break missingId;
      }

      id = R.id.pictureContainer;
      FrameLayout pictureContainer = ViewBindings.findChildViewById(rootView, id);
      if (pictureContainer == null) {
        break missingId;
      }

      id = R.id.poopTitle;
      TextView poopTitle = ViewBindings.findChildViewById(rootView, id);
      if (poopTitle == null) {
        break missingId;
      }

      id = R.id.timeTitle;
      TextView timeTitle = ViewBindings.findChildViewById(rootView, id);
      if (timeTitle == null) {
        break missingId;
      }

      id = R.id.walkDate;
      TextView walkDate = ViewBindings.findChildViewById(rootView, id);
      if (walkDate == null) {
        break missingId;
      }

      id = R.id.walkDistance;
      TextView walkDistance = ViewBindings.findChildViewById(rootView, id);
      if (walkDistance == null) {
        break missingId;
      }

      id = R.id.walkDuration;
      TextView walkDuration = ViewBindings.findChildViewById(rootView, id);
      if (walkDuration == null) {
        break missingId;
      }

      id = R.id.walkPee;
      TextView walkPee = ViewBindings.findChildViewById(rootView, id);
      if (walkPee == null) {
        break missingId;
      }

      id = R.id.walkPoo;
      TextView walkPoo = ViewBindings.findChildViewById(rootView, id);
      if (walkPoo == null) {
        break missingId;
      }

      // The root cast runs only after all children resolve, so a ViewGroup root of another class
      // throws ClassCastException here.
      return new WalkSummaryBinding((ConstraintLayout) rootView, distanceTitle, mapView,
          noMapImageView, peeTitle, petImage, petName, pictureContainer, poopTitle, timeTitle,
          walkDate, walkDistance, walkDuration, walkPee, walkPoo);
    }
    // id still holds the last value assigned before the break, which is the id of the lookup that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
