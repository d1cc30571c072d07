/*
 * Binds an already inflated layout with a button, an image and two text views under a
 * ConstraintLayout root. bind looks up the four children by ID in order. It returns a binding
 * holding all of them, or throws a NullPointerException naming the first ID it could not find.
 * Callers inflate the layout themselves, since only bind is offered.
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

public final class CheckItOutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final Button checkItOutButton;

  /**
   * Read from R.id.desc, while titleText is read from R.id.title, so these field names do not
   * match their IDs.
   */
  @NonNull
  public final TextView descText;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView titleText;

  private CheckItOutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button checkItOutButton, @NonNull TextView descText, @NonNull ImageView image,
      @NonNull TextView titleText) {
    this.root = rootView;
    this.checkItOutButton = checkItOutButton;
    this.descText = descText;
    this.image = image;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CheckItOutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // The lookup order decides which ID is reported when several are absent. With both desc and
    // title missing, the message names desc because its check comes first.
    missingId: {
      id = R.id.checkItOutButton;
      Button checkItOutButton = ViewBindings.findChildViewById(rootView, id);
      if (checkItOutButton == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Throws ClassCastException instead of the missing-view message if the root is not a
      // ConstraintLayout.
      return new CheckItOutBinding((ConstraintLayout) rootView, checkItOutButton, descText, image,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
