/*
 * Wraps an existing view tree rooted in a ConstraintLayout and exposes its title text plus a no
 * button and a yes button. bind is the only path to the constructor: it checks the three ids in
 * turn and throws on the first one missing.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bralator.melmeno.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BradaRexBannerBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Button noButton;

  public final TextView titleText;

  public final Button yesButton;

  private BradaRexBannerBinding(ConstraintLayout rootView, Button noButton, TextView titleText,
      Button yesButton) {
    this.rootView = rootView;
    this.noButton = noButton;
    this.titleText = titleText;
    this.yesButton = yesButton;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static BradaRexBannerBinding bind(View rootView) {
    int id;
    missingId: {
      // The no button is searched before the title and the yes button, so with all three absent
      // the error names bradaRexBannerNoButton.
      id = R.id.bradaRexBannerNoButton;
      Button noButton = ViewBindings.findChildViewById(rootView, id);
      if (noButton == null) {
        break missingId;
      }

      id = R.id.bradaRexBannerTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.bradaRexBannerYesButton;
      Button yesButton = ViewBindings.findChildViewById(rootView, id);
      if (yesButton == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null views.
      return new BradaRexBannerBinding((ConstraintLayout) rootView, noButton, titleText, yesButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
