/*
 * Binds a row layout whose ConstraintLayout root carries an image and two text views. A row can
 * come from inflate, which builds the view from chat_member_view_holder and then delegates to
 * bind, or from calling bind directly on an existing view. Both paths end in bind, so a row
 * missing any required child throws either way.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bralator.melmeno.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChatMemberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView; it is public under the layout's own id while rootView
   * stays private.
   */
  @NonNull
  public final ConstraintLayout chatMemberRoot;

  @NonNull
  public final ImageView chatMemberImageView;

  @NonNull
  public final TextView chatMemberNameTextView;

  @NonNull
  public final TextView chatMemberRoleTextView;

  private ChatMemberBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ConstraintLayout chatMemberRoot,
      @NonNull final ImageView chatMemberImageView,
      @NonNull final TextView chatMemberNameTextView,
      @NonNull final TextView chatMemberRoleTextView) {
    this.rootView = rootView;
    this.chatMemberRoot = chatMemberRoot;
    this.chatMemberImageView = chatMemberImageView;
    this.chatMemberNameTextView = chatMemberNameTextView;
    this.chatMemberRoleTextView = chatMemberRoleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatMemberBinding bind(@NonNull final View rootView) {
    // Taken by casting the root, not by lookup, because findChildViewById searches only beneath
    // the given view and never returns the root itself.
    ConstraintLayout chatMemberRoot = (ConstraintLayout) rootView;

    int id;
    missingId: {
    id = R.id.chatMemberImageView;
    ImageView chatMemberImageView = ViewBindings.findChildViewById(rootView, id);
    if (chatMemberImageView == null) {
      break missingId;
    }

    id = R.id.chatMemberNameTextView;
    TextView chatMemberNameTextView = ViewBindings.findChildViewById(rootView, id);
    if (chatMemberNameTextView == null) {
      break missingId;
    }

    id = R.id.chatMemberRoleTextView;
    TextView chatMemberRoleTextView = ViewBindings.findChildViewById(rootView, id);
    if (chatMemberRoleTextView == null) {
      break missingId;
    }

    return new ChatMemberBinding((ConstraintLayout) rootView, chatMemberRoot, chatMemberImageView,
        chatMemberNameTextView, chatMemberRoleTextView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }

  @NonNull
  public static ChatMemberBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the parent supply layout parameters without
    // adding the view. inflate then returns the row itself rather than the parent, which bind
    // needs as its root.
    View root = inflater.inflate(R.layout.chat_member_view_holder, parent, false);
    if (attachToParent) {
    // Added by hand only on request; with false, the caller places the returned root itself.
    parent.addView(root);
    }
    return bind(root);
  }
}
