/*
 * Holds typed references to the views of one chat room list row: two images, two texts and an
 * inner ConstraintLayout container. inflate builds the row from
 * R.layout.chat_room_list_item_view_holder and passes its root to bind. bind searches for the five
 * children in a fixed order. It returns the binding, or throws with the resource name of the first
 * child not found. The fields are final, so a binding keeps pointing at the views of the tree it
 * was built from.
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

public final class ChatRoomItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView chatRoomImage;

  @NonNull
  public final TextView chatRoomName;

  @NonNull
  public final TextView lastMessageText;

  @NonNull
  public final ImageView newMessageImage;

  /**
   * Found by ID under the root, so it is a different view from root even though both are
   * ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout petChatRoomContainer;

  private ChatRoomItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView chatRoomImage, @NonNull TextView chatRoomName,
      @NonNull TextView lastMessageText, @NonNull ImageView newMessageImage,
      @NonNull ConstraintLayout petChatRoomContainer) {
    this.root = rootView;
    this.chatRoomImage = chatRoomImage;
    this.chatRoomName = chatRoomName;
    this.lastMessageText = lastMessageText;
    this.newMessageImage = newMessageImage;
    this.petChatRoomContainer = petChatRoomContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Inflates with attachToRoot false, so a given parent only supplies layout parameters, and
   * attaching is a separate addView step. When attachToParent is true, parent must be non-null,
   * because addView is called on it directly.
   */
  @NonNull
  public static ChatRoomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_room_list_item_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatRoomItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Each check runs only if the previous one passed, so id ends up holding the first missing ID.
    // For example, if only newMessageImageView is absent, the first three lookups succeed and the
    // message names that ID.
    missingId: {
      id = R.id.chatRoomImage;
      ImageView chatRoomImage = ViewBindings.findChildViewById(rootView, id);
      if (chatRoomImage == null) {
        break missingId;
      }

      id = R.id.chatRoomName;
      TextView chatRoomName = ViewBindings.findChildViewById(rootView, id);
      if (chatRoomName == null) {
        break missingId;
      }

      id = R.id.lastMessageTextView;
      TextView lastMessageText = ViewBindings.findChildViewById(rootView, id);
      if (lastMessageText == null) {
        break missingId;
      }

      id = R.id.newMessageImageView;
      ImageView newMessageImage = ViewBindings.findChildViewById(rootView, id);
      if (newMessageImage == null) {
        break missingId;
      }

      id = R.id.petChatRoomContainer;
      ConstraintLayout petChatRoomContainer = ViewBindings.findChildViewById(rootView, id);
      if (petChatRoomContainer == null) {
        break missingId;
      }

      return new ChatRoomItemBinding((ConstraintLayout) rootView, chatRoomImage, chatRoomName,
          lastMessageText, newMessageImage, petChatRoomContainer);
    }
    // Reached only through a break; the path where every view is found returns inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
