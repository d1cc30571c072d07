/*
 * Binds a small row with an avatar image and a name text view on a ConstraintLayout root, which is
 * also exposed as container. inflate builds it from small_actor_view_holder and delegates to bind.
 * bind finds the image, then the name, and throws naming the first absent id.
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

public final class SmallActorViewHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatarImageView;

  /**
   * Same object as rootView; bind assigns it from the root after both lookups.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView nameTextView;

  /**
   * Parameter order here is image, name, container, which differs from the field order, so calls
   * must pass the name before the container.
   */
  private SmallActorViewHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatarImageView, @NonNull TextView nameTextView,
      @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.avatarImageView = avatarImageView;
    this.container = container;
    this.nameTextView = nameTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmallActorViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.small_actor_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmallActorViewHolderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.avatarImageView;
      ImageView avatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      // The cast happens after the lookups, so a missing child is reported before a wrong root
      // type would throw ClassCastException.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new SmallActorViewHolderBinding((ConstraintLayout) rootView, avatarImageView,
          nameTextView, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
