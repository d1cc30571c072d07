/*
 * Binds the invite dialog's views under a ConstraintLayout root: a title text, a body text, an
 * image and two buttons. bind looks each one up below the root and throws if any is absent, so a
 * constructed binding always has every field set.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.melmeno.R;

public final class InviteDialogBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Bound from the id bodyTextView; the field name and the id differ.
   */
  public final TextView bodyText;

  public final Button closeButton;

  public final ImageView imageView;

  public final Button sendAnotherInviteButton;

  public final TextView titleText;

  private InviteDialogBinding(final ConstraintLayout rootView,
      final TextView bodyText, final Button closeButton,
      final ImageView imageView, final Button sendAnotherInviteButton,
      final TextView titleText) {
    this.rootView = rootView;
    this.bodyText = bodyText;
    this.closeButton = closeButton;
    this.imageView = imageView;
    this.sendAnotherInviteButton = sendAnotherInviteButton;
    this.titleText = titleText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Looks views up in the order body, close button, image, send-another button, title, and reports
   * only the first absent one. For example, a layout lacking both buttons reports closeButton,
   * because the search for sendAnotherInviteButton is never reached.
   */
  public static InviteDialogBinding bind(final View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.bodyTextView;
      TextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.closeButton;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.sendAnotherInviteButton;
      Button sendAnotherInviteButton = ViewBindings.findChildViewById(rootView, id);
      if (sendAnotherInviteButton == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Every field is non-null by this point; the root cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new InviteDialogBinding((ConstraintLayout) rootView, bodyText, closeButton, imageView, sendAnotherInviteButton, titleText);
    }
    // id still holds the lookup that failed; getResourceName turns it into a package:id/name
    // string for the exception message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
