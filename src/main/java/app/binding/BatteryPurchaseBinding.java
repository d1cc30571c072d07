/*
 * Binds an already inflated battery purchase view tree to typed fields. bind looks up ten required
 * children by resource ID under the given root, in a fixed order, and constructs the holder only
 * when all ten are found. The root is cast to ConstraintLayout and kept private behind getRoot,
 * while callers read the child views straight from the public final fields. The holder never
 * queries the tree again after construction.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bralator.melmeno.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BatteryPurchaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buyBatteryButton;

  @NonNull
  public final ImageView check1;

  @NonNull
  public final ImageView check2;

  /**
   * Bound from R.id.option1, not from an ID matching the field name. option2Container is likewise
   * bound from R.id.option2.
   */
  @NonNull
  public final ConstraintLayout option1Container;

  @NonNull
  public final TextView option1Text;

  @NonNull
  public final ConstraintLayout option2Container;

  @NonNull
  public final TextView option2Text;

  @NonNull
  public final ProgressBar priceLoadingView;

  /**
   * Bound from R.id.priceTextView, so renaming that layout ID means updating the lookup in bind.
   */
  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView specialOffer;

  private BatteryPurchaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buyBatteryButton, @NonNull ImageView check1, @NonNull ImageView check2,
      @NonNull ConstraintLayout option1Container, @NonNull TextView option1Text,
      @NonNull ConstraintLayout option2Container, @NonNull TextView option2Text,
      @NonNull ProgressBar priceLoadingView, @NonNull TextView priceText,
      @NonNull TextView specialOffer) {
    this.rootView = rootView;
    this.buyBatteryButton = buyBatteryButton;
    this.check1 = check1;
    this.check2 = check2;
    this.option1Container = option1Container;
    this.option1Text = option1Text;
    this.option2Container = option2Container;
    this.option2Text = option2Text;
    this.priceLoadingView = priceLoadingView;
    this.priceText = priceText;
    this.specialOffer = specialOffer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Each step assigns id before searching, so when the block is left, id still names the view that
   * failed. The fields reach the constructor only after every lookup succeeds, so a partly bound
   * holder is never produced.
   */
  @NonNull
  public static BatteryPurchaseBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    missingId: {
      id = R.id.buyBatteryButton;
      // findChildViewById returns null when no view under rootView has the ID. The generic result
      // is cast to the local's type, so a view of an unrelated class with this ID throws
      // ClassCastException instead.
      Button buyBatteryButton = ViewBindings.findChildViewById(rootView, id);
      if (buyBatteryButton == null) {
        break missingId;
      }

      id = R.id.check1;
      ImageView check1 = ViewBindings.findChildViewById(rootView, id);
      if (check1 == null) {
        break missingId;
      }

      // For example, if buyBatteryButton and check1 are found but check2 is not, id is R.id.check2
      // when the block exits, and the exception message ends with that ID's resource name.
      id = R.id.check2;
      ImageView check2 = ViewBindings.findChildViewById(rootView, id);
      if (check2 == null) {
        break missingId;
      }

      id = R.id.option1;
      ConstraintLayout option1Container = ViewBindings.findChildViewById(rootView, id);
      if (option1Container == null) {
        break missingId;
      }

      id = R.id.option1Text;
      TextView option1Text = ViewBindings.findChildViewById(rootView, id);
      if (option1Text == null) {
        break missingId;
      }

      id = R.id.option2;
      ConstraintLayout option2Container = ViewBindings.findChildViewById(rootView, id);
      if (option2Container == null) {
        break missingId;
      }

      id = R.id.option2Text;
      TextView option2Text = ViewBindings.findChildViewById(rootView, id);
      if (option2Text == null) {
        break missingId;
      }

      id = R.id.priceLoadingView;
      ProgressBar priceLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (priceLoadingView == null) {
        break missingId;
      }

      id = R.id.priceTextView;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.specialOffer;
      TextView specialOffer = ViewBindings.findChildViewById(rootView, id);
      if (specialOffer == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all children are found. A root of
      // another class throws ClassCastException rather than the missing-view error.
      return new BatteryPurchaseBinding((ConstraintLayout) rootView, buyBatteryButton, check1,
          check2, option1Container, option1Text, option2Container, option2Text, priceLoadingView,
          priceText, specialOffer);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/entry name so the message shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null lets callers rely on every public field of a returned
    // holder being non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
