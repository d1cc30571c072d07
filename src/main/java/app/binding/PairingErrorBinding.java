/*
 * Wraps the pairing error view's title, description and additional-steps button as typed fields.
 * Only bind exists, so the caller supplies an inflated ConstraintLayout root. bind resolves the
 * three children by id in order. It throws a NullPointerException naming the first absent one, or
 * builds the binding when all are found.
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

public final class PairingErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view under additionalStepsButton must be a Button or a subclass, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final Button additionalStepsButton;

  @NonNull
  public final TextView pairingErrorDesc;

  @NonNull
  public final TextView pairingErrorTitle;

  private PairingErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button additionalStepsButton, @NonNull TextView pairingErrorDesc,
      @NonNull TextView pairingErrorTitle) {
    this.rootView = rootView;
    this.additionalStepsButton = additionalStepsButton;
    this.pairingErrorDesc = pairingErrorDesc;
    this.pairingErrorTitle = pairingErrorTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PairingErrorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The order here decides which id names a failure: the button first, then the description,
    // then the title.
    missingId: {
      id = R.id.additionalStepsButton;
      Button additionalStepsButton = ViewBindings.findChildViewById(rootView, id);
      if (additionalStepsButton == null) {
        break missingId;
      }

      id = R.id.pairingErrorDesc;
      TextView pairingErrorDesc = ViewBindings.findChildViewById(rootView, id);
      if (pairingErrorDesc == null) {
        break missingId;
      }

      id = R.id.pairingErrorTitle;
      TextView pairingErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (pairingErrorTitle == null) {
        break missingId;
      }

      // The root cast and the construction both happen only after all three lookups succeed.
      return new PairingErrorBinding((ConstraintLayout) rootView, additionalStepsButton,
          pairingErrorDesc, pairingErrorTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
