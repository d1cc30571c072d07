/*
 * Binds an info screen whose ConstraintLayout root holds two frame containers and two text views.
 * bind resolves four children by ID in a fixed order and throws with the first missing ID's name.
 * The public content field is filled with the root itself, so the root is reachable both as
 * content and through getRoot.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.melmeno.R;

public final class InfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout backContainer;

  @NonNull
  public final FrameLayout infoContainer;

  @NonNull
  public final TextView infoTextView;

  /**
   * Same instance as rootView; it has no child lookup, so it can never be reported missing.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextView titleTextView;

  private InfoBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout backContainer,
      @NonNull FrameLayout infoContainer, @NonNull TextView infoTextView,
      @NonNull ConstraintLayout content, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.backContainer = backContainer;
    this.infoContainer = infoContainer;
    this.infoTextView = infoTextView;
    this.content = content;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.backContainer;
      FrameLayout backContainer = ViewBindings.findChildViewById(rootView, id);
      if (backContainer == null) {
        break missingId;
      }

      id = R.id.infoContainer;
      FrameLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      id = R.id.infoTextView;
      TextView infoTextView = ViewBindings.findChildViewById(rootView, id);
      if (infoTextView == null) {
        break missingId;
      }

      // The cast sits between the third and fourth lookups, so a root of the wrong type throws
      // ClassCastException only after backContainer, infoContainer and infoTextView were found.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new InfoBinding((ConstraintLayout) rootView, backContainer, infoContainer, infoTextView,
          content, titleTextView);
    }
    // Example: if titleTextView is the only absent child, id equals R.id.titleTextView when the
    // block is left, and getResourceName turns it into its package:id/name text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
