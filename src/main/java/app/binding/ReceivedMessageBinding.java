/*
 * Binds one received_message_view_holder row: a ConstraintLayout root holding nested containers,
 * the author and picture images, the message and date text, and a link-preview block with its own
 * title, description and image. inflate builds the row against a parent without attaching it
 * unless asked, then calls bind. bind resolves eleven child ids in a fixed order and either
 * returns the binding or throws naming the first id that was absent. Three fields share the root's
 * ConstraintLayout type, but they are separate children found by id, not the root itself.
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

import com.bralator.melmeno.R;

/**
 * View binding for the received_message_view_holder layout.
 */
@SuppressWarnings("PMD")
public final class ReceivedMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A child ConstraintLayout found under its own id, distinct from the root even though both have
   * the same type.
   */
  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final ImageView messageAuthorImageView;

  @NonNull
  public final FrameLayout messageContainer;

  @NonNull
  public final TextView messageDateTextView;

  @NonNull
  public final ImageView messagePictureImageView;

  @NonNull
  public final ConstraintLayout receivedMessageContainer;

  @NonNull
  public final TextView receivedMessageTextView;

  /**
   * The container for the three preview views below. All four preview views must exist in the
   * layout for bind to succeed, regardless of their visibility.
   */
  @NonNull
  public final ConstraintLayout urlPreviewContainer;

  @NonNull
  public final TextView urlPreviewDesc;

  @NonNull
  public final ImageView urlPreviewImage;

  @NonNull
  public final TextView urlPreviewTitle;

  /**
   * The constructor is private, so bind is the only path to an instance. The parameter order must
   * match the argument list in bind exactly: several neighbouring parameters share the
   * ConstraintLayout, ImageView or TextView type, so a swap would still compile and quietly
   * mislabel views.
   */
  private ReceivedMessageBinding(
      @NonNull final ConstraintLayout rootView,
      @NonNull final ConstraintLayout contentContainer,
      @NonNull final ImageView messageAuthorImageView,
      @NonNull final FrameLayout messageContainer,
      @NonNull final TextView messageDateTextView,
      @NonNull final ImageView messagePictureImageView,
      @NonNull final ConstraintLayout receivedMessageContainer,
      @NonNull final TextView receivedMessageTextView,
      @NonNull final ConstraintLayout urlPreviewContainer,
      @NonNull final TextView urlPreviewDesc,
      @NonNull final ImageView urlPreviewImage,
      @NonNull final TextView urlPreviewTitle) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.messageAuthorImageView = messageAuthorImageView;
    this.messageContainer = messageContainer;
    this.messageDateTextView = messageDateTextView;
    this.messagePictureImageView = messagePictureImageView;
    this.receivedMessageContainer = receivedMessageContainer;
    this.receivedMessageTextView = receivedMessageTextView;
    this.urlPreviewContainer = urlPreviewContainer;
    this.urlPreviewDesc = urlPreviewDesc;
    this.urlPreviewImage = urlPreviewImage;
    this.urlPreviewTitle = urlPreviewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReceivedMessageBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent supplies layout params while attachToRoot stays false, so the row is added by the
    // addView below only when attachToParent is true.
    final View root = inflater.inflate(R.layout.received_message_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReceivedMessageBinding bind(@NonNull final View rootView) {
    // Each lookup stores its id so a missing view can be named in the exception.
    int id;
    // Lookups run in field order and stop at the first null. If both messageDateTextView and
    // urlPreviewTitle are missing, only messageDateTextView is named, and the five lookups after
    // it do not run.
    missingId: {
      id = R.id.contentContainer;
      ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.messageAuthorImageView;
      ImageView messageAuthorImageView = ViewBindings.findChildViewById(rootView, id);
      if (messageAuthorImageView == null) {
        break missingId;
      }

      id = R.id.messageContainer;
      FrameLayout messageContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageContainer == null) {
        break missingId;
      }

      id = R.id.messageDateTextView;
      TextView messageDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageDateTextView == null) {
        break missingId;
      }

      id = R.id.messagePictureImageView;
      ImageView messagePictureImageView = ViewBindings.findChildViewById(rootView, id);
      if (messagePictureImageView == null) {
        break missingId;
      }

      // This container is looked up separately from contentContainer and messageContainer. bind
      // checks only that each id exists under the root, not how the containers nest.
      id = R.id.receivedMessageContainer;
      ConstraintLayout receivedMessageContainer = ViewBindings.findChildViewById(rootView, id);
      if (receivedMessageContainer == null) {
        break missingId;
      }

      id = R.id.receivedMessageTextView;
      TextView receivedMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (receivedMessageTextView == null) {
        break missingId;
      }

      id = R.id.urlPreviewContainer;
      ConstraintLayout urlPreviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (urlPreviewContainer == null) {
        break missingId;
      }

      id = R.id.urlPreviewDesc;
      TextView urlPreviewDesc = ViewBindings.findChildViewById(rootView, id);
      if (urlPreviewDesc == null) {
        break missingId;
      }

      id = R.id.urlPreviewImage;
      ImageView urlPreviewImage = ViewBindings.findChildViewById(rootView, id);
      if (urlPreviewImage == null) {
        break missingId;
      }

      id = R.id.urlPreviewTitle;
      TextView urlPreviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (urlPreviewTitle == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout. That is checked only by this cast, after all
      // eleven lookups succeed, and a mismatch throws ClassCastException.
      return new ReceivedMessageBinding((ConstraintLayout) rootView, contentContainer,
          messageAuthorImageView, messageContainer, messageDateTextView, messagePictureImageView,
          receivedMessageContainer, receivedMessageTextView, urlPreviewContainer, urlPreviewDesc,
          urlPreviewImage, urlPreviewTitle);
    }
    // Only a break reaches this line. id then names the failed lookup, and getResourceName turns
    // it into readable text for the NullPointerException message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
