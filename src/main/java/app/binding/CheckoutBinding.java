/*
 * Binds a checkout screen: a CoordinatorLayout root with buttons, text views, frame containers and
 * a nested nameplate section that gets its own binding. bind runs seven ID lookups in a fixed
 * order and wraps the nameplate child with NameplateBinding.bind as soon as it is found. It stops
 * at the first absent view and throws with that view's resource name. The public container field
 * is the root itself, not a looked-up child.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.melmeno.R;

public final class CheckoutBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout confirmButtonContainer;

  @NonNull
  public final Button confirmNameplateButton;

  /**
   * Same object as rootView, exposed publicly while rootView stays private.
   */
  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final FrameLayout discountInfoLabel;

  @NonNull
  public final TextView freeShipping;

  @NonNull
  public final NameplateBinding nameplate;

  @NonNull
  public final TextView price;

  @NonNull
  public final FrameLayout progress;

  private CheckoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout confirmButtonContainer, @NonNull Button confirmNameplateButton,
      @NonNull CoordinatorLayout container, @NonNull FrameLayout discountInfoLabel,
      @NonNull TextView freeShipping, @NonNull NameplateBinding nameplate, @NonNull TextView price,
      @NonNull FrameLayout progress) {
    this.rootView = rootView;
    this.confirmButtonContainer = confirmButtonContainer;
    this.confirmNameplateButton = confirmNameplateButton;
    this.container = container;
    this.discountInfoLabel = discountInfoLabel;
    this.freeShipping = freeShipping;
    this.nameplate = nameplate;
    this.price = price;
    this.progress = progress;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.confirmButtonContainer;
      FrameLayout confirmButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (confirmButtonContainer == null) {
        break missingId;
      }

      id = R.id.confirmNameplateButton;
      Button confirmNameplateButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmNameplateButton == null) {
        break missingId;
      }

      // Taken from the root without any lookup, so it can never trigger the missing-view path. A
      // root that is not a CoordinatorLayout fails here with a ClassCastException, before the
      // remaining lookups run.
      CoordinatorLayout container = (CoordinatorLayout) rootView;

      id = R.id.discountInfoLabel;
      FrameLayout discountInfoLabel = ViewBindings.findChildViewById(rootView, id);
      if (discountInfoLabel == null) {
        break missingId;
      }

      id = R.id.freeShipping;
      TextView freeShipping = ViewBindings.findChildViewById(rootView, id);
      if (freeShipping == null) {
        break missingId;
      }

      id = R.id.nameplate;
      // The found view is handed to NameplateBinding.bind. Anything that call throws for its own
      // children propagates out of this method before price and progress are checked.
      View nameplate = ViewBindings.findChildViewById(rootView, id);
      if (nameplate == null) {
        break missingId;
      }
      NameplateBinding _nameplate = NameplateBinding.bind(nameplate);

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.progress;
      FrameLayout progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      return new CheckoutBinding((CoordinatorLayout) rootView, confirmButtonContainer,
          confirmNameplateButton, container, discountInfoLabel, freeShipping, _nameplate, price,
          progress);
    }
    // Example: with every view present except progress, id was last set to R.id.progress, so that
    // is the name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
