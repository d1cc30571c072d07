/*
 * Holds the pet_last_location_view layout. inflate creates it and optionally adds it to a parent,
 * and bind finds the single ImageView under the ConstraintLayout root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.melmeno.R;

public final class PetLastLocationViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up under R.id.petImageView; the field name drops the View suffix.
   */
  @NonNull
  public final ImageView petImage;

  private PetLastLocationViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView petImage) {
    this.rootView = rootView;
    this.petImage = petImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PetLastLocationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent makes addView throw NullPointerException. Otherwise
    // the parent only supplies the root's layout params.
    View root = inflater.inflate(R.layout.pet_last_location_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PetLastLocationViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.petImageView;
      ImageView petImage = ViewBindings.findChildViewById(rootView, id);
      if (petImage == null) {
        break missingId;
      }

      // Reached only once the ImageView is found. The cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new PetLastLocationViewBinding((ConstraintLayout) rootView, petImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
