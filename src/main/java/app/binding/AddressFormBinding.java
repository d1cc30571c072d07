/*
 * Binds a layout whose root is a ConstraintLayout to typed references for twenty-two child views.
 * These are several TextInputEditText fields, each with a TextInputLayout wrapper, two spinners, a
 * RecyclerView with its LinearLayout and FrameLayout containers, a nested ConstraintLayout and two
 * guidelines. The static bind method looks up every child by resource ID, in order of ID name. It
 * stops at the first child it cannot find and throws with that ID's resource name; otherwise it
 * hands all the views to the private constructor. The class has no inflate method, so callers
 * inflate the layout themselves and pass its root to bind.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.bralator.melmeno.R;

/**
 * The constructor is private, so bind is the only way to get an instance. Every public field is
 * final, so a binding keeps the views found when bind ran and must be rebuilt if the hierarchy is
 * inflated again.
 */
public final class AddressFormBinding implements ViewBinding {
  /**
   * The view passed to bind, kept privately and handed back by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each TextInputEditText field pairs with the TextInputLayout field of the same prefix. The two
   * are looked up under separate IDs, so the layout must contain both for bind to succeed.
   */
  @NonNull
  public final TextInputEditText address2Input;

  @NonNull
  public final TextInputLayout address2Layout;

  @NonNull
  public final RecyclerView addressSuggestionList;

  @NonNull
  public final LinearLayout addressSuggestionsContainer;

  @NonNull
  public final TextInputEditText addressInput;

  @NonNull
  public final TextInputLayout addressLayout;

  @NonNull
  public final TextInputEditText cityInput;

  @NonNull
  public final TextInputLayout cityLayout;

  @NonNull
  public final FrameLayout closeSuggestionsContainer;

  /**
   * Typed as the platform Spinner, while stateProvinceSpinner is typed as AppCompatSpinner. The
   * view found under each ID must be an instance of the declared type, or the assignment in bind
   * fails with ClassCastException.
   */
  @NonNull
  public final Spinner countrySpinner;

  /**
   * Several field names differ from the IDs bind uses for them; this one is found under
   * R.id.endMarginGuidline. When renaming, match fields to layout entries through the lookups in
   * bind, not through the field names.
   */
  @NonNull
  public final Guideline endMarginGuideline;

  @NonNull
  public final TextInputEditText personEmailInput;

  @NonNull
  public final TextInputLayout personEmailLayout;

  @NonNull
  public final TextInputEditText personNameInput;

  @NonNull
  public final TextInputLayout personNameLayout;

  @NonNull
  public final TextInputEditText postalCodeInput;

  @NonNull
  public final TextInputLayout postalCodeLayout;

  @NonNull
  public final ConstraintLayout selectCountryContainer;

  @NonNull
  public final Guideline startMarginGuideline;

  @NonNull
  public final AppCompatSpinner stateProvinceSpinner;

  @NonNull
  public final TextInputEditText stateProvinceInput;

  @NonNull
  public final TextInputLayout stateProvinceLayout;

  /**
   * Only stores its arguments. Every null check happens in bind, the sole caller, which passes the
   * views by position in this order.
   */
  private AddressFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText address2Input, @NonNull TextInputLayout address2Layout,
      @NonNull RecyclerView addressSuggestionList,
      @NonNull LinearLayout addressSuggestionsContainer, @NonNull TextInputEditText addressInput,
      @NonNull TextInputLayout addressLayout, @NonNull TextInputEditText cityInput,
      @NonNull TextInputLayout cityLayout, @NonNull FrameLayout closeSuggestionsContainer,
      @NonNull Spinner countrySpinner, @NonNull Guideline endMarginGuideline,
      @NonNull TextInputEditText personEmailInput, @NonNull TextInputLayout personEmailLayout,
      @NonNull TextInputEditText personNameInput, @NonNull TextInputLayout personNameLayout,
      @NonNull TextInputEditText postalCodeInput, @NonNull TextInputLayout postalCodeLayout,
      @NonNull ConstraintLayout selectCountryContainer, @NonNull Guideline startMarginGuideline,
      @NonNull AppCompatSpinner stateProvinceSpinner,
      @NonNull TextInputEditText stateProvinceInput,
      @NonNull TextInputLayout stateProvinceLayout) {
    this.rootView = rootView;
    this.address2Input = address2Input;
    this.address2Layout = address2Layout;
    this.addressSuggestionList = addressSuggestionList;
    this.addressSuggestionsContainer = addressSuggestionsContainer;
    this.addressInput = addressInput;
    this.addressLayout = addressLayout;
    this.cityInput = cityInput;
    this.cityLayout = cityLayout;
    this.closeSuggestionsContainer = closeSuggestionsContainer;
    this.countrySpinner = countrySpinner;
    this.endMarginGuideline = endMarginGuideline;
    this.personEmailInput = personEmailInput;
    this.personEmailLayout = personEmailLayout;
    this.personNameInput = personNameInput;
    this.personNameLayout = personNameLayout;
    this.postalCodeInput = postalCodeInput;
    this.postalCodeLayout = postalCodeLayout;
    this.selectCountryContainer = selectCountryContainer;
    this.startMarginGuideline = startMarginGuideline;
    this.stateProvinceSpinner = stateProvinceSpinner;
    this.stateProvinceInput = stateProvinceInput;
    this.stateProvinceLayout = stateProvinceLayout;
  }

  /**
   * Returns the same root that bind received, typed as ConstraintLayout rather than the plain View
   * that the ViewBinding interface declares.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Expects the root of the form's layout and returns a binding that holds every child. Otherwise
   * it throws NullPointerException naming the first ID that was not found among the root's
   * children.
   */
  @NonNull
  public static AddressFormBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by resource name.
    int id;
    // A failed lookup breaks out of this labeled block, which skips the return below and lands on
    // the throw with id still holding the ID that failed. A run in which every lookup succeeds
    // returns from inside the block and never reaches the throw.
    missingId: {
      // The lookup order decides which view is reported when several are missing. For example, if
      // both the city field and the postal code field are absent, only the city ID appears in the
      // message, because it is tried first.
      id = R.id.address2TextInputEditText;
      TextInputEditText address2Input = ViewBindings.findChildViewById(rootView, id);
      if (address2Input == null) {
        break missingId;
      }

      id = R.id.address2TextInputLayout;
      TextInputLayout address2Layout = ViewBindings.findChildViewById(rootView, id);
      if (address2Layout == null) {
        break missingId;
      }

      id = R.id.addressSuggestionRecyclerView;
      RecyclerView addressSuggestionList = ViewBindings.findChildViewById(rootView, id);
      if (addressSuggestionList == null) {
        break missingId;
      }

      id = R.id.addressSuggestionsContainer;
      LinearLayout addressSuggestionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (addressSuggestionsContainer == null) {
        break missingId;
      }

      id = R.id.addressTextInputEditText;
      TextInputEditText addressInput = ViewBindings.findChildViewById(rootView, id);
      if (addressInput == null) {
        break missingId;
      }

      id = R.id.addressTextInputLayout;
      TextInputLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.cityTextInputEditText;
      TextInputEditText cityInput = ViewBindings.findChildViewById(rootView, id);
      if (cityInput == null) {
        break missingId;
      }

      id = R.id.cityTextInputLayout;
      TextInputLayout cityLayout = ViewBindings.findChildViewById(rootView, id);
      if (cityLayout == null) {
        break missingId;
      }

      id = R.id.closeSuggestionsContainer;
      FrameLayout closeSuggestionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (closeSuggestionsContainer == null) {
        break missingId;
      }

      id = R.id.countrySpinner;
      Spinner countrySpinner = ViewBindings.findChildViewById(rootView, id);
      if (countrySpinner == null) {
        break missingId;
      }

      id = R.id.endMarginGuidline;
      Guideline endMarginGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endMarginGuideline == null) {
        break missingId;
      }

      id = R.id.personEmailTextInputEditText;
      TextInputEditText personEmailInput = ViewBindings.findChildViewById(rootView, id);
      if (personEmailInput == null) {
        break missingId;
      }

      id = R.id.personEmailTextInputLayout;
      TextInputLayout personEmailLayout = ViewBindings.findChildViewById(rootView, id);
      if (personEmailLayout == null) {
        break missingId;
      }

      id = R.id.personNameTextInputEditText;
      TextInputEditText personNameInput = ViewBindings.findChildViewById(rootView, id);
      if (personNameInput == null) {
        break missingId;
      }

      id = R.id.personNameTextInputLayout;
      TextInputLayout personNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (personNameLayout == null) {
        break missingId;
      }

      id = R.id.postalCodeTextInputEditText;
      TextInputEditText postalCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (postalCodeInput == null) {
        break missingId;
      }

      id = R.id.postalCodeTextInputLayout;
      TextInputLayout postalCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (postalCodeLayout == null) {
        break missingId;
      }

      id = R.id.selectCountryContainer;
      ConstraintLayout selectCountryContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectCountryContainer == null) {
        break missingId;
      }

      id = R.id.startMarginGuidline;
      Guideline startMarginGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startMarginGuideline == null) {
        break missingId;
      }

      id = R.id.stateProvinceSpinner;
      AppCompatSpinner stateProvinceSpinner = ViewBindings.findChildViewById(rootView, id);
      if (stateProvinceSpinner == null) {
        break missingId;
      }

      id = R.id.stateProvinceTextInputEditText;
      TextInputEditText stateProvinceInput = ViewBindings.findChildViewById(rootView, id);
      if (stateProvinceInput == null) {
        break missingId;
      }

      id = R.id.stateProvinceTextInputLayout;
      TextInputLayout stateProvinceLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateProvinceLayout == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups have succeeded. The cast requires the root to be
      // a ConstraintLayout and throws ClassCastException otherwise, even though the child lookups
      // have already run.
      return new AddressFormBinding((ConstraintLayout) rootView, address2Input, address2Layout,
          addressSuggestionList, addressSuggestionsContainer, addressInput, addressLayout, cityInput,
          cityLayout, closeSuggestionsContainer, countrySpinner, endMarginGuideline,
          personEmailInput, personEmailLayout, personNameInput, personNameLayout, postalCodeInput,
          postalCodeLayout, selectCountryContainer, startMarginGuideline, stateProvinceSpinner,
          stateProvinceInput, stateProvinceLayout);
    }
    // getResourceName turns the int ID into its package:type/entry form. If only the city layout
    // is absent, the message ends in id/cityTextInputLayout.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no try block, and a layout that does not match these
    // lookups shows up as a crash at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
