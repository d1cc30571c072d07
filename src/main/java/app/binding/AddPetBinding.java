/*
 * Wraps a view tree whose root is a ConstraintLayout and gives typed, non-null fields for its
 * children. The static bind method is the only way to get an instance. It looks up each required
 * child by id in a fixed order, binds the two included sub-layouts through their own binding
 * classes, and passes everything to the private constructor. The first id that is not found stops
 * the lookups and becomes a NullPointerException naming that id, so no partly filled binding is
 * ever returned. The caller must inflate the layout and pass its root.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.bralator.melmeno.R;

/**
 * Every public field is final and assigned once in the constructor, so a binding always refers to
 * the views found during its own bind call.
 */
public final class AddPetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button addBaseInfoButton;

  /**
   * Holds the binding built from the included view with this id, not the view itself, so that
   * layout's children are reached through this object.
   */
  @NonNull
  public final RootFrameLayoutBinding addPetCamera;

  @NonNull
  public final Guideline addPetGuidelineEnd;

  @NonNull
  public final Guideline addPetGuidelineStart;

  @NonNull
  public final AddPetImageHolderBinding addPetImage;

  @NonNull
  public final TextInputEditText addPetName;

  @NonNull
  public final FrameLayout buttonContainer;

  @NonNull
  public final FrameLayout buttonLoadingView;

  @NonNull
  public final NestedScrollView contentScrollView;

  @NonNull
  public final TextView nameTitle;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  private AddPetBinding(@NonNull ConstraintLayout rootView, @NonNull Button addBaseInfoButton,
      @NonNull RootFrameLayoutBinding addPetCamera, @NonNull Guideline addPetGuidelineEnd,
      @NonNull Guideline addPetGuidelineStart, @NonNull AddPetImageHolderBinding addPetImage,
      @NonNull TextInputEditText addPetName, @NonNull FrameLayout buttonContainer,
      @NonNull FrameLayout buttonLoadingView, @NonNull NestedScrollView contentScrollView,
      @NonNull TextView nameTitle, @NonNull TextView subTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.addBaseInfoButton = addBaseInfoButton;
    this.addPetCamera = addPetCamera;
    this.addPetGuidelineEnd = addPetGuidelineEnd;
    this.addPetGuidelineStart = addPetGuidelineStart;
    this.addPetImage = addPetImage;
    this.addPetName = addPetName;
    this.buttonContainer = buttonContainer;
    this.buttonLoadingView = buttonLoadingView;
    this.contentScrollView = contentScrollView;
    this.nameTitle = nameTitle;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object that was passed to bind, already cast to ConstraintLayout there.
    return rootView;
  }

  @NonNull
  public static AddPetBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed, which the code after the block turns into a message.
    int id;
    // Each break missingId below jumps past the return to the throw at the end, so the return is
    // reached only when every lookup succeeds.
    missingId: {
      id = R.id.addBaseInfoButton;
      // findChildViewById is generic, so the compiler casts at this assignment; a view that has
      // this id but is not a Button throws ClassCastException rather than taking the missing-id
      // path.
      Button addBaseInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (addBaseInfoButton == null) {
        break missingId;
      }

      id = R.id.addPetCamera;
      View addPetCamera = ViewBindings.findChildViewById(rootView, id);
      if (addPetCamera == null) {
        break missingId;
      }
      // The included view is bound right away, before later ids are checked, so this nested bind
      // runs even if a later lookup then fails.
      RootFrameLayoutBinding binding_addPetCamera = RootFrameLayoutBinding.bind(addPetCamera);

      id = R.id.addPetGuidelineEnd;
      Guideline addPetGuidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (addPetGuidelineEnd == null) {
        break missingId;
      }

      id = R.id.addPetGuidelineStart;
      Guideline addPetGuidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (addPetGuidelineStart == null) {
        break missingId;
      }

      id = R.id.addPetImage;
      View addPetImage = ViewBindings.findChildViewById(rootView, id);
      if (addPetImage == null) {
        break missingId;
      }
      AddPetImageHolderBinding binding_addPetImage = AddPetImageHolderBinding.bind(addPetImage);

      id = R.id.addPetName;
      TextInputEditText addPetName = ViewBindings.findChildViewById(rootView, id);
      if (addPetName == null) {
        break missingId;
      }

      id = R.id.buttonContainer;
      FrameLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.buttonLoadingView;
      FrameLayout buttonLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (buttonLoadingView == null) {
        break missingId;
      }

      id = R.id.contentScrollView;
      NestedScrollView contentScrollView = ViewBindings.findChildViewById(rootView, id);
      if (contentScrollView == null) {
        break missingId;
      }

      id = R.id.nameTitle;
      TextView nameTitle = ViewBindings.findChildViewById(rootView, id);
      if (nameTitle == null) {
        break missingId;
      }

      id = R.id.subTitle;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only now, after every lookup succeeded; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new AddPetBinding((ConstraintLayout) rootView, addBaseInfoButton, binding_addPetCamera,
          addPetGuidelineEnd, addPetGuidelineStart, binding_addPetImage, addPetName, buttonContainer,
          buttonLoadingView, contentScrollView, nameTitle, subTitle, title);
    }
    // Example: if addPetName is absent, id still equals R.id.addPetName and getResourceName gives
    // its full name in package:type/entry form, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
