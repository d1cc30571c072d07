/*
 * Binds pet_gender_view, a LinearLayout root holding female and male containers, each also a
 * LinearLayout. inflate creates the view and passes it to bind, which requires both containers and
 * a LinearLayout root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.melmeno.R;

public final class PetGenderViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout femaleContainer;

  @NonNull
  public final LinearLayout maleContainer;

  private PetGenderViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout femaleContainer, @NonNull LinearLayout maleContainer) {
    this.rootView = rootView;
    this.femaleContainer = femaleContainer;
    this.maleContainer = maleContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The root's layout params are resolved against parent, but the view is added only when
   * attachToParent is true; in that case parent must be non-null.
   */
  @NonNull
  public static PetGenderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pet_gender_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PetGenderViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    missingId: {
      id = R.id.femaleContainer;
      // femaleContainer is checked before maleContainer, so it is the one named when both are
      // absent.
      LinearLayout femaleContainer = ViewBindings.findChildViewById(rootView, id);
      if (femaleContainer == null) {
        break missingId;
      }

      id = R.id.maleContainer;
      LinearLayout maleContainer = ViewBindings.findChildViewById(rootView, id);
      if (maleContainer == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after both lookups
      // succeed.
      return new PetGenderViewBinding((LinearLayout) rootView, femaleContainer, maleContainer);
    }
    // The message names the resource, for example …:id/maleContainer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
