/*
 * Binds the free_battery_replacement_activity layout: a ConstraintLayout root holding a Toolbar
 * and a FrameLayout container. Both inflate overloads end in bind, which looks up the two children
 * in order and throws with the resource name of the first ID it does not find.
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

public final class DalmeLorReplacementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Toolbar batteryReplacementToolbar;

  @NonNull
  public final FrameLayout dalmeLorReplacementContainer;

  private DalmeLorReplacementBinding(@NonNull ConstraintLayout rootView,
      @NonNull Toolbar batteryReplacementToolbar,
      @NonNull FrameLayout dalmeLorReplacementContainer) {
    this.rootView = rootView;
    this.batteryReplacementToolbar = batteryReplacementToolbar;
    this.dalmeLorReplacementContainer = dalmeLorReplacementContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DalmeLorReplacementBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view is created detached and without layout params
    // from a parent. The caller must attach it or set it as content itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DalmeLorReplacementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, parent only provides layout params. When attachToParent is true,
    // parent must be non-null for the addView that follows.
    View root = inflater.inflate(R.layout.free_battery_replacement_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DalmeLorReplacementBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.batteryReplacementToolbar;
      // If the view with this ID is not a Toolbar, the assignment throws ClassCastException
      // instead of taking the missing-view path.
      Toolbar batteryReplacementToolbar = ViewBindings.findChildViewById(rootView, id);
      if (batteryReplacementToolbar == null) {
        break missingId;
      }

      // The lookup uses the dalmeLorReplacementFragmentContainer ID, not the field name. A
      // missing view is reported under this ID.
      id = R.id.dalmeLorReplacementFragmentContainer;
      FrameLayout dalmeLorReplacementContainer = ViewBindings.findChildViewById(rootView, id);
      if (dalmeLorReplacementContainer == null) {
        break missingId;
      }

      // Reached only when both views were found. The cast throws ClassCastException if rootView is
      // not a ConstraintLayout.
      return new DalmeLorReplacementBinding((ConstraintLayout) rootView,
          batteryReplacementToolbar, dalmeLorReplacementContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
