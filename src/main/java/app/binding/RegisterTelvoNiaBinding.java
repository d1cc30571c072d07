/*
 * Builds the binding for R.layout.register_qr_tag_activity: a ConstraintLayout root holding two
 * FrameLayouts and a ProgressToolbar. Either inflate overload inflates that layout and passes its
 * root to bind. bind looks up the three children by ID in order and returns the binding, or throws
 * with the resource name of the first missing ID. The class name and the layout name differ, so
 * the class cannot be found from the layout name alone.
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
import com.bralator.melmeno.ui.ProgressToolbar;

public final class RegisterTelvoNiaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final FrameLayout registerTelvoNiaFragmentContainer;

  /**
   * Both FrameLayouts share a type and only their IDs tell them apart, so the constructor argument
   * order must match the lookups in bind.
   */
  @NonNull
  public final FrameLayout registerTelvoNiaLoadingView;

  @NonNull
  public final ProgressToolbar registerTelvoNiaToolbar;

  private RegisterTelvoNiaBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout registerTelvoNiaFragmentContainer,
      @NonNull FrameLayout registerTelvoNiaLoadingView,
      @NonNull ProgressToolbar registerTelvoNiaToolbar) {
    this.root = rootView;
    this.registerTelvoNiaFragmentContainer = registerTelvoNiaFragmentContainer;
    this.registerTelvoNiaLoadingView = registerTelvoNiaLoadingView;
    this.registerTelvoNiaToolbar = registerTelvoNiaToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static RegisterTelvoNiaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater even when attaching, then calls addView itself. parent must be
   * non-null whenever attachToParent is true.
   */
  @NonNull
  public static RegisterTelvoNiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.register_qr_tag_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterTelvoNiaBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // If only the toolbar is absent, the first two checks pass and the message names
    // R.id.registerTelvoNiaToolbar.
    missingId: {
      id = R.id.registerTelvoNiaFragmentContainer;
      FrameLayout registerTelvoNiaFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (registerTelvoNiaFragmentContainer == null) {
        break missingId;
      }

      id = R.id.registerTelvoNiaLoadingView;
      FrameLayout registerTelvoNiaLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (registerTelvoNiaLoadingView == null) {
        break missingId;
      }

      id = R.id.registerTelvoNiaToolbar;
      ProgressToolbar registerTelvoNiaToolbar = ViewBindings.findChildViewById(rootView, id);
      if (registerTelvoNiaToolbar == null) {
        break missingId;
      }

      return new RegisterTelvoNiaBinding((ConstraintLayout) rootView, registerTelvoNiaFragmentContainer,
          registerTelvoNiaLoadingView, registerTelvoNiaToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
