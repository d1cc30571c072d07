/*
 * Binds a screen with a FrameLayout container and a toolbar under a ConstraintLayout root. The
 * parameterless-parent inflate delegates to the three-argument inflate. That method inflates the
 * layout, attaches it only on request, and calls bind. bind needs both children, or it throws
 * naming the missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.melmeno.R;
import com.bralator.melmeno.ui.Toolbar;

/**
 * Views of the activity_walk_diary layout. welriRiaToolbar is the app's
 * com.bralator.melmeno.ui.Toolbar, not a platform Toolbar, and the layout must use that class.
 */
public final class WelriRiaActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout welriRiaContainer;

  @NonNull
  public final Toolbar welriRiaToolbar;

  private WelriRiaActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout welriRiaContainer, @NonNull Toolbar welriRiaToolbar) {
    this.rootView = rootView;
    this.welriRiaContainer = welriRiaContainer;
    this.welriRiaToolbar = welriRiaToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root's layout_ attributes are not resolved against any container, and
   * nothing is attached.
   */
  @NonNull
  public static WelriRiaActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelriRiaActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from it; the
    // add happens only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_walk_diary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelriRiaActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    missingId: {
      id = R.id.welriRiaContainer;
      FrameLayout welriRiaContainer = ViewBindings.findChildViewById(rootView, id);
      if (welriRiaContainer == null) {
        break missingId;
      }

      id = R.id.welriRiaToolbar;
      // A view with this id that is not the app Toolbar throws ClassCastException on this
      // assignment, before the null check is reached.
      Toolbar welriRiaToolbar = ViewBindings.findChildViewById(rootView, id);
      if (welriRiaToolbar == null) {
        break missingId;
      }

      // The root cast runs only after both lookups succeed, so a non-ConstraintLayout root fails
      // here.
      return new WelriRiaActivityBinding((ConstraintLayout) rootView, welriRiaContainer,
          welriRiaToolbar);
    }
    // The container is checked first, so its name, …:id/welriRiaContainer, is reported when both
    // are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
