/*
 * Creates or wraps the shopping_activity layout and exposes its Toolbar and the FrameLayout
 * shoppingFlowContainer. Both inflate overloads end in bind, which requires the two children and
 * throws naming the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bralator.melmeno.R;
import com.bralator.melmeno.ui.Toolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ShoppingActivityBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Toolbar toolbar;

  public final FrameLayout shoppingFlowContainer;

  private ShoppingActivityBinding(ConstraintLayout rootView, Toolbar toolbar,
      FrameLayout shoppingFlowContainer) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.shoppingFlowContainer = shoppingFlowContainer;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This single-argument form is for a tree with no parent. It passes a null parent and false, so
   * the addView branch below never runs on null.
   */
  public static ShoppingActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ShoppingActivityBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // With a null parent the inflater has no parent to build layout params from, so the root keeps
    // none until something else attaches it.
    View root = inflater.inflate(R.layout.shopping_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ShoppingActivityBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.shoppingActivityToolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.shoppingFlowContainer;
      FrameLayout shoppingFlowContainer = ViewBindings.findChildViewById(rootView, id);
      if (shoppingFlowContainer == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ShoppingActivityBinding((ConstraintLayout) rootView, toolbar, shoppingFlowContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
