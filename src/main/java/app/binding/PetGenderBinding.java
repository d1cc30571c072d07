/*
 * Wraps an inflated ConstraintLayout root for a step that shows a header text, a next button and a
 * custom PetGenderView, each located by id through bind. bind checks them in that order and throws
 * a NullPointerException naming the first id it cannot find; otherwise it returns a binding whose
 * fields are all non-null.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.melmeno.R;
import com.bralator.melmeno.pet.add_flow.ui.PetGenderView;

public final class PetGenderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView petGenderHeader;

  @NonNull
  public final Button petGenderNextButton;

  @NonNull
  public final PetGenderView petGenderView;

  private PetGenderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView petGenderHeader,
      @NonNull Button petGenderNextButton, @NonNull PetGenderView petGenderView) {
    this.rootView = rootView;
    this.petGenderHeader = petGenderHeader;
    this.petGenderNextButton = petGenderNextButton;
    this.petGenderView = petGenderView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PetGenderBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.petGenderHeader;
      TextView petGenderHeader = ViewBindings.findChildViewById(rootView, id);
      if (petGenderHeader == null) {
        break missingId;
      }

      id = R.id.petGenderNextButton;
      Button petGenderNextButton = ViewBindings.findChildViewById(rootView, id);
      if (petGenderNextButton == null) {
        break missingId;
      }

      id = R.id.petGenderView;
      // findChildViewById is generic, so its result is cast to PetGenderView on assignment; if the
      // view with this id is of a different class, this line throws ClassCastException instead of
      // breaking out to the missing-id path.
      PetGenderView petGenderView = ViewBindings.findChildViewById(rootView, id);
      if (petGenderView == null) {
        break missingId;
      }

      return new PetGenderBinding((ConstraintLayout) rootView, petGenderHeader, petGenderNextButton,
          petGenderView);
    }
    // If petGenderView is the only miss, the message names
    // "com.bralator.melmeno:id/petGenderView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
