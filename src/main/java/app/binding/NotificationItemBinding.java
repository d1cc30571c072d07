/*
 * Gives typed access to the views of one notification row: two action slots, each made of a frame
 * container, a button and a progress bar, plus an avatar component, three text views and a
 * thumbnail image. inflate() builds the row from its layout without attaching it, optionally adds
 * it to the parent, and passes the root to bind(). bind() looks up the children one by one in a
 * fixed order and throws a NullPointerException naming the first ID it cannot find, so a returned
 * binding has every field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.melmeno.R;
import com.bralator.melmeno.ui.UserAvatarComponent;

public final class NotificationItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button action1Button;

  /**
   * Container for the first action; action1Button and action1ProgressBar are found from the root
   * by their own IDs, not through this container.
   */
  @NonNull
  public final FrameLayout action1Container;

  @NonNull
  public final ProgressBar action1ProgressBar;

  @NonNull
  public final Button action2Button;

  @NonNull
  public final FrameLayout action2Container;

  @NonNull
  public final ProgressBar action2ProgressBar;

  @NonNull
  public final UserAvatarComponent notificationAvatar;

  /**
   * Same object as rootView: bind assigns the root here rather than looking up a child.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView notificationContentTextView;

  @NonNull
  public final TextView notificationDateTextView;

  @NonNull
  public final TextView notificationTitle;

  @NonNull
  public final ImageView thumbnailImageView;

  private NotificationItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button action1Button, @NonNull FrameLayout action1Container,
      @NonNull ProgressBar action1ProgressBar, @NonNull Button action2Button,
      @NonNull FrameLayout action2Container, @NonNull ProgressBar action2ProgressBar,
      @NonNull UserAvatarComponent notificationAvatar, @NonNull ConstraintLayout contentLayout,
      @NonNull TextView notificationContentTextView, @NonNull TextView notificationDateTextView,
      @NonNull TextView notificationTitle, @NonNull ImageView thumbnailImageView) {
    this.rootView = rootView;
    this.action1Button = action1Button;
    this.action1Container = action1Container;
    this.action1ProgressBar = action1ProgressBar;
    this.action2Button = action2Button;
    this.action2Container = action2Container;
    this.action2ProgressBar = action2ProgressBar;
    this.notificationAvatar = notificationAvatar;
    this.contentLayout = contentLayout;
    this.notificationContentTextView = notificationContentTextView;
    this.notificationDateTextView = notificationDateTextView;
    this.notificationTitle = notificationTitle;
    this.thumbnailImageView = thumbnailImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets it supply layout params while keeping the inflated row
    // as the view that bind receives.
    View root = inflater.inflate(R.layout.notification_list_view_holder, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationItemBinding bind(@NonNull View rootView) {
    int id;
    // Eleven lookups run in declaration order, and the first null one jumps past the constructor
    // call with id naming it. For example, a layout lacking both action2Button and
    // thumbnailImageView reports action2Button.
    missingId: {
      id = R.id.action1Button;
      Button action1Button = ViewBindings.findChildViewById(rootView, id);
      if (action1Button == null) {
        break missingId;
      }

      id = R.id.action1Container;
      FrameLayout action1Container = ViewBindings.findChildViewById(rootView, id);
      if (action1Container == null) {
        break missingId;
      }

      id = R.id.action1ProgressBar;
      ProgressBar action1ProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (action1ProgressBar == null) {
        break missingId;
      }

      id = R.id.action2Button;
      Button action2Button = ViewBindings.findChildViewById(rootView, id);
      if (action2Button == null) {
        break missingId;
      }

      id = R.id.action2Container;
      FrameLayout action2Container = ViewBindings.findChildViewById(rootView, id);
      if (action2Container == null) {
        break missingId;
      }

      id = R.id.action2ProgressBar;
      ProgressBar action2ProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (action2ProgressBar == null) {
        break missingId;
      }

      id = R.id.notificationAvatar;
      // The generic lookup is typed as UserAvatarComponent at this assignment, so a view of
      // another type under this ID fails with ClassCastException rather than being reported as
      // missing.
      UserAvatarComponent notificationAvatar = ViewBindings.findChildViewById(rootView, id);
      if (notificationAvatar == null) {
        break missingId;
      }

      // No ID check happens for this field: the root is reused, and the cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.notificationContentTextView;
      TextView notificationContentTextView = ViewBindings.findChildViewById(rootView, id);
      if (notificationContentTextView == null) {
        break missingId;
      }

      id = R.id.notificationDateTextView;
      TextView notificationDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (notificationDateTextView == null) {
        break missingId;
      }

      id = R.id.notificationTitle;
      TextView notificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (notificationTitle == null) {
        break missingId;
      }

      id = R.id.thumbnailImageView;
      ImageView thumbnailImageView = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImageView == null) {
        break missingId;
      }

      // rootView and contentLayout receive the same view.
      return new NotificationItemBinding((ConstraintLayout) rootView, action1Button,
          action1Container, action1ProgressBar, action2Button, action2Container,
          action2ProgressBar, notificationAvatar, contentLayout, notificationContentTextView,
          notificationDateTextView, notificationTitle, thumbnailImageView);
    }
    // id still holds the last ID tried, which is the one whose lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
