/*
 * Holds typed references to the six child views of the badge item layout, so callers can reach
 * them without repeated id lookups. inflate creates the layout and hands the new root to bind.
 * bind resolves every child by id in a fixed order and builds the instance only if all six are
 * found. The first missing id stops the search and becomes a NullPointerException naming that
 * resource. getRoot returns the same ConstraintLayout that bind received.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.melmeno.R;

public final class BadgeItemViewHolderBinding implements ViewBinding {
  /**
   * The root is kept private and is reached only through getRoot. It is typed as ConstraintLayout
   * because bind casts the view it is given to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox badgeCheckBox;

  @NonNull
  public final TextView badgeDescTextView;

  @NonNull
  public final ImageView badgeImageView;

  @NonNull
  public final ProgressBar badgeProgressBar;

  @NonNull
  public final TextView badgeTitleTextView;

  @NonNull
  public final TextView progressTextView;

  private BadgeItemViewHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox badgeCheckBox, @NonNull TextView badgeDescTextView,
      @NonNull ImageView badgeImageView, @NonNull ProgressBar badgeProgressBar,
      @NonNull TextView badgeTitleTextView, @NonNull TextView progressTextView) {
    this.rootView = rootView;
    this.badgeCheckBox = badgeCheckBox;
    this.badgeDescTextView = badgeDescTextView;
    this.badgeImageView = badgeImageView;
    this.badgeProgressBar = badgeProgressBar;
    this.badgeTitleTextView = badgeTitleTextView;
    this.progressTextView = progressTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BadgeItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it; attachToParent is
    // always false here. Attaching happens in the step below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.badge_item_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BadgeItemViewHolderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the constructor and falling
    // through to the throw with id still set to the missing view. If several views are missing,
    // the first in this order is the one reported.
    missingId: {
      id = R.id.badgeCheckBox;
      AppCompatCheckBox badgeCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (badgeCheckBox == null) {
        break missingId;
      }

      id = R.id.badgeDescTextView;
      TextView badgeDescTextView = ViewBindings.findChildViewById(rootView, id);
      if (badgeDescTextView == null) {
        break missingId;
      }

      id = R.id.badgeImageView;
      ImageView badgeImageView = ViewBindings.findChildViewById(rootView, id);
      if (badgeImageView == null) {
        break missingId;
      }

      id = R.id.badgeProgressBar;
      ProgressBar badgeProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (badgeProgressBar == null) {
        break missingId;
      }

      id = R.id.badgeTitleTextView;
      TextView badgeTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (badgeTitleTextView == null) {
        break missingId;
      }

      id = R.id.progressTextView;
      TextView progressTextView = ViewBindings.findChildViewById(rootView, id);
      if (progressTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when every
      // child was found.
      return new BadgeItemViewHolderBinding((ConstraintLayout) rootView, badgeCheckBox,
          badgeDescTextView, badgeImageView, badgeProgressBar, badgeTitleTextView,
          progressTextView);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
