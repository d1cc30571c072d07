/*
 * Ties eleven child views of a ConstraintLayout-rooted layout to final fields: three TextViews,
 * two TextInputEditTexts with two TextInputLayouts, a Button, an ExtendableButton and two
 * FrameLayouts. bind searches the supplied root for each ID in declaration order and stops at the
 * first absent one. In that case it throws a NullPointerException carrying that ID's resource
 * name; otherwise it hands all eleven views to the private constructor. The fields are set once
 * and never reassigned, so one instance stays tied to the hierarchy it was bound to.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.bralator.melmeno.R;
import com.bralator.melmeno.ui.ExtendableButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ContactDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contactDetailsDesc;

  /**
   * The edit text and its TextInputLayout are each found by their own ID; bind does not check that
   * one sits inside the other.
   */
  @NonNull
  public final TextInputEditText contactDetailsEmailEditText;

  @NonNull
  public final TextInputLayout contactDetailsEmailInputLayout;

  @NonNull
  public final TextView contactDetailsHeader;

  @NonNull
  public final Button contactDetailsNextButton;

  @NonNull
  public final TextInputEditText contactDetailsPhoneEditText;

  @NonNull
  public final TextInputLayout contactDetailsPhoneInputLayout;

  @NonNull
  public final TextView contactDetailsPhoneRequiredTextView;

  @NonNull
  public final ExtendableButton explanationButton;

  @NonNull
  public final FrameLayout nextButtonLoadingView;

  @NonNull
  public final FrameLayout nextContainer;

  /**
   * Private and free of checks, relying on bind to pass only non-null views of the declared types.
   */
  private ContactDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contactDetailsDesc,
      @NonNull TextInputEditText contactDetailsEmailEditText,
      @NonNull TextInputLayout contactDetailsEmailInputLayout,
      @NonNull TextView contactDetailsHeader, @NonNull Button contactDetailsNextButton,
      @NonNull TextInputEditText contactDetailsPhoneEditText,
      @NonNull TextInputLayout contactDetailsPhoneInputLayout,
      @NonNull TextView contactDetailsPhoneRequiredTextView,
      @NonNull ExtendableButton explanationButton, @NonNull FrameLayout nextButtonLoadingView,
      @NonNull FrameLayout nextContainer) {
    this.rootView = rootView;
    this.contactDetailsDesc = contactDetailsDesc;
    this.contactDetailsEmailEditText = contactDetailsEmailEditText;
    this.contactDetailsEmailInputLayout = contactDetailsEmailInputLayout;
    this.contactDetailsHeader = contactDetailsHeader;
    this.contactDetailsNextButton = contactDetailsNextButton;
    this.contactDetailsPhoneEditText = contactDetailsPhoneEditText;
    this.contactDetailsPhoneInputLayout = contactDetailsPhoneInputLayout;
    this.contactDetailsPhoneRequiredTextView = contactDetailsPhoneRequiredTextView;
    this.explanationButton = explanationButton;
    this.nextButtonLoadingView = nextButtonLoadingView;
    this.nextContainer = nextContainer;
  }

  /**
   * Returns the root typed as ConstraintLayout, narrowing the View type declared by ViewBinding.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be a ConstraintLayout and must contain all eleven IDs below it; otherwise this
   * method throws instead of returning a partial binding.
   */
  @NonNull
  public static ContactDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // A missing view breaks out of this labeled block, so no later lookup runs and no instance is
    // created.
    missingId: {
      // id tracks the lookup in progress; e.g. if the layout lacks contactDetailsPhoneEditText,
      // the five earlier lookups succeed, id is left at R.id.contactDetailsPhoneEditText, and the
      // exception names it.
      id = R.id.contactDetailsDesc;
      TextView contactDetailsDesc = ViewBindings.findChildViewById(rootView, R.id.contactDetailsDesc);
      if (contactDetailsDesc == null) {
        break missingId;
      }

      id = R.id.contactDetailsEmailEditText;
      TextInputEditText contactDetailsEmailEditText = ViewBindings.findChildViewById(rootView, R.id.contactDetailsEmailEditText);
      if (contactDetailsEmailEditText == null) {
        break missingId;
      }

      id = R.id.contactDetailsEmailInputLayout;
      TextInputLayout contactDetailsEmailInputLayout = ViewBindings.findChildViewById(rootView, R.id.contactDetailsEmailInputLayout);
      if (contactDetailsEmailInputLayout == null) {
        break missingId;
      }

      id = R.id.contactDetailsHeader;
      TextView contactDetailsHeader = ViewBindings.findChildViewById(rootView, R.id.contactDetailsHeader);
      if (contactDetailsHeader == null) {
        break missingId;
      }

      id = R.id.contactDetailsNextButton;
      Button contactDetailsNextButton = ViewBindings.findChildViewById(rootView, R.id.contactDetailsNextButton);
      if (contactDetailsNextButton == null) {
        break missingId;
      }

      id = R.id.contactDetailsPhoneEditText;
      TextInputEditText contactDetailsPhoneEditText = ViewBindings.findChildViewById(rootView, R.id.contactDetailsPhoneEditText);
      if (contactDetailsPhoneEditText == null) {
        break missingId;
      }

      id = R.id.contactDetailsPhoneInputLayout;
      TextInputLayout contactDetailsPhoneInputLayout = ViewBindings.findChildViewById(rootView, R.id.contactDetailsPhoneInputLayout);
      if (contactDetailsPhoneInputLayout == null) {
        break missingId;
      }

      id = R.id.contactDetailsPhoneRequiredTextView;
      TextView contactDetailsPhoneRequiredTextView = ViewBindings.findChildViewById(rootView, R.id.contactDetailsPhoneRequiredTextView);
      if (contactDetailsPhoneRequiredTextView == null) {
        break missingId;
      }

      id = R.id.explanationButton;
      // The view at this ID must be an ExtendableButton or a subclass; a view of another class
      // fails with a ClassCastException at this assignment rather than being reported as missing.
      ExtendableButton explanationButton = ViewBindings.findChildViewById(rootView, R.id.explanationButton);
      if (explanationButton == null) {
        break missingId;
      }

      id = R.id.nextButtonLoadingView;
      FrameLayout nextButtonLoadingView = ViewBindings.findChildViewById(rootView, R.id.nextButtonLoadingView);
      if (nextButtonLoadingView == null) {
        break missingId;
      }

      id = R.id.nextContainer;
      FrameLayout nextContainer = ViewBindings.findChildViewById(rootView, R.id.nextContainer);
      if (nextContainer == null) {
        break missingId;
      }

      // Runs only after all eleven lookups succeed; the cast of rootView is the last point where a
      // wrong root type can fail.
      return new ContactDetailsBinding((ConstraintLayout) rootView, contactDetailsDesc,
          contactDetailsEmailEditText, contactDetailsEmailInputLayout, contactDetailsHeader,
          contactDetailsNextButton, contactDetailsPhoneEditText, contactDetailsPhoneInputLayout,
          contactDetailsPhoneRequiredTextView, explanationButton, nextButtonLoadingView,
          nextContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A layout mismatch surfaces as a NullPointerException whose message is the fixed prefix
    // followed by the resource name, so callers see which ID was absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
