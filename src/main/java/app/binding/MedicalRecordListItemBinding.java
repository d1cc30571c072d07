/*
 * Binds one medical-record list row under a ConstraintLayout root: a nested RecyclerView, a
 * CheckBox, an ImageView, a plain View named overView, and two TextViews. inflate builds the row
 * from medical_record_list_item_view_holder and passes it to bind. bind looks the six children up
 * by id in a fixed order. It either constructs the binding with all of them or throws, naming the
 * first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.melmeno.R;

public final class MedicalRecordListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView categoriesRecyclerView;

  @NonNull
  public final CheckBox exportSelectCheckBox;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final View overView;

  @NonNull
  public final TextView visitDateTextView;

  @NonNull
  public final TextView visitNameTextView;

  private MedicalRecordListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView categoriesRecyclerView, @NonNull CheckBox exportSelectCheckBox,
      @NonNull ImageView iconImageView, @NonNull View overView,
      @NonNull TextView visitDateTextView, @NonNull TextView visitNameTextView) {
    this.rootView = rootView;
    this.categoriesRecyclerView = categoriesRecyclerView;
    this.exportSelectCheckBox = exportSelectCheckBox;
    this.iconImageView = iconImageView;
    this.overView = overView;
    this.visitDateTextView = visitDateTextView;
    this.visitNameTextView = visitNameTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The inflater gets parent but attachToRoot false, so the root's layout params are resolved
   * against parent without the view being added. The add happens only when attachToParent is true,
   * and that case needs a non-null parent.
   */
  @NonNull
  public static MedicalRecordListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.medical_record_list_item_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new root whether or not it was attached. A layout lacking a required id
    // therefore fails right after inflation, before the caller sees the view.
    return bind(root);
  }

  @NonNull
  public static MedicalRecordListItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    missingId: {
      // Lookups run as categories list, checkbox, icon, overView, date, name. If the checkbox and
      // the name text are both absent, the exception names exportSelectCheckBox.
      id = R.id.categoriesRecyclerView;
      RecyclerView categoriesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (categoriesRecyclerView == null) {
        break missingId;
      }

      id = R.id.exportSelectCheckBox;
      CheckBox exportSelectCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (exportSelectCheckBox == null) {
        break missingId;
      }

      id = R.id.iconImageView;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      // overView is typed as a plain View, so any view class carrying this id passes. The other
      // lookups also cast to their declared type and throw ClassCastException on a mismatch.
      id = R.id.overView;
      View overView = ViewBindings.findChildViewById(rootView, id);
      if (overView == null) {
        break missingId;
      }

      id = R.id.visitDateTextView;
      TextView visitDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (visitDateTextView == null) {
        break missingId;
      }

      id = R.id.visitNameTextView;
      TextView visitNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (visitNameTextView == null) {
        break missingId;
      }

      // The root's type is checked only here. A root that is not a ConstraintLayout throws
      // ClassCastException after all six lookups have succeeded.
      return new MedicalRecordListItemBinding((ConstraintLayout) rootView, categoriesRecyclerView,
          exportSelectCheckBox, iconImageView, overView, visitDateTextView, visitNameTextView);
    }
    // The message carries the full resource name, for example …:id/visitDateTextView, rather than
    // the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
