/*
 * Wraps a ConstraintLayout root holding two buttons and two text views, created only by bind,
 * which looks up four ids in order and throws a NullPointerException naming the first one that is
 * absent.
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

/**
 * Fields are final and set once by the private constructor, so a binding always points at the
 * views found by its own bind call.
 */
public final class TakeActionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button contactOwnerButton;

  @NonNull
  public final Button fillFoundPetReportButton;

  @NonNull
  public final TextView takeActionDescription;

  @NonNull
  public final TextView takeActionTitle;

  private TakeActionBinding(@NonNull ConstraintLayout rootView, @NonNull Button contactOwnerButton,
      @NonNull Button fillFoundPetReportButton, @NonNull TextView takeActionDescription,
      @NonNull TextView takeActionTitle) {
    this.rootView = rootView;
    this.contactOwnerButton = contactOwnerButton;
    this.fillFoundPetReportButton = fillFoundPetReportButton;
    this.takeActionDescription = takeActionDescription;
    this.takeActionTitle = takeActionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TakeActionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.contactOwnerButton;
      // The assignment casts to Button; a view with this id but of another type throws
      // ClassCastException rather than taking the missing-id path.
      Button contactOwnerButton = ViewBindings.findChildViewById(rootView, id);
      if (contactOwnerButton == null) {
        break missingId;
      }

      id = R.id.fillFoundPetReportButton;
      Button fillFoundPetReportButton = ViewBindings.findChildViewById(rootView, id);
      if (fillFoundPetReportButton == null) {
        break missingId;
      }

      id = R.id.takeActionDescription;
      TextView takeActionDescription = ViewBindings.findChildViewById(rootView, id);
      if (takeActionDescription == null) {
        break missingId;
      }

      id = R.id.takeActionTitle;
      TextView takeActionTitle = ViewBindings.findChildViewById(rootView, id);
      if (takeActionTitle == null) {
        break missingId;
      }

      return new TakeActionBinding((ConstraintLayout) rootView, contactOwnerButton,
          fillFoundPetReportButton, takeActionDescription, takeActionTitle);
    }
    // Example: with takeActionTitle absent, three lookups passed, id holds R.id.takeActionTitle,
    // and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
