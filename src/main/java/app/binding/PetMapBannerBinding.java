/*
 * Binds the banner on the pet map's bottom bar: a title, a description, an inner banner container
 * and a close container, all below a ConstraintLayout root. inflate builds
 * R.layout.pet_map_bottom_bar_banner_view and passes it to bind. bind looks the four views up in
 * order and returns a binding only when all are present. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.melmeno.R;

public final class PetMapBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bannerDescription;

  @NonNull
  public final TextView bannerTitle;

  /**
   * A child container found by its own id, distinct from the root that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout bannerView;

  /**
   * Holds the close tap area as a FrameLayout; nothing here attaches a listener, so dismissing the
   * banner is up to the caller.
   */
  @NonNull
  public final FrameLayout closeContainer;

  private PetMapBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bannerDescription, @NonNull TextView bannerTitle,
      @NonNull ConstraintLayout bannerView, @NonNull FrameLayout closeContainer) {
    this.rootView = rootView;
    this.bannerDescription = bannerDescription;
    this.bannerTitle = bannerTitle;
    this.bannerView = bannerView;
    this.closeContainer = closeContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PetMapBannerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach false and added by hand below, so layout parameters come
    // from parent even when the caller attaches it later.
    View root = inflater.inflate(R.layout.pet_map_bottom_bar_banner_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PetMapBannerBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bannerDescription;
      TextView bannerDescription = ViewBindings.findChildViewById(rootView, id);
      if (bannerDescription == null) {
        break missingId;
      }

      id = R.id.bannerTitle;
      TextView bannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (bannerTitle == null) {
        break missingId;
      }

      id = R.id.bannerView;
      ConstraintLayout bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.closeContainer;
      FrameLayout closeContainer = ViewBindings.findChildViewById(rootView, id);
      if (closeContainer == null) {
        break missingId;
      }

      return new PetMapBannerBinding((ConstraintLayout) rootView, bannerDescription, bannerTitle,
          bannerView, closeContainer);
    }
    // With bannerView absent but both texts present, id holds R.id.bannerView at this point, and
    // that name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
