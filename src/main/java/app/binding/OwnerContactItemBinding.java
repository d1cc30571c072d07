/*
 * Inflates or wraps a list item layout for a contact entry and exposes its avatar, message and
 * phone images, its name and relation texts, and the root again as container. inflate builds the
 * item unattached, optionally adds it to parent, and delegates to bind. bind finds the five
 * children by id in order and throws on the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.melmeno.R;

public final class OwnerContactItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatarImageView;

  @NonNull
  public final ImageView messageImageView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final ImageView phoneImageView;

  @NonNull
  public final TextView relationTextView;

  /**
   * container is not looked up by id; bind sets it to the same ConstraintLayout object as
   * rootView, so getRoot() and container refer to one view.
   */
  @NonNull
  public final ConstraintLayout container;

  private OwnerContactItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatarImageView, @NonNull ImageView messageImageView,
      @NonNull TextView nameTextView, @NonNull ImageView phoneImageView,
      @NonNull TextView relationTextView, @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.avatarImageView = avatarImageView;
    this.messageImageView = messageImageView;
    this.nameTextView = nameTextView;
    this.phoneImageView = phoneImageView;
    this.relationTextView = relationTextView;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OwnerContactItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the item root itself; parent must be non-null if attachToParent
    // is true because addView is then called on it.
    View root = inflater.inflate(R.layout.owner_contact_list_item_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OwnerContactItemBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.avatarImageView;
      ImageView avatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageView == null) {
        break missingId;
      }

      id = R.id.messageImageView;
      ImageView messageImageView = ViewBindings.findChildViewById(rootView, id);
      if (messageImageView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.phoneImageView;
      ImageView phoneImageView = ViewBindings.findChildViewById(rootView, id);
      if (phoneImageView == null) {
        break missingId;
      }

      id = R.id.relationTextView;
      TextView relationTextView = ViewBindings.findChildViewById(rootView, id);
      if (relationTextView == null) {
        break missingId;
      }

      // The root doubles as the container, so this cast and the one passed as rootView on the next
      // line yield the same object; a root that is not a ConstraintLayout fails here with
      // ClassCastException.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new OwnerContactItemBinding((ConstraintLayout) rootView, avatarImageView,
          messageImageView, nameTextView, phoneImageView, relationTextView, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
