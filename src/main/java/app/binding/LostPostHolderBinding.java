/*
 * Binds a lost-pet post item under a ConstraintLayout root. Header, gallery, footer and two
 * disabled-state holders each get their own nested binding; the contact button and the location,
 * message and pet-name texts are held directly. inflate builds the tree from
 * R.layout.lost_post_holder and hands it to bind, which checks eight child ids in order and throws
 * on the first absent one. contentLayout is not looked up: it is the root itself, so contentLayout
 * and getRoot() return the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.hendraanggrian.appcompat.widget.SocialTextView;
import com.bralator.melmeno.R;
import com.bralator.melmeno.databinding.RalbeViaPostHeaderBinding;

public final class LostPostHolderBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final LostPostFooterBinding lostPostFooter;

  public final MaterialButton contactOwnerButton;

  /**
   * Always the same instance as rootView; see the cast in bind.
   */
  public final ConstraintLayout contentLayout;

  /**
   * Holder for the disabled state bound through LostPostDisabledBinding; its sibling below uses
   * LostPostDisabledSuccessBinding.
   */
  public final LostPostDisabledBinding disabledFailHolder;

  public final LostPostDisabledSuccessBinding disabledSuccessHolder;

  /**
   * Built from the view with id lostPostHolderGallery; its inner views are checked by
   * PostGalleryItemBinding.bind.
   */
  public final PostGalleryItemBinding galleryHolder;

  public final RalbeViaPostHeaderBinding headerHolder;

  public final TextView locationText;

  public final SocialTextView messageText;

  public final TextView petNameText;

  private LostPostHolderBinding(final ConstraintLayout rootView,
      final LostPostFooterBinding lostPostFooter,
      final MaterialButton contactOwnerButton,
      final ConstraintLayout contentLayout,
      final LostPostDisabledBinding disabledFailHolder,
      final LostPostDisabledSuccessBinding disabledSuccessHolder,
      final PostGalleryItemBinding galleryHolder,
      final RalbeViaPostHeaderBinding headerHolder, final TextView locationText,
      final SocialTextView messageText, final TextView petNameText) {
    this.rootView = rootView;
    this.lostPostFooter = lostPostFooter;
    this.contactOwnerButton = contactOwnerButton;
    this.contentLayout = contentLayout;
    this.disabledFailHolder = disabledFailHolder;
    this.disabledSuccessHolder = disabledSuccessHolder;
    this.galleryHolder = galleryHolder;
    this.headerHolder = headerHolder;
    this.locationText = locationText;
    this.messageText = messageText;
    this.petNameText = petNameText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Only this three-argument form exists here. parent must be non-null when attachToParent is
   * true, because the root is added to it by hand after inflating with attachToRoot false.
   */
  public static LostPostHolderBinding inflate(final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.lost_post_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated layout root, not the parent, so the lookups search the item's own
    // tree.
    return bind(root);
  }

  public static LostPostHolderBinding bind(final View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The first null leaves this block with id naming that view; the nested binds inside can also
    // throw for their own missing children.
    missingId: {
      id = R.id.lostPostFooter;
      View lostPostFooter = ViewBindings.findChildViewById(rootView, id);
      if (lostPostFooter == null) {
        break missingId;
      }
      // The footer's children are checked here, before any later lookup in this method runs.
      LostPostFooterBinding binding_lostPostFooter = LostPostFooterBinding.bind(lostPostFooter);

      id = R.id.lostPostHolderContactOwner;
      MaterialButton contactOwnerButton = ViewBindings.findChildViewById(rootView, id);
      if (contactOwnerButton == null) {
        break missingId;
      }

      // No lookup takes place: the root is used as the content layout. This cast runs before the
      // remaining lookups, so a root of another type throws ClassCastException ahead of any later
      // missing-view error.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.lostPostHolderDisabledFail;
      View disabledFailHolder = ViewBindings.findChildViewById(rootView, id);
      if (disabledFailHolder == null) {
        break missingId;
      }
      // The fail and success holders are separate views with separate binding types; both must be
      // present even if only one is shown at a time.
      LostPostDisabledBinding binding_disabledFailHolder = LostPostDisabledBinding.bind(disabledFailHolder);

      id = R.id.lostPostHolderDisabledSuccess;
      View disabledSuccessHolder = ViewBindings.findChildViewById(rootView, id);
      if (disabledSuccessHolder == null) {
        break missingId;
      }
      LostPostDisabledSuccessBinding binding_disabledSuccessHolder = LostPostDisabledSuccessBinding.bind(disabledSuccessHolder);

      id = R.id.lostPostHolderGallery;
      View galleryHolder = ViewBindings.findChildViewById(rootView, id);
      if (galleryHolder == null) {
        break missingId;
      }
      PostGalleryItemBinding binding_galleryHolder = PostGalleryItemBinding.bind(galleryHolder);

      id = R.id.lostPostHolderHeader;
      View headerHolder = ViewBindings.findChildViewById(rootView, id);
      if (headerHolder == null) {
        break missingId;
      }
      // RalbeViaPostHeaderBinding comes from another package, but it is bound in the same way as
      // the other nested holders.
      RalbeViaPostHeaderBinding binding_headerHolder = RalbeViaPostHeaderBinding.bind(headerHolder);

      id = R.id.lostPostHolderLocation;
      TextView locationText = ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.lostPostHolderMessage;
      SocialTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.lostPostHolderPetName;
      TextView petNameText = ViewBindings.findChildViewById(rootView, id);
      if (petNameText == null) {
        break missingId;
      }

      // The root is passed both as rootView and as contentLayout, so the two fields share one
      // view.
      return new LostPostHolderBinding((ConstraintLayout) rootView, binding_lostPostFooter, contactOwnerButton, contentLayout, binding_disabledFailHolder, binding_disabledSuccessHolder, binding_galleryHolder, binding_headerHolder, locationText, messageText, petNameText);
    }
    // id still holds the last id attempted, which is the missing one, for example an id ending in
    // lostPostHolderPetName.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
