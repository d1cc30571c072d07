/*
 * Binds the select_pet_type_view layout: two TextViews, catHolder and dogHolder, under a
 * LinearLayout root. inflate builds the tree and passes it to bind, which finds both views in
 * order and builds the binding, or throws with the name of the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.melmeno.R;

public final class SelectPetTypeBinding implements ViewBinding {
  /**
   * Typed LinearLayout, so getRoot returns a LinearLayout and bind casts the root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView catHolder;

  @NonNull
  public final TextView dogHolder;

  /**
   * Private; bind constructs instances only after both lookups succeed.
   */
  private SelectPetTypeBinding(@NonNull LinearLayout rootView, @NonNull TextView catHolder,
      @NonNull TextView dogHolder) {
    this.rootView = rootView;
    this.catHolder = catHolder;
    this.dogHolder = dogHolder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectPetTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself, while the parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.select_pet_type_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectPetTypeBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    // catHolder is searched first, so if both views are absent the error names catHolder.
    missingId: {
      id = R.id.catHolder;
      TextView catHolder = ViewBindings.findChildViewById(rootView, id);
      if (catHolder == null) {
        break missingId;
      }

      id = R.id.dogHolder;
      TextView dogHolder = ViewBindings.findChildViewById(rootView, id);
      if (dogHolder == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root element is not a LinearLayout.
      return new SelectPetTypeBinding((LinearLayout) rootView, catHolder, dogHolder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
