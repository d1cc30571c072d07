/*
 * Holds typed references to the views of a layout whose ConstraintLayout root carries a button,
 * two text views, two frame layouts, a scroll view and two SafetyNumberInput fields. The
 * constructor is private, so the static bind method is the only way to get an instance. bind finds
 * each child by id and either returns a binding with every field set or throws before any instance
 * exists. Callers must pass a view already inflated from the matching layout.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bralator.melmeno.R;
import com.bralator.melmeno.pet.add_flow.safety_numbers.ui.SafetyNumberInput;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AddPetNordaTroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button addPetButton;

  @NonNull
  public final TextView bodyTextView;

  @NonNull
  public final FrameLayout buttonContainer;

  @NonNull
  public final FrameLayout buttonLoadingView;

  @NonNull
  public final ScrollView contentScrollView;

  @NonNull
  public final SafetyNumberInput licenseNumberLayout;

  @NonNull
  public final SafetyNumberInput microChipNumberLayout;

  @NonNull
  public final TextView titleTextView;

  private AddPetNordaTroBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final Button addPetButton, @NonNull final TextView bodyTextView,
      @NonNull final FrameLayout buttonContainer, @NonNull final FrameLayout buttonLoadingView,
      @NonNull final ScrollView contentScrollView,
      @NonNull final SafetyNumberInput licenseNumberLayout,
      @NonNull final SafetyNumberInput microChipNumberLayout,
      @NonNull final TextView titleTextView) {
    this.rootView = rootView;
    this.addPetButton = addPetButton;
    this.bodyTextView = bodyTextView;
    this.buttonContainer = buttonContainer;
    this.buttonLoadingView = buttonLoadingView;
    this.contentScrollView = contentScrollView;
    this.licenseNumberLayout = licenseNumberLayout;
    this.microChipNumberLayout = microChipNumberLayout;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddPetNordaTroBinding bind(@NonNull final View rootView) {
    // Declared outside the labeled block so the throw after it can still read it. It always holds
    // the id of the lookup that just failed, because each step assigns it before searching.
    int id;
    missingId: {
    id = R.id.addPetButton;
    // findChildViewById searches the views under rootView. A null result means this id is not
    // found under the given root.
    Button addPetButton = ViewBindings.findChildViewById(rootView, id);
    if (addPetButton == null) {
      break missingId;
    }

    // The field is named bodyTextView but the layout id is body, so a missing-view message reports
    // body.
    id = R.id.body;
    TextView bodyTextView = ViewBindings.findChildViewById(rootView, id);
    if (bodyTextView == null) {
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
    ScrollView contentScrollView = ViewBindings.findChildViewById(rootView, id);
    if (contentScrollView == null) {
      break missingId;
    }

    id = R.id.licenseNumberLayout;
    SafetyNumberInput licenseNumberLayout = ViewBindings.findChildViewById(rootView, id);
    if (licenseNumberLayout == null) {
      break missingId;
    }

    id = R.id.microChipNumberLayout;
    SafetyNumberInput microChipNumberLayout = ViewBindings.findChildViewById(rootView, id);
    if (microChipNumberLayout == null) {
      break missingId;
    }

    // The id is title while the field is titleTextView. If both body and title were missing, only
    // body would be named, since the first failed lookup ends the block.
    id = R.id.title;
    TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
    if (titleTextView == null) {
      break missingId;
    }

    // Reached only when all eight lookups succeed. The cast assumes the passed root is a
    // ConstraintLayout; any other type fails here with ClassCastException after every lookup has
    // already run.
    return new AddPetNordaTroBinding((ConstraintLayout) rootView, addPetButton, bodyTextView,
        buttonContainer, buttonLoadingView, contentScrollView, licenseNumberLayout,
        microChipNumberLayout, titleTextView);
    }
    // Reached only through break missingId. getResourceName turns the numeric id into its resource
    // name, so the message shows which view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
