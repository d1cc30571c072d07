/*
 * Wraps a ConstraintLayout root holding one button and one text view, found by id through bind,
 * which throws a NullPointerException naming the first id not found.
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

public final class ZendeskFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button zendeskFooterButton;

  @NonNull
  public final TextView zendeskFooterTextView;

  private ZendeskFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button zendeskFooterButton, @NonNull TextView zendeskFooterTextView) {
    this.rootView = rootView;
    this.zendeskFooterButton = zendeskFooterButton;
    this.zendeskFooterTextView = zendeskFooterTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZendeskFooterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.zendeskFooterButton;
      Button zendeskFooterButton = ViewBindings.findChildViewById(rootView, id);
      if (zendeskFooterButton == null) {
        break missingId;
      }

      id = R.id.zendeskFooterTextView;
      TextView zendeskFooterTextView = ViewBindings.findChildViewById(rootView, id);
      if (zendeskFooterTextView == null) {
        break missingId;
      }

      // Both lookups passed, so the root is cast here; a root of another type throws
      // ClassCastException.
      return new ZendeskFooterBinding((ConstraintLayout) rootView, zendeskFooterButton,
          zendeskFooterTextView);
    }
    // Example: if the button is missing, id still holds the button's id, the text view is never
    // looked up, and the button's id is the one named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
