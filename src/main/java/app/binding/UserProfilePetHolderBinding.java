/*
 * Inflates and binds R.layout.user_profile_pet_holder: an image and a name text under a
 * FrameLayout root. bind casts the root to FrameLayout up front and stores it both as root and as
 * layout. It then finds the image and the name by ID, returning the binding or throwing with the
 * first missing ID's resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.melmeno.R;

public final class UserProfilePetHolderBinding implements ViewBinding {
  /**
   * A FrameLayout, unlike the ConstraintLayout roots of most bindings in this package, so getRoot
   * and the cast in bind use that type.
   */
  @NonNull
  private final FrameLayout root;

  /**
   * Refers to the same view as root, set from the one cast in bind.
   */
  @NonNull
  public final FrameLayout layout;

  @NonNull
  public final ImageView petHolderImage;

  @NonNull
  public final TextView petHolderName;

  private UserProfilePetHolderBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout layout, @NonNull ImageView petHolderImage,
      @NonNull TextView petHolderName) {
    this.root = rootView;
    this.layout = layout;
    this.petHolderImage = petHolderImage;
    this.petHolderName = petHolderName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  /**
   * Passes false to inflate and attaches separately with addView. parent must be non-null when
   * attachToParent is true.
   */
  @NonNull
  public static UserProfilePetHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_profile_pet_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserProfilePetHolderBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    FrameLayout layout = (FrameLayout) rootView;
    // A root that is not a FrameLayout has already thrown ClassCastException by this point, before
    // any child search.
    int id;
    missingId: {
      id = R.id.userProfilePetHolderImage;
      ImageView petHolderImage = ViewBindings.findChildViewById(rootView, id);
      if (petHolderImage == null) {
        break missingId;
      }

      id = R.id.userProfilePetHolderName;
      TextView petHolderName = ViewBindings.findChildViewById(rootView, id);
      if (petHolderName == null) {
        break missingId;
      }

      return new UserProfilePetHolderBinding((FrameLayout) rootView, layout, petHolderImage,
          petHolderName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
