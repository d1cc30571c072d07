/*
 * Binds one detected_tag_list_item_view_holder row, exposing its chevron, progress bar, status
 * text, name text and signal image, plus the root under two names. inflate is the only factory
 * that takes a LayoutInflater, and it expects a parent. It inflates against that parent, attaches
 * only on request, and defers to bind. bind resolves five child ids in order, reuses the root
 * itself as itemContainer, and throws naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.melmeno.R;

/**
 * View binding for the detected_tag_list_item_view_holder layout.
 */
@SuppressWarnings("PMD")
public final class DetectedTagItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView chevron;

  @NonNull
  public final ProgressBar connectingLoadingView;

  @NonNull
  public final TextView connectingStateTextView;

  /**
   * This is the same object as the root returned by getRoot(). bind fills both from the one view,
   * so this field needs no id of its own.
   */
  @NonNull
  public final ConstraintLayout itemContainer;

  @NonNull
  public final TextView deviceNameTextView;

  @NonNull
  public final ImageView signalStrengthImageView;

  private DetectedTagItemBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ImageView chevron, @NonNull final ProgressBar connectingLoadingView,
      @NonNull final TextView connectingStateTextView,
      @NonNull final ConstraintLayout itemContainer, @NonNull final TextView deviceNameTextView,
      @NonNull final ImageView signalStrengthImageView) {
    this.rootView = rootView;
    this.chevron = chevron;
    this.connectingLoadingView = connectingLoadingView;
    this.connectingStateTextView = connectingStateTextView;
    this.itemContainer = itemContainer;
    this.deviceNameTextView = deviceNameTextView;
    this.signalStrengthImageView = signalStrengthImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetectedTagItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing the parent while keeping attachToRoot false gives the row layout params from its
    // parent without adding it. The addView below does the adding, and only when asked.
    final View root = inflater.inflate(R.layout.detected_tag_list_item_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetectedTagItemBinding bind(@NonNull final View rootView) {
    // Each lookup stores its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.chevron;
      ImageView chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      // The resource id is spelled connectingLoadinView while the field is connectingLoadingView,
      // so a change to the layout id must keep this line in step.
      id = R.id.connectingLoadinView;
      ProgressBar connectingLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (connectingLoadingView == null) {
        break missingId;
      }

      id = R.id.connectingStateTextView;
      TextView connectingStateTextView = ViewBindings.findChildViewById(rootView, id);
      if (connectingStateTextView == null) {
        break missingId;
      }

      // Unlike the other fields, this one is not looked up: the root is cast directly. A root that
      // is not a ConstraintLayout throws ClassCastException here, after the chevron, progress bar
      // and status text lookups but before the remaining two.
      ConstraintLayout itemContainer = (ConstraintLayout) rootView;

      id = R.id.deviceNameTextView;
      TextView deviceNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameTextView == null) {
        break missingId;
      }

      id = R.id.signalStrengthImageView;
      ImageView signalStrengthImageView = ViewBindings.findChildViewById(rootView, id);
      if (signalStrengthImageView == null) {
        break missingId;
      }

      return new DetectedTagItemBinding((ConstraintLayout) rootView, chevron,
          connectingLoadingView, connectingStateTextView, itemContainer, deviceNameTextView,
          signalStrengthImageView);
    }
    // Reached only through a break. id then holds the failed lookup, so a missing signal strength
    // image yields a message ending in that id's resource name.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
