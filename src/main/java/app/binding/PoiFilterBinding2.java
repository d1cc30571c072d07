/*
 * Inflates and binds a layout made of a Toolbar and a FrameLayout container under a
 * ConstraintLayout root. The one-argument inflate delegates to the three-argument form with no
 * parent. That form inflates R.layout.activity_poi_filter, attaches it if asked, then calls bind.
 * bind finds the two children by ID and returns the binding, or throws naming the first one
 * missing.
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

public final class PoiFilterBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final FrameLayout poiFilterContainer;

  /**
   * Typed as the Toolbar class from the app's ui package, not the platform one. The view with this
   * ID must be of that class, or the assignment from findChildViewById fails with
   * ClassCastException.
   */
  @NonNull
  public final Toolbar poiFilterToolbar;

  private PoiFilterBinding2(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout poiFilterContainer, @NonNull Toolbar poiFilterToolbar) {
    this.root = rootView;
    this.poiFilterContainer = poiFilterContainer;
    this.poiFilterToolbar = poiFilterToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * With a null parent there is no container to build LayoutParams from the root's layout
   * attributes, and nothing is attached.
   */
  @NonNull
  public static PoiFilterBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PoiFilterBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_poi_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PoiFilterBinding2 bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.poiFilterContainer;
      FrameLayout poiFilterContainer = ViewBindings.findChildViewById(rootView, id);
      if (poiFilterContainer == null) {
        break missingId;
      }

      id = R.id.poiFilterToolbar;
      Toolbar poiFilterToolbar = ViewBindings.findChildViewById(rootView, id);
      if (poiFilterToolbar == null) {
        break missingId;
      }

      return new PoiFilterBinding2((ConstraintLayout) rootView, poiFilterContainer,
          poiFilterToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
