/*
 * Resolves and holds typed references to the children of the add-pet type screen, whose root must
 * be a ScrollView. A caller passes an already inflated root to bind, which looks up each required
 * child by id in a fixed order and, once all are found, builds the immutable holder; getRoot then
 * returns that same root. Lookups stop at the first absent id, and that id is named in the thrown
 * exception.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;

import com.bralator.melmeno.R;
import com.bralator.melmeno.pet.add_flow.ui.PetTypeView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Add-pet layout asking for the pet's type, which is picked in a {@link PetTypeView}.
 */
public final class AddPetTypeBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AddPetSharingBinding sharingInfo;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final LinearLayout sharingContainer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final PetTypeView petTypeView;

  private AddPetTypeBinding(@NonNull ScrollView rootView, @NonNull AddPetSharingBinding sharingInfo,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull LinearLayout sharingContainer, @NonNull TextView titleText,
      @NonNull Button nextButton, @NonNull PetTypeView petTypeView) {
    this.rootView = rootView;
    this.sharingInfo = sharingInfo;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.sharingContainer = sharingContainer;
    this.titleText = titleText;
    this.nextButton = nextButton;
    this.petTypeView = petTypeView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AddPetTypeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to the throw below with id still holding the
    // id being looked up; success returns from inside the block, so the throw runs only on
    // failure.
    missingId: {
      id = R.id.addPetSharingInfo;
      View addPetSharingInfo = ViewBindings.findChildViewById(rootView, id);
      if (addPetSharingInfo == null) {
        break missingId;
      }
      // The nested binding is created as soon as its child is found, before any of this screen's
      // later ids are checked.
      AddPetSharingBinding sharingInfo = AddPetSharingBinding.bind(addPetSharingInfo);

      id = R.id.addPetTypeGuidelineEnd;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.addPetTypeGuidelineStart;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.addPetTypeSharing;
      LinearLayout sharingContainer = ViewBindings.findChildViewById(rootView, id);
      if (sharingContainer == null) {
        break missingId;
      }

      id = R.id.addPetTypeTextViewTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.nextButton;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.selectPetTypeView;
      PetTypeView petTypeView = ViewBindings.findChildViewById(rootView, id);
      if (petTypeView == null) {
        break missingId;
      }

      // A root that is not a ScrollView fails this cast with a ClassCastException, not with the
      // missing-view exception below.
      return new AddPetTypeBinding((ScrollView) rootView, sharingInfo, guidelineEnd,
          guidelineStart, sharingContainer, titleText, nextButton, petTypeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
