/*
 * Binds a ConstraintLayout view with a title, a mailing-information text and a button. bind
 * searches the three ids in order and throws a NullPointerException naming the first one that has
 * no view. Otherwise it casts the root and returns the holder, so the caller must inflate the
 * layout first.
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

public final class ShoppingSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView mailingInformation;

  @NonNull
  public final Button shoppingSuccessButton;

  @NonNull
  public final TextView successTitle;

  private ShoppingSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView mailingInformation, @NonNull Button shoppingSuccessButton,
      @NonNull TextView successTitle) {
    this.rootView = rootView;
    this.mailingInformation = mailingInformation;
    this.shoppingSuccessButton = shoppingSuccessButton;
    this.successTitle = successTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShoppingSuccessBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error below.
    int id;
    // For example, with the title removed from the layout, the first two lookups pass, id is left
    // at successTitle, and the message ends with that resource name.
    missingId: {
      id = R.id.mailingInformation;
      TextView mailingInformation = ViewBindings.findChildViewById(rootView, id);
      if (mailingInformation == null) {
        break missingId;
      }

      id = R.id.shoppingSuccessButton;
      Button shoppingSuccessButton = ViewBindings.findChildViewById(rootView, id);
      if (shoppingSuccessButton == null) {
        break missingId;
      }

      id = R.id.successTitle;
      TextView successTitle = ViewBindings.findChildViewById(rootView, id);
      if (successTitle == null) {
        break missingId;
      }

      // All three views are known to be non-null here, which matches the NonNull annotations on
      // the fields; the cast throws ClassCastException if the root is another layout type.
      return new ShoppingSuccessBinding((ConstraintLayout) rootView, mailingInformation,
          shoppingSuccessButton, successTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
