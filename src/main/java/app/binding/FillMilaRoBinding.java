/*
 * Binds the fill_medical_profile_activity layout, exposing a FrameLayout held as fragmentContainer
 * and a ProgressToolbar under a ConstraintLayout root. Both inflate overloads end in bind. bind
 * finds the two views and builds the binding, or throws with the resource name of the missing id.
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

public final class FillMilaRoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ProgressToolbar progressToolbar;

  private FillMilaRoBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull ProgressToolbar progressToolbar) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.progressToolbar = progressToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Form for a root that has no parent. It inflates with a null parent and no attaching, so no
   * parent builds layout params for the root, and the null parent is never dereferenced.
   */
  @NonNull
  public static FillMilaRoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FillMilaRoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is set to false so the call returns the new root rather than the parent. The parent,
    // when given, still shapes the root's layout params.
    View root = inflater.inflate(R.layout.fill_medical_profile_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FillMilaRoBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    // The container is looked up first, so if both views are absent the error names
    // fillMilaRoFragmentContainer.
    missingId: {
      id = R.id.fillMilaRoFragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.fillMilaRoProgressToolbar;
      ProgressToolbar progressToolbar = ViewBindings.findChildViewById(rootView, id);
      if (progressToolbar == null) {
        break missingId;
      }

      // Reached only after both views are found. The cast requires the root element to be a
      // ConstraintLayout.
      return new FillMilaRoBinding((ConstraintLayout) rootView, fragmentContainer,
          progressToolbar);
    }
    // Converts the id of the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
