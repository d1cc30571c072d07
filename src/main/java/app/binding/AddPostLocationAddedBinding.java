/*
 * Wraps a root inflated elsewhere and exposes the button, icon and text of the added-location row
 * as typed fields. There is no inflate method, so bind is the only entry. bind checks the three
 * ids in order, casts the root to ConstraintLayout and returns the binding. If any id is missing,
 * it throws NullPointerException with the resource name of the first one.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.melmeno.R;

public final class AddPostLocationAddedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton addPostLocationAddedButton;

  @NonNull
  public final ImageView addPostLocationAddedImageViewIcon;

  @NonNull
  public final TextView addPostLocationAddedTextView;

  /**
   * Only bind calls this, after every lookup succeeded, so no field is ever null.
   */
  private AddPostLocationAddedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton addPostLocationAddedButton,
      @NonNull ImageView addPostLocationAddedImageViewIcon,
      @NonNull TextView addPostLocationAddedTextView) {
    this.rootView = rootView;
    this.addPostLocationAddedButton = addPostLocationAddedButton;
    this.addPostLocationAddedImageViewIcon = addPostLocationAddedImageViewIcon;
    this.addPostLocationAddedTextView = addPostLocationAddedTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddPostLocationAddedBinding bind(@NonNull View rootView) {
    int id;
    // A missing child view breaks out with its id for the error below.
    missingId: {
      id = R.id.addPostLocationAddedButton;
      // findChildViewById yields null rather than throwing when the id is absent, which the null
      // checks below rely on.
      ImageButton addPostLocationAddedButton = ViewBindings.findChildViewById(rootView, id);
      if (addPostLocationAddedButton == null) {
        break missingId;
      }

      id = R.id.addPostLocationAddedImageViewIcon;
      ImageView addPostLocationAddedImageViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (addPostLocationAddedImageViewIcon == null) {
        break missingId;
      }

      id = R.id.addPostLocationAddedTextView;
      TextView addPostLocationAddedTextView = ViewBindings.findChildViewById(rootView, id);
      if (addPostLocationAddedTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is some other view type, even though all
      // three children were found.
      return new AddPostLocationAddedBinding((ConstraintLayout) rootView,
          addPostLocationAddedButton, addPostLocationAddedImageViewIcon,
          addPostLocationAddedTextView);
    }
    // id still holds the value set just before the failing lookup: if only
    // addPostLocationAddedTextView is absent, that is the name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
