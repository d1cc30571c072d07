/*
 * Binds the section header row of the medical-record list, holding its section title and visit
 * number text views. inflate uses the layout medical_record_list_section_item_view_holder, whose
 * name does not follow the class name. bind resolves the two text views by id. It returns a
 * binding, or throws a NullPointerException with the name of the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.melmeno.R;

public final class MedicalRecordSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView sectionTitleTextView;

  @NonNull
  public final TextView visitNumberTextView;

  private MedicalRecordSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView sectionTitleTextView, @NonNull TextView visitNumberTextView) {
    this.rootView = rootView;
    this.sectionTitleTextView = sectionTitleTextView;
    this.visitNumberTextView = visitNumberTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MedicalRecordSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false in this call, but a given parent still lets the inflater
    // generate matching layout params. Attachment, when requested, is done by the addView call
    // below.
    View root = inflater.inflate(R.layout.medical_record_list_section_item_view_holder, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MedicalRecordSectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The section title is looked up before the visit number, so it is the one reported if both
    // are missing.
    missingId: {
      id = R.id.sectionTitleTextView;
      TextView sectionTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitleTextView == null) {
        break missingId;
      }

      id = R.id.visitNumberTextView;
      TextView visitNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (visitNumberTextView == null) {
        break missingId;
      }

      return new MedicalRecordSectionBinding((ConstraintLayout) rootView, sectionTitleTextView,
          visitNumberTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
