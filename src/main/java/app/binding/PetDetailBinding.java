/*
 * Binds the pet detail screen under a NestedScrollView root, exposing two buttons, three
 * TextViews, two RecyclerViews for pet-related and tag-related actions, and the ConstraintLayout
 * that groups the tag-related part. bind checks the eight ids one after another in the
 * alphabetical order of their names. It keeps the last id tried, so the thrown
 * NullPointerException names the first absent view, and it builds the binding only when all eight
 * are found. The binding only holds references; it sets no listeners or adapters.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.melmeno.R;

public final class PetDetailBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button contactSupportButton;

  @NonNull
  public final RecyclerView petRelatedActionsRecyclerView;

  @NonNull
  public final TextView petRelatedTitle;

  @NonNull
  public final Button removePetButton;

  @NonNull
  public final TextView supportDescText;

  @NonNull
  public final RecyclerView tagRelatedActionsRecyclerView;

  /**
   * tagRelatedSection is the container view itself; tagRelatedActionsRecyclerView and
   * tagRelatedTitle are looked up separately from rootView, so each gets its own field whether or
   * not it sits inside this section.
   */
  @NonNull
  public final ConstraintLayout tagRelatedSection;

  @NonNull
  public final TextView tagRelatedTitle;

  private PetDetailBinding(@NonNull final NestedScrollView rootView,
      @NonNull final Button contactSupportButton,
      @NonNull final RecyclerView petRelatedActionsRecyclerView,
      @NonNull final TextView petRelatedTitle, @NonNull final Button removePetButton,
      @NonNull final TextView supportDescText,
      @NonNull final RecyclerView tagRelatedActionsRecyclerView,
      @NonNull final ConstraintLayout tagRelatedSection, @NonNull final TextView tagRelatedTitle) {
    this.rootView = rootView;
    this.contactSupportButton = contactSupportButton;
    this.petRelatedActionsRecyclerView = petRelatedActionsRecyclerView;
    this.petRelatedTitle = petRelatedTitle;
    this.removePetButton = removePetButton;
    this.supportDescText = supportDescText;
    this.tagRelatedActionsRecyclerView = tagRelatedActionsRecyclerView;
    this.tagRelatedSection = tagRelatedSection;
    this.tagRelatedTitle = tagRelatedTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PetDetailBinding bind(@NonNull final View rootView) {
    int id;
    // Example: if only supportDesc is absent, the first four lookups succeed, the fifth breaks out
    // with id equal to R.id.supportDesc, and the last three ids are never checked.
    missingId: {
      id = R.id.contactSupportButton;
      Button contactSupportButton = ViewBindings.findChildViewById(rootView, id);
      if (contactSupportButton == null) {
        break missingId;
      }

      id = R.id.petRelatedActionsRecyclerView;
      RecyclerView petRelatedActionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (petRelatedActionsRecyclerView == null) {
        break missingId;
      }

      id = R.id.petRelatedSectionTitle;
      TextView petRelatedTitle = ViewBindings.findChildViewById(rootView, id);
      if (petRelatedTitle == null) {
        break missingId;
      }

      id = R.id.removePetButton;
      Button removePetButton = ViewBindings.findChildViewById(rootView, id);
      if (removePetButton == null) {
        break missingId;
      }

      id = R.id.supportDesc;
      TextView supportDescText = ViewBindings.findChildViewById(rootView, id);
      if (supportDescText == null) {
        break missingId;
      }

      id = R.id.tagRelatedActionsRecyclerView;
      RecyclerView tagRelatedActionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tagRelatedActionsRecyclerView == null) {
        break missingId;
      }

      id = R.id.tagRelatedSection;
      ConstraintLayout tagRelatedSection = ViewBindings.findChildViewById(rootView, id);
      if (tagRelatedSection == null) {
        break missingId;
      }

      id = R.id.tagRelatedTitle;
      TextView tagRelatedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tagRelatedTitle == null) {
        break missingId;
      }

      // The NestedScrollView cast requires the bound view to be the layout's root; any other root
      // type throws ClassCastException even after all eight lookups have passed.
      return new PetDetailBinding((NestedScrollView) rootView, contactSupportButton,
          petRelatedActionsRecyclerView, petRelatedTitle, removePetButton, supportDescText,
          tagRelatedActionsRecyclerView, tagRelatedSection, tagRelatedTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
