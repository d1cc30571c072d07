/*
 * Binds the medical info prompt under a ConstraintLayout root: one text and one button, both
 * required. bind throws a NullPointerException naming the first absent view.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.melmeno.R;

public final class MedicalInfoBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Bound from the id addMedicalInfoTextView; the field name drops the View suffix.
   */
  public final TextView addMedicalInfoText;

  public final Button fillMedicalInfoButton;

  private MedicalInfoBinding(final ConstraintLayout rootView,
      final TextView addMedicalInfoText,
      final Button fillMedicalInfoButton) {
    this.rootView = rootView;
    this.addMedicalInfoText = addMedicalInfoText;
    this.fillMedicalInfoButton = fillMedicalInfoButton;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The text is looked up before the button, so a layout lacking both reports
   * addMedicalInfoTextView.
   */
  public static MedicalInfoBinding bind(final View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.addMedicalInfoTextView;
      TextView addMedicalInfoText = ViewBindings.findChildViewById(rootView, id);
      if (addMedicalInfoText == null) {
        break missingId;
      }

      id = R.id.fillMedicalInfoButton;
      Button fillMedicalInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (fillMedicalInfoButton == null) {
        break missingId;
      }

      // Both lookups succeeded; the cast fails with ClassCastException only if the root is not a
      // ConstraintLayout.
      return new MedicalInfoBinding((ConstraintLayout) rootView, addMedicalInfoText,
          fillMedicalInfoButton);
    }
    // Reached only through a break, with id set to the view that was not found.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
