/*
 * Holds typed references to the six child views of the attachment list item layout, plus its
 * ConstraintLayout root. inflate builds the view tree and hands the root to bind. bind looks up
 * each child by id and constructs the holder only when all six are present; otherwise it throws.
 * The fields are final and set once in the private constructor, so an instance never points at a
 * different view tree after creation.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.bralator.melmeno.R;

public final class AttachmentItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout actionContainer;

  @NonNull
  public final TextView actionTextView;

  @NonNull
  public final ImageView attachmentIconImageView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final ImageView refreshIcon;

  /**
   * Reached only through bind after every lookup has succeeded, so none of the stored references
   * is null.
   */
  private AttachmentItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout actionContainer, @NonNull TextView actionTextView,
      @NonNull ImageView attachmentIconImageView, @NonNull TextView nameTextView,
      @NonNull LinearProgressIndicator progressBar, @NonNull ImageView refreshIcon) {
    this.rootView = rootView;
    this.actionContainer = actionContainer;
    this.actionTextView = actionTextView;
    this.attachmentIconImageView = attachmentIconImageView;
    this.nameTextView = nameTextView;
    this.progressBar = progressBar;
    this.refreshIcon = refreshIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttachmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent's layout parameters apply to the
    // root without adding it yet. A null parent works only when attachToParent is false, because
    // addView below is called on it.
    View root = inflater.inflate(R.layout.attachment_list_item_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttachmentItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.actionContainer;
      FrameLayout actionContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionContainer == null) {
        break missingId;
      }

      id = R.id.actionTextView;
      TextView actionTextView = ViewBindings.findChildViewById(rootView, id);
      if (actionTextView == null) {
        break missingId;
      }

      id = R.id.attachmentIconImageView;
      ImageView attachmentIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (attachmentIconImageView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.refreshIcon;
      ImageView refreshIcon = ViewBindings.findChildViewById(rootView, id);
      if (refreshIcon == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here, after all six lookups have succeeded.
      return new AttachmentItemBinding((ConstraintLayout) rootView, actionContainer, actionTextView,
          attachmentIconImageView, nameTextView, progressBar, refreshIcon);
    }
    // id still holds the last value assigned before the break. If actionContainer and
    // actionTextView are found but attachmentIconImageView is not, the message names the
    // attachmentIconImageView resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
