/*
 * Holds typed references to the description, image and title views of one offer option, rooted at
 * a ConstraintLayout. Only bind is offered, so the caller inflates the layout elsewhere and passes
 * in its root. bind checks three ids and throws an exception naming the first one that is missing.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bralator.melmeno.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OfferOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView descText;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView titleText;

  private OfferOptionBinding(@NonNull ConstraintLayout rootView, @NonNull TextView descText,
      @NonNull ImageView image, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.descText = descText;
    this.image = image;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Checks the description, then the image, then the title. The message names whichever of these
   * is the first to come back null.
   */
  @NonNull
  public static OfferOptionBinding bind(@NonNull View rootView) {
    int id; // last id looked up, reported if its view is missing
    missingId: {
      id = R.id.offerOptionDesc;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.offerOptionImage;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.offerOptionTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException after all three
      // lookups succeeded.
      return new OfferOptionBinding((ConstraintLayout) rootView, descText, image, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
