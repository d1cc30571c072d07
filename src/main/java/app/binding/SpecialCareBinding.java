/*
 * Binds a ConstraintLayout screen holding a header, a label, a Material TextInputEditText for
 * special-care text and a finish button. Only bind is defined, so the caller inflates the layout
 * and passes its root; bind resolves the four ids in order and throws a NullPointerException
 * naming the first one it cannot find.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.bralator.melmeno.R;

/**
 * Field names are shorter than the layout ids; for example, finishButton comes from
 * milaRoSecialCareFinishButton. Renaming an id in the layout means changing its R.id
 * reference here too.
 */
public final class SpecialCareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final Button finishButton;

  /**
   * Declared as the Material TextInputEditText, so the view under R.id.milaRoSpecialCareEditText
   * must be that class; a plain EditText there throws ClassCastException in bind.
   */
  @NonNull
  public final TextInputEditText specialCareEditText;

  @NonNull
  public final TextView specialCareLabel;

  private SpecialCareBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final TextView headerText, @NonNull final Button finishButton,
      @NonNull final TextInputEditText specialCareEditText,
      @NonNull final TextView specialCareLabel) {
    this.rootView = rootView;
    this.headerText = headerText;
    this.finishButton = finishButton;
    this.specialCareEditText = specialCareEditText;
    this.specialCareLabel = specialCareLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpecialCareBinding bind(@NonNull final View rootView) {
    int id;
    // If both the header and the finish button are absent, only R.id.header is reported, since the
    // first break leaves the block before the button is looked up.
    missingId: {
      id = R.id.header;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.milaRoSecialCareFinishButton;
      Button finishButton = ViewBindings.findChildViewById(rootView, id);
      if (finishButton == null) {
        break missingId;
      }

      id = R.id.milaRoSpecialCareEditText;
      TextInputEditText specialCareEditText = ViewBindings.findChildViewById(rootView, id);
      if (specialCareEditText == null) {
        break missingId;
      }

      id = R.id.specialCareLabelTitle;
      TextView specialCareLabel = ViewBindings.findChildViewById(rootView, id);
      if (specialCareLabel == null) {
        break missingId;
      }

      // The ConstraintLayout cast needs the bound view to be the layout root, not one of its
      // children.
      return new SpecialCareBinding((ConstraintLayout) rootView, headerText, finishButton,
          specialCareEditText, specialCareLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
