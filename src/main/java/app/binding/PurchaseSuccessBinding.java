/*
 * Binds a purchase confirmation ConstraintLayout with a button, title and body texts and a close
 * container. bind resolves the four children in alphabetical ID order, continueButton first. It
 * returns an instance only when all of them exist and otherwise throws naming the first absent
 * one.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.melmeno.R;

public final class PurchaseSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final TextView purchaseSuccessBody;

  @NonNull
  public final TextView purchaseSuccessTitle;

  /**
   * Typed as a FrameLayout, so the view with this ID must be a FrameLayout or a subclass, or the
   * lookup assignment fails with a ClassCastException.
   */
  @NonNull
  public final FrameLayout successLayoutCloseContainer;

  private PurchaseSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button continueButton, @NonNull TextView purchaseSuccessBody,
      @NonNull TextView purchaseSuccessTitle,
      @NonNull FrameLayout successLayoutCloseContainer) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.purchaseSuccessBody = purchaseSuccessBody;
    this.purchaseSuccessTitle = purchaseSuccessTitle;
    this.successLayoutCloseContainer = successLayoutCloseContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseSuccessBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.continueButton;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.purchaseSuccessBody;
      TextView purchaseSuccessBody = ViewBindings.findChildViewById(rootView, id);
      if (purchaseSuccessBody == null) {
        break missingId;
      }

      id = R.id.purchaseSuccessTitle;
      TextView purchaseSuccessTitle = ViewBindings.findChildViewById(rootView, id);
      if (purchaseSuccessTitle == null) {
        break missingId;
      }

      // Last lookup; if both this and purchaseSuccessTitle were missing, the earlier break means
      // only the title's ID is reported.
      id = R.id.successLayoutCloseContainer;
      FrameLayout successLayoutCloseContainer = ViewBindings.findChildViewById(rootView, id);
      if (successLayoutCloseContainer == null) {
        break missingId;
      }

      return new PurchaseSuccessBinding((ConstraintLayout) rootView, continueButton,
          purchaseSuccessBody, purchaseSuccessTitle, successLayoutCloseContainer);
    }
    // Reached only through a break, so id always holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
