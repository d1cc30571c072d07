/*
 * Gathers eight views of one layout under a ConstraintLayout root into final fields, so callers
 * reach them without repeated findViewById calls. bind is the only way to build an instance: it
 * resolves each id in turn and hands the results to the private constructor, or throws naming the
 * first id it could not find. getRoot returns the root that was passed to bind.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.melmeno.R;

public final class InviteContactBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button chooseFromContactsButton;

  @NonNull
  public final EditText contactEditText;

  /**
   * The descendant search in bind also reaches views nested inside this scroll view, so the other
   * fields need not be direct children of the root.
   */
  @NonNull
  public final NestedScrollView contentScrollView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final Button sendInviteButton;

  @NonNull
  public final FrameLayout sendInviteButtonContainer;

  @NonNull
  public final FrameLayout sendInviteLoadingView;

  @NonNull
  public final TextView titleTextView;

  private InviteContactBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button chooseFromContactsButton, @NonNull EditText contactEditText,
      @NonNull NestedScrollView contentScrollView, @NonNull TextView descriptionTextView,
      @NonNull Button sendInviteButton, @NonNull FrameLayout sendInviteButtonContainer,
      @NonNull FrameLayout sendInviteLoadingView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.chooseFromContactsButton = chooseFromContactsButton;
    this.contactEditText = contactEditText;
    this.contentScrollView = contentScrollView;
    this.descriptionTextView = descriptionTextView;
    this.sendInviteButton = sendInviteButton;
    this.sendInviteButtonContainer = sendInviteButtonContainer;
    this.sendInviteLoadingView = sendInviteLoadingView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Expects rootView to be a ConstraintLayout. The cast happens only at the return, so the root's
   * type is checked after all eight lookups have passed.
   */
  @NonNull
  public static InviteContactBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, and the labeled block is left by break on the first null,
    // so the code after the block always sees the id that failed.
    int id;
    missingId: {
      id = R.id.chooseFromContactsButton;
      Button chooseFromContactsButton = ViewBindings.findChildViewById(rootView, id);
      if (chooseFromContactsButton == null) {
        break missingId;
      }

      id = R.id.contactEditText;
      EditText contactEditText = ViewBindings.findChildViewById(rootView, id);
      if (contactEditText == null) {
        break missingId;
      }

      id = R.id.contentScrollView;
      NestedScrollView contentScrollView = ViewBindings.findChildViewById(rootView, id);
      if (contentScrollView == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.sendInviteButton;
      Button sendInviteButton = ViewBindings.findChildViewById(rootView, id);
      if (sendInviteButton == null) {
        break missingId;
      }

      id = R.id.sendInviteButtonContainer;
      FrameLayout sendInviteButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (sendInviteButtonContainer == null) {
        break missingId;
      }

      id = R.id.sendInviteLoadingView;
      FrameLayout sendInviteLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (sendInviteLoadingView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new InviteContactBinding((ConstraintLayout) rootView, chooseFromContactsButton,
          contactEditText, contentScrollView, descriptionTextView, sendInviteButton,
          sendInviteButtonContainer, sendInviteLoadingView, titleTextView);
    }
    // When several views are missing, only the first in lookup order is reported. If both
    // contactEditText and titleTextView are absent, the message names contactEditText because the
    // break happens there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
