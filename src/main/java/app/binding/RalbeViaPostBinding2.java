/*
 * Binds a post header under a ConstraintLayout root: a label, a "more" button, header info and
 * user name texts, and a user avatar component. bind looks each one up below the root and throws a
 * NullPointerException naming the first one that is absent.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.melmeno.R;
import com.bralator.melmeno.ui.UserAvatarComponent;

public final class RalbeViaPostBinding2 implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Bound from the id ralbeViaPostLabel, while the other four ids use the post prefix.
   */
  public final TextView labelText;

  public final Button moreButton;

  public final TextView headerInfoText;

  public final TextView userNameText;

  /**
   * A custom view type looked up like any other; findChildViewById's generic return lets it be
   * assigned without a cast.
   */
  public final UserAvatarComponent avatarComponent;

  private RalbeViaPostBinding2(final ConstraintLayout rootView,
      final TextView labelText, final Button moreButton,
      final TextView headerInfoText, final TextView userNameText,
      final UserAvatarComponent avatarComponent) {
    this.rootView = rootView;
    this.labelText = labelText;
    this.moreButton = moreButton;
    this.headerInfoText = headerInfoText;
    this.userNameText = userNameText;
    this.avatarComponent = avatarComponent;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The checks go label, button, header info, user name, avatar. A layout lacking the avatar
   * passes the first four lookups and only then reports postUserAvatarComponent.
   */
  public static RalbeViaPostBinding2 bind(final View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.ralbeViaPostLabel;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.postButtonMore;
      Button moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.postTextViewHeaderInfo;
      TextView headerInfoText = ViewBindings.findChildViewById(rootView, id);
      if (headerInfoText == null) {
        break missingId;
      }

      id = R.id.postTextViewUserName;
      TextView userNameText = ViewBindings.findChildViewById(rootView, id);
      if (userNameText == null) {
        break missingId;
      }

      id = R.id.postUserAvatarComponent;
      UserAvatarComponent avatarComponent = ViewBindings.findChildViewById(rootView, id);
      if (avatarComponent == null) {
        break missingId;
      }

      // All five views were found; the cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new RalbeViaPostBinding2((ConstraintLayout) rootView, labelText, moreButton,
          headerInfoText, userNameText, avatarComponent);
    }
    // Reached only through a break, so id names the missing view.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
