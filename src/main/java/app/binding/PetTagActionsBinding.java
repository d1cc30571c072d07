/*
 * Binds a ConstraintLayout root holding three Buttons, four FrameLayouts, an ImageView and an
 * included section wrapped in its own NameplateBinding. bind resolves nine IDs in field order. For
 * the included section it first checks that the root exists, then delegates to
 * NameplateBinding.bind before resuming the remaining lookups. Any absent ID ends the search with
 * a NullPointerException naming it; success yields final references tied to the bound hierarchy.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bralator.melmeno.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PetTagActionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The container and loading views are looked up independently by ID; bind does not check how
   * they are nested.
   */
  @NonNull
  public final FrameLayout bottomButtonContainer;

  @NonNull
  public final FrameLayout bottomButtonLoadingView;

  @NonNull
  public final Button detachButton;

  /**
   * Holds the result of NameplateBinding.bind, not the view found under R.id.nameplate.
   */
  @NonNull
  public final NameplateBinding nameplate;

  @NonNull
  public final ImageView telvoNiaImageView;

  @NonNull
  public final Button setNameplateSelectedButton;

  @NonNull
  public final Button setNameplateUnSelectedButton;

  @NonNull
  public final FrameLayout topButtonContainer;

  @NonNull
  public final FrameLayout topButtonLoadingView;

  /**
   * Private; receives the already built nested binding for the included section rather than its
   * raw View.
   */
  private PetTagActionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bottomButtonContainer, @NonNull FrameLayout bottomButtonLoadingView,
      @NonNull Button detachButton, @NonNull NameplateBinding nameplate,
      @NonNull ImageView telvoNiaImageView, @NonNull Button setNameplateSelectedButton,
      @NonNull Button setNameplateUnSelectedButton, @NonNull FrameLayout topButtonContainer,
      @NonNull FrameLayout topButtonLoadingView) {
    this.rootView = rootView;
    this.bottomButtonContainer = bottomButtonContainer;
    this.bottomButtonLoadingView = bottomButtonLoadingView;
    this.detachButton = detachButton;
    this.nameplate = nameplate;
    this.telvoNiaImageView = telvoNiaImageView;
    this.setNameplateSelectedButton = setNameplateSelectedButton;
    this.setNameplateUnSelectedButton = setNameplateUnSelectedButton;
    this.topButtonContainer = topButtonContainer;
    this.topButtonLoadingView = topButtonLoadingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be a ConstraintLayout containing all nine IDs below it, and the included section
   * must also satisfy NameplateBinding.bind.
   */
  @NonNull
  public static PetTagActionsBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // id tracks the current lookup; e.g. if setNameplateUnSelectedButton is absent, the nested
      // binding has already been built, but id stays at R.id.setNameplateUnSelectedButton and the
      // message names that resource.
      id = R.id.bottomButtonContainer;
      FrameLayout bottomButtonContainer = ViewBindings.findChildViewById(rootView, R.id.bottomButtonContainer);
      if (bottomButtonContainer == null) {
        break missingId;
      }

      id = R.id.bottomButtonLoadingView;
      FrameLayout bottomButtonLoadingView = ViewBindings.findChildViewById(rootView, R.id.bottomButtonLoadingView);
      if (bottomButtonLoadingView == null) {
        break missingId;
      }

      id = R.id.detachButton;
      Button detachButton = ViewBindings.findChildViewById(rootView, R.id.detachButton);
      if (detachButton == null) {
        break missingId;
      }

      id = R.id.nameplate;
      // Taken as a plain View, since only its presence is checked here before it is passed on; a
      // null here takes the missingId path like any other view.
      View nameplate = ViewBindings.findChildViewById(rootView, R.id.nameplate);
      if (nameplate == null) {
        break missingId;
      }
      // Any exception from this call propagates directly and does not go through the missingId
      // path below. It runs before the remaining lookups, so a fault here surfaces before a
      // missing telvoNiaImageView or later view.
      NameplateBinding binding_nameplate = NameplateBinding.bind(nameplate);

      id = R.id.telvoNiaImageView;
      ImageView telvoNiaImageView = ViewBindings.findChildViewById(rootView, R.id.telvoNiaImageView);
      if (telvoNiaImageView == null) {
        break missingId;
      }

      id = R.id.setNameplateSelectedButton;
      Button setNameplateSelectedButton = ViewBindings.findChildViewById(rootView, R.id.setNameplateSelectedButton);
      if (setNameplateSelectedButton == null) {
        break missingId;
      }

      id = R.id.setNameplateUnSelectedButton;
      Button setNameplateUnSelectedButton = ViewBindings.findChildViewById(rootView, R.id.setNameplateUnSelectedButton);
      if (setNameplateUnSelectedButton == null) {
        break missingId;
      }

      id = R.id.topButtonContainer;
      FrameLayout topButtonContainer = ViewBindings.findChildViewById(rootView, R.id.topButtonContainer);
      if (topButtonContainer == null) {
        break missingId;
      }

      id = R.id.topButtonLoadingView;
      FrameLayout topButtonLoadingView = ViewBindings.findChildViewById(rootView, R.id.topButtonLoadingView);
      if (topButtonLoadingView == null) {
        break missingId;
      }

      // Reached only after all nine lookups and the nested bind succeed; a root that is not a
      // ConstraintLayout still fails at this cast.
      return new PetTagActionsBinding((ConstraintLayout) rootView, bottomButtonContainer,
          bottomButtonLoadingView, detachButton, binding_nameplate, telvoNiaImageView,
          setNameplateSelectedButton, setNameplateUnSelectedButton, topButtonContainer,
          topButtonLoadingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
