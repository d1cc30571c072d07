/*
 * Holds typed references to the three children of one blocked-user list row (an unblock button, an
 * image and a name text) under a ConstraintLayout root. A row comes either from inflate, which
 * builds the row layout and then delegates to bind, or from bind alone on an existing view. Either
 * way, bind fails on the first required id it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bralator.melmeno.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BlockedUserItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button unblockButton;

  @NonNull
  public final ImageView userImage;

  @NonNull
  public final TextView userNameText;

  private BlockedUserItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button unblockButton, @NonNull ImageView userImage,
      @NonNull TextView userNameText) {
    this.rootView = rootView;
    this.unblockButton = unblockButton;
    this.userImage = userImage;
    this.userNameText = userNameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockedUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and then adding the view by hand makes the returned view
    // the row itself; passing true to inflate would return the parent instead, and bind would
    // search and cast the wrong view.
    View root = inflater.inflate(R.layout.blocked_users_list_item_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockedUserItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.unblockButton;
      Button unblockButton = ViewBindings.findChildViewById(rootView, id);
      if (unblockButton == null) {
        break missingId;
      }

      id = R.id.userImageView;
      ImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.userNameTextView;
      TextView userNameText = ViewBindings.findChildViewById(rootView, id);
      if (userNameText == null) {
        break missingId;
      }

      return new BlockedUserItemBinding((ConstraintLayout) rootView, unblockButton, userImage,
          userNameText);
    }
    // Reached only when a lookup breaks out of the block, with id holding the first missing id;
    // for example, userImageView when the button was found but the image was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
