/*
 * Holds typed references to the views of the pet weight layout: header and description text views,
 * a next button, a MaterialNumberPicker and two Guideline views under a ConstraintLayout root.
 * bind() takes an already inflated root, finds each of the six children by ID in a fixed order and
 * throws a NullPointerException naming the first missing one; otherwise it returns a binding whose
 * fields are all non-null.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.stephenvinouze.materialnumberpickercore.MaterialNumberPicker;
import com.bralator.melmeno.R;

public final class PetWeightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView petWeightDescription;

  /**
   * Guidelines are invisible positioning views in ConstraintLayout, yet they are bound and checked
   * like any other child, so removing one from the layout makes bind throw.
   */
  @NonNull
  public final Guideline petWeightGuidelineEnd;

  @NonNull
  public final Guideline petWeightGuidelineStart;

  @NonNull
  public final TextView petWeightHeader;

  @NonNull
  public final Button petWeightNextButton;

  @NonNull
  public final MaterialNumberPicker petWeightNumberPicker;

  private PetWeightBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView petWeightDescription, @NonNull Guideline petWeightGuidelineEnd,
      @NonNull Guideline petWeightGuidelineStart, @NonNull TextView petWeightHeader,
      @NonNull Button petWeightNextButton, @NonNull MaterialNumberPicker petWeightNumberPicker) {
    this.rootView = rootView;
    this.petWeightDescription = petWeightDescription;
    this.petWeightGuidelineEnd = petWeightGuidelineEnd;
    this.petWeightGuidelineStart = petWeightGuidelineStart;
    this.petWeightHeader = petWeightHeader;
    this.petWeightNextButton = petWeightNextButton;
    this.petWeightNumberPicker = petWeightNumberPicker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PetWeightBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup ID is R.id.petWeightDescrtiption as spelled, and the exception message would
      // report that entry name, not the field name.
      id = R.id.petWeightDescrtiption;
      TextView petWeightDescription = ViewBindings.findChildViewById(rootView, id);
      if (petWeightDescription == null) {
        break missingId;
      }

      id = R.id.petWeightGuidelineEnd;
      Guideline petWeightGuidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (petWeightGuidelineEnd == null) {
        break missingId;
      }

      id = R.id.petWeightGuidelineStart;
      Guideline petWeightGuidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (petWeightGuidelineStart == null) {
        break missingId;
      }

      id = R.id.petWeightHeader;
      TextView petWeightHeader = ViewBindings.findChildViewById(rootView, id);
      if (petWeightHeader == null) {
        break missingId;
      }

      id = R.id.petWeightNextButton;
      Button petWeightNextButton = ViewBindings.findChildViewById(rootView, id);
      if (petWeightNextButton == null) {
        break missingId;
      }

      id = R.id.petWeightNumberPicker;
      // The generic lookup is cast to MaterialNumberPicker at this assignment, so a view of
      // another type here throws ClassCastException instead of being reported as missing.
      MaterialNumberPicker petWeightNumberPicker = ViewBindings.findChildViewById(rootView, id);
      if (petWeightNumberPicker == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed.
      return new PetWeightBinding((ConstraintLayout) rootView, petWeightDescription,
          petWeightGuidelineEnd, petWeightGuidelineStart, petWeightHeader, petWeightNextButton,
          petWeightNumberPicker);
    }
    // If both the header and the picker are absent, for example, id is petWeightHeader, because
    // the lookups stop at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
