/*
 * Binds R.layout.init_activity, a ConstraintLayout root holding a CoordinatorLayout, an
 * AppBarLayout, a FrameLayout, a Toolbar from the app's ui package and two ImageViews. inflate
 * creates the hierarchy from that layout and passes its root to bind. bind resolves the six IDs in
 * order and either builds the instance or throws a NullPointerException naming the first absent
 * ID. Callers that already hold the root view can call bind directly and skip inflation.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.bralator.melmeno.R;
import com.bralator.melmeno.ui.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class InitActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final AppBarLayout initActivityAppBarLayout;

  @NonNull
  public final FrameLayout initMainContainer;

  @NonNull
  public final Toolbar initToolbar;

  @NonNull
  public final ImageView logoImageView;

  @NonNull
  public final ImageView mainIlustration;

  private InitActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull AppBarLayout initActivityAppBarLayout, @NonNull FrameLayout initMainContainer,
      @NonNull Toolbar initToolbar, @NonNull ImageView logoImageView,
      @NonNull ImageView mainIlustration) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.initActivityAppBarLayout = initActivityAppBarLayout;
    this.initMainContainer = initMainContainer;
    this.initToolbar = initToolbar;
    this.logoImageView = logoImageView;
    this.mainIlustration = mainIlustration;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InitActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is created detached and with no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InitActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false still lets LayoutInflater build layout params for the parent's
    // type, while attachment is done explicitly below; a true attachToParent with a null parent
    // ends in a NullPointerException at addView.
    View root = inflater.inflate(R.layout.init_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InitActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // Lookup order follows field order; e.g. if only initToolbar is absent, the first three
      // lookups succeed and the error names R.id.initToolbar.
      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, R.id.coordinatorLayout);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.initActivityAppBarLayout;
      AppBarLayout initActivityAppBarLayout = ViewBindings.findChildViewById(rootView, R.id.initActivityAppBarLayout);
      if (initActivityAppBarLayout == null) {
        break missingId;
      }

      id = R.id.initMainContainer;
      FrameLayout initMainContainer = ViewBindings.findChildViewById(rootView, R.id.initMainContainer);
      if (initMainContainer == null) {
        break missingId;
      }

      id = R.id.initToolbar;
      // Typed as the Toolbar from the app's ui package, not a platform or androidx toolbar; a view
      // with this ID of another class fails with a ClassCastException at this assignment.
      Toolbar initToolbar = ViewBindings.findChildViewById(rootView, R.id.initToolbar);
      if (initToolbar == null) {
        break missingId;
      }

      id = R.id.logoImageView;
      ImageView logoImageView = ViewBindings.findChildViewById(rootView, R.id.logoImageView);
      if (logoImageView == null) {
        break missingId;
      }

      id = R.id.mainIlustration;
      ImageView mainIlustration = ViewBindings.findChildViewById(rootView, R.id.mainIlustration);
      if (mainIlustration == null) {
        break missingId;
      }

      // Reached only when all six views were found; a root that is not a ConstraintLayout still
      // fails at this cast.
      return new InitActivityBinding((ConstraintLayout) rootView, coordinatorLayout,
          initActivityAppBarLayout, initMainContainer, initToolbar, logoImageView, mainIlustration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
