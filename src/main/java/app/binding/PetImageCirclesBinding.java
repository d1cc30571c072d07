/*
 * Binds an existing view tree holding a pet image and two frame containers. bind looks up the left
 * circle, the image and the right circle in that order. A binding is returned only when all three
 * are present; otherwise bind throws with the resource name of the first absent id.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.melmeno.R;

public final class PetImageCirclesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout leftCircle;

  @NonNull
  public final ImageView petImage;

  @NonNull
  public final FrameLayout rightCircle;

  private PetImageCirclesBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout leftCircle, @NonNull ImageView petImage,
      @NonNull FrameLayout rightCircle) {
    this.rootView = rootView;
    this.leftCircle = leftCircle;
    this.petImage = petImage;
    this.rightCircle = rightCircle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PetImageCirclesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // If the left circle is absent, neither later id is searched, and the message names
      // leftCircle even when the others are absent too.
      id = R.id.leftCircle;
      FrameLayout leftCircle = ViewBindings.findChildViewById(rootView, id);
      if (leftCircle == null) {
        break missingId;
      }

      id = R.id.petImage;
      ImageView petImage = ViewBindings.findChildViewById(rootView, id);
      if (petImage == null) {
        break missingId;
      }

      id = R.id.rightCircle;
      FrameLayout rightCircle = ViewBindings.findChildViewById(rootView, id);
      if (rightCircle == null) {
        break missingId;
      }

      return new PetImageCirclesBinding((ConstraintLayout) rootView, leftCircle, petImage,
          rightCircle);
    }
    // getResourceName converts the stored id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
