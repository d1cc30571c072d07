/*
 * Wraps a ConstraintLayout root holding two buttons, one for editing the shipping address and one
 * for placing the order, both found by id through bind. There is no inflate method, so the caller
 * supplies an already-inflated root.
 */
package app.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.melmeno.R;

public final class OrderButtonsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button editShippingAddressButton;

  @NonNull
  public final Button orderButton;

  private OrderButtonsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button editShippingAddressButton, @NonNull Button orderButton) {
    this.rootView = rootView;
    this.editShippingAddressButton = editShippingAddressButton;
    this.orderButton = orderButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Both buttons must be found before the root cast to ConstraintLayout is attempted.
   */
  @NonNull
  public static OrderButtonsBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.editShippingAddressButton;
      Button editShippingAddressButton = ViewBindings.findChildViewById(rootView, id);
      if (editShippingAddressButton == null) {
        break missingId;
      }

      id = R.id.orderButton;
      Button orderButton = ViewBindings.findChildViewById(rootView, id);
      if (orderButton == null) {
        break missingId;
      }

      return new OrderButtonsBinding((ConstraintLayout) rootView, editShippingAddressButton,
          orderButton);
    }
    // id holds the id of the lookup that failed: with editShippingAddressButton present and
    // orderButton absent, the message names the orderButton id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
