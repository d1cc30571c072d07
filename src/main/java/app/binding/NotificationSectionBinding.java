/*
 * Binds a section header row, built from notification_list_section_holder_layout, with a title
 * text view and a frame container. inflate creates the row and feeds it to bind. bind can also be
 * called on an already inflated view, and both paths fail the same way if a child is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bralator.melmeno.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NotificationSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout allReadActionContainer;

  @NonNull
  public final TextView sectionTitleTextView;

  private NotificationSectionBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final FrameLayout allReadActionContainer,
      @NonNull final TextView sectionTitleTextView) {
    this.rootView = rootView;
    this.allReadActionContainer = allReadActionContainer;
    this.sectionTitleTextView = sectionTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationSectionBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
    // Searched first, so a layout missing both children reports allReadActionContainer.
    id = R.id.allReadActionContainer;
    FrameLayout allReadActionContainer = ViewBindings.findChildViewById(rootView, id);
    if (allReadActionContainer == null) {
      break missingId;
    }

    id = R.id.sectionTitleTextView;
    TextView sectionTitleTextView = ViewBindings.findChildViewById(rootView, id);
    if (sectionTitleTextView == null) {
      break missingId;
    }

    return new NotificationSectionBinding((ConstraintLayout) rootView, allReadActionContainer,
        sectionTitleTextView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }

  @NonNull
  public static NotificationSectionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // The parent is passed so layout parameters come from it, but attachment is deferred. With
    // false, inflate returns the row itself, which bind needs as its root.
    View root = inflater.inflate(R.layout.notification_list_section_holder_layout, parent, false);
    if (attachToParent) {
    // Attached only on request; with false, the returned root has no parent until the caller
    // places it.
    parent.addView(root);
    }
    return bind(root);
  }
}
