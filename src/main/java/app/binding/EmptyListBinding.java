/*
 * Binds the empty-list layout's text and image to typed fields. Unlike the inflating bindings,
 * this class offers only bind, so callers must pass a view that is already inflated. bind looks up
 * both children and throws a NullPointerException naming the first one missing.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.melmeno.R;

public final class EmptyListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emptyListTextView;

  @NonNull
  public final ImageView image;

  private EmptyListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView emptyListTextView, @NonNull ImageView image) {
    this.rootView = rootView;
    this.emptyListTextView = emptyListTextView;
    this.image = image;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A break from either check leaves id holding the missing view's id. The text view is checked
    // first, so it is the one named when both are absent.
    missingId: {
      id = R.id.emptyListTextView;
      TextView emptyListTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptyListTextView == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      return new EmptyListBinding((ConstraintLayout) rootView, emptyListTextView, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
