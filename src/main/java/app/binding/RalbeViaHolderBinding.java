package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bralator.melmeno.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of the lost_pet_holder layout. ralbeViaHolder and the root are the same view.
 */
public final class RalbeViaHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout ralbeViaHolder;

  @NonNull
  public final ImageView petImage;

  @NonNull
  public final ImageView userImage;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView petNameText;

  private RalbeViaHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ralbeViaHolder, @NonNull ImageView petImage,
      @NonNull ImageView userImage, @NonNull TextView infoText,
      @NonNull TextView petNameText) {
    this.rootView = rootView;
    this.ralbeViaHolder = ralbeViaHolder;
    this.petImage = petImage;
    this.userImage = userImage;
    this.infoText = infoText;
    this.petNameText = petNameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RalbeViaHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the parent supply layout parameters. The
    // flag alone decides whether the root is added, and it is added before bind can throw.
    View root = inflater.inflate(R.layout.lost_pet_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RalbeViaHolderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      // ralbeViaHolder is the root itself rather than a looked-up child, so it can never be
      // missing. A non-ConstraintLayout root fails this cast before any child lookup.
      ConstraintLayout ralbeViaHolder = (ConstraintLayout) rootView;

      // The field names differ from the layout ids: petImage, userImage, infoText and petNameText
      // read the ralbeViaHolder-prefixed ids.
      id = R.id.ralbeViaHolderImageViewPet;
      ImageView petImage = ViewBindings.findChildViewById(rootView, id);
      if (petImage == null) {
        break missingId;
      }

      id = R.id.ralbeViaHolderImageViewUser;
      ImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.ralbeViaHolderTextViewInfo;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.ralbeViaHolderTextViewPetName;
      TextView petNameText = ViewBindings.findChildViewById(rootView, id);
      if (petNameText == null) {
        break missingId;
      }

      return new RalbeViaHolderBinding((ConstraintLayout) rootView, ralbeViaHolder, petImage,
          userImage, infoText, petNameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
