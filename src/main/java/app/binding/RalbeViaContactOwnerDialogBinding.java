/*
 * Gives typed access to the views of the owner-contact dialog layout. These are a contact details
 * container, email, phone, message and user images, a title, the user's name and a button to open
 * the user profile. inflate builds the lost_pet_contact_owner_dialog layout, and bind resolves
 * eight children by id. The ninth public field, rootLayout, is the root view itself and is not
 * looked up. A missing child stops bind with a NullPointerException naming its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.melmeno.R;

public final class RalbeViaContactOwnerDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested ConstraintLayout, distinct from the root.
   */
  @NonNull
  public final ConstraintLayout contactDetailsContainer;

  @NonNull
  public final ImageView emailImageView;

  /**
   * Refers to the same object as the private rootView, giving callers a public typed handle to the
   * root alongside getRoot.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView messageImageView;

  @NonNull
  public final Button openUserProfileButton;

  @NonNull
  public final ImageView phoneImageView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final ImageView userImageView;

  @NonNull
  public final TextView userNameTextView;

  private RalbeViaContactOwnerDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contactDetailsContainer, @NonNull ImageView emailImageView,
      @NonNull ConstraintLayout rootLayout, @NonNull ImageView messageImageView,
      @NonNull Button openUserProfileButton, @NonNull ImageView phoneImageView,
      @NonNull TextView titleTextView, @NonNull ImageView userImageView,
      @NonNull TextView userNameTextView) {
    this.rootView = rootView;
    this.contactDetailsContainer = contactDetailsContainer;
    this.emailImageView = emailImageView;
    this.rootLayout = rootLayout;
    this.messageImageView = messageImageView;
    this.openUserProfileButton = openUserProfileButton;
    this.phoneImageView = phoneImageView;
    this.titleTextView = titleTextView;
    this.userImageView = userImageView;
    this.userNameTextView = userNameTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RalbeViaContactOwnerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lost_pet_contact_owner_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RalbeViaContactOwnerDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.contactDetailsContainer;
      ConstraintLayout contactDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (contactDetailsContainer == null) {
        break missingId;
      }

      id = R.id.emailImageView;
      ImageView emailImageView = ViewBindings.findChildViewById(rootView, id);
      if (emailImageView == null) {
        break missingId;
      }

      // The root is assigned directly rather than searched for, because findChildViewById looks
      // only among the root's descendants and would not match the root's own id. This cast also
      // throws ClassCastException early, before the remaining lookups, if the root is not a
      // ConstraintLayout.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.messageImageView;
      ImageView messageImageView = ViewBindings.findChildViewById(rootView, id);
      if (messageImageView == null) {
        break missingId;
      }

      id = R.id.openUserProfileButton;
      Button openUserProfileButton = ViewBindings.findChildViewById(rootView, id);
      if (openUserProfileButton == null) {
        break missingId;
      }

      id = R.id.phoneImageView;
      ImageView phoneImageView = ViewBindings.findChildViewById(rootView, id);
      if (phoneImageView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.userImageView;
      ImageView userImageView = ViewBindings.findChildViewById(rootView, id);
      if (userImageView == null) {
        break missingId;
      }

      id = R.id.userNameTextView;
      TextView userNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (userNameTextView == null) {
        break missingId;
      }

      // rootView is cast again here and passed both as the private root and, through rootLayout,
      // as the public field, so the two refer to one view.
      return new RalbeViaContactOwnerDialogBinding((ConstraintLayout) rootView,
          contactDetailsContainer, emailImageView, rootLayout, messageImageView,
          openUserProfileButton, phoneImageView, titleTextView, userImageView, userNameTextView);
    }
    // The rootLayout step never changes id, so a failure after it still reports the child lookup
    // that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
