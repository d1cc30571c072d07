/*
 * Binds the root of a list item layout that has no child views looked up by id, so the binding
 * holds only the root ConstraintLayout. inflate builds the view tree without attaching it, adds it
 * to parent itself when asked, then hands it to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bralator.melmeno.R;

public final class MedicalRecordCategoryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private MedicalRecordCategoryItemBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MedicalRecordCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the item root rather than parent;
    // attachment is done on the next line, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.medical_record_list_item_category_list_item_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MedicalRecordCategoryItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MedicalRecordCategoryItemBinding((ConstraintLayout) rootView);
  }
}
