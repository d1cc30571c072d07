/*
 * Binds a post footer row whose ConstraintLayout root holds three LinearLayout containers named
 * for like, comment and share, three icon ImageViews, counter and label TextViews and a divider
 * TextView. inflate inflates the footer layout and always delegates to bind. bind resolves all
 * eleven children in field order or throws naming the first one missing. Nothing here sets text or
 * listeners; callers do that through the public fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.melmeno.R;

public final class PostFooterHolderBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final LinearLayout commentContainer;

  public final TextView commentText;

  public final LinearLayout likeContainer;

  public final ImageView postFooterImageViewComment;

  public final ImageView postFooterImageViewLike;

  public final ImageView postFooterImageViewShare;

  public final TextView postFooterTextViewCommentsCounter;

  public final TextView postFooterTextViewLikesCounter;

  public final LinearLayout shareContainer;

  public final TextView shareText;

  public final TextView socialDotDivider;

  /**
   * Private, so bind is the only way to obtain an instance, and every field is non-null once one
   * exists.
   */
  private PostFooterHolderBinding(ConstraintLayout rootView,
      LinearLayout commentContainer, TextView commentText,
      LinearLayout likeContainer, ImageView postFooterImageViewComment,
      ImageView postFooterImageViewLike, ImageView postFooterImageViewShare,
      TextView postFooterTextViewCommentsCounter,
      TextView postFooterTextViewLikesCounter, LinearLayout shareContainer,
      TextView shareText, TextView socialDotDivider) {
    this.rootView = rootView;
    this.commentContainer = commentContainer;
    this.commentText = commentText;
    this.likeContainer = likeContainer;
    this.postFooterImageViewComment = postFooterImageViewComment;
    this.postFooterImageViewLike = postFooterImageViewLike;
    this.postFooterImageViewShare = postFooterImageViewShare;
    this.postFooterTextViewCommentsCounter = postFooterTextViewCommentsCounter;
    this.postFooterTextViewLikesCounter = postFooterTextViewLikesCounter;
    this.shareContainer = shareContainer;
    this.shareText = shareText;
    this.socialDotDivider = socialDotDivider;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating against the parent without attaching gives the row the parent's layout params while
   * leaving placement to the caller; pass true only with a non-null parent.
   */
  public static PostFooterHolderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.post_footer_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PostFooterHolderBinding bind(View rootView) {
    int id;
    // Eleven lookups share one id variable, and after a break it still holds the ID of the lookup
    // that failed. For example, if shareContainer is absent, the first eight lookups succeed and
    // the message names shareContainer.
    missingId: {
      id = R.id.commentContainer;
      LinearLayout commentContainer = ViewBindings.findChildViewById(rootView, id);
      if (commentContainer == null) {
        break missingId;
      }

      id = R.id.commentText;
      TextView commentText = ViewBindings.findChildViewById(rootView, id);
      if (commentText == null) {
        break missingId;
      }

      id = R.id.likeContainer;
      LinearLayout likeContainer = ViewBindings.findChildViewById(rootView, id);
      if (likeContainer == null) {
        break missingId;
      }

      id = R.id.postFooterImageViewComment;
      ImageView postFooterImageViewComment = ViewBindings.findChildViewById(rootView, id);
      if (postFooterImageViewComment == null) {
        break missingId;
      }

      id = R.id.postFooterImageViewLike;
      ImageView postFooterImageViewLike = ViewBindings.findChildViewById(rootView, id);
      if (postFooterImageViewLike == null) {
        break missingId;
      }

      id = R.id.postFooterImageViewShare;
      ImageView postFooterImageViewShare = ViewBindings.findChildViewById(rootView, id);
      if (postFooterImageViewShare == null) {
        break missingId;
      }

      // The two counter text views are required like the rest, so a layout without them cannot be
      // bound here.
      id = R.id.postFooterTextViewCommentsCounter;
      TextView postFooterTextViewCommentsCounter = ViewBindings.findChildViewById(rootView, id);
      if (postFooterTextViewCommentsCounter == null) {
        break missingId;
      }

      id = R.id.postFooterTextViewLikesCounter;
      TextView postFooterTextViewLikesCounter = ViewBindings.findChildViewById(rootView, id);
      if (postFooterTextViewLikesCounter == null) {
        break missingId;
      }

      id = R.id.shareContainer;
      LinearLayout shareContainer = ViewBindings.findChildViewById(rootView, id);
      if (shareContainer == null) {
        break missingId;
      }

      id = R.id.shareText;
      TextView shareText = ViewBindings.findChildViewById(rootView, id);
      if (shareText == null) {
        break missingId;
      }

      // The divider is the last lookup, so a layout missing only this view still fails, after ten
      // successful searches.
      id = R.id.socialDotDivider;
      TextView socialDotDivider = ViewBindings.findChildViewById(rootView, id);
      if (socialDotDivider == null) {
        break missingId;
      }

      // Arguments go to the constructor in field declaration order; the root must be a
      // ConstraintLayout or the cast throws ClassCastException.
      return new PostFooterHolderBinding((ConstraintLayout) rootView, commentContainer, commentText, likeContainer, postFooterImageViewComment, postFooterImageViewLike, postFooterImageViewShare, postFooterTextViewCommentsCounter, postFooterTextViewLikesCounter, shareContainer, shareText, socialDotDivider);
    }
    // Reached only through break; the exception is a NullPointerException that carries the
    // resource name, not the result of a null dereference.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
