/*
 * Binds a ConstraintLayout form with two header texts, a Material text input, a done button and
 * two guidelines. bind looks up all six children by id in a fixed order. When every one is found,
 * it casts the root and returns the holder; the first absent id stops the search and is reported
 * by resource name in a NullPointerException.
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

import com.google.android.material.textfield.TextInputEditText;
import com.bralator.melmeno.R;

public final class PetInfoAboutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView aboutHeader;

  /**
   * Typed as TextInputEditText, so the view with this id must be that class or a subclass;
   * findChildViewById returns it through a generic type, so a mismatch surfaces as
   * ClassCastException at the assignment in bind.
   */
  @NonNull
  public final TextInputEditText petInfoAboutEditText;

  @NonNull
  public final Button petInfoDoneButton;

  /**
   * Guidelines are bound like any other child, so removing either one from the layout makes bind
   * throw even though guidelines are not drawn.
   */
  @NonNull
  public final Guideline petInfoGuidelineEnd;

  @NonNull
  public final Guideline petInfoGuidelineStart;

  @NonNull
  public final TextView petInfoHeader;

  private PetInfoAboutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView aboutHeader,
      @NonNull TextInputEditText petInfoAboutEditText, @NonNull Button petInfoDoneButton,
      @NonNull Guideline petInfoGuidelineEnd, @NonNull Guideline petInfoGuidelineStart,
      @NonNull TextView petInfoHeader) {
    this.rootView = rootView;
    this.aboutHeader = aboutHeader;
    this.petInfoAboutEditText = petInfoAboutEditText;
    this.petInfoDoneButton = petInfoDoneButton;
    this.petInfoGuidelineEnd = petInfoGuidelineEnd;
    this.petInfoGuidelineStart = petInfoGuidelineStart;
    this.petInfoHeader = petInfoHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PetInfoAboutBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error below.
    int id;
    // For example, if the header and the edit text exist but the done button does not, the third
    // lookup returns null, id is left at petInfoDoneButton, and the guidelines and title are never
    // searched.
    missingId: {
      id = R.id.aboutHeader;
      TextView aboutHeader = ViewBindings.findChildViewById(rootView, id);
      if (aboutHeader == null) {
        break missingId;
      }

      id = R.id.petInfoAboutEditText;
      TextInputEditText petInfoAboutEditText = ViewBindings.findChildViewById(rootView, id);
      if (petInfoAboutEditText == null) {
        break missingId;
      }

      id = R.id.petInfoDoneButton;
      Button petInfoDoneButton = ViewBindings.findChildViewById(rootView, id);
      if (petInfoDoneButton == null) {
        break missingId;
      }

      id = R.id.petInfoGuidelineEnd;
      Guideline petInfoGuidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (petInfoGuidelineEnd == null) {
        break missingId;
      }

      id = R.id.petInfoGuidelineStart;
      Guideline petInfoGuidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (petInfoGuidelineStart == null) {
        break missingId;
      }

      id = R.id.petInfoHeader;
      TextView petInfoHeader = ViewBindings.findChildViewById(rootView, id);
      if (petInfoHeader == null) {
        break missingId;
      }

      return new PetInfoAboutBinding((ConstraintLayout) rootView, aboutHeader, petInfoAboutEditText,
          petInfoDoneButton, petInfoGuidelineEnd, petInfoGuidelineStart, petInfoHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
