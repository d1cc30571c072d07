/*
 * Binds the activity_main layout to typed fields, so callers reach its list, full-screen player,
 * containers and bottom navigation without repeated lookups. inflate builds the view tree from the
 * layout resource, adds it to a parent if asked, and hands the root to bind. bind can also be
 * called on its own with a root inflated elsewhere. bind looks up each child id in a fixed order
 * and casts the root to ConstraintLayout. It returns a fully populated binding or throws
 * NullPointerException naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.bralator.melmeno.R;
import com.bralator.melmeno.social.ui.view.video_player.view.FullScreenPlayerView;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView activeWalkList;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FrameLayout fullScreenContainer;

  @NonNull
  public final FullScreenPlayerView fullScreenPlayerView;

  @NonNull
  public final FrameLayout mainContainer;

  @NonNull
  public final BottomNavigationView mainNavigation;

  /**
   * Private, so instances come only from bind, which has checked every argument for null first.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView activeWalkList, @NonNull ConstraintLayout container,
      @NonNull FrameLayout fullScreenContainer,
      @NonNull FullScreenPlayerView fullScreenPlayerView, @NonNull FrameLayout mainContainer,
      @NonNull BottomNavigationView mainNavigation) {
    this.rootView = rootView;
    this.activeWalkList = activeWalkList;
    this.container = container;
    this.fullScreenContainer = fullScreenContainer;
    this.fullScreenPlayerView = fullScreenPlayerView;
    this.mainContainer = mainContainer;
    this.mainNavigation = mainNavigation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a parent and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets the parent supply layout params while
    // inflate still returns the layout's own root, which bind needs. Attaching happens on the next
    // lines instead. When attachToParent is true, parent must not be null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // A missing child view breaks out with its id for the error below.
    missingId: {
      id = R.id.activeWalkList;
      RecyclerView activeWalkList = ViewBindings.findChildViewById(rootView, id);
      // Lookups run in field order, so the message names the first absent id: if
      // fullScreenContainer and mainNavigation are both missing, the error reports
      // fullScreenContainer.
      if (activeWalkList == null) {
        break missingId;
      }

      // The root layout itself serves as the container.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.fullScreenContainer;
      FrameLayout fullScreenContainer = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenContainer == null) {
        break missingId;
      }

      id = R.id.fullScreenPlayerView;
      FullScreenPlayerView fullScreenPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenPlayerView == null) {
        break missingId;
      }

      id = R.id.mainContainer;
      FrameLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.mainNavigation;
      BottomNavigationView mainNavigation = ViewBindings.findChildViewById(rootView, id);
      if (mainNavigation == null) {
        break missingId;
      }

      // Reached only when all five lookups found a view; this cast repeats the one made for
      // container, so a wrong root type has already thrown ClassCastException before this point.
      return new ActivityMainBinding((ConstraintLayout) rootView, activeWalkList, container,
          fullScreenContainer, fullScreenPlayerView, mainContainer, mainNavigation);
    }
    // Reached only through a break, so id still holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
