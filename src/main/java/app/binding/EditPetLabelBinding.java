/*
 * Binds the pet-profile label layout: eleven directly typed children plus a notSet child wrapped
 * in a PetStatusItemBinding, all under a ConstraintLayout root. inflate creates the tree and
 * delegates to bind, which finds each view by id in a fixed order and builds the holder only after
 * all twelve lookups succeed. The fields cover several value displays side by side: a plain text
 * value, a long text value with its own chevron, and three colour images in a LinearLayout. This
 * class sets none of their visibility.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.melmeno.R;

public final class EditPetLabelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView chevron;

  @NonNull
  public final ImageView color1;

  @NonNull
  public final ImageView color2;

  @NonNull
  public final ImageView color3;

  @NonNull
  public final LinearLayout coloursValue;

  @NonNull
  public final ImageView longValueChevron;

  @NonNull
  public final ConstraintLayout longValueContainer;

  @NonNull
  public final TextView longValueTextView;

  /**
   * Holds a binding built from the child with id notSet, not that child view.
   */
  @NonNull
  public final PetStatusItemBinding notSet;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout valueContainer;

  @NonNull
  public final TextView valueTextView;

  /**
   * Adding a view needs a field, a parameter here and a lookup in bind, and the argument list in
   * bind must follow this parameter order.
   */
  private EditPetLabelBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView chevron,
      @NonNull ImageView color1, @NonNull ImageView color2, @NonNull ImageView color3,
      @NonNull LinearLayout coloursValue, @NonNull ImageView longValueChevron,
      @NonNull ConstraintLayout longValueContainer, @NonNull TextView longValueTextView,
      @NonNull PetStatusItemBinding notSet, @NonNull TextView title,
      @NonNull ConstraintLayout valueContainer, @NonNull TextView valueTextView) {
    this.rootView = rootView;
    this.chevron = chevron;
    this.color1 = color1;
    this.color2 = color2;
    this.color3 = color3;
    this.coloursValue = coloursValue;
    this.longValueChevron = longValueChevron;
    this.longValueContainer = longValueContainer;
    this.longValueTextView = longValueTextView;
    this.notSet = notSet;
    this.title = title;
    this.valueContainer = valueContainer;
    this.valueTextView = valueTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditPetLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout parameters. Attaching happens below when requested, and that
    // step needs a non-null parent.
    View root = inflater.inflate(R.layout.edit_pet_profile_general_info_label_layout, parent, false
    );
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditPetLabelBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.chevron;
      ImageView chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      id = R.id.color1;
      ImageView color1 = ViewBindings.findChildViewById(rootView, id);
      if (color1 == null) {
        break missingId;
      }

      id = R.id.color2;
      ImageView color2 = ViewBindings.findChildViewById(rootView, id);
      if (color2 == null) {
        break missingId;
      }

      id = R.id.color3;
      ImageView color3 = ViewBindings.findChildViewById(rootView, id);
      if (color3 == null) {
        break missingId;
      }

      id = R.id.coloursValue;
      LinearLayout coloursValue = ViewBindings.findChildViewById(rootView, id);
      if (coloursValue == null) {
        break missingId;
      }

      id = R.id.longValueChevron;
      ImageView longValueChevron = ViewBindings.findChildViewById(rootView, id);
      if (longValueChevron == null) {
        break missingId;
      }

      id = R.id.longValueContainer;
      ConstraintLayout longValueContainer = ViewBindings.findChildViewById(rootView, id);
      if (longValueContainer == null) {
        break missingId;
      }

      id = R.id.longValueTextView;
      TextView longValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (longValueTextView == null) {
        break missingId;
      }

      id = R.id.notSet;
      // Kept as a plain View because only PetStatusItemBinding.bind consumes it. The null check
      // runs first, so the nested bind is never handed null.
      View notSet = ViewBindings.findChildViewById(rootView, id);
      if (notSet == null) {
        break missingId;
      }
      // Built before title, valueContainer and valueTextView are looked up, with no guard around
      // it, so an exception from this nested bind stops the remaining lookups.
      PetStatusItemBinding binding_notSet = PetStatusItemBinding.bind(notSet);

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.valueContainer;
      ConstraintLayout valueContainer = ViewBindings.findChildViewById(rootView, id);
      if (valueContainer == null) {
        break missingId;
      }

      id = R.id.valueTextView;
      TextView valueTextView = ViewBindings.findChildViewById(rootView, id);
      if (valueTextView == null) {
        break missingId;
      }

      // Argument order must match the constructor: binding_notSet goes in the ninth view slot,
      // between longValueTextView and title.
      return new EditPetLabelBinding((ConstraintLayout) rootView, chevron, color1, color2, color3,
          coloursValue, longValueChevron, longValueContainer, longValueTextView, binding_notSet,
          title, valueContainer, valueTextView);
    }
    // Example: if every view through longValueTextView is present but there is no notSet child, id
    // equals R.id.notSet and the nested bind is never reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
