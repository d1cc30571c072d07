/*
 * Binds one list row under a ConstraintLayout root: a map image, a user image and name, a time
 * text, distance and duration title/value pairs, a dataContainer and a chevron. inflate builds the
 * row from walk_diary_list_item_view_holder and hands it to bind. bind checks ten children in a
 * fixed order and then reuses the root itself as contentLayout. It builds the binding only when
 * every lookup has succeeded.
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

public final class WelriRiaListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView chevronImageView;

  @NonNull
  public final ConstraintLayout dataContainer;

  @NonNull
  public final TextView distanceTitle;

  @NonNull
  public final TextView distanceValue;

  @NonNull
  public final TextView durationTitle;

  @NonNull
  public final TextView durationValue;

  @NonNull
  public final ImageView mapImageView;

  @NonNull
  public final TextView timeTextView;

  @NonNull
  public final ImageView userImageView;

  @NonNull
  public final TextView userTextView;

  /**
   * Always the same object as rootView. It gives public access to the root next to the private
   * field that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  private WelriRiaListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView chevronImageView, @NonNull ConstraintLayout dataContainer,
      @NonNull TextView distanceTitle, @NonNull TextView distanceValue,
      @NonNull TextView durationTitle, @NonNull TextView durationValue,
      @NonNull ImageView mapImageView, @NonNull TextView timeTextView,
      @NonNull ImageView userImageView, @NonNull TextView userTextView,
      @NonNull ConstraintLayout contentLayout) {
    this.rootView = rootView;
    this.chevronImageView = chevronImageView;
    this.dataContainer = dataContainer;
    this.distanceTitle = distanceTitle;
    this.distanceValue = distanceValue;
    this.durationTitle = durationTitle;
    this.durationValue = durationValue;
    this.mapImageView = mapImageView;
    this.timeTextView = timeTextView;
    this.userImageView = userImageView;
    this.userTextView = userTextView;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The root's layout params come from parent while attachToRoot stays false; the view is added
   * only when attachToParent is true, and parent must then be non-null.
   */
  @NonNull
  public static WelriRiaListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.walk_diary_list_item_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelriRiaListItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    missingId: {
      // Ten lookups run from chevronImageView to userTextView. With both mapImageView and
      // userTextView absent, only mapImageView is reported, because it comes earlier.
      id = R.id.chevronImageView;
      ImageView chevronImageView = ViewBindings.findChildViewById(rootView, id);
      if (chevronImageView == null) {
        break missingId;
      }

      // dataContainer and the texts are each searched from the root. Moving the texts into or out
      // of dataContainer does not affect binding, as long as they stay below the root.
      id = R.id.dataContainer;
      ConstraintLayout dataContainer = ViewBindings.findChildViewById(rootView, id);
      if (dataContainer == null) {
        break missingId;
      }

      id = R.id.distanceTitle;
      TextView distanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (distanceTitle == null) {
        break missingId;
      }

      id = R.id.distanceValue;
      TextView distanceValue = ViewBindings.findChildViewById(rootView, id);
      if (distanceValue == null) {
        break missingId;
      }

      id = R.id.durationTitle;
      TextView durationTitle = ViewBindings.findChildViewById(rootView, id);
      if (durationTitle == null) {
        break missingId;
      }

      id = R.id.durationValue;
      TextView durationValue = ViewBindings.findChildViewById(rootView, id);
      if (durationValue == null) {
        break missingId;
      }

      id = R.id.mapImageView;
      ImageView mapImageView = ViewBindings.findChildViewById(rootView, id);
      if (mapImageView == null) {
        break missingId;
      }

      id = R.id.timeTextView;
      TextView timeTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeTextView == null) {
        break missingId;
      }

      id = R.id.userImageView;
      ImageView userImageView = ViewBindings.findChildViewById(rootView, id);
      if (userImageView == null) {
        break missingId;
      }

      id = R.id.userTextView;
      TextView userTextView = ViewBindings.findChildViewById(rootView, id);
      if (userTextView == null) {
        break missingId;
      }

      // contentLayout is not looked up, because findChildViewById searches only below the root and
      // could never return the root itself. The root is cast instead. A root that is not a
      // ConstraintLayout throws ClassCastException here, after all ten lookups.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // rootView and contentLayout are passed as the same view, so getRoot() and contentLayout
      // always return one object.
      return new WelriRiaListItemBinding((ConstraintLayout) rootView, chevronImageView,
          dataContainer, distanceTitle, distanceValue, durationTitle, durationValue, mapImageView,
          timeTextView, userImageView, userTextView, contentLayout);
    }
    // The message holds the full resource name, for example …:id/durationValue. An id unknown to
    // the root's resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
