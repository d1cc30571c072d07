/*
 * Creates or wraps the empty_notification_list_view layout and exposes its empty-state text, image
 * and manage-notifications button. inflate builds the tree and defers to bind, which finds all
 * three children by id. Callers either get a binding with every field set or a
 * NullPointerException naming the missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bralator.melmeno.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EmptyNotificationListBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView emptyText;

  public final ImageView imageView;

  public final Button manageNotificationsButton;

  private EmptyNotificationListBinding(ConstraintLayout rootView, TextView emptyText,
      ImageView imageView, Button manageNotificationsButton) {
    this.rootView = rootView;
    this.emptyText = emptyText;
    this.imageView = imageView;
    this.manageNotificationsButton = manageNotificationsButton;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static EmptyNotificationListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent but false lets the inflater size the root for that parent without attaching
    // it; attachment happens below only if attachToParent is true.
    View root = inflater.inflate(R.layout.empty_notification_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static EmptyNotificationListBinding bind(View rootView) {
    int id;
    // Lookups stop at the first null; later ids are not searched once one is missing.
    missingId: {
      id = R.id.emptyListTextView;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.manageNotificationsButton;
      Button manageNotificationsButton = ViewBindings.findChildViewById(rootView, id);
      if (manageNotificationsButton == null) {
        break missingId;
      }

      return new EmptyNotificationListBinding((ConstraintLayout) rootView, emptyText, imageView, manageNotificationsButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // This is a NullPointerException, not a checked exception, so callers are not forced to handle
    // a layout that lacks one of the three ids.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
