/*
 * Binds the share-walk screen layout under a ConstraintLayout root: a toolbar, a scroll view, a
 * map image with its loading ProgressBar, four share icons, a share-on-feed button, a switch with
 * its label, and a route container. inflate creates the tree and passes the root to bind. bind
 * finds the twelve children in alphabetical id order and constructs the holder only after all are
 * present. The holder sets no listeners and changes no view state.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.melmeno.R;
import com.bralator.melmeno.ui.Toolbar;

public final class ShareWalkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView fbIcon;

  @NonNull
  public final ImageView instagramIcon;

  @NonNull
  public final ProgressBar mapImageLoadingView;

  @NonNull
  public final ImageView mapImageView;

  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final ImageView saveIcon;

  /**
   * Every lookup in bind starts from the root, so a view nested inside this scroll view is still
   * found by its id.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Button shareOnFeedButton;

  /**
   * The type is AppCompat's SwitchCompat, not the platform Switch, so a platform Switch under this
   * id would fail the typed lookup.
   */
  @NonNull
  public final SwitchCompat shareWalkSwitch;

  @NonNull
  public final TextView shareWalkTextView;

  @NonNull
  public final Toolbar shareWalkToolbar;

  @NonNull
  public final ConstraintLayout showWalkRouteContainer;

  private ShareWalkBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView fbIcon,
      @NonNull ImageView instagramIcon, @NonNull ProgressBar mapImageLoadingView,
      @NonNull ImageView mapImageView, @NonNull ImageView moreIcon, @NonNull ImageView saveIcon,
      @NonNull ScrollView scrollView, @NonNull Button shareOnFeedButton,
      @NonNull SwitchCompat shareWalkSwitch, @NonNull TextView shareWalkTextView,
      @NonNull Toolbar shareWalkToolbar, @NonNull ConstraintLayout showWalkRouteContainer) {
    this.rootView = rootView;
    this.fbIcon = fbIcon;
    this.instagramIcon = instagramIcon;
    this.mapImageLoadingView = mapImageLoadingView;
    this.mapImageView = mapImageView;
    this.moreIcon = moreIcon;
    this.saveIcon = saveIcon;
    this.scrollView = scrollView;
    this.shareOnFeedButton = shareOnFeedButton;
    this.shareWalkSwitch = shareWalkSwitch;
    this.shareWalkTextView = shareWalkTextView;
    this.shareWalkToolbar = shareWalkToolbar;
    this.showWalkRouteContainer = showWalkRouteContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareWalkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout parameters only. With attachToParent true, addView then needs a non-null
    // parent, and bind runs after the root is attached.
    View root = inflater.inflate(R.layout.share_walk_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareWalkBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.fbIcon;
      ImageView fbIcon = ViewBindings.findChildViewById(rootView, id);
      if (fbIcon == null) {
        break missingId;
      }

      id = R.id.instagramIcon;
      ImageView instagramIcon = ViewBindings.findChildViewById(rootView, id);
      if (instagramIcon == null) {
        break missingId;
      }

      // The loading indicator and the map image are found as separate children; bind sets the
      // visibility of neither.
      id = R.id.mapImageLoadingView;
      ProgressBar mapImageLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (mapImageLoadingView == null) {
        break missingId;
      }

      id = R.id.mapImageView;
      ImageView mapImageView = ViewBindings.findChildViewById(rootView, id);
      if (mapImageView == null) {
        break missingId;
      }

      id = R.id.moreIcon;
      ImageView moreIcon = ViewBindings.findChildViewById(rootView, id);
      if (moreIcon == null) {
        break missingId;
      }

      id = R.id.saveIcon;
      ImageView saveIcon = ViewBindings.findChildViewById(rootView, id);
      if (saveIcon == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.shareOnFeedButton;
      Button shareOnFeedButton = ViewBindings.findChildViewById(rootView, id);
      if (shareOnFeedButton == null) {
        break missingId;
      }

      id = R.id.shareWalkSwitch;
      SwitchCompat shareWalkSwitch = ViewBindings.findChildViewById(rootView, id);
      if (shareWalkSwitch == null) {
        break missingId;
      }

      id = R.id.shareWalkTextView;
      TextView shareWalkTextView = ViewBindings.findChildViewById(rootView, id);
      if (shareWalkTextView == null) {
        break missingId;
      }

      id = R.id.shareWalkToolbar;
      // The assignment casts the found view to the app's Toolbar class, so a view of another class
      // with this id throws ClassCastException instead of the missing-view error.
      Toolbar shareWalkToolbar = ViewBindings.findChildViewById(rootView, id);
      if (shareWalkToolbar == null) {
        break missingId;
      }

      id = R.id.showWalkRouteContainer;
      ConstraintLayout showWalkRouteContainer = ViewBindings.findChildViewById(rootView, id);
      if (showWalkRouteContainer == null) {
        break missingId;
      }

      // All twelve references are non-null here. The order after rootView follows the
      // constructor's parameters, which match the lookup order above.
      return new ShareWalkBinding((ConstraintLayout) rootView, fbIcon, instagramIcon,
          mapImageLoadingView, mapImageView, moreIcon, saveIcon, scrollView, shareOnFeedButton,
          shareWalkSwitch, shareWalkTextView, shareWalkToolbar, showWalkRouteContainer);
    }
    // Example: if the layout lacks saveIcon, the first five lookups pass, id is left at
    // R.id.saveIcon, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
