/*
 * Binds an already inflated frame layout to typed references for its two image children, the
 * background and the pet image. Only bind is offered, so the caller inflates the layout and passes
 * its FrameLayout root; bind looks up both children by id and throws if either is absent.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.melmeno.R;

public final class AddPetImageHolderBinding implements ViewBinding {
  /**
   * The root view of the inflated binding hierarchy.
   */
  @NonNull
  private final FrameLayout root;

  /**
   * Background for the pet image.
   */
  @NonNull
  public final ImageView backgroundImage;

  /**
   * A pet's image.
   */
  @NonNull
  public final ImageView petImage;

  private AddPetImageHolderBinding(@NonNull FrameLayout root, @NonNull ImageView backgroundImage,
      @NonNull ImageView petImage) {
    this.root = root;
    this.backgroundImage = backgroundImage;
    this.petImage = petImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static AddPetImageHolderBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before the lookup, so breaking out of this block leaves id set
    // to the first child that was not found.
    missingId: {
      id = R.id.addPetImageHolderBackground;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.addPetImageHolderPetImageView;
      ImageView petImage = ViewBindings.findChildViewById(rootView, id);
      if (petImage == null) {
        break missingId;
      }

      // The root is cast without a lookup, so a root that is not a FrameLayout fails here with a
      // ClassCastException.
      return new AddPetImageHolderBinding((FrameLayout) rootView, backgroundImage, petImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
