/*
 * Gives typed access to the lost-post holder layout: a contact button, the location, message and
 * pet name views, and four included sub-layouts, each wrapped in its own binding. bind looks up
 * each view below the root in order. It passes each included root to that binding's bind as soon
 * as the root is found, and throws naming the first absent id. There is no inflate, so the caller
 * supplies a tree that is already inflated. The constructor then binds the gallery and header
 * roots a second time with binding classes from another package, so each of those two roots backs
 * two binding objects.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.hendraanggrian.appcompat.widget.SocialTextView;
import com.bralator.melmeno.R;

public final class LostPostHolderBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton lostPostHolderContactOwner;

  @NonNull
  public final LostPostDisabledBinding lostPostHolderDisabledFail;

  @NonNull
  public final LostPostDisabledSuccessBinding lostPostHolderDisabledSuccess;

  @NonNull
  public final PostGalleryItemBinding lostPostHolderGallery;

  @NonNull
  public final AddPostHeaderBinding lostPostHolderHeader;

  @NonNull
  public final TextView lostPostHolderLocation;

  @NonNull
  public final SocialTextView lostPostHolderMessage;

  @NonNull
  public final TextView lostPostHolderPetName;

  /** The gallery and header bound by their layouts' ids, the names the review screen reads. */
  @NonNull
  public final com.bralator.melmeno.databinding.PostGalleryItemBinding postGallery;

  @NonNull
  public final com.bralator.melmeno.databinding.AddPostHeaderBinding addPostHeader;

  private LostPostHolderBinding2(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton lostPostHolderContactOwner,
      @NonNull LostPostDisabledBinding lostPostHolderDisabledFail,
      @NonNull LostPostDisabledSuccessBinding lostPostHolderDisabledSuccess,
      @NonNull PostGalleryItemBinding lostPostHolderGallery,
      @NonNull AddPostHeaderBinding lostPostHolderHeader,
      @NonNull TextView lostPostHolderLocation, @NonNull SocialTextView lostPostHolderMessage,
      @NonNull TextView lostPostHolderPetName) {
    this.rootView = rootView;
    this.lostPostHolderContactOwner = lostPostHolderContactOwner;
    this.lostPostHolderDisabledFail = lostPostHolderDisabledFail;
    this.lostPostHolderDisabledSuccess = lostPostHolderDisabledSuccess;
    this.lostPostHolderGallery = lostPostHolderGallery;
    this.lostPostHolderHeader = lostPostHolderHeader;
    this.lostPostHolderLocation = lostPostHolderLocation;
    this.lostPostHolderMessage = lostPostHolderMessage;
    this.lostPostHolderPetName = lostPostHolderPetName;
    // These two binds work over the same root views that the gallery and header bindings already
    // wrap. They run in the constructor, after every lookup in bind has passed, so anything they
    // throw comes out of the constructor and not through the missing-id message.
    this.postGallery = com.bralator.melmeno.databinding.PostGalleryItemBinding.bind(lostPostHolderGallery.getRoot());
    this.addPostHeader = com.bralator.melmeno.databinding.AddPostHeaderBinding.bind(lostPostHolderHeader.getRoot());
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LostPostHolderBinding2 bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.lostPostHolderContactOwner;
      MaterialButton lostPostHolderContactOwner = ViewBindings.findChildViewById(rootView, id);
      if (lostPostHolderContactOwner == null) {
        break missingId;
      }

      id = R.id.lostPostHolderDisabledFail;
      // The included layout's root is held as a plain View, because only the binding made from it
      // is stored.
      View lostPostHolderDisabledFail = ViewBindings.findChildViewById(rootView, id);
      if (lostPostHolderDisabledFail == null) {
        break missingId;
      }
      // Binding the included layout here, before the next lookup, means any failure inside it
      // surfaces before later views in this layout are checked.
      LostPostDisabledBinding binding_lostPostHolderDisabledFail = LostPostDisabledBinding.bind(lostPostHolderDisabledFail);

      id = R.id.lostPostHolderDisabledSuccess;
      View lostPostHolderDisabledSuccess = ViewBindings.findChildViewById(rootView, id);
      if (lostPostHolderDisabledSuccess == null) {
        break missingId;
      }
      LostPostDisabledSuccessBinding binding_lostPostHolderDisabledSuccess = LostPostDisabledSuccessBinding.bind(lostPostHolderDisabledSuccess);

      id = R.id.lostPostHolderGallery;
      View lostPostHolderGallery = ViewBindings.findChildViewById(rootView, id);
      if (lostPostHolderGallery == null) {
        break missingId;
      }
      PostGalleryItemBinding binding_lostPostHolderGallery = PostGalleryItemBinding.bind(lostPostHolderGallery);

      id = R.id.lostPostHolderHeader;
      View lostPostHolderHeader = ViewBindings.findChildViewById(rootView, id);
      if (lostPostHolderHeader == null) {
        break missingId;
      }
      AddPostHeaderBinding binding_lostPostHolderHeader = AddPostHeaderBinding.bind(lostPostHolderHeader);

      id = R.id.lostPostHolderLocation;
      TextView lostPostHolderLocation = ViewBindings.findChildViewById(rootView, id);
      if (lostPostHolderLocation == null) {
        break missingId;
      }

      id = R.id.lostPostHolderMessage;
      // lostPostHolderMessage must be a SocialTextView; a plain TextView under this id throws
      // ClassCastException instead of being reported as missing.
      SocialTextView lostPostHolderMessage = ViewBindings.findChildViewById(rootView, id);
      if (lostPostHolderMessage == null) {
        break missingId;
      }

      id = R.id.lostPostHolderPetName;
      TextView lostPostHolderPetName = ViewBindings.findChildViewById(rootView, id);
      if (lostPostHolderPetName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, and this cast is tried only after all eight lookups
      // and four nested binds have succeeded.
      return new LostPostHolderBinding2((ConstraintLayout) rootView, lostPostHolderContactOwner,
          binding_lostPostHolderDisabledFail, binding_lostPostHolderDisabledSuccess,
          binding_lostPostHolderGallery, binding_lostPostHolderHeader, lostPostHolderLocation,
          lostPostHolderMessage, lostPostHolderPetName);
    }
    // If, for example, lostPostHolderGallery is absent, id holds R.id.lostPostHolderGallery at the
    // break and that name is thrown. The header, location, message and pet name are then never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
