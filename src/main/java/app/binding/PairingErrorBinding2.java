/*
 * Binds a ConstraintLayout view holding an error title, an error description and a button.
 * Instances come only from bind, which takes an inflated root and searches it for the three ids in
 * the order description, title, button. It throws a NullPointerException carrying the resource
 * name of the first one it cannot find. Otherwise it casts the root and stores all four references
 * in final fields.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.melmeno.R;

public final class PairingErrorBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView pairingErrorDesc;

  @NonNull
  public final TextView pairingErrorTitle;

  @NonNull
  public final Button resetTagGotItButton;

  private PairingErrorBinding2(@NonNull ConstraintLayout rootView,
      @NonNull TextView pairingErrorDesc, @NonNull TextView pairingErrorTitle,
      @NonNull Button resetTagGotItButton) {
    this.rootView = rootView;
    this.pairingErrorDesc = pairingErrorDesc;
    this.pairingErrorTitle = pairingErrorTitle;
    this.resetTagGotItButton = resetTagGotItButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PairingErrorBinding2 bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error below.
    int id;
    // id is assigned before each search so that, after a break, it names the failed lookup; Java's
    // definite-assignment rule is met because every path to the error code has set id at least
    // once.
    missingId: {
      id = R.id.pairingErrorDesc;
      TextView pairingErrorDesc = ViewBindings.findChildViewById(rootView, id);
      if (pairingErrorDesc == null) {
        break missingId;
      }

      id = R.id.pairingErrorTitle;
      TextView pairingErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (pairingErrorTitle == null) {
        break missingId;
      }

      id = R.id.resetTagGotItButton;
      Button resetTagGotItButton = ViewBindings.findChildViewById(rootView, id);
      if (resetTagGotItButton == null) {
        break missingId;
      }

      return new PairingErrorBinding2((ConstraintLayout) rootView, pairingErrorDesc,
          pairingErrorTitle, resetTagGotItButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
