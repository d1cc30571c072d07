/*
 * Binds a post layout under a ConstraintLayout root, combining plain views with two nested
 * bindings, PostGalleryItemBinding and RalbeViaPostBinding2, each built from a child view found by
 * id. inflate creates the layout and calls bind. bind looks up every id in order, delegates the
 * two subtrees to their own bind methods, and throws naming the first missing id in its own
 * lookups. rootView and rootContainer refer to the same root.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hendraanggrian.appcompat.widget.SocialTextView;
import com.bralator.melmeno.R;
import com.bralator.melmeno.social.ui.view.PostFooterView;
import com.bralator.melmeno.view.url_preview.UrlPreviewView;

public final class PostViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout locationContainer;

  @NonNull
  public final ConstraintLayout mediaContainer;

  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final PostFooterView postFooter;

  /**
   * Not a view but a nested binding, built from the child view found at R.id.postGallery.
   */
  @NonNull
  public final PostGalleryItemBinding postGallery;

  @NonNull
  public final Guideline postGuidelineEnd;

  @NonNull
  public final Guideline postGuidelineStart;

  @NonNull
  public final RalbeViaPostBinding2 postHeader;

  @NonNull
  public final SocialTextView postTextViewMessage;

  @NonNull
  public final TextView successStoryLabel;

  @NonNull
  public final UrlPreviewView urlPreview;

  @NonNull
  public final FrameLayout videoContainer;

  @NonNull
  public final ImageView videoIcon;

  private PostViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout locationContainer, @NonNull ConstraintLayout mediaContainer,
      @NonNull ConstraintLayout rootContainer,
      @NonNull PostFooterView postFooter, @NonNull PostGalleryItemBinding postGallery,
      @NonNull Guideline postGuidelineEnd, @NonNull Guideline postGuidelineStart,
      @NonNull RalbeViaPostBinding2 postHeader, @NonNull SocialTextView postTextViewMessage,
      @NonNull TextView successStoryLabel, @NonNull UrlPreviewView urlPreview,
      @NonNull FrameLayout videoContainer, @NonNull ImageView videoIcon) {
    this.rootView = rootView;
    this.locationContainer = locationContainer;
    this.mediaContainer = mediaContainer;
    this.rootContainer = rootContainer;
    this.postFooter = postFooter;
    this.postGallery = postGallery;
    this.postGuidelineEnd = postGuidelineEnd;
    this.postGuidelineStart = postGuidelineStart;
    this.postHeader = postHeader;
    this.postTextViewMessage = postTextViewMessage;
    this.successStoryLabel = successStoryLabel;
    this.urlPreview = urlPreview;
    this.videoContainer = videoContainer;
    this.videoIcon = videoIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Returns the binding for a freshly inflated post_view layout; getRoot on it is always the
   * inflated view itself, never the parent.
   */
  @NonNull
  public static PostViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToParent false, so the inflater only uses parent for layout parameters,
    // then adds the root itself when asked. attachToParent true therefore needs a non-null parent,
    // since parent.addView is called on it.
    View root = inflater.inflate(R.layout.post_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.locationContainer;
      FrameLayout locationContainer = ViewBindings.findChildViewById(rootView, id);
      if (locationContainer == null) {
        break missingId;
      }

      id = R.id.mediaContainer;
      ConstraintLayout mediaContainer = ViewBindings.findChildViewById(rootView, id);
      if (mediaContainer == null) {
        break missingId;
      }

      // The root doubles as rootContainer. Because the cast happens here, after two lookups, a
      // root of another type throws ClassCastException once locationContainer and mediaContainer
      // are found.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.postFooter;
      PostFooterView postFooter = ViewBindings.findChildViewById(rootView, id);
      if (postFooter == null) {
        break missingId;
      }

      id = R.id.postGallery;
      // Looked up as a plain View because only its subtree matters; the typed binding is made from
      // it in the next step.
      View postGallery = ViewBindings.findChildViewById(rootView, id);
      if (postGallery == null) {
        break missingId;
      }
      // Binding the gallery runs that class's own lookups inside this method. Nothing here catches
      // what it throws, so such a failure escapes before the later ids are tried.
      PostGalleryItemBinding binding_postGallery = PostGalleryItemBinding.bind(postGallery);

      id = R.id.postGuidelineEnd;
      Guideline postGuidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (postGuidelineEnd == null) {
        break missingId;
      }

      id = R.id.postGuidelineStart;
      Guideline postGuidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (postGuidelineStart == null) {
        break missingId;
      }

      id = R.id.postHeader;
      View postHeader = ViewBindings.findChildViewById(rootView, id);
      if (postHeader == null) {
        break missingId;
      }
      // Likewise, a view missing inside RalbeViaPostBinding2 is reported from that class, not from
      // this method.
      RalbeViaPostBinding2 binding_postHeader = RalbeViaPostBinding2.bind(postHeader);

      id = R.id.postTextViewMessage;
      SocialTextView postTextViewMessage = ViewBindings.findChildViewById(rootView, id);
      if (postTextViewMessage == null) {
        break missingId;
      }

      id = R.id.successStoryLabel;
      TextView successStoryLabel = ViewBindings.findChildViewById(rootView, id);
      if (successStoryLabel == null) {
        break missingId;
      }

      id = R.id.urlPreview;
      UrlPreviewView urlPreview = ViewBindings.findChildViewById(rootView, id);
      if (urlPreview == null) {
        break missingId;
      }

      id = R.id.videoContainer;
      FrameLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      id = R.id.videoIcon;
      ImageView videoIcon = ViewBindings.findChildViewById(rootView, id);
      if (videoIcon == null) {
        break missingId;
      }

      // rootContainer is passed twice, once as the private root and once as the public field, so
      // both point to the same cast root.
      return new PostViewBinding(rootContainer, locationContainer, mediaContainer,
          rootContainer, postFooter, binding_postGallery, postGuidelineEnd, postGuidelineStart,
          binding_postHeader, postTextViewMessage, successStoryLabel, urlPreview, videoContainer,
          videoIcon);
    }
    // Example: if R.id.videoIcon is the only missing id, every earlier lookup and both nested
    // binds succeed first, and the message names videoIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
