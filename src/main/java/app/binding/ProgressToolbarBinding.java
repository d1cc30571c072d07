/*
 * Binds a toolbar layout rooted in a ConstraintLayout with a title, a menu text, two icons, a
 * progress bar, a divider, and left and right containers. inflate builds the layout unattached,
 * adds it to parent on request, and passes the root to bind. bind casts the root first, then
 * searches eight children in a fixed order. The first miss stops the search and its resource name
 * goes into a NullPointerException; a full match yields a holder whose fields never change.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.melmeno.R;

public final class ProgressToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the private rootView; both come from casting the root passed to bind.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Typed as plain View, so any view class with this id satisfies bind.
   */
  @NonNull
  public final View progressToolbarDivider;

  @NonNull
  public final ImageView progressToolbarIcon;

  @NonNull
  public final FrameLayout progressToolbarLeftContainer;

  @NonNull
  public final TextView progressToolbarMenuText;

  @NonNull
  public final ProgressBar progressToolbarProgress;

  @NonNull
  public final FrameLayout progressToolbarRightContainer;

  @NonNull
  public final ImageView progressToolbarRightIcon;

  @NonNull
  public final TextView progressToolbarTitle;

  private ProgressToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull View progressToolbarDivider,
      @NonNull ImageView progressToolbarIcon,
      @NonNull FrameLayout progressToolbarLeftContainer,
      @NonNull TextView progressToolbarMenuText, @NonNull ProgressBar progressToolbarProgress,
      @NonNull FrameLayout progressToolbarRightContainer,
      @NonNull ImageView progressToolbarRightIcon, @NonNull TextView progressToolbarTitle) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.progressToolbarDivider = progressToolbarDivider;
    this.progressToolbarIcon = progressToolbarIcon;
    this.progressToolbarLeftContainer = progressToolbarLeftContainer;
    this.progressToolbarMenuText = progressToolbarMenuText;
    this.progressToolbarProgress = progressToolbarProgress;
    this.progressToolbarRightContainer = progressToolbarRightContainer;
    this.progressToolbarRightIcon = progressToolbarRightIcon;
    this.progressToolbarTitle = progressToolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressToolbarBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error below.
    int id;
    // With eight lookups, a layout lacking both the icon and the title reports only
    // progressToolbarIcon, because it is searched second and the break skips the rest.
    missingId: {
      // This cast runs before any lookup, so a wrong root type throws ClassCastException even if
      // every child is present; the second cast at the constructor call cannot fail once this one
      // has passed.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.progressToolbarDivider;
      View progressToolbarDivider = ViewBindings.findChildViewById(rootView, id);
      if (progressToolbarDivider == null) {
        break missingId;
      }

      id = R.id.progressToolbarIcon;
      ImageView progressToolbarIcon = ViewBindings.findChildViewById(rootView, id);
      if (progressToolbarIcon == null) {
        break missingId;
      }

      id = R.id.progressToolbarLeftContainer;
      FrameLayout progressToolbarLeftContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressToolbarLeftContainer == null) {
        break missingId;
      }

      id = R.id.progressToolbarMenuText;
      TextView progressToolbarMenuText = ViewBindings.findChildViewById(rootView, id);
      if (progressToolbarMenuText == null) {
        break missingId;
      }

      id = R.id.progressToolbarProgress;
      ProgressBar progressToolbarProgress = ViewBindings.findChildViewById(rootView, id);
      if (progressToolbarProgress == null) {
        break missingId;
      }

      id = R.id.progressToolbarRightContainer;
      FrameLayout progressToolbarRightContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressToolbarRightContainer == null) {
        break missingId;
      }

      id = R.id.progressToolbarRightIcon;
      ImageView progressToolbarRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (progressToolbarRightIcon == null) {
        break missingId;
      }

      id = R.id.progressToolbarTitle;
      TextView progressToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (progressToolbarTitle == null) {
        break missingId;
      }

      return new ProgressToolbarBinding((ConstraintLayout) rootView, rootLayout,
          progressToolbarDivider, progressToolbarIcon, progressToolbarLeftContainer,
          progressToolbarMenuText, progressToolbarProgress, progressToolbarRightContainer,
          progressToolbarRightIcon, progressToolbarTitle);
    }
    // Reached only after a break; id then holds the last id assigned, which is the one whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ProgressToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the toolbar's root itself; parent still supplies
    // layout params, and the root joins parent only through addView when attachToParent is true.
    View root = inflater.inflate(R.layout.progress_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
