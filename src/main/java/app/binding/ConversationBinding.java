/*
 * Binds a conversation layout rooted in a ConstraintLayout: the connection state label, the
 * message list, a new-message label with its image, and the message input. bind looks up the five
 * children in that fixed order. The first missing one stops the lookup, and its id, still held in
 * id, becomes the resource name in the NullPointerException message. A binding is constructed only
 * when every view was found, so every public field can be used without null checks.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bralator.melmeno.R;
import com.bralator.melmeno.direct_messaging.presentation.conversation.ConnectionStateLabel;
import com.bralator.melmeno.ui.AddCommentEditText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ConversationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ConnectionStateLabel connectionStateLabel;

  @NonNull
  public final RecyclerView messageList;

  @NonNull
  public final ConstraintLayout newMessageLabel;

  @NonNull
  public final ImageView newMessageImage;

  @NonNull
  public final AddCommentEditText messageInput;

  private ConversationBinding(@NonNull ConstraintLayout root,
      @NonNull ConnectionStateLabel connectionStateLabel, @NonNull RecyclerView messageList,
      @NonNull ConstraintLayout newMessageLabel, @NonNull ImageView newMessageImage,
      @NonNull AddCommentEditText messageInput) {
    this.root = root;
    this.connectionStateLabel = connectionStateLabel;
    this.messageList = messageList;
    this.newMessageLabel = newMessageLabel;
    this.newMessageImage = newMessageImage;
    this.messageInput = messageInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ConversationBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the error can name the missing one.
    int id;
    // Each break skips past the return, so no partly filled binding can leave this method.
    missingId: {
      id = R.id.connectionStateLabel;
      ConnectionStateLabel connectionStateLabel = ViewBindings.findChildViewById(rootView, id);
      if (connectionStateLabel == null) {
        break missingId;
      }

      id = R.id.messageList;
      RecyclerView messageList = ViewBindings.findChildViewById(rootView, id);
      if (messageList == null) {
        break missingId;
      }

      id = R.id.newMessageLabel;
      ConstraintLayout newMessageLabel = ViewBindings.findChildViewById(rootView, id);
      if (newMessageLabel == null) {
        break missingId;
      }

      id = R.id.newMessageLabelImageView;
      // The image is searched from the root, not from inside newMessageLabel. findChildViewById
      // searches each child's whole subtree, so the image is found at any depth below the root.
      ImageView newMessageImage = ViewBindings.findChildViewById(rootView, id);
      if (newMessageImage == null) {
        break missingId;
      }

      // The field is messageInput, but the id is typeMessageEditText. Its type is
      // AddCommentEditText, the same type RalbeViaPostBinding uses for comments.
      id = R.id.typeMessageEditText;
      AddCommentEditText messageInput = ViewBindings.findChildViewById(rootView, id);
      if (messageInput == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout. Any other root type fails here with a
      // ClassCastException, even after all lookups succeed.
      return new ConversationBinding((ConstraintLayout) rootView, connectionStateLabel, messageList,
          newMessageLabel, newMessageImage, messageInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
