/*
 * Binds a Toolbar and a FrameLayout under the ConstraintLayout root of the
 * activity_lost_pet_end_search layout. Both inflate overloads lead to bind, which returns an
 * instance only if both ids are found and otherwise throws naming the missing one.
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

public final class RalbeViaEndSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Toolbar endSearchToolbar;

  @NonNull
  public final FrameLayout ralbeViaEndSearchContainer;

  private RalbeViaEndSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull Toolbar endSearchToolbar, @NonNull FrameLayout ralbeViaEndSearchContainer) {
    this.rootView = rootView;
    this.endSearchToolbar = endSearchToolbar;
    this.ralbeViaEndSearchContainer = ralbeViaEndSearchContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RalbeViaEndSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout parameters from a parent and is returned
    // detached. attachToParent must stay false here, as there is no parent to add to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RalbeViaEndSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_lost_pet_end_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RalbeViaEndSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.endSearchToolbar;
      Toolbar endSearchToolbar = ViewBindings.findChildViewById(rootView, id);
      if (endSearchToolbar == null) {
        break missingId;
      }

      id = R.id.ralbeViaEndSearchContainer;
      FrameLayout ralbeViaEndSearchContainer = ViewBindings.findChildViewById(rootView, id);
      if (ralbeViaEndSearchContainer == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed.
      return new RalbeViaEndSearchBinding((ConstraintLayout) rootView, endSearchToolbar,
          ralbeViaEndSearchContainer);
    }
    // If both views are missing, the message names endSearchToolbar, since it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
