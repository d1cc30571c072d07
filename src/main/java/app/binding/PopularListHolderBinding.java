/*
 * Binds one row of a popular list under a ConstraintLayout root. The row has an avatar component,
 * a name, a type label, a follow button with its text, and a container with three preview images.
 * inflate builds R.layout.popular_list_holder, attaching it only when asked, and then calls bind.
 * bind looks up nine children in a fixed order, and each missing one ends the labeled block, so
 * the exception names the first absent id and no later lookup runs. On success the private
 * constructor stores each view in a final field, giving callers a fixed set of references for the
 * row.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.melmeno.R;
import com.bralator.melmeno.ui.UserAvatarComponent;

public final class PopularListHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UserAvatarComponent avatarComponent;

  @NonNull
  public final TextView followText;

  /**
   * The follow tap target is a FrameLayout and its label is the separate followText view, so
   * changing the label leaves the container untouched.
   */
  @NonNull
  public final FrameLayout followButton;

  /**
   * The binding exposes exactly three image slots, fixed by their layout ids, with no list or
   * count behind them.
   */
  @NonNull
  public final ImageView popularItemImage1;

  @NonNull
  public final ImageView popularItemImage2;

  @NonNull
  public final ImageView popularItemImage3;

  @NonNull
  public final TextView popularItemName;

  /**
   * Parent container of the preview images, found by its own id. The three image fields are looked
   * up from the root, not from inside this container.
   */
  @NonNull
  public final LinearLayout picturesContainer;

  @NonNull
  public final TextView itemType;

  private PopularListHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull UserAvatarComponent avatarComponent, @NonNull TextView followText,
      @NonNull FrameLayout followButton, @NonNull ImageView popularItemImage1,
      @NonNull ImageView popularItemImage2, @NonNull ImageView popularItemImage3,
      @NonNull TextView popularItemName, @NonNull LinearLayout picturesContainer,
      @NonNull TextView itemType) {
    this.rootView = rootView;
    this.avatarComponent = avatarComponent;
    this.followText = followText;
    this.followButton = followButton;
    this.popularItemImage1 = popularItemImage1;
    this.popularItemImage2 = popularItemImage2;
    this.popularItemImage3 = popularItemImage3;
    this.popularItemName = popularItemName;
    this.picturesContainer = picturesContainer;
    this.itemType = itemType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopularListHolderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the row layout parameters based on parent, while the adding
    // is left to addView below or to the caller.
    View root = inflater.inflate(R.layout.popular_list_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopularListHolderBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.avatarComponent;
      UserAvatarComponent avatarComponent = ViewBindings.findChildViewById(rootView, id);
      if (avatarComponent == null) {
        break missingId;
      }

      id = R.id.followText;
      TextView followText = ViewBindings.findChildViewById(rootView, id);
      if (followText == null) {
        break missingId;
      }

      // The field name and the id differ here: the field is followButton and the layout id is
      // popularItemFollowButton.
      id = R.id.popularItemFollowButton;
      FrameLayout followButton = ViewBindings.findChildViewById(rootView, id);
      if (followButton == null) {
        break missingId;
      }

      id = R.id.popularItemImage1;
      ImageView popularItemImage1 = ViewBindings.findChildViewById(rootView, id);
      if (popularItemImage1 == null) {
        break missingId;
      }

      id = R.id.popularItemImage2;
      ImageView popularItemImage2 = ViewBindings.findChildViewById(rootView, id);
      if (popularItemImage2 == null) {
        break missingId;
      }

      id = R.id.popularItemImage3;
      ImageView popularItemImage3 = ViewBindings.findChildViewById(rootView, id);
      if (popularItemImage3 == null) {
        break missingId;
      }

      id = R.id.popularItemName;
      TextView popularItemName = ViewBindings.findChildViewById(rootView, id);
      if (popularItemName == null) {
        break missingId;
      }

      id = R.id.popularItemPicturesContainer;
      LinearLayout picturesContainer = ViewBindings.findChildViewById(rootView, id);
      if (picturesContainer == null) {
        break missingId;
      }

      id = R.id.popularItemType;
      TextView itemType = ViewBindings.findChildViewById(rootView, id);
      if (itemType == null) {
        break missingId;
      }

      return new PopularListHolderBinding((ConstraintLayout) rootView, avatarComponent, followText,
          followButton, popularItemImage1, popularItemImage2, popularItemImage3, popularItemName,
          picturesContainer, itemType);
    }
    // For example, if popularItemImage2 is missing, the lookups for image3, name, container and
    // type never run, and only image2's name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
