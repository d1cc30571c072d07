/*
 * Binds the select_behaviors_activity layout: a FrameLayout that holds behaviors and a Toolbar,
 * under a ConstraintLayout root. The one-argument inflate delegates to the three-argument one,
 * which inflates the layout and calls bind. bind finds the container and then the toolbar by id,
 * and throws naming the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bralator.melmeno.R;
import com.bralator.melmeno.ui.Toolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SelectBehaviorsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final FrameLayout behaviorsContainer;

  @NonNull
  public final Toolbar toolbar;

  private SelectBehaviorsBinding(@NonNull ConstraintLayout root,
      @NonNull FrameLayout behaviorsContainer, @NonNull Toolbar toolbar) {
    this.root = root;
    this.behaviorsContainer = behaviorsContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SelectBehaviorsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, nothing is attached and no parent layout params are applied to
    // the inflated root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectBehaviorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent true requires a non-null parent, since addView is then called on it.
    View root = inflater.inflate(R.layout.select_behaviors_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectBehaviorsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the error can name the missing one.
    int id;
    missingId: {
      id = R.id.behaviorsContainer;
      FrameLayout behaviorsContainer = ViewBindings.findChildViewById(rootView, id);
      if (behaviorsContainer == null) {
        break missingId;
      }

      id = R.id.selectBehaviorActivityToolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new SelectBehaviorsBinding((ConstraintLayout) rootView, behaviorsContainer, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
