/*
 * Binds the compose-post screen, whose ConstraintLayout root holds a text editor, an author
 * header, an option bar, a link preview and three included sub-layouts. There is no inflate
 * counterpart here, so the caller must supply a view tree that is already built. Each included
 * sub-layout is found by id and handed to its own binding's bind, which runs before the outer
 * lookups continue. A missing outer id ends binding with a NullPointerException naming it, so an
 * instance only exists when all seven references were obtained.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hendraanggrian.appcompat.widget.SocialAutoCompleteTextView;
import com.bralator.melmeno.R;
import com.bralator.melmeno.social.ui.view.add_post_options.AddPostOptionsView;
import com.bralator.melmeno.social.ui.view.post_author.PostAuthorView;
import com.bralator.melmeno.view.url_preview.UrlPreviewView;

public final class AddPostBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a binding of the included location sub-layout rather than a plain view; reach its
   * children through that binding's own fields.
   */
  @NonNull
  public final AddPostLocationAddedBinding addPostLocation;

  @NonNull
  public final AddPostPictureBinding addPostPictures;

  @NonNull
  public final AddPostVideoViewBinding addPostVideo;

  @NonNull
  public final SocialAutoCompleteTextView postEditText;

  @NonNull
  public final PostAuthorView postHeader;

  @NonNull
  public final AddPostOptionsView postOptions;

  @NonNull
  public final UrlPreviewView urlPreview;

  private AddPostBinding(@NonNull ConstraintLayout rootView,
      @NonNull AddPostLocationAddedBinding addPostLocation,
      @NonNull AddPostPictureBinding addPostPictures,
      @NonNull AddPostVideoViewBinding addPostVideo,
      @NonNull SocialAutoCompleteTextView postEditText, @NonNull PostAuthorView postHeader,
      @NonNull AddPostOptionsView postOptions, @NonNull UrlPreviewView urlPreview) {
    this.rootView = rootView;
    this.addPostLocation = addPostLocation;
    this.addPostPictures = addPostPictures;
    this.addPostVideo = addPostVideo;
    this.postEditText = postEditText;
    this.postHeader = postHeader;
    this.postOptions = postOptions;
    this.urlPreview = urlPreview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddPostBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.addPostAddedLocation;
      // Kept as a plain View, since it is only passed on to the nested bind call.
      View addPostLocation = ViewBindings.findChildViewById(rootView, id);
      if (addPostLocation == null) {
        break missingId;
      }
      // Any exception from the nested bind leaves this method at once, skipping all remaining
      // lookups below.
      AddPostLocationAddedBinding binding_addPostLocation = AddPostLocationAddedBinding.bind(addPostLocation);

      id = R.id.addPostAddedPictures;
      View addPostPictures = ViewBindings.findChildViewById(rootView, id);
      if (addPostPictures == null) {
        break missingId;
      }
      AddPostPictureBinding binding_addPostPictures = AddPostPictureBinding.bind(addPostPictures);

      id = R.id.addPostAddedVideo;
      View addPostVideo = ViewBindings.findChildViewById(rootView, id);
      if (addPostVideo == null) {
        break missingId;
      }
      AddPostVideoViewBinding binding_addPostVideo = AddPostVideoViewBinding.bind(addPostVideo);

      id = R.id.socialAddPostEditText;
      SocialAutoCompleteTextView postEditText = ViewBindings.findChildViewById(rootView, id);
      if (postEditText == null) {
        break missingId;
      }

      id = R.id.socialAddPostHeader;
      PostAuthorView postHeader = ViewBindings.findChildViewById(rootView, id);
      if (postHeader == null) {
        break missingId;
      }

      id = R.id.socialAddPostOptions;
      AddPostOptionsView postOptions = ViewBindings.findChildViewById(rootView, id);
      if (postOptions == null) {
        break missingId;
      }

      id = R.id.urlPreviewView;
      UrlPreviewView urlPreview = ViewBindings.findChildViewById(rootView, id);
      if (urlPreview == null) {
        break missingId;
      }

      // The root cast happens only after all lookups, so a root of the wrong type surfaces as
      // ClassCastException only when every child was found.
      return new AddPostBinding((ConstraintLayout) rootView, binding_addPostLocation,
          binding_addPostPictures, binding_addPostVideo, postEditText, postHeader, postOptions,
          urlPreview);
    }
    // Names only the outer id that was missing, for example R.id.urlPreviewView when the preview
    // view is absent but every earlier lookup succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
