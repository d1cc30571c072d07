/*
 * Binds the pet size step from a root inflated elsewhere: a header, a description, a PetSizeView
 * and a next button. bind looks each id up in turn, casts the root to ConstraintLayout and returns
 * the binding. If an id is absent, it throws NullPointerException naming the first one.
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
import com.bralator.melmeno.pet.add_flow.ui.PetSizeView;

public final class PetSizeSelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView petSizeDescription;

  @NonNull
  public final TextView petSizeHeader;

  @NonNull
  public final Button petSizeNextButton;

  @NonNull
  public final PetSizeView petSizeView;

  /**
   * Private; only bind creates instances.
   */
  private PetSizeSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView petSizeDescription, @NonNull TextView petSizeHeader,
      @NonNull Button petSizeNextButton, @NonNull PetSizeView petSizeView) {
    this.rootView = rootView;
    this.petSizeDescription = petSizeDescription;
    this.petSizeHeader = petSizeHeader;
    this.petSizeNextButton = petSizeNextButton;
    this.petSizeView = petSizeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PetSizeSelectorBinding bind(@NonNull View rootView) {
    int id;
    // A missing child view breaks out with its id for the error below.
    missingId: {
      // The id looked up is R.id.petSizeDescrtiption exactly as written; its view is stored in the
      // petSizeDescription field.
      id = R.id.petSizeDescrtiption;
      TextView petSizeDescription = ViewBindings.findChildViewById(rootView, id);
      if (petSizeDescription == null) {
        break missingId;
      }

      id = R.id.petSizeHeader;
      TextView petSizeHeader = ViewBindings.findChildViewById(rootView, id);
      if (petSizeHeader == null) {
        break missingId;
      }

      id = R.id.petSizeNextButton;
      Button petSizeNextButton = ViewBindings.findChildViewById(rootView, id);
      if (petSizeNextButton == null) {
        break missingId;
      }

      id = R.id.petSizeView;
      // The generic result of findChildViewById is assigned to a PetSizeView, so a view with this
      // id of another type throws ClassCastException instead of breaking out.
      PetSizeView petSizeView = ViewBindings.findChildViewById(rootView, id);
      if (petSizeView == null) {
        break missingId;
      }

      // All four views were found; a root that is not a ConstraintLayout throws ClassCastException
      // here.
      return new PetSizeSelectorBinding((ConstraintLayout) rootView, petSizeDescription,
          petSizeHeader, petSizeNextButton, petSizeView);
    }
    // Reached only through a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
