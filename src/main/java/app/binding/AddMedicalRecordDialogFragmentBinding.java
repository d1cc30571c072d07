/*
 * Binds the add_medical_record_dialog_fragment layout to typed fields. inflate creates the view
 * tree, bind looks up nineteen children by id, and the private constructor stores them once. The
 * lookups run in a fixed order and stop at the first that fails, so an incomplete layout yields a
 * NullPointerException naming one id and never a partly filled object. The successView child is
 * wrapped in its own InfoDialogBinding, so its inner views are reached through that nested object
 * rather than through this class.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.melmeno.R;
import com.bralator.melmeno.ui.Toolbar;

public final class AddMedicalRecordDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView categoryList;

  @NonNull
  public final TextView categorySection;

  @NonNull
  public final EditText clinicName;

  @NonNull
  public final TextView clinicSection;

  @NonNull
  public final ConstraintLayout dateContainer;

  @NonNull
  public final RecyclerView fileList;

  @NonNull
  public final TextView filesSection;

  @NonNull
  public final TextView noteCounter;

  @NonNull
  public final EditText notesEdit;

  @NonNull
  public final TextView notesSection;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Button selectFileButton;

  /**
   * Holds the nested binding built from the child under R.id.successView, not that child view
   * itself.
   */
  @NonNull
  public final InfoDialogBinding successView;

  @NonNull
  public final TextView supportedFilesInfo;

  /**
   * Found under R.id.addMedicalRecordToolbar rather than an id named toolbar. The type is the
   * app's own Toolbar class, so a view of another class under that id fails with
   * ClassCastException during bind.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView visitDate;

  @NonNull
  public final TextView visitDateSection;

  @NonNull
  public final EditText visitName;

  @NonNull
  public final TextView visitNameSection;

  /**
   * The parameter order differs from the field order: toolbar comes second, and visitDateSection
   * precedes visitDate. Arguments must follow this parameter list. Swapping those two TextViews
   * would still compile, but it would cross the date label and the date value.
   */
  private AddMedicalRecordDialogFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Toolbar toolbar, @NonNull RecyclerView categoryList,
      @NonNull TextView categorySection, @NonNull EditText clinicName,
      @NonNull TextView clinicSection, @NonNull ConstraintLayout dateContainer,
      @NonNull RecyclerView fileList, @NonNull TextView filesSection,
      @NonNull TextView noteCounter, @NonNull EditText notesEdit,
      @NonNull TextView notesSection, @NonNull NestedScrollView scrollView,
      @NonNull Button selectFileButton, @NonNull InfoDialogBinding successView,
      @NonNull TextView supportedFilesInfo, @NonNull TextView visitDateSection,
      @NonNull TextView visitDate, @NonNull EditText visitName,
      @NonNull TextView visitNameSection) {
    this.rootView = rootView;
    this.categoryList = categoryList;
    this.categorySection = categorySection;
    this.clinicName = clinicName;
    this.clinicSection = clinicSection;
    this.dateContainer = dateContainer;
    this.fileList = fileList;
    this.filesSection = filesSection;
    this.noteCounter = noteCounter;
    this.notesEdit = notesEdit;
    this.notesSection = notesSection;
    this.scrollView = scrollView;
    this.selectFileButton = selectFileButton;
    this.successView = successView;
    this.supportedFilesInfo = supportedFilesInfo;
    this.toolbar = toolbar;
    this.visitDate = visitDate;
    this.visitDateSection = visitDateSection;
    this.visitName = visitName;
    this.visitNameSection = visitNameSection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddMedicalRecordDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root the parent's layout params.
    // The optional addView below does the attaching, and with attachToParent true a null parent
    // throws NullPointerException there.
    View root = inflater.inflate(R.layout.add_medical_record_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddMedicalRecordDialogFragmentBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when one fails the code after the block can report exactly
    // which id was absent.
    int id;
    missingId: {
      // The order of the checks decides which id is reported. If both the toolbar and categoryList
      // are absent, the message names addMedicalRecordToolbar, because it is checked first and the
      // block is left at once.
      id = R.id.addMedicalRecordToolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.categoryList;
      RecyclerView categoryList = ViewBindings.findChildViewById(rootView, id);
      if (categoryList == null) {
        break missingId;
      }

      id = R.id.categorySectionTextView;
      TextView categorySection = ViewBindings.findChildViewById(rootView, id);
      if (categorySection == null) {
        break missingId;
      }

      id = R.id.clinicNameEditText;
      EditText clinicName = ViewBindings.findChildViewById(rootView, id);
      if (clinicName == null) {
        break missingId;
      }

      id = R.id.clinicSectionTextView;
      TextView clinicSection = ViewBindings.findChildViewById(rootView, id);
      if (clinicSection == null) {
        break missingId;
      }

      id = R.id.dateContainer;
      ConstraintLayout dateContainer = ViewBindings.findChildViewById(rootView, id);
      if (dateContainer == null) {
        break missingId;
      }

      id = R.id.fileList;
      RecyclerView fileList = ViewBindings.findChildViewById(rootView, id);
      if (fileList == null) {
        break missingId;
      }

      id = R.id.filesSectionTextView;
      TextView filesSection = ViewBindings.findChildViewById(rootView, id);
      if (filesSection == null) {
        break missingId;
      }

      id = R.id.noteCharacterCounter;
      TextView noteCounter = ViewBindings.findChildViewById(rootView, id);
      if (noteCounter == null) {
        break missingId;
      }

      id = R.id.notesEditText;
      EditText notesEdit = ViewBindings.findChildViewById(rootView, id);
      if (notesEdit == null) {
        break missingId;
      }

      id = R.id.notesSectionTextView;
      TextView notesSection = ViewBindings.findChildViewById(rootView, id);
      if (notesSection == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.selectFileButton;
      Button selectFileButton = ViewBindings.findChildViewById(rootView, id);
      if (selectFileButton == null) {
        break missingId;
      }

      id = R.id.successView;
      // This child is fetched as a plain View because it is only handed on to
      // InfoDialogBinding.bind. An exception thrown inside that call leaves this method directly,
      // without the missing-id message below.
      View successView = ViewBindings.findChildViewById(rootView, id);
      if (successView == null) {
        break missingId;
      }
      // This nested bind runs before supportedFilesInfo and the visit fields are checked. A
      // failure inside the success view therefore surfaces first, even when later ids are also
      // absent.
      InfoDialogBinding binding_successView = InfoDialogBinding.bind(successView);

      id = R.id.supportedFilesInfoTextView;
      TextView supportedFilesInfo = ViewBindings.findChildViewById(rootView, id);
      if (supportedFilesInfo == null) {
        break missingId;
      }

      id = R.id.visitDateSectionTextView;
      TextView visitDateSection = ViewBindings.findChildViewById(rootView, id);
      if (visitDateSection == null) {
        break missingId;
      }

      id = R.id.visitDateTextView;
      TextView visitDate = ViewBindings.findChildViewById(rootView, id);
      if (visitDate == null) {
        break missingId;
      }

      id = R.id.visitNameEditText;
      EditText visitName = ViewBindings.findChildViewById(rootView, id);
      if (visitName == null) {
        break missingId;
      }

      id = R.id.visitNameSectionTextView;
      TextView visitNameSection = ViewBindings.findChildViewById(rootView, id);
      if (visitNameSection == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned non-null. The root cast throws
      // ClassCastException if the layout's top view is not a ConstraintLayout.
      return new AddMedicalRecordDialogFragmentBinding((ConstraintLayout) rootView, toolbar,
          categoryList, categorySection, clinicName, clinicSection, dateContainer, fileList,
          filesSection, noteCounter, notesEdit, notesSection, scrollView, selectFileButton,
          binding_successView, supportedFilesInfo, visitDateSection, visitDate, visitName,
          visitNameSection);
    }
    // getResourceName turns the int id into its package:type/entry name so the message is
    // readable. For example, when only the visit name EditText is absent, the message ends in
    // id/visitNameEditText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
