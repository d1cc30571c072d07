/*
 * Builds the add_pin_details layout, or wraps one already built, and keeps typed references to its
 * nine required child views and its ConstraintLayout root. Control runs from inflate, which
 * creates the view tree, into bind, which looks up each required id in a fixed order and passes
 * the results to the private constructor. A caller that already holds the inflated root can call
 * bind directly. Every reference is final and set once, so a binding describes one view tree for
 * its whole life, and bind either returns all nine views or throws.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.bralator.melmeno.R;

public final class AddPinDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout buttonContainer;

  @NonNull
  public final Button detailButton;

  @NonNull
  public final RecyclerView categories;

  @NonNull
  public final TextInputEditText description;

  @NonNull
  public final TextInputLayout descriptionInputLayout;

  @NonNull
  public final RelativeLayout line;

  @NonNull
  public final TextInputEditText name;

  @NonNull
  public final TextInputLayout nameErrorLayout;

  @NonNull
  public final FrameLayout loadingView;

  /**
   * Private, so instances come only from bind, which has already checked that every view it passes
   * in is non-null.
   */
  private AddPinDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout buttonContainer, @NonNull Button detailButton,
      @NonNull RecyclerView categories, @NonNull TextInputEditText description,
      @NonNull TextInputLayout descriptionInputLayout, @NonNull RelativeLayout line,
      @NonNull TextInputEditText name, @NonNull TextInputLayout nameErrorLayout,
      @NonNull FrameLayout loadingView) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.detailButton = detailButton;
    this.categories = categories;
    this.description = description;
    this.descriptionInputLayout = descriptionInputLayout;
    this.line = line;
    this.name = name;
    this.nameErrorLayout = nameErrorLayout;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddPinDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater use the parent to build layout
    // params for the root. The inflater then returns the new root itself rather than the parent,
    // which is what bind needs. Attaching, when asked, is done on the next line.
    View root = inflater.inflate(R.layout.add_pin_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddPinDetailsBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    // Lookups run in declaration order and stop at the first miss. For example, if
    // addPinDetailCategories is absent, the container and button are found first, id holds
    // R.id.addPinDetailCategories when the break fires, and the later views are never searched.
    missingId: {
      id = R.id.addPinButtonContainer;
      FrameLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.addPinDetailButton;
      Button detailButton = ViewBindings.findChildViewById(rootView, id);
      if (detailButton == null) {
        break missingId;
      }

      id = R.id.addPinDetailCategories;
      RecyclerView categories = ViewBindings.findChildViewById(rootView, id);
      if (categories == null) {
        break missingId;
      }

      id = R.id.addPinDetailDescription;
      TextInputEditText description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.addPinDetailDescriptionInputLayout;
      TextInputLayout descriptionInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (descriptionInputLayout == null) {
        break missingId;
      }

      id = R.id.addPinDetailLine;
      RelativeLayout line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.addPinDetailName;
      TextInputEditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.addPinDetailNameError;
      TextInputLayout nameErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameErrorLayout == null) {
        break missingId;
      }

      id = R.id.addPinLoadingView;
      FrameLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // Reached only when all nine lookups have returned a view. The cast assumes the layout's
      // root element is a ConstraintLayout.
      return new AddPinDetailsBinding((ConstraintLayout) rootView, buttonContainer, detailButton,
          categories, description, descriptionInputLayout, line, name, nameErrorLayout,
          loadingView);
    }
    // getResourceName turns the numeric id into its package:id/entry name, for example one ending
    // in id/addPinDetailName, so the message names the view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends binding with an exception rather than a partly filled object, so no
    // binding ever holds a null view field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
