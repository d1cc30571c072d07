/*
 * Wraps the choose_plan_dialog_fragment view tree in one object with typed references to its seven
 * child views and its ConstraintLayout root. inflate builds the tree and passes it to bind. bind
 * looks up each child by ID and either returns a filled binding or throws, naming the first ID it
 * could not find. The private constructor sets every field once, so a binding always matches the
 * tree it was built from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.melmeno.R;
import com.bralator.melmeno.premium.choose_plan.ChoosePlanItemView;
import com.bralator.melmeno.ui.Toolbar;

public final class ChoosePlanDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buyButton;

  @NonNull
  public final ImageView choosePlanImage;

  @NonNull
  public final Toolbar choosePlanToolbar;

  @NonNull
  public final TextView description;

  @NonNull
  public final ChoosePlanItemView monthlyPlanItem;

  @NonNull
  public final TextView title;

  @NonNull
  public final ChoosePlanItemView yearlyPlanItem;

  private ChoosePlanDialogFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buyButton, @NonNull ImageView choosePlanImage,
      @NonNull Toolbar choosePlanToolbar, @NonNull TextView description,
      @NonNull ChoosePlanItemView monthlyPlanItem, @NonNull TextView title,
      @NonNull ChoosePlanItemView yearlyPlanItem) {
    this.rootView = rootView;
    this.buyButton = buyButton;
    this.choosePlanImage = choosePlanImage;
    this.choosePlanToolbar = choosePlanToolbar;
    this.description = description;
    this.monthlyPlanItem = monthlyPlanItem;
    this.title = title;
    this.yearlyPlanItem = yearlyPlanItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view that bind received, which is the ancestor of every other field's view.
    return rootView;
  }

  @NonNull
  public static ChoosePlanDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching, so parent only supplies layout params
    // and the attach happens by hand below. If attachToParent is true, parent must be non-null, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.choose_plan_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a child is missing the exception comes after the root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ChoosePlanDialogFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // Each id is assigned before its lookup so that after a break it holds the failing ID. For
      // example, if buyButton is found but choosePlanImage is not, id is R.id.choosePlanImage when
      // the block exits.
      id = R.id.buyButton;
      Button buyButton = ViewBindings.findChildViewById(rootView, id);
      if (buyButton == null) {
        break missingId;
      }

      id = R.id.choosePlanImage;
      ImageView choosePlanImage = ViewBindings.findChildViewById(rootView, id);
      if (choosePlanImage == null) {
        break missingId;
      }

      id = R.id.choosePlanToolbar;
      Toolbar choosePlanToolbar = ViewBindings.findChildViewById(rootView, id);
      if (choosePlanToolbar == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.monthlyPlanItem;
      ChoosePlanItemView monthlyPlanItem = ViewBindings.findChildViewById(rootView, id);
      if (monthlyPlanItem == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.yearlyPlanItem;
      ChoosePlanItemView yearlyPlanItem = ViewBindings.findChildViewById(rootView, id);
      if (yearlyPlanItem == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new ChoosePlanDialogFragmentBinding((ConstraintLayout) rootView, buyButton,
          choosePlanImage, choosePlanToolbar, description, monthlyPlanItem, title, yearlyPlanItem);
    }
    // getResourceName turns the numeric ID into its "package:type/entry" name for the message. It
    // throws Resources.NotFoundException if the ID has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
