/*
 * Wraps a login-state layout that contains two included sub-layouts, one under userLoggedInView
 * and one under userNotLoggedInView, each turned into its own binding. bind finds each included
 * view and builds HeaderDescriptionBinding and LoginRegisterBinding from them in that order. It
 * returns both together, or throws NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.melmeno.R;

public final class UserLoginStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the binding returned by HeaderDescriptionBinding.bind, not the included View itself.
   */
  @NonNull
  public final HeaderDescriptionBinding userLoggedInView;

  /**
   * Holds the binding returned by LoginRegisterBinding.bind, not the included View itself.
   */
  @NonNull
  public final LoginRegisterBinding userNotLoggedInView;

  private UserLoginStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeaderDescriptionBinding userLoggedInView,
      @NonNull LoginRegisterBinding userNotLoggedInView) {
    this.rootView = rootView;
    this.userLoggedInView = userLoggedInView;
    this.userNotLoggedInView = userNotLoggedInView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserLoginStateBinding bind(@NonNull View rootView) {
    int id;
    // A missing child view breaks out with its id for the error below.
    missingId: {
      id = R.id.userLoggedInView;
      View userLoggedInView = ViewBindings.findChildViewById(rootView, id);
      if (userLoggedInView == null) {
        break missingId;
      }
      // Built before userNotLoggedInView is looked up, so an exception from this nested bind
      // propagates first.
      HeaderDescriptionBinding binding_userLoggedInView = HeaderDescriptionBinding.bind(userLoggedInView);

      id = R.id.userNotLoggedInView;
      View userNotLoggedInView = ViewBindings.findChildViewById(rootView, id);
      if (userNotLoggedInView == null) {
        break missingId;
      }
      LoginRegisterBinding binding_userNotLoggedInView = LoginRegisterBinding.bind(userNotLoggedInView);

      // Both nested bindings exist here; a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new UserLoginStateBinding((ConstraintLayout) rootView, binding_userLoggedInView,
          binding_userNotLoggedInView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
