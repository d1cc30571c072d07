/*
 * Binds a pairing success screen under a ConstraintLayout root: a button, title and description
 * texts, and an included layout bound in turn by PetImageCirclesBinding. bind finds the four
 * children in order. The included one is found as a plain View and handed to
 * PetImageCirclesBinding.bind before construction, so construction succeeds only when that nested
 * bind also returns.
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

public final class PairingSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button oneMoreThingButton;

  @NonNull
  public final TextView tagPairingSuccessDesc;

  @NonNull
  public final TextView tagPairingSuccessTitle;

  /**
   * Holds the nested binding for the view with id tagSuccessPairingLayout, not that View itself.
   */
  @NonNull
  public final PetImageCirclesBinding tagSuccessPairingLayout;

  private PairingSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button oneMoreThingButton, @NonNull TextView tagPairingSuccessDesc,
      @NonNull TextView tagPairingSuccessTitle,
      @NonNull PetImageCirclesBinding tagSuccessPairingLayout) {
    this.rootView = rootView;
    this.oneMoreThingButton = oneMoreThingButton;
    this.tagPairingSuccessDesc = tagPairingSuccessDesc;
    this.tagPairingSuccessTitle = tagPairingSuccessTitle;
    this.tagSuccessPairingLayout = tagSuccessPairingLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PairingSuccessBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    missingId: {
      id = R.id.oneMoreThingButton;
      Button oneMoreThingButton = ViewBindings.findChildViewById(rootView, id);
      if (oneMoreThingButton == null) {
        break missingId;
      }

      id = R.id.tagPairingSuccessDesc;
      TextView tagPairingSuccessDesc = ViewBindings.findChildViewById(rootView, id);
      if (tagPairingSuccessDesc == null) {
        break missingId;
      }

      id = R.id.tagPairingSuccessTitle;
      TextView tagPairingSuccessTitle = ViewBindings.findChildViewById(rootView, id);
      if (tagPairingSuccessTitle == null) {
        break missingId;
      }

      // Looked up as a plain View, so any root class of the included layout passes this check.
      id = R.id.tagSuccessPairingLayout;
      View tagSuccessPairingLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagSuccessPairingLayout == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind is not caught here. It propagates past this
      // method's own missing-id message below.
      PetImageCirclesBinding binding_tagSuccessPairingLayout =
          PetImageCirclesBinding.bind(tagSuccessPairingLayout);

      return new PairingSuccessBinding((ConstraintLayout) rootView, oneMoreThingButton,
          tagPairingSuccessDesc, tagPairingSuccessTitle, binding_tagSuccessPairingLayout);
    }
    // Only ids checked in this method reach this message, for example …:id/tagPairingSuccessTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
