/*
 * Binds the map_pet_bottom_bar layout to nine child views under a ConstraintLayout root. Five are
 * platform widgets: a FrameLayout, two nested ConstraintLayouts, an ImageView and a TextView. Four
 * are custom views: banner, action buttons, walk data and distance indicator. inflate builds the
 * tree and passes it to bind, which looks up every id in a fixed order and either fills the
 * private constructor or throws naming the first id not found. The custom views are only held
 * here; none of their methods are called.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.melmeno.R;
import com.bralator.melmeno.beacon.view.BeaconDistanceIndicatorView;
import com.bralator.melmeno.pet_map.map.ui.PetActionsButtonsView;
import com.bralator.melmeno.pet_map.map.ui.PetMapBottomBarBannerView;
import com.bralator.melmeno.pet_map.map.ui.PetMapWalkDataView;

public final class MapPetBottomBarBinding implements ViewBinding {
  /**
   * The outer root, distinct from the two nested ConstraintLayouts baseInfo and detailsContainer,
   * which are found by id inside it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout addActivityIcon;

  @NonNull
  public final PetMapBottomBarBannerView bannerView;

  /**
   * ViewBindings.findChildViewById searches the root's children, so this lookup cannot resolve to
   * the root itself even though both have the same class.
   */
  @NonNull
  public final ConstraintLayout baseInfo;

  @NonNull
  public final ConstraintLayout detailsContainer;

  @NonNull
  public final ImageView petAvatar;

  @NonNull
  public final TextView petName;

  @NonNull
  public final PetActionsButtonsView actionsButtonsView;

  @NonNull
  public final PetMapWalkDataView walkDataView;

  @NonNull
  public final BeaconDistanceIndicatorView distanceIndicator;

  /**
   * Private; bind calls it only after all nine views have been found.
   */
  private MapPetBottomBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout addActivityIcon, @NonNull PetMapBottomBarBannerView bannerView,
      @NonNull ConstraintLayout baseInfo, @NonNull ConstraintLayout detailsContainer,
      @NonNull ImageView petAvatar, @NonNull TextView petName,
      @NonNull PetActionsButtonsView actionsButtonsView, @NonNull PetMapWalkDataView walkDataView,
      @NonNull BeaconDistanceIndicatorView distanceIndicator) {
    this.rootView = rootView;
    this.addActivityIcon = addActivityIcon;
    this.bannerView = bannerView;
    this.baseInfo = baseInfo;
    this.detailsContainer = detailsContainer;
    this.petAvatar = petAvatar;
    this.petName = petName;
    this.actionsButtonsView = actionsButtonsView;
    this.walkDataView = walkDataView;
    this.distanceIndicator = distanceIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapPetBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is set to false so the call returns the bottom bar root rather than the parent. The
    // parent still supplies layout params, and attaching is done separately.
    View root = inflater.inflate(R.layout.map_pet_bottom_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapPetBottomBarBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    // If only tagDistanceIndicator is absent, all eight earlier lookups run first and the error
    // names it. If mapBottomBarPetAvatar is also missing, the avatar is reported instead and the
    // indicator is never searched.
    missingId: {
      id = R.id.addActivityIcon;
      FrameLayout addActivityIcon = ViewBindings.findChildViewById(rootView, id);
      if (addActivityIcon == null) {
        break missingId;
      }

      id = R.id.bannerView;
      PetMapBottomBarBannerView bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.baseInfo;
      ConstraintLayout baseInfo = ViewBindings.findChildViewById(rootView, id);
      if (baseInfo == null) {
        break missingId;
      }

      id = R.id.detailsContainer;
      ConstraintLayout detailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailsContainer == null) {
        break missingId;
      }

      id = R.id.mapBottomBarPetAvatar;
      ImageView petAvatar = ViewBindings.findChildViewById(rootView, id);
      if (petAvatar == null) {
        break missingId;
      }

      id = R.id.mapBottomBarPetName;
      TextView petName = ViewBindings.findChildViewById(rootView, id);
      if (petName == null) {
        break missingId;
      }

      id = R.id.petActionsButtonView;
      PetActionsButtonsView actionsButtonsView = ViewBindings.findChildViewById(rootView, id);
      if (actionsButtonsView == null) {
        break missingId;
      }

      id = R.id.petWalkDataView;
      PetMapWalkDataView walkDataView = ViewBindings.findChildViewById(rootView, id);
      if (walkDataView == null) {
        break missingId;
      }

      id = R.id.tagDistanceIndicator;
      // The field names differ from their ids here and for petAvatar, petName, actionsButtonsView
      // and walkDataView. A renamed layout id must be changed on its lookup line; renaming the
      // field alone is not enough.
      BeaconDistanceIndicatorView distanceIndicator = ViewBindings.findChildViewById(rootView, id);
      if (distanceIndicator == null) {
        break missingId;
      }

      // Requires the layout's root element to be a ConstraintLayout; otherwise the cast throws
      // ClassCastException.
      return new MapPetBottomBarBinding((ConstraintLayout) rootView, addActivityIcon, bannerView,
          baseInfo, detailsContainer, petAvatar, petName, actionsButtonsView, walkDataView,
          distanceIndicator);
    }
    // Turns the id of the failed lookup into its resource name, so the message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
