/*
 * Binds one sent_message_view_holder row: a ConstraintLayout root with body and content
 * containers, a picture image, message and date text, and a link-preview block with title,
 * description and image. inflate builds the row against a parent, attaches it only when asked, and
 * calls bind. bind resolves ten child ids in a fixed order and returns the binding, or throws
 * naming the first id that was absent. Unlike the received-message row, this one has no author
 * image.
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
 * View binding for the sent_message_view_holder layout.
 */
@SuppressWarnings("PMD")
public final class SentMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A child found by id; it is a different view from the root, though both are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final FrameLayout messageBodyContainer;

  @NonNull
  public final ImageView messagePictureImageView;

  @NonNull
  public final ConstraintLayout sentMessageContainer;

  @NonNull
  public final TextView sentMessageDateTextView;

  @NonNull
  public final TextView sentMessageTextView;

  /**
   * The container for the three preview views below. Each of the four must exist in the layout for
   * bind to succeed, whatever its visibility.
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
   * The constructor is private, so bind is the only way to build one. Several parameters share a
   * type (ConstraintLayout, ImageView, TextView), so the argument order in bind must track this
   * list by hand, because swapped views of the same type still compile.
   */
  private SentMessageBinding(
      @NonNull final ConstraintLayout rootView,
      @NonNull final ConstraintLayout contentContainer,
      @NonNull final FrameLayout messageBodyContainer,
      @NonNull final ImageView messagePictureImageView,
      @NonNull final ConstraintLayout sentMessageContainer,
      @NonNull final TextView sentMessageDateTextView,
      @NonNull final TextView sentMessageTextView,
      @NonNull final ConstraintLayout urlPreviewContainer,
      @NonNull final TextView urlPreviewDesc,
      @NonNull final ImageView urlPreviewImage,
      @NonNull final TextView urlPreviewTitle) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.messageBodyContainer = messageBodyContainer;
    this.messagePictureImageView = messagePictureImageView;
    this.sentMessageContainer = sentMessageContainer;
    this.sentMessageDateTextView = sentMessageDateTextView;
    this.sentMessageTextView = sentMessageTextView;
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
  public static SentMessageBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflating against the parent sets layout params without attaching; the addView below
    // attaches only when attachToParent is true.
    final View root = inflater.inflate(R.layout.sent_message_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SentMessageBinding bind(@NonNull final View rootView) {
    // Each lookup stores its id so a missing view can be named in the exception.
    int id;
    // Stops at the first missing id. With sentMessageContainer and urlPreviewDesc both absent,
    // only sentMessageContainer is reported, and the later lookups are skipped.
    missingId: {
      id = R.id.contentContainer;
      ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.messageBodyContainer;
      FrameLayout messageBodyContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageBodyContainer == null) {
        break missingId;
      }

      id = R.id.messagePictureImageView;
      ImageView messagePictureImageView = ViewBindings.findChildViewById(rootView, id);
      if (messagePictureImageView == null) {
        break missingId;
      }

      id = R.id.sentMessageContainer;
      ConstraintLayout sentMessageContainer = ViewBindings.findChildViewById(rootView, id);
      if (sentMessageContainer == null) {
        break missingId;
      }

      id = R.id.sentMessageDateTextView;
      TextView sentMessageDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (sentMessageDateTextView == null) {
        break missingId;
      }

      id = R.id.sentMessageTextView;
      TextView sentMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (sentMessageTextView == null) {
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

      // The root cast runs only after all ten lookups pass. A root that is not a ConstraintLayout
      // then throws ClassCastException, not the missing-view exception.
      return new SentMessageBinding((ConstraintLayout) rootView, contentContainer,
          messageBodyContainer, messagePictureImageView, sentMessageContainer,
          sentMessageDateTextView, sentMessageTextView, urlPreviewContainer, urlPreviewDesc,
          urlPreviewImage, urlPreviewTitle);
    }
    // Only a break reaches this line, with id holding the failed lookup. getResourceName converts
    // it to a readable name for the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
