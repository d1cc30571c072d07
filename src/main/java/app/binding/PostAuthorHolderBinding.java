/*
 * Inflates or binds the post author row: an avatar component, the author's name and a check-mark
 * image inside a LinearLayout root. bind checks the three children, exposes the root a second time
 * as holder, and then constructs the binding. A missing child throws a NullPointerException naming
 * its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.melmeno.R;
import com.bralator.melmeno.ui.UserAvatarComponent;

public final class PostAuthorHolderBinding implements ViewBinding {
  /**
   * The root view of the inflated binding hierarchy.
   */
  @NonNull
  private final LinearLayout root;

  /**
   * The author's avatar.
   */
  @NonNull
  public final UserAvatarComponent avatar;

  /**
   * An image representing a check mark.
   */
  @NonNull
  public final ImageView checkImage;

  /**
   * A holder for the post author information.
   */
  @NonNull
  public final LinearLayout holder;

  /**
   * Post author's name.
   */
  @NonNull
  public final TextView nameText;

  private PostAuthorHolderBinding(@NonNull LinearLayout root, @NonNull UserAvatarComponent avatar,
      @NonNull ImageView checkImage, @NonNull LinearLayout holder, @NonNull TextView nameText) {
    this.root = root;
    this.avatar = avatar;
    this.checkImage = checkImage;
    this.holder = holder;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PostAuthorHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then adding by hand keeps root as the inflated row. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.post_author_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostAuthorHolderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The avatar is a custom UserAvatarComponent view, found and typed directly rather than
      // through a nested binding.
      id = R.id.avatarComponent;
      UserAvatarComponent avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.postAuthorHolderCheckImageView;
      ImageView checkImage = ViewBindings.findChildViewById(rootView, id);
      if (checkImage == null) {
        break missingId;
      }

      // holder is the root view itself, not a child found by id, so holder and root always refer
      // to the same LinearLayout. This step cannot fail a lookup; it can only throw a
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout holder = (LinearLayout) rootView;

      id = R.id.postAuthorHolderNameTextView;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      return new PostAuthorHolderBinding((LinearLayout) rootView, avatar, checkImage, holder,
          nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
