/*
 * Binds a list-item layout made of a ConstraintLayout root and one ImageView, offering a
 * three-argument inflate that always goes through bind. Only one child is resolved, so bind either
 * returns the binding or throws naming that single ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.melmeno.R;

public final class ConversationImageListItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView conversationImageListItemImageView;

  private ConversationImageListItemBinding(ConstraintLayout rootView,
      ImageView conversationImageListItemImageView) {
    this.rootView = rootView;
    this.conversationImageListItemImageView = conversationImageListItemImageView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ConversationImageListItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is left to the flag below, and
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.conversation_image_list_viewholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ConversationImageListItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.conversationImageListItemImageView;
      ImageView conversationImageListItemImageView = ViewBindings.findChildViewById(rootView, id);
      if (conversationImageListItemImageView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise the cast throws ClassCastException.
      return new ConversationImageListItemBinding((ConstraintLayout) rootView, conversationImageListItemImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
