/*
 * Inflates or wraps a list holder layout with an image and two text views, one for a name and one
 * for a status, under a ConstraintLayout root. inflate builds the view tree without attaching it,
 * optionally adds it to parent, and passes it to bind, which resolves the three children by id in
 * order.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.melmeno.R;

public final class PetsNearbyItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView nearbyImage;

  @NonNull
  public final TextView petNameTextView;

  @NonNull
  public final TextView statusTextView;

  private PetsNearbyItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView nearbyImage, @NonNull TextView petNameTextView,
      @NonNull TextView statusTextView) {
    this.rootView = rootView;
    this.nearbyImage = nearbyImage;
    this.petNameTextView = petNameTextView;
    this.statusTextView = statusTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PetsNearbyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the holder root; parent then serves only for
    // generating layout params, plus addView when attachToParent is true, in which case it must be
    // non-null.
    View root = inflater.inflate(R.layout.pets_nearby_list_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PetsNearbyItemBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.nearbyImage;
      ImageView nearbyImage = ViewBindings.findChildViewById(rootView, id);
      if (nearbyImage == null) {
        break missingId;
      }

      id = R.id.petNameTextView;
      TextView petNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (petNameTextView == null) {
        break missingId;
      }

      id = R.id.statusTextView;
      TextView statusTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusTextView == null) {
        break missingId;
      }

      return new PetsNearbyItemBinding((ConstraintLayout) rootView, nearbyImage, petNameTextView,
          statusTextView);
    }
    // id holds the last id assigned before the break, for example R.id.statusTextView when the
    // image and name views exist but the status view does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
