/*
 * Binds the comment holder layout: the ConstraintLayout root, eight directly typed child views,
 * and a header wrapped in a RalbeViaPostBinding2. inflate creates the tree and passes the root to
 * bind. bind casts the root, then looks children up in a fixed order, building the nested header
 * binding as soon as its view is found. It constructs the holder only after every lookup succeeds,
 * and a missing view ends binding with a NullPointerException naming its resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hendraanggrian.appcompat.widget.SocialTextView;
import com.bralator.melmeno.R;
import com.bralator.melmeno.social.ui.view.CommentFooterView;
import com.bralator.melmeno.view.url_preview.UrlPreviewView;

/**
 * commentHeader is exposed as a RalbeViaPostBinding2 built from the child view with that id, not as
 * the view itself.
 */
public final class CommentHolderBinding implements ViewBinding {
  /**
   * This is the same object as contentLayout; both are set from the one root view passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a separate child: bind sets it to the root view itself, so changes made through it apply
   * to the whole holder.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final CommentFooterView commentFooter;

  @NonNull
  public final Guideline commentGuidelineEnd;

  @NonNull
  public final Guideline commentGuidelineStart;

  @NonNull
  public final RalbeViaPostBinding2 commentHeader;

  @NonNull
  public final ImageView commentImageView;

  @NonNull
  public final UrlPreviewView commentItemUrlPreview;

  @NonNull
  public final SocialTextView commentTextViewMessage;

  @NonNull
  public final FrameLayout mediaContainer;

  @NonNull
  public final ImageView videoIcon;

  /**
   * Only bind calls this, and it passes the root twice, once as rootView and once as
   * contentLayout.
   */
  private CommentHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull CommentFooterView commentFooter,
      @NonNull Guideline commentGuidelineEnd, @NonNull Guideline commentGuidelineStart,
      @NonNull RalbeViaPostBinding2 commentHeader, @NonNull ImageView commentImageView,
      @NonNull UrlPreviewView commentItemUrlPreview, @NonNull SocialTextView commentTextViewMessage,
      @NonNull FrameLayout mediaContainer, @NonNull ImageView videoIcon) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.commentFooter = commentFooter;
    this.commentGuidelineEnd = commentGuidelineEnd;
    this.commentGuidelineStart = commentGuidelineStart;
    this.commentHeader = commentHeader;
    this.commentImageView = commentImageView;
    this.commentItemUrlPreview = commentItemUrlPreview;
    this.commentTextViewMessage = commentTextViewMessage;
    this.mediaContainer = mediaContainer;
    this.videoIcon = videoIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters here. When attachToParent is true the root is
    // added afterward, so parent must then be non-null.
    View root = inflater.inflate(R.layout.comment_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentHolderBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException rather than the missing-view error.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.commentFooter;
      CommentFooterView commentFooter = ViewBindings.findChildViewById(rootView, id);
      if (commentFooter == null) {
        break missingId;
      }

      id = R.id.commentGuidelineEnd;
      Guideline commentGuidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (commentGuidelineEnd == null) {
        break missingId;
      }

      id = R.id.commentGuidelineStart;
      Guideline commentGuidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (commentGuidelineStart == null) {
        break missingId;
      }

      id = R.id.commentHeader;
      // Only a plain View is needed here. The null check comes before the nested bind, so
      // RalbeViaPostBinding2.bind never receives null.
      View commentHeader = ViewBindings.findChildViewById(rootView, id);
      if (commentHeader == null) {
        break missingId;
      }
      // The nested bind runs mid-sequence, before commentImageView and the later views are
      // checked. Nothing here catches an exception it throws, so a failure inside it ends this
      // bind too.
      RalbeViaPostBinding2 binding_commentHeader = RalbeViaPostBinding2.bind(commentHeader);

      id = R.id.commentImageView;
      ImageView commentImageView = ViewBindings.findChildViewById(rootView, id);
      if (commentImageView == null) {
        break missingId;
      }

      id = R.id.commentItemUrlPreview;
      UrlPreviewView commentItemUrlPreview = ViewBindings.findChildViewById(rootView, id);
      if (commentItemUrlPreview == null) {
        break missingId;
      }

      id = R.id.commentTextViewMessage;
      SocialTextView commentTextViewMessage = ViewBindings.findChildViewById(rootView, id);
      if (commentTextViewMessage == null) {
        break missingId;
      }

      id = R.id.mediaContainer;
      FrameLayout mediaContainer = ViewBindings.findChildViewById(rootView, id);
      if (mediaContainer == null) {
        break missingId;
      }

      id = R.id.videoIcon;
      ImageView videoIcon = ViewBindings.findChildViewById(rootView, id);
      if (videoIcon == null) {
        break missingId;
      }

      // rootView is cast a second time for the rootView field; it is the same reference already
      // held in contentLayout.
      return new CommentHolderBinding((ConstraintLayout) rootView, contentLayout, commentFooter,
          commentGuidelineEnd, commentGuidelineStart, binding_commentHeader, commentImageView,
          commentItemUrlPreview, commentTextViewMessage, mediaContainer, videoIcon);
    }
    // If commentFooter is the first view missing, id is still R.id.commentFooter and its resource
    // name goes into the message. getResourceName resolves the name through the root's Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
