/*
 * Binds the invitation details dialog layout. inflate builds
 * R.layout.invitation_details_dialog_fragment and bind resolves nineteen children by id, checking
 * them one by one and throwing on the first that is absent. One child, loadingView, is not kept as
 * a view; it is wrapped in its own LoadingViewBinding, so that nested layout is bound in the same
 * pass. The root is cast to ConstraintLayout, and a second ConstraintLayout, contentContainer,
 * sits below it as a separate field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.melmeno.R;
import com.bralator.melmeno.ui.Toolbar;

public final class InvitationDetailsDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final FrameLayout acceptButtonContainer;

  @NonNull
  public final FrameLayout acceptButtonLoadingView;

  @NonNull
  public final Button acceptInvitationButton;

  @NonNull
  public final ImageView brokenHearthImage;

  @NonNull
  public final Button closeButton;

  /**
   * A ConstraintLayout inside the root, distinct from the one getRoot returns; both share a type,
   * so choose by field, not by type.
   */
  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final FrameLayout declineButtonContainer;

  @NonNull
  public final FrameLayout declineButtonLoadingView;

  @NonNull
  public final Button declineInvitationButton;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView errorImage;

  @NonNull
  public final Button goToAppButton;

  @NonNull
  public final TextView header;

  @NonNull
  public final ImageView hearthImage;

  @NonNull
  public final ImageView imgShield;

  /**
   * Holds a nested binding rather than a View, so the underlying view is reached only through that
   * binding.
   */
  @NonNull
  public final LoadingViewBinding loadingView;

  @NonNull
  public final ImageView petImageView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView userImageView;

  /**
   * Private and called only from bind, which passes in the nested binding it has already built for
   * loadingView.
   */
  private InvitationDetailsDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout acceptButtonContainer, @NonNull FrameLayout acceptButtonLoadingView,
      @NonNull Button acceptInvitationButton, @NonNull ImageView brokenHearthImage,
      @NonNull Button closeButton, @NonNull ConstraintLayout contentContainer,
      @NonNull FrameLayout declineButtonContainer, @NonNull FrameLayout declineButtonLoadingView,
      @NonNull Button declineInvitationButton, @NonNull TextView description,
      @NonNull ImageView errorImage, @NonNull Button goToAppButton, @NonNull TextView header,
      @NonNull ImageView hearthImage, @NonNull ImageView imgShield,
      @NonNull LoadingViewBinding loadingView, @NonNull ImageView petImageView,
      @NonNull Toolbar toolbar, @NonNull ImageView userImageView) {
    this.root = rootView;
    this.acceptButtonContainer = acceptButtonContainer;
    this.acceptButtonLoadingView = acceptButtonLoadingView;
    this.acceptInvitationButton = acceptInvitationButton;
    this.brokenHearthImage = brokenHearthImage;
    this.closeButton = closeButton;
    this.contentContainer = contentContainer;
    this.declineButtonContainer = declineButtonContainer;
    this.declineButtonLoadingView = declineButtonLoadingView;
    this.declineInvitationButton = declineInvitationButton;
    this.description = description;
    this.errorImage = errorImage;
    this.goToAppButton = goToAppButton;
    this.header = header;
    this.hearthImage = hearthImage;
    this.imgShield = imgShield;
    this.loadingView = loadingView;
    this.petImageView = petImageView;
    this.toolbar = toolbar;
    this.userImageView = userImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * The parent, when given, only supplies LayoutParams during inflation; the root is added to it
   * only when attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static InvitationDetailsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.invitation_details_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run in field order, so when several children are absent the message names the earliest;
   * acceptButtonContainer, for example, is reported before closeButton.
   */
  @NonNull
  public static InvitationDetailsDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.acceptButtonContainer;
      FrameLayout acceptButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (acceptButtonContainer == null) {
        break missingId;
      }

      id = R.id.acceptButtonLoadingView;
      FrameLayout acceptButtonLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (acceptButtonLoadingView == null) {
        break missingId;
      }

      id = R.id.acceptInvitationButton;
      Button acceptInvitationButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptInvitationButton == null) {
        break missingId;
      }

      id = R.id.brokenHearthImage;
      ImageView brokenHearthImage = ViewBindings.findChildViewById(rootView, id);
      if (brokenHearthImage == null) {
        break missingId;
      }

      id = R.id.closeButton;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.declineButtonContainer;
      FrameLayout declineButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (declineButtonContainer == null) {
        break missingId;
      }

      id = R.id.declineButtonLoadingView;
      FrameLayout declineButtonLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (declineButtonLoadingView == null) {
        break missingId;
      }

      id = R.id.declineInvitationButton;
      Button declineInvitationButton = ViewBindings.findChildViewById(rootView, id);
      if (declineInvitationButton == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.errorImage;
      ImageView errorImage = ViewBindings.findChildViewById(rootView, id);
      if (errorImage == null) {
        break missingId;
      }

      id = R.id.goToAppButton;
      Button goToAppButton = ViewBindings.findChildViewById(rootView, id);
      if (goToAppButton == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.hearthImage;
      ImageView hearthImage = ViewBindings.findChildViewById(rootView, id);
      if (hearthImage == null) {
        break missingId;
      }

      id = R.id.imgShield;
      ImageView imgShield = ViewBindings.findChildViewById(rootView, id);
      if (imgShield == null) {
        break missingId;
      }

      id = R.id.loadingView;
      // Looked up as a plain View because this method only checks that it exists; typing it is
      // left to LoadingViewBinding.bind.
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // Built before the remaining lookups, so any exception from LoadingViewBinding.bind surfaces
      // before petImageView, toolbar and userImageView are checked.
      LoadingViewBinding binding_loadingView = LoadingViewBinding.bind(loadingView);

      id = R.id.petImageView;
      ImageView petImageView = ViewBindings.findChildViewById(rootView, id);
      if (petImageView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.userImageView;
      ImageView userImageView = ViewBindings.findChildViewById(rootView, id);
      if (userImageView == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded; the cast of the root to ConstraintLayout
      // is the last step that can fail.
      return new InvitationDetailsDialogBinding((ConstraintLayout) rootView, acceptButtonContainer,
          acceptButtonLoadingView, acceptInvitationButton, brokenHearthImage, closeButton,
          contentContainer, declineButtonContainer, declineButtonLoadingView, declineInvitationButton,
          description, errorImage, goToAppButton, header, hearthImage, imgShield, binding_loadingView,
          petImageView, toolbar, userImageView);
    }
    // id still holds the lookup that failed; for example, it is R.id.toolbar when only the toolbar
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
