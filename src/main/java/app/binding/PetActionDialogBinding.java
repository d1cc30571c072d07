/*
 * Binds a dialog layout with a title, a body, action and cancel buttons, a loading view and two
 * included sub-layouts. The sub-layouts are exposed as their own bindings, nameplate and
 * yourPetView, built from the matching child views. There is no inflate, so bind receives a root
 * inflated elsewhere. bind looks up the ten ids in a fixed order and calls NameplateBinding.bind
 * and RalbeViaPreviewBinding.bind as soon as their views are found. A null lookup jumps past the
 * return to a NullPointerException naming that id.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.melmeno.R;

public final class PetActionDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final FrameLayout actionButtonContainer;

  @NonNull
  public final FrameLayout actionButtonLoadingView;

  @NonNull
  public final TextView bodyTextView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final ConstraintLayout differentPetViewContainer;

  /**
   * Holds the binding returned by NameplateBinding.bind for the child with the nameplate id, not
   * the child View itself.
   */
  @NonNull
  public final NameplateBinding nameplate;

  @NonNull
  public final ImageView telvoNia;

  @NonNull
  public final TextView titleTextView;

  /**
   * Holds the binding returned by RalbeViaPreviewBinding.bind for the child with the yourPetView
   * id, not the child View itself.
   */
  @NonNull
  public final RalbeViaPreviewBinding yourPetView;

  /**
   * Private; bind is the only caller, and it passes the nested bindings rather than the raw
   * included views.
   */
  private PetActionDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Button actionButton,
      @NonNull FrameLayout actionButtonContainer, @NonNull FrameLayout actionButtonLoadingView,
      @NonNull TextView bodyTextView, @NonNull Button cancelButton,
      @NonNull ConstraintLayout differentPetViewContainer, @NonNull NameplateBinding nameplate,
      @NonNull ImageView telvoNia, @NonNull TextView titleTextView,
      @NonNull RalbeViaPreviewBinding yourPetView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.actionButtonContainer = actionButtonContainer;
    this.actionButtonLoadingView = actionButtonLoadingView;
    this.bodyTextView = bodyTextView;
    this.cancelButton = cancelButton;
    this.differentPetViewContainer = differentPetViewContainer;
    this.nameplate = nameplate;
    this.telvoNia = telvoNia;
    this.titleTextView = titleTextView;
    this.yourPetView = yourPetView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PetActionDialogBinding bind(@NonNull View rootView) {
    int id;
    // A missing child view breaks out with its id for the error below.
    missingId: {
      id = R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.actionButtonContainer;
      FrameLayout actionButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionButtonContainer == null) {
        break missingId;
      }

      id = R.id.actionButtonLoadingView;
      FrameLayout actionButtonLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (actionButtonLoadingView == null) {
        break missingId;
      }

      id = R.id.bodyTextView;
      TextView bodyTextView = ViewBindings.findChildViewById(rootView, id);
      if (bodyTextView == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.differentPetViewContainer;
      ConstraintLayout differentPetViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (differentPetViewContainer == null) {
        break missingId;
      }

      id = R.id.nameplate;
      // Typed as plain View because it is only passed on to NameplateBinding.bind.
      View nameplate = ViewBindings.findChildViewById(rootView, id);
      if (nameplate == null) {
        break missingId;
      }
      // Runs before telvoNia, titleTextView and yourPetView are looked up, so any exception from
      // the nested bind propagates ahead of a missing later id.
      NameplateBinding binding_nameplate = NameplateBinding.bind(nameplate);

      id = R.id.telvoNia;
      ImageView telvoNia = ViewBindings.findChildViewById(rootView, id);
      if (telvoNia == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.yourPetView;
      // Last lookup; if only this view is missing, the nameplate binding has already been built
      // and is then dropped when the exception is thrown.
      View yourPetView = ViewBindings.findChildViewById(rootView, id);
      if (yourPetView == null) {
        break missingId;
      }
      RalbeViaPreviewBinding binding_yourPetView = RalbeViaPreviewBinding.bind(yourPetView);

      // Reached only after all ten lookups succeed; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new PetActionDialogBinding((ConstraintLayout) rootView, actionButton,
          actionButtonContainer, actionButtonLoadingView, bodyTextView, cancelButton,
          differentPetViewContainer, binding_nameplate, telvoNia, titleTextView, binding_yourPetView);
    }
    // getResourceName gives the full name, such as package:id/telvoNia, so the message names the
    // absent view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // This is a thrown exception rather than a null return, so callers never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
