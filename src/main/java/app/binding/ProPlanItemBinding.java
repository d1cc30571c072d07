/*
 * Holds the views of one plan row: plan name, price and discount text views, a checkbox, and the
 * ConstraintLayout root, which is also exposed as container. inflate() builds the row from its
 * layout and runs bind(), which resolves the four children by ID in a fixed order and throws a
 * NullPointerException naming the first missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.melmeno.R;

public final class ProPlanItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView discountTextView;

  @NonNull
  public final TextView planNameTextView;

  @NonNull
  public final TextView priceTextView;

  /**
   * Refers to the same view as rootView; it is taken from the root, not looked up by ID.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatCheckBox proPlanItemViewCheckbox;

  private ProPlanItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView discountTextView, @NonNull TextView planNameTextView,
      @NonNull TextView priceTextView, @NonNull ConstraintLayout container,
      @NonNull AppCompatCheckBox proPlanItemViewCheckbox) {
    this.rootView = rootView;
    this.discountTextView = discountTextView;
    this.planNameTextView = planNameTextView;
    this.priceTextView = priceTextView;
    this.container = container;
    this.proPlanItemViewCheckbox = proPlanItemViewCheckbox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProPlanItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; the next step handles attaching, so the returned
    // root is the row and not the parent.
    View root = inflater.inflate(R.layout.pro_plan_item_view, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProPlanItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.discountTextView;
      TextView discountTextView = ViewBindings.findChildViewById(rootView, id);
      if (discountTextView == null) {
        break missingId;
      }

      id = R.id.planNameTextView;
      TextView planNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (planNameTextView == null) {
        break missingId;
      }

      id = R.id.priceTextView;
      TextView priceTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceTextView == null) {
        break missingId;
      }

      // No null check is needed because the root is reused; a root that is not a ConstraintLayout
      // fails this cast with ClassCastException, after the three text views were found.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.proPlanItemViewCheckbox;
      // The generic lookup is cast to AppCompatCheckBox here, so a view of another type under this
      // ID throws ClassCastException rather than being reported as missing.
      AppCompatCheckBox proPlanItemViewCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (proPlanItemViewCheckbox == null) {
        break missingId;
      }

      // rootView and container receive the same object.
      return new ProPlanItemBinding((ConstraintLayout) rootView, discountTextView, planNameTextView,
          priceTextView, container, proPlanItemViewCheckbox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
