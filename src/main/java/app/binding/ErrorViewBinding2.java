/*
 * Holds typed references to an error text view and a retry button inside a ConstraintLayout root.
 * bind() resolves errorText and then tryAgainButton, and the first one not found stops the search
 * and becomes the named ID in a NullPointerException.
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

public final class ErrorViewBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final Button tryAgainButton;

  private ErrorViewBinding2(@NonNull ConstraintLayout rootView, @NonNull TextView errorText,
      @NonNull Button tryAgainButton) {
    this.rootView = rootView;
    this.errorText = errorText;
    this.tryAgainButton = tryAgainButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorViewBinding2 bind(@NonNull View rootView) {
    int id;
    // Checks run in field order, so if both views are absent only errorText is reported.
    missingId: {
      id = R.id.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.tryAgainButton;
      Button tryAgainButton = ViewBindings.findChildViewById(rootView, id);
      if (tryAgainButton == null) {
        break missingId;
      }

      return new ErrorViewBinding2((ConstraintLayout) rootView, errorText, tryAgainButton);
    }
    // Reached only through a break, so id is the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
