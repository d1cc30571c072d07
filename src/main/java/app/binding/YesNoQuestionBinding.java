/*
 * Wraps an already inflated ConstraintLayout holding a question TextView, yes and no Buttons, and
 * a ConstraintLayout called buttonsContainer. bind is the sole factory and throws
 * NullPointerException naming the first of its four ids that cannot be found.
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

public final class YesNoQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A second ConstraintLayout below the root. bind requires the view under this id to be one, or
   * the assignment throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout buttonsContainer;

  @NonNull
  public final Button noButton;

  @NonNull
  public final TextView questionTextView;

  @NonNull
  public final Button yesButton;

  /**
   * Parameters and fields follow the alphabetical order of their names, which is also the order in
   * which bind checks the ids.
   */
  private YesNoQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout buttonsContainer, @NonNull Button noButton,
      @NonNull TextView questionTextView, @NonNull Button yesButton) {
    this.rootView = rootView;
    this.buttonsContainer = buttonsContainer;
    this.noButton = noButton;
    this.questionTextView = questionTextView;
    this.yesButton = yesButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YesNoQuestionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order is buttonsContainer, noButton, questionTextView, yesButton. With only
      // yesButton absent, the three earlier lookups succeed and the message names yesButton.
      id = R.id.buttonsContainer;
      ConstraintLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.noButton;
      Button noButton = ViewBindings.findChildViewById(rootView, id);
      if (noButton == null) {
        break missingId;
      }

      id = R.id.questionTextView;
      TextView questionTextView = ViewBindings.findChildViewById(rootView, id);
      if (questionTextView == null) {
        break missingId;
      }

      id = R.id.yesButton;
      Button yesButton = ViewBindings.findChildViewById(rootView, id);
      if (yesButton == null) {
        break missingId;
      }

      // Reached only when all four views are found. The root cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new YesNoQuestionBinding((ConstraintLayout) rootView, buttonsContainer, noButton,
          questionTextView, yesButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
