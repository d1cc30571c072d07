/*
 * Exposes the checkbox, user image and two text views of the
 * create_conversation_list_item_view_holder layout as typed fields. inflate builds the layout and
 * passes its root to bind; bind may also be called on a root created elsewhere. bind finds each
 * child id in turn and uses the root itself as itemContainer. It returns a complete binding or
 * throws NullPointerException naming the first missing id. itemContainer and the private root
 * field therefore refer to one object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.melmeno.R;

public final class CreateConversationListItemViewHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkBox;

  /**
   * Not looked up by id: bind assigns the root view here, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout itemContainer;

  @NonNull
  public final ImageView userImageView;

  @NonNull
  public final TextView userRelationTextView;

  @NonNull
  public final TextView userTextView;

  /**
   * Private; instances only come from bind, which has checked every argument.
   */
  private CreateConversationListItemViewHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox checkBox, @NonNull ConstraintLayout itemContainer,
      @NonNull ImageView userImageView, @NonNull TextView userRelationTextView,
      @NonNull TextView userTextView) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.itemContainer = itemContainer;
    this.userImageView = userImageView;
    this.userRelationTextView = userRelationTextView;
    this.userTextView = userTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateConversationListItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root the parent's layout params, yet keeps
    // the returned View as the layout root. parent must not be null if attachToParent is true.
    View root = inflater.inflate(R.layout.create_conversation_list_item_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateConversationListItemViewHolderBinding bind(@NonNull View rootView) {
    int id;
    // A missing child view breaks out with its id for the error below.
    missingId: {
      id = R.id.checkBox;
      // The checkbox is looked up before the root is cast, so a missing checkbox is reported as
      // NullPointerException even when the root type is also wrong.
      AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      // The root layout itself serves as the item container.
      ConstraintLayout itemContainer = (ConstraintLayout) rootView;

      id = R.id.userImageView;
      ImageView userImageView = ViewBindings.findChildViewById(rootView, id);
      if (userImageView == null) {
        break missingId;
      }

      id = R.id.userRelationTextView;
      TextView userRelationTextView = ViewBindings.findChildViewById(rootView, id);
      if (userRelationTextView == null) {
        break missingId;
      }

      id = R.id.userTextView;
      TextView userTextView = ViewBindings.findChildViewById(rootView, id);
      if (userTextView == null) {
        break missingId;
      }

      // This cast repeats the itemContainer cast, so a wrong root type has already thrown
      // ClassCastException before this line.
      return new CreateConversationListItemViewHolderBinding((ConstraintLayout) rootView, checkBox,
          itemContainer, userImageView, userRelationTextView, userTextView);
    }
    // id names the lookup that failed: with only userTextView missing, the message carries the
    // resource name of userTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
