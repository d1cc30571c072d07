/*
 * Binds a layout with one button and one title TextView under a ConstraintLayout root; bind finds
 * both by id and either returns the holder or throws with the first missing id's resource name.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bralator.melmeno.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PremiumOfferBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button seePremiumOfferButton;

  @NonNull
  public final TextView title;

  private PremiumOfferBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button seePremiumOfferButton, @NonNull TextView title) {
    this.rootView = rootView;
    this.seePremiumOfferButton = seePremiumOfferButton;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PremiumOfferBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the exception below.
    int id;
    // The block label and the String below share the name missingId, which Java allows since
    // labels have their own namespace.
    missingId: {
      id = R.id.seePremiumOfferButton;
      Button seePremiumOfferButton = ViewBindings.findChildViewById(rootView, id);
      if (seePremiumOfferButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Only reached when both seePremiumOfferButton and title were found, so neither field is
      // null.
      return new PremiumOfferBinding((ConstraintLayout) rootView, seePremiumOfferButton, title);
    }
    // If the button is absent, title is never looked up and id still holds
    // R.id.seePremiumOfferButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
