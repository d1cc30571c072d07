/*
 * Binds the views of a beacon item whose root is a ConstraintLayout: the holder, low-battery, map,
 * message and increase images, a name label, a distance indicator and a pet actions view. inflate
 * builds the beacon_holder layout and passes it to bind. bind looks up each child id in a fixed
 * order and throws on the first missing one, so callers get either a fully filled binding or an
 * exception. The container field and the root are the same ConstraintLayout.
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

import com.bralator.melmeno.R;
import com.bralator.melmeno.beacon.view.BeaconDistanceIndicatorView;
import com.bralator.melmeno.pet_map.map.ui.PetActionsButtonsView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BeaconHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * This is the same object as root. bind casts rootView rather than looking it up, because
   * ViewBindings.findChildViewById searches only below the view it is given and never returns that
   * view itself.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView holderImage;

  @NonNull
  public final ImageView lowBatteryImage;

  @NonNull
  public final ImageView mapImage;

  @NonNull
  public final ImageView messageImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final BeaconDistanceIndicatorView distanceIndicator;

  @NonNull
  public final ImageView increaseIcon;

  @NonNull
  public final PetActionsButtonsView actionsButtonsView;

  private BeaconHolderBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout container, @NonNull ImageView holderImage,
      @NonNull ImageView lowBatteryImage, @NonNull ImageView mapImage,
      @NonNull ImageView messageImage, @NonNull TextView nameText,
      @NonNull BeaconDistanceIndicatorView distanceIndicator, @NonNull ImageView increaseIcon,
      @NonNull PetActionsButtonsView actionsButtonsView) {
    this.root = root;
    this.container = container;
    this.holderImage = holderImage;
    this.lowBatteryImage = lowBatteryImage;
    this.mapImage = mapImage;
    this.messageImage = messageImage;
    this.nameText = nameText;
    this.distanceIndicator = distanceIndicator;
    this.increaseIcon = increaseIcon;
    this.actionsButtonsView = actionsButtonsView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static BeaconHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToParent false so the parent still supplies its layout
    // params, and is then added by hand. When attachToParent is true the parent must be non-null,
    // or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.beacon_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BeaconHolderBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the error can name the missing one.
    int id;
    missingId: {
      // The cast comes first, so a root that is not a ConstraintLayout fails with a
      // ClassCastException before any id lookup runs.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.beaconHolderImage;
      ImageView holderImage = ViewBindings.findChildViewById(rootView, id);
      if (holderImage == null) {
        break missingId;
      }

      id = R.id.beaconHolderLowBattery;
      ImageView lowBatteryImage = ViewBindings.findChildViewById(rootView, id);
      if (lowBatteryImage == null) {
        break missingId;
      }

      // Example: if the map image id is absent, the break leaves id at
      // R.id.beaconHolderMapImageView. The holder and low-battery images found so far are dropped,
      // and the thrown message names that id.
      id = R.id.beaconHolderMapImageView;
      ImageView mapImage = ViewBindings.findChildViewById(rootView, id);
      if (mapImage == null) {
        break missingId;
      }

      id = R.id.beaconHolderMessage;
      ImageView messageImage = ViewBindings.findChildViewById(rootView, id);
      if (messageImage == null) {
        break missingId;
      }

      id = R.id.beaconHolderName;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.distanceIndicator;
      BeaconDistanceIndicatorView distanceIndicator = ViewBindings.findChildViewById(rootView, id);
      if (distanceIndicator == null) {
        break missingId;
      }

      id = R.id.increaseIcon;
      ImageView increaseIcon = ViewBindings.findChildViewById(rootView, id);
      if (increaseIcon == null) {
        break missingId;
      }

      id = R.id.petActionsButtonView;
      PetActionsButtonsView actionsButtonsView = ViewBindings.findChildViewById(rootView, id);
      if (actionsButtonsView == null) {
        break missingId;
      }

      return new BeaconHolderBinding((ConstraintLayout) rootView, container, holderImage,
          lowBatteryImage, mapImage, messageImage, nameText, distanceIndicator, increaseIcon,
          actionsButtonsView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
