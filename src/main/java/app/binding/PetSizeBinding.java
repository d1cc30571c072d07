/*
 * Binds a ConstraintLayout holding three size choices, each a LinearLayout container with its own
 * ImageView, to six typed fields. inflate creates R.layout.pet_size_view and forwards the root to
 * bind. bind checks the six children in the order large, medium, small, each container before its
 * image, and throws naming the first missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.melmeno.R;

/**
 * Only the inflate overload that takes a parent exists here. Callers with no parent pass null
 * together with attachToParent false.
 */
public final class PetSizeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Containers and images are separate views with their own IDs, so a layout with a container but
   * no matching image still fails bind.
   */
  @NonNull
  public final LinearLayout sizeLargeContainer;

  @NonNull
  public final ImageView sizeLargeImage;

  @NonNull
  public final LinearLayout sizeMediumContainer;

  @NonNull
  public final ImageView sizeMediumImage;

  @NonNull
  public final LinearLayout sizeSmallContainer;

  @NonNull
  public final ImageView sizeSmallImage;

  private PetSizeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout sizeLargeContainer, @NonNull ImageView sizeLargeImage,
      @NonNull LinearLayout sizeMediumContainer, @NonNull ImageView sizeMediumImage,
      @NonNull LinearLayout sizeSmallContainer, @NonNull ImageView sizeSmallImage) {
    this.rootView = rootView;
    this.sizeLargeContainer = sizeLargeContainer;
    this.sizeLargeImage = sizeLargeImage;
    this.sizeMediumContainer = sizeMediumContainer;
    this.sizeMediumImage = sizeMediumImage;
    this.sizeSmallContainer = sizeSmallContainer;
    this.sizeSmallImage = sizeSmallImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PetSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root, so bind searches the right tree,
    // while parent still supplies layout params.
    View root = inflater.inflate(R.layout.pet_size_view, parent, false);
    // When true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PetSizeBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by resource name.
    int id;
    // A failed lookup breaks to the throw with id set to the ID that failed. For example, if only
    // petSizeMediumImageView is absent, the first three lookups succeed and the message names
    // petSizeMediumImageView.
    missingId: {
      id = R.id.petSizeLarge;
      LinearLayout sizeLargeContainer = ViewBindings.findChildViewById(rootView, id);
      if (sizeLargeContainer == null) {
        break missingId;
      }

      id = R.id.petSizeLargeImageView;
      ImageView sizeLargeImage = ViewBindings.findChildViewById(rootView, id);
      if (sizeLargeImage == null) {
        break missingId;
      }

      id = R.id.petSizeMedium;
      LinearLayout sizeMediumContainer = ViewBindings.findChildViewById(rootView, id);
      if (sizeMediumContainer == null) {
        break missingId;
      }

      id = R.id.petSizeMediumImageView;
      ImageView sizeMediumImage = ViewBindings.findChildViewById(rootView, id);
      if (sizeMediumImage == null) {
        break missingId;
      }

      id = R.id.petSizeSmall;
      LinearLayout sizeSmallContainer = ViewBindings.findChildViewById(rootView, id);
      if (sizeSmallContainer == null) {
        break missingId;
      }

      id = R.id.petSizeSmallImageView;
      ImageView sizeSmallImage = ViewBindings.findChildViewById(rootView, id);
      if (sizeSmallImage == null) {
        break missingId;
      }

      // The cast requires the root of R.layout.pet_size_view, or of any view passed in directly,
      // to be a ConstraintLayout.
      return new PetSizeBinding((ConstraintLayout) rootView, sizeLargeContainer, sizeLargeImage,
          sizeMediumContainer, sizeMediumImage, sizeSmallContainer, sizeSmallImage);
    }
    // getResourceName turns the int ID into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
