/*
 * Holds the done button and description text of a ConstraintLayout-rooted layout. bind is the only
 * factory, so the caller supplies a view tree that already exists. bind finds both children by id
 * and throws if either is absent.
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

public final class ProgressDoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final TextView progressDescriptionTextView;

  private ProgressDoneBinding(@NonNull ConstraintLayout rootView, @NonNull Button doneButton,
      @NonNull TextView progressDescriptionTextView) {
    this.rootView = rootView;
    this.doneButton = doneButton;
    this.progressDescriptionTextView = progressDescriptionTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressDoneBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.doneButton;
      Button doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.progressDescriptionTextView;
      TextView progressDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (progressDescriptionTextView == null) {
        break missingId;
      }

      // Both lookups have passed at this point; a root that is not a ConstraintLayout fails on
      // this cast with ClassCastException.
      return new ProgressDoneBinding((ConstraintLayout) rootView, doneButton,
          progressDescriptionTextView);
    }
    // If doneButton is found but progressDescriptionTextView is not, id was last set to
    // R.id.progressDescriptionTextView, and that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
