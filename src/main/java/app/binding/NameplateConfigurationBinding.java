/*
 * Inflates or binds the nameplate configuration activity layout and exposes its fragment container
 * and its toolbar. The toolbar is a custom Toolbar view found directly by id, not an included
 * layout wrapped in a binding. Both inflate overloads route to bind, which throws if either child
 * is missing.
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

public final class NameplateConfigurationBinding implements ViewBinding {
  /**
   * The root view of the inflated binding hierarchy.
   */
  @NonNull
  private final ConstraintLayout root;

  /**
   * The fragment container that will be used to host the
   * nameplate configuration fragments.
   */
  @NonNull
  public final FrameLayout container;

  /**
   * The toolbar.
   */
  @NonNull
  public final Toolbar toolbar;

  private NameplateConfigurationBinding(@NonNull ConstraintLayout root,
      @NonNull FrameLayout container, @NonNull Toolbar toolbar) {
    this.root = root;
    this.container = container;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static NameplateConfigurationBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload for use without a container: nothing is attached, so the result is detached and its
    // root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NameplateConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nameplate_configuration_activity, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflating keeps root as the inflated layout. A null parent with
      // attachToParent true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NameplateConfigurationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.nameplateConfigurationFragmentContainer;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.nameplateConfigurationToolbar;
      // findChildViewById is generic, so the result takes its type from the variable. A view with
      // this id that is not a Toolbar fails at this assignment with a ClassCastException.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new NameplateConfigurationBinding((ConstraintLayout) rootView, container, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
