/*
 * Binds a welcome ConstraintLayout with a button, a header text and an illustration image. bind
 * resolves the three children by ID in that order. It returns an instance only when all of them
 * exist and otherwise throws with the first missing ID's name.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.melmeno.R;

public final class WelcomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button goToAppButton;

  @NonNull
  public final TextView header;

  /**
   * Filled from the view whose ID is spelled mainIlustration, with one l, so that is the name an
   * error message shows.
   */
  @NonNull
  public final ImageView mainIllustration;

  private WelcomeBinding(@NonNull ConstraintLayout rootView, @NonNull Button goToAppButton,
      @NonNull TextView header, @NonNull ImageView mainIllustration) {
    this.rootView = rootView;
    this.goToAppButton = goToAppButton;
    this.header = header;
    this.mainIllustration = mainIllustration;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WelcomeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.goToAppButton;
      Button goToAppButton = ViewBindings.findChildViewById(rootView, id);
      if (goToAppButton == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.mainIlustration;
      ImageView mainIllustration = ViewBindings.findChildViewById(rootView, id);
      if (mainIllustration == null) {
        break missingId;
      }

      return new WelcomeBinding((ConstraintLayout) rootView, goToAppButton, header,
          mainIllustration);
    }
    // Example: a layout lacking only the header leaves id at R.id.header, so the message names
    // that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
