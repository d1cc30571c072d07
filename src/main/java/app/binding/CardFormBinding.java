/*
 * Holds typed references to every view this form needs, found by id under one CoordinatorLayout
 * root. A caller passes an already inflated root to bind, which looks up each id in a fixed order
 * and either returns a fully populated instance or throws. Because the constructor is private,
 * bind is the only way to get an instance. All public fields are final and set once, so the
 * references stay tied to the root given to bind, and rootContainer points at that same root.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.bralator.melmeno.R;

public final class CardFormBinding implements ViewBinding {
  /**
   * The root passed to bind, kept private and exposed through getRoot; it is the same object as
   * rootContainer.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextInputEditText cardCvvEditText;

  @NonNull
  public final TextInputLayout cardCvvLayout;

  @NonNull
  public final TextInputEditText cardExpirationDateEditText;

  @NonNull
  public final TextInputLayout cardExpirationDateLayout;

  @NonNull
  public final TextView cardExpirationFormatView;

  @NonNull
  public final TextInputEditText cardHolderNameEditText;

  @NonNull
  public final TextInputLayout cardHolderNameLayout;

  @NonNull
  public final TextInputEditText cardNumberEditText;

  @NonNull
  public final TextInputLayout cardNumberLayout;

  /**
   * Not looked up by id: bind fills it by casting the root itself, so it always equals what
   * getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout rootContainer;

  @NonNull
  public final TextView cvvDigitsView;

  @NonNull
  public final ImageButton cvvHelpButton;

  @NonNull
  public final Guideline endMarginGuideline;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final FrameLayout saveButtonContainer;

  @NonNull
  public final FrameLayout saveCreditCardLoadingView;

  @NonNull
  public final Guideline startMarginGuideline;

  /**
   * Takes every reference already resolved and non-null, and does no lookups or checks of its own,
   * which is why only bind calls it.
   */
  private CardFormBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextInputEditText cardCvvEditText, @NonNull TextInputLayout cardCvvLayout,
      @NonNull TextInputEditText cardExpirationDateEditText,
      @NonNull TextInputLayout cardExpirationDateLayout,
      @NonNull TextView cardExpirationFormatView, @NonNull TextInputEditText cardHolderNameEditText,
      @NonNull TextInputLayout cardHolderNameLayout, @NonNull TextInputEditText cardNumberEditText,
      @NonNull TextInputLayout cardNumberLayout, @NonNull CoordinatorLayout rootContainer,
      @NonNull TextView cvvDigitsView, @NonNull ImageButton cvvHelpButton,
      @NonNull Guideline endMarginGuideline, @NonNull Button saveButton,
      @NonNull FrameLayout saveButtonContainer, @NonNull FrameLayout saveCreditCardLoadingView,
      @NonNull Guideline startMarginGuideline) {
    this.rootView = rootView;
    this.cardCvvEditText = cardCvvEditText;
    this.cardCvvLayout = cardCvvLayout;
    this.cardExpirationDateEditText = cardExpirationDateEditText;
    this.cardExpirationDateLayout = cardExpirationDateLayout;
    this.cardExpirationFormatView = cardExpirationFormatView;
    this.cardHolderNameEditText = cardHolderNameEditText;
    this.cardHolderNameLayout = cardHolderNameLayout;
    this.cardNumberEditText = cardNumberEditText;
    this.cardNumberLayout = cardNumberLayout;
    this.rootContainer = rootContainer;
    this.cvvDigitsView = cvvDigitsView;
    this.cvvHelpButton = cvvHelpButton;
    this.endMarginGuideline = endMarginGuideline;
    this.saveButton = saveButton;
    this.saveButtonContainer = saveButtonContainer;
    this.saveCreditCardLoadingView = saveCreditCardLoadingView;
    this.startMarginGuideline = startMarginGuideline;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Requires rootView to be a CoordinatorLayout that contains all sixteen ids below; the lookups
   * run in the order written and stop at the first one that fails.
   */
  @NonNull
  public static CardFormBinding bind(@NonNull View rootView) {
    // Holds the id being tried. It is assigned before each lookup so that, when the block is left
    // early, it still names the view that was not found.
    int id;
    // A labeled block used as the single exit for every failed lookup: each break jumps past the
    // return to the error code after the block, so the exception is built in one place.
    missingId: {
      id = R.id.cardCvvTextInputEditText;
      // findChildViewById searches rootView's descendants and returns null when nothing matches.
      // The result is cast to the declared type on assignment, so a view with this id but a
      // different class throws ClassCastException here instead of the missing-view error.
      TextInputEditText cardCvvEditText = ViewBindings.findChildViewById(rootView, id);
      if (cardCvvEditText == null) {
        break missingId;
      }

      id = R.id.cardCvvTextInputLayout;
      TextInputLayout cardCvvLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardCvvLayout == null) {
        break missingId;
      }

      id = R.id.cardExpirationDateTextInputEditText;
      TextInputEditText cardExpirationDateEditText = ViewBindings.findChildViewById(rootView, id);
      if (cardExpirationDateEditText == null) {
        break missingId;
      }

      id = R.id.cardExpirationDateTextInputLayout;
      TextInputLayout cardExpirationDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardExpirationDateLayout == null) {
        break missingId;
      }

      id = R.id.cardExpirationFormatTextView;
      TextView cardExpirationFormatView = ViewBindings.findChildViewById(rootView, id);
      if (cardExpirationFormatView == null) {
        break missingId;
      }

      id = R.id.cardHolderNameTextInputEditText;
      TextInputEditText cardHolderNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (cardHolderNameEditText == null) {
        break missingId;
      }

      id = R.id.cardHolderNameTextInputLayout;
      TextInputLayout cardHolderNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardHolderNameLayout == null) {
        break missingId;
      }

      id = R.id.cardNumberTextInputEditText;
      TextInputEditText cardNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberEditText == null) {
        break missingId;
      }

      id = R.id.cardNumberTextInputLayout;
      TextInputLayout cardNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberLayout == null) {
        break missingId;
      }

      // The root is cast here, after nine lookups have succeeded. A root that is not a
      // CoordinatorLayout therefore fails with ClassCastException at this point, and only if none
      // of the earlier ids were missing.
      CoordinatorLayout rootContainer = (CoordinatorLayout) rootView;

      id = R.id.cvvDigitsTextView;
      TextView cvvDigitsView = ViewBindings.findChildViewById(rootView, id);
      if (cvvDigitsView == null) {
        break missingId;
      }

      id = R.id.cvvHelpImageView;
      ImageButton cvvHelpButton = ViewBindings.findChildViewById(rootView, id);
      if (cvvHelpButton == null) {
        break missingId;
      }

      id = R.id.endMarginGuidline;
      Guideline endMarginGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endMarginGuideline == null) {
        break missingId;
      }

      id = R.id.saveButton;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.saveButtonContainer;
      FrameLayout saveButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (saveButtonContainer == null) {
        break missingId;
      }

      id = R.id.saveCreditCardLoadingView;
      FrameLayout saveCreditCardLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (saveCreditCardLoadingView == null) {
        break missingId;
      }

      id = R.id.startMarginGuidline;
      Guideline startMarginGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startMarginGuideline == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, so rootView and rootContainer hold one and
      // the same object.
      return new CardFormBinding((CoordinatorLayout) rootView, cardCvvEditText, cardCvvLayout,
          cardExpirationDateEditText, cardExpirationDateLayout, cardExpirationFormatView,
          cardHolderNameEditText, cardHolderNameLayout, cardNumberEditText, cardNumberLayout,
          rootContainer, cvvDigitsView, cvvHelpButton, endMarginGuideline, saveButton,
          saveButtonContainer, saveCreditCardLoadingView, startMarginGuideline);
    }
    // Reached only through a break, with id left at the first missing view. For example, if the
    // CVV edit text is found but R.id.cardCvvTextInputLayout is not, id still holds that layout
    // id, and getResourceName turns it into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
