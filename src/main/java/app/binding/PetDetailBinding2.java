/*
 * Binds a pet-detail screen whose root is a ScrollView, exposing twenty child views: section
 * labels, containers, text views, an image and two RecyclerViews. bind looks up each id under the
 * root in alphabetical field order and passes the results to the private constructor in that same
 * order. The first lookup that returns null aborts the block and leads to an exception naming that
 * id. No other code path creates an instance, so every public field is non-null for the whole life
 * of the binding. The fields are final, so pointing them at a different view tree takes a new bind
 * call.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.melmeno.R;

/** View binding for the pet detail layout. */
public final class PetDetailBinding2 implements ViewBinding {
  /**
   * The layout's root is a ScrollView, so getRoot returns that type and bind casts its argument to
   * ScrollView; a root of any other type throws ClassCastException at that cast.
   */
  @NonNull
  private final ScrollView rootView;

  /** Section label shown above the added-by user block. */
  @NonNull
  public final TextView addedBySection;

  /** Section showing the user who added this record. */
  @NonNull
  public final ConstraintLayout addedUserContainer;

  @NonNull
  public final TextView animalClinicTextView;

  /** List of attachments. */
  @NonNull
  public final RecyclerView attachmentList;

  /** Section wrapping the attachments. */
  @NonNull
  public final ConstraintLayout attachmentsContainer;

  /** Section label above the attachments. */
  @NonNull
  public final TextView attachmentsSectionTextView;

  /** Section label above the categories. */
  @NonNull
  public final TextView categoriesSection;

  /** List of categories. */
  @NonNull
  public final RecyclerView categoryList;

  /** Section label above the date. */
  @NonNull
  public final TextView dateSection;

  /**
   * Holds the view with id dateTextView. Every field in this class takes the id that matches its
   * own name, which keeps bind's lookups and the constructor's arguments easy to line up.
   */
  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final TextView noFilesTextView;

  @NonNull
  public final TextView noNotesTextView;

  @NonNull
  public final TextView noVetTextView;

  /** Section wrapping the notes. */
  @NonNull
  public final ConstraintLayout notesContainer;

  /** Section label above the notes. */
  @NonNull
  public final TextView notesSection;

  /** Notes text. */
  @NonNull
  public final TextView notesTextView;

  /** Image of the user. */
  @NonNull
  public final ImageView userImageView;

  @NonNull
  public final TextView userTextView;

  /** Section label above the vet clinic. */
  @NonNull
  public final TextView vetClinicSection;

  /** Container for the vet details. */
  @NonNull
  public final ConstraintLayout vetContainer;

  /**
   * Takes the root plus twenty views, in the same alphabetical order in which bind looks them up.
   * Many neighbouring parameters share a type, so swapping two TextView arguments would still
   * compile and would silently store the wrong view in a field.
   */
  private PetDetailBinding2(@NonNull ScrollView rootView, @NonNull TextView addedBySection,
      @NonNull ConstraintLayout addedUserContainer, @NonNull TextView animalClinicTextView,
      @NonNull RecyclerView attachmentList, @NonNull ConstraintLayout attachmentsContainer,
      @NonNull TextView attachmentsSectionTextView, @NonNull TextView categoriesSection,
      @NonNull RecyclerView categoryList, @NonNull TextView dateSection,
      @NonNull TextView dateTextView, @NonNull TextView noFilesTextView,
      @NonNull TextView noNotesTextView, @NonNull TextView noVetTextView,
      @NonNull ConstraintLayout notesContainer, @NonNull TextView notesSection,
      @NonNull TextView notesTextView, @NonNull ImageView userImageView,
      @NonNull TextView userTextView, @NonNull TextView vetClinicSection,
      @NonNull ConstraintLayout vetContainer) {
    this.rootView = rootView;
    this.addedBySection = addedBySection;
    this.addedUserContainer = addedUserContainer;
    this.animalClinicTextView = animalClinicTextView;
    this.attachmentList = attachmentList;
    this.attachmentsContainer = attachmentsContainer;
    this.attachmentsSectionTextView = attachmentsSectionTextView;
    this.categoriesSection = categoriesSection;
    this.categoryList = categoryList;
    this.dateSection = dateSection;
    this.dateTextView = dateTextView;
    this.noFilesTextView = noFilesTextView;
    this.noNotesTextView = noNotesTextView;
    this.noVetTextView = noVetTextView;
    this.notesContainer = notesContainer;
    this.notesSection = notesSection;
    this.notesTextView = notesTextView;
    this.userImageView = userImageView;
    this.userTextView = userTextView;
    this.vetClinicSection = vetClinicSection;
    this.vetContainer = vetContainer;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PetDetailBinding2 bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The labelled block lets each failed lookup jump straight to the exception code, with id
    // still set to the id that was tried, without nesting twenty if statements.
    missingId: {
      id = R.id.addedBySection;
      TextView addedBySection = ViewBindings.findChildViewById(rootView, id);
      if (addedBySection == null) {
        break missingId;
      }

      // findChildViewById is generic, and its result is assigned to a typed local. A view of a
      // different class under this id therefore fails with ClassCastException rather than being
      // returned.
      id = R.id.addedUserContainer;
      ConstraintLayout addedUserContainer = ViewBindings.findChildViewById(rootView, id);
      if (addedUserContainer == null) {
        break missingId;
      }

      id = R.id.animalClinicTextView;
      TextView animalClinicTextView = ViewBindings.findChildViewById(rootView, id);
      if (animalClinicTextView == null) {
        break missingId;
      }

      id = R.id.attachmentList;
      // Both RecyclerViews are only located here; this binding sets no adapter or layout manager
      // on them.
      RecyclerView attachmentList = ViewBindings.findChildViewById(rootView, id);
      if (attachmentList == null) {
        break missingId;
      }

      id = R.id.attachmentsContainer;
      ConstraintLayout attachmentsContainer = ViewBindings.findChildViewById(rootView, id);
      if (attachmentsContainer == null) {
        break missingId;
      }

      id = R.id.attachmentsSectionTextView;
      TextView attachmentsSectionTextView = ViewBindings.findChildViewById(rootView, id);
      if (attachmentsSectionTextView == null) {
        break missingId;
      }

      id = R.id.categoriesSection;
      TextView categoriesSection = ViewBindings.findChildViewById(rootView, id);
      if (categoriesSection == null) {
        break missingId;
      }

      id = R.id.categoryList;
      RecyclerView categoryList = ViewBindings.findChildViewById(rootView, id);
      if (categoryList == null) {
        break missingId;
      }

      id = R.id.dateSection;
      TextView dateSection = ViewBindings.findChildViewById(rootView, id);
      if (dateSection == null) {
        break missingId;
      }

      id = R.id.dateTextView;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.noFilesTextView;
      TextView noFilesTextView = ViewBindings.findChildViewById(rootView, id);
      if (noFilesTextView == null) {
        break missingId;
      }

      id = R.id.noNotesTextView;
      TextView noNotesTextView = ViewBindings.findChildViewById(rootView, id);
      if (noNotesTextView == null) {
        break missingId;
      }

      id = R.id.noVetTextView;
      TextView noVetTextView = ViewBindings.findChildViewById(rootView, id);
      if (noVetTextView == null) {
        break missingId;
      }

      id = R.id.notesContainer;
      ConstraintLayout notesContainer = ViewBindings.findChildViewById(rootView, id);
      if (notesContainer == null) {
        break missingId;
      }

      // For example, if notesSection is absent, the fourteen lookups before it succeed, the break
      // leaves id equal to R.id.notesSection, and the five lookups after it never run.
      id = R.id.notesSection;
      TextView notesSection = ViewBindings.findChildViewById(rootView, id);
      if (notesSection == null) {
        break missingId;
      }

      id = R.id.notesTextView;
      TextView notesTextView = ViewBindings.findChildViewById(rootView, id);
      if (notesTextView == null) {
        break missingId;
      }

      id = R.id.userImageView;
      ImageView userImageView = ViewBindings.findChildViewById(rootView, id);
      if (userImageView == null) {
        break missingId;
      }

      id = R.id.userTextView;
      TextView userTextView = ViewBindings.findChildViewById(rootView, id);
      if (userTextView == null) {
        break missingId;
      }

      id = R.id.vetClinicSection;
      TextView vetClinicSection = ViewBindings.findChildViewById(rootView, id);
      if (vetClinicSection == null) {
        break missingId;
      }

      id = R.id.vetContainer;
      ConstraintLayout vetContainer = ViewBindings.findChildViewById(rootView, id);
      if (vetContainer == null) {
        break missingId;
      }

      // Reached only after all twenty lookups return non-null. The argument order must match the
      // constructor's, because the compiler checks only the types.
      return new PetDetailBinding2((ScrollView) rootView, addedBySection, addedUserContainer,
          animalClinicTextView, attachmentList, attachmentsContainer, attachmentsSectionTextView,
          categoriesSection, categoryList, dateSection, dateTextView, noFilesTextView,
          noNotesTextView, noVetTextView, notesContainer, notesSection, notesTextView,
          userImageView, userTextView, vetClinicSection, vetContainer);
    }
    // getResourceName turns the integer id into a name of the form package:id/entry, so the thrown
    // message names the missing view rather than giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
