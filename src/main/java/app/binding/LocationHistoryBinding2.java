/*
 * Inflates the location history layout and binds its views to typed fields under a
 * CoordinatorLayout root. Both inflate overloads feed bind, which looks up six child ids in turn.
 * The root also serves as the container field, and the included navigation toolbar is wrapped in
 * its own NavigationToolbarBinding. The first null lookup ends binding with a NullPointerException
 * naming that id, so a constructed instance never holds a null view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.bralator.melmeno.R;
import com.bralator.melmeno.ui.Toolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LocationHistoryBinding2 implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView descriptionText;

  /**
   * This is the same object as rootView. bind fills it by casting the root, not by a lookup.
   */
  @NonNull
  public final CoordinatorLayout container;

  /**
   * Holds the nested binding built for the included toolbar view, not the raw view itself.
   */
  @NonNull
  public final NavigationToolbarBinding navigationToolbar;

  @NonNull
  public final Toolbar locationHistoryToolbar;

  @NonNull
  public final ConstraintLayout mapFragmentContainer;

  @NonNull
  public final ConstraintLayout scrollableContainer;

  @NonNull
  public final ConstraintLayout scrollingFragmentContainer;

  private LocationHistoryBinding2(@NonNull CoordinatorLayout rootView,
      @NonNull TextView descriptionText, @NonNull CoordinatorLayout container,
      @NonNull NavigationToolbarBinding navigationToolbar,
      @NonNull Toolbar locationHistoryToolbar, @NonNull ConstraintLayout mapFragmentContainer,
      @NonNull ConstraintLayout scrollableContainer,
      @NonNull ConstraintLayout scrollingFragmentContainer) {
    this.rootView = rootView;
    this.descriptionText = descriptionText;
    this.container = container;
    this.navigationToolbar = navigationToolbar;
    this.locationHistoryToolbar = locationHistoryToolbar;
    this.mapFragmentContainer = mapFragmentContainer;
    this.scrollableContainer = scrollableContainer;
    this.scrollingFragmentContainer = scrollingFragmentContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationHistoryBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root gets no layout params from a parent and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationHistoryBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root picks up layout params from it. Attaching is left
    // false here and done below, so a null parent with attachToParent true fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.location_history_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationHistoryBinding2 bind(@NonNull View rootView) {
    int id; // last id looked up, reported if its view is missing
    missingId: {
      id = R.id.descriptionTextView;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      // The container needs no lookup and cannot be missing, since it is the root itself. A root
      // that is not a CoordinatorLayout throws ClassCastException here, before the toolbar is
      // looked up.
      CoordinatorLayout container = (CoordinatorLayout) rootView;

      id = R.id.locationHistoryNavigationToolbar;
      View navigationToolbar = ViewBindings.findChildViewById(rootView, id);
      if (navigationToolbar == null) {
        break missingId;
      }
      // The found child is handed to NavigationToolbarBinding.bind, and any failure there happens
      // before the remaining four ids are checked.
      NavigationToolbarBinding binding_navigationToolbar = NavigationToolbarBinding.bind(navigationToolbar);

      id = R.id.locationHistoryToolbar;
      Toolbar locationHistoryToolbar = ViewBindings.findChildViewById(rootView, id);
      if (locationHistoryToolbar == null) {
        break missingId;
      }

      id = R.id.mapFragmentContainer;
      ConstraintLayout mapFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapFragmentContainer == null) {
        break missingId;
      }

      id = R.id.scrollableContainer;
      ConstraintLayout scrollableContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollableContainer == null) {
        break missingId;
      }

      id = R.id.scrollingFragmentContainer;
      ConstraintLayout scrollingFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollingFragmentContainer == null) {
        break missingId;
      }

      // Constructed only after every lookup succeeded. rootView and container receive the same
      // object.
      return new LocationHistoryBinding2((CoordinatorLayout) rootView, descriptionText, container,
          binding_navigationToolbar, locationHistoryToolbar, mapFragmentContainer, scrollableContainer,
          scrollingFragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
