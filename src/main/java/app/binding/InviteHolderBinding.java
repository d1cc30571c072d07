/*
 * Gives typed access to the views of the invite holder layout: a follow text, a more button, an
 * avatar and two text lines. inflate creates the layout and passes its root to bind. bind looks up
 * five views below the root in order and throws naming the first one absent. The root itself
 * serves as guardianHolder, so that field and getRoot return the same ConstraintLayout.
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

public final class InviteHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * followButton is typed TextView, not Button, so a Button under this id still passes the lookup,
   * since Button extends TextView.
   */
  @NonNull
  public final TextView followButton;

  @NonNull
  public final Button guardianButtonMore;

  @NonNull
  public final ConstraintLayout guardianHolder;

  @NonNull
  public final ImageView guardianImageViewAvatar;

  @NonNull
  public final TextView guardianTextViewInfo;

  @NonNull
  public final TextView guardianTextViewName;

  private InviteHolderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView followButton,
      @NonNull Button guardianButtonMore, @NonNull ConstraintLayout guardianHolder,
      @NonNull ImageView guardianImageViewAvatar, @NonNull TextView guardianTextViewInfo,
      @NonNull TextView guardianTextViewName) {
    this.rootView = rootView;
    this.followButton = followButton;
    this.guardianButtonMore = guardianButtonMore;
    this.guardianHolder = guardianHolder;
    this.guardianImageViewAvatar = guardianImageViewAvatar;
    this.guardianTextViewInfo = guardianTextViewInfo;
    this.guardianTextViewName = guardianTextViewName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InviteHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the inflated root; a true attachToParent with a
    // null parent fails in addView.
    View root = inflater.inflate(R.layout.invite_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InviteHolderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.followButton;
      TextView followButton = ViewBindings.findChildViewById(rootView, id);
      if (followButton == null) {
        break missingId;
      }

      id = R.id.guardianButtonMore;
      Button guardianButtonMore = ViewBindings.findChildViewById(rootView, id);
      if (guardianButtonMore == null) {
        break missingId;
      }

      // guardianHolder is taken from the root by a cast instead of searched for, because
      // findChildViewById looks only below the root. The cast throws ClassCastException for a root
      // that is not a ConstraintLayout, before the remaining three lookups run.
      ConstraintLayout guardianHolder = (ConstraintLayout) rootView;

      id = R.id.guardianImageViewAvatar;
      ImageView guardianImageViewAvatar = ViewBindings.findChildViewById(rootView, id);
      if (guardianImageViewAvatar == null) {
        break missingId;
      }

      id = R.id.guardianTextViewInfo;
      TextView guardianTextViewInfo = ViewBindings.findChildViewById(rootView, id);
      if (guardianTextViewInfo == null) {
        break missingId;
      }

      id = R.id.guardianTextViewName;
      TextView guardianTextViewName = ViewBindings.findChildViewById(rootView, id);
      if (guardianTextViewName == null) {
        break missingId;
      }

      return new InviteHolderBinding((ConstraintLayout) rootView, followButton, guardianButtonMore,
          guardianHolder, guardianImageViewAvatar, guardianTextViewInfo, guardianTextViewName);
    }
    // Reached only by a break, with id naming the first absent view. For example, if the avatar
    // and both text views are missing, the message names R.id.guardianImageViewAvatar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
