/*
 * Binds the add_comment_edit_text layout: inflate expands it and hands the root to bind, which
 * looks up fifteen child views by id and stores them in public final fields next to the
 * ConstraintLayout root. Every lookup must succeed before the constructor runs, so a finished
 * binding never holds a null field. The first absent id instead aborts bind with a
 * NullPointerException that names it. Callers keep the instance, read the fields directly and use
 * getRoot to reach the inflated root view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.hendraanggrian.appcompat.widget.SocialAutoCompleteTextView;
import com.bralator.melmeno.R;
import com.bralator.melmeno.view.url_preview.UrlPreviewView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from inflate or bind, since the constructor is private.
 */
public final class CommentEditBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addCommentButton;

  @NonNull
  public final FrameLayout addCommentButtonContainer;

  @NonNull
  public final ImageView addedImageImageView;

  @NonNull
  public final FrameLayout addedMediaContainer;

  @NonNull
  public final ImageView addedVideoImageView;

  @NonNull
  public final ImageView avatarImageView;

  @NonNull
  public final TextView cancelEditingTextView;

  @NonNull
  public final LinearLayout commentContainer;

  @NonNull
  public final SocialAutoCompleteTextView commentEditText;

  @NonNull
  public final UrlPreviewView commentUrlPreview;

  @NonNull
  public final ProgressBar contentUploadProgressBar;

  /**
   * Declared as plain View, so a view of any class carrying the divider id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView removeMediaImageView;

  @NonNull
  public final FrameLayout removeMediaImageViewContainer;

  @NonNull
  public final TextView updateCommentTextView;

  /**
   * Only stores references; all presence and type checks happen in bind before this is called.
   */
  private CommentEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addCommentButton, @NonNull FrameLayout addCommentButtonContainer,
      @NonNull ImageView addedImageImageView, @NonNull FrameLayout addedMediaContainer,
      @NonNull ImageView addedVideoImageView, @NonNull ImageView avatarImageView,
      @NonNull TextView cancelEditingTextView, @NonNull LinearLayout commentContainer,
      @NonNull SocialAutoCompleteTextView commentEditText,
      @NonNull UrlPreviewView commentUrlPreview,
      @NonNull ProgressBar contentUploadProgressBar, @NonNull View divider,
      @NonNull ImageView removeMediaImageView,
      @NonNull FrameLayout removeMediaImageViewContainer,
      @NonNull TextView updateCommentTextView) {
    this.rootView = rootView;
    this.addCommentButton = addCommentButton;
    this.addCommentButtonContainer = addCommentButtonContainer;
    this.addedImageImageView = addedImageImageView;
    this.addedMediaContainer = addedMediaContainer;
    this.addedVideoImageView = addedVideoImageView;
    this.avatarImageView = avatarImageView;
    this.cancelEditingTextView = cancelEditingTextView;
    this.commentContainer = commentContainer;
    this.commentEditText = commentEditText;
    this.commentUrlPreview = commentUrlPreview;
    this.contentUploadProgressBar = contentUploadProgressBar;
    this.divider = divider;
    this.removeMediaImageView = removeMediaImageView;
    this.removeMediaImageViewContainer = removeMediaImageViewContainer;
    this.updateCommentTextView = updateCommentTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToParent false lets the inflater build layout params
    // from parent while returning the layout's own root instead of parent, so bind receives the
    // ConstraintLayout rather than the container.
    View root = inflater.inflate(R.layout.add_comment_edit_text, parent, false);
    // Attaching is done by hand afterwards, so a true flag needs a non-null parent; with a null
    // parent this call throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches the descendants of rootView, not rootView itself, for each id in a fixed alphabetical
   * order. A root that is not a ViewGroup finds nothing, so bind then fails on addCommentButton,
   * the first id tried.
   */
  @NonNull
  public static CommentEditBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.addCommentButton;
      // findChildViewById is generic, so a view of the wrong class under this id throws
      // ClassCastException at the assignment rather than taking the missing-id path.
      ImageView addCommentButton = ViewBindings.findChildViewById(rootView, id);
      if (addCommentButton == null) {
        break missingId;
      }

      id = R.id.addCommentButtonContainer;
      FrameLayout addCommentButtonContainer =
          (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (addCommentButtonContainer == null) {
        break missingId;
      }

      id = R.id.addedImageImageView;
      ImageView addedImageImageView = ViewBindings.findChildViewById(rootView, id);
      if (addedImageImageView == null) {
        break missingId;
      }

      id = R.id.addedMediaContainer;
      FrameLayout addedMediaContainer = ViewBindings.findChildViewById(rootView, id);
      if (addedMediaContainer == null) {
        break missingId;
      }

      id = R.id.addedVideoImageView;
      ImageView addedVideoImageView = ViewBindings.findChildViewById(rootView, id);
      if (addedVideoImageView == null) {
        break missingId;
      }

      id = R.id.avatarImageView;
      ImageView avatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageView == null) {
        break missingId;
      }

      id = R.id.cancelEditingTextView;
      TextView cancelEditingTextView = ViewBindings.findChildViewById(rootView, id);
      if (cancelEditingTextView == null) {
        break missingId;
      }

      id = R.id.commentContainer;
      LinearLayout commentContainer = ViewBindings.findChildViewById(rootView, id);
      if (commentContainer == null) {
        break missingId;
      }

      // Example: if the layout lacks commentEditText, the eight earlier lookups succeed, id is
      // left at R.id.commentEditText, and the exception message ends in that id's resource name in
      // package:id/commentEditText form.
      id = R.id.commentEditText;
      SocialAutoCompleteTextView commentEditText =
          (SocialAutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (commentEditText == null) {
        break missingId;
      }

      id = R.id.commentUrlPreview;
      UrlPreviewView commentUrlPreview = ViewBindings.findChildViewById(rootView, id);
      if (commentUrlPreview == null) {
        break missingId;
      }

      id = R.id.contentUploadProgressBar;
      ProgressBar contentUploadProgressBar =
          (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (contentUploadProgressBar == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.removeMediaImageView;
      ImageView removeMediaImageView = ViewBindings.findChildViewById(rootView, id);
      if (removeMediaImageView == null) {
        break missingId;
      }

      id = R.id.removeMediaImageViewContainer;
      FrameLayout removeMediaImageViewContainer =
          (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (removeMediaImageViewContainer == null) {
        break missingId;
      }

      id = R.id.updateCommentTextView;
      TextView updateCommentTextView = ViewBindings.findChildViewById(rootView, id);
      if (updateCommentTextView == null) {
        break missingId;
      }

      // The root is cast only after all fifteen children are found, so a ViewGroup root of another
      // class throws ClassCastException here rather than a missing-id error.
      return new CommentEditBinding((ConstraintLayout) rootView, addCommentButton,
          addCommentButtonContainer, addedImageImageView, addedMediaContainer, addedVideoImageView,
          avatarImageView, cancelEditingTextView, commentContainer, commentEditText,
          commentUrlPreview, contentUploadProgressBar, divider, removeMediaImageView,
          removeMediaImageViewContainer, updateCommentTextView);
    }
    // Reached only through a break, so id holds the id whose lookup returned null; getResourceName
    // turns it into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
