/*
 * Compound input for one pet identifier number: a labeled text field, a checkbox that marks the
 * number as disabled, a help section and a camera icon button, all inflated from a binding in the
 * constructor and set up from XML attributes. User actions on these views go to a
 * NordaTroListener, tagged with a PetIdentifierType, once configure has supplied them; before
 * that, callbacks are dropped. Text length is checked against a maximum to switch the field
 * between a focus and a red error background, and checking the box disables the field. Child view
 * state is saved in the component's own bundle so several instances on one screen keep separate
 * entries.
 */
package com.bralator.melmeno.pet.add_flow.safety_numbers.ui;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import app.attr.AttributeIds;
import com.bralator.melmeno.R;
import app.binding.NordaTroInputBinding;
import app.safety.model.SafetyNumber;
import app.nordatro.PetIdentifierType;
import app.nordatro.NordaTroListener;

/**
 * Reusable safety numbers input component.
 */
public final class SafetyNumberInput extends ConstraintLayout {
   private NordaTroInputBinding binding;
   private String labelText;
   private String hintText;
   private String helperText;
   private boolean showActionButton;
   private Integer inputTypeValue;
   private Integer maxLength;
   private PetIdentifierType numberType;
   private NordaTroListener actionListener;
   private SafetyNumber currentData;

   public SafetyNumberInput(Context context, AttributeSet attrs) {
      super(context, attrs);
      NordaTroInputBinding inflated = NordaTroInputBinding.inflate(LayoutInflater.from(context), this, true);
      this.binding = inflated;
      this.showActionButton = true;
      // Attributes are read before applyInputConfig copies them into the views, and listeners are
      // attached last, once the binding they use exists.
      this.readAttributes(context, attrs);
      this.applyInputConfig();
      this.setupListeners();
   }

   private final void readAttributes(Context context, AttributeSet attrs) {
      Resources.Theme theme = context.getTheme();
      TypedArray typedArray = theme.obtainStyledAttributes(attrs, AttributeIds.safetyNumberInput, 0, 0);

      try {
         // Unset attributes fall back to these defaults: action button shown, input type 0, max
         // length 15.
         this.labelText = typedArray.getString(R.styleable.SafetyNumberInput_safetyNumber5Label);
         this.hintText = typedArray.getString(R.styleable.SafetyNumberInput_safetyNumber3Hint);
         this.helperText = typedArray.getString(R.styleable.SafetyNumberInput_safetyNumber1HelperText);
         this.showActionButton = typedArray.getBoolean(R.styleable.SafetyNumberInput_safetyNumber2ShowAction, true);
         this.inputTypeValue = typedArray.getInt(R.styleable.SafetyNumberInput_safetyNumber0InputType, 0);
         this.maxLength = typedArray.getInt(R.styleable.SafetyNumberInput_safetyNumber4MaxLength, 15);
      } finally {
         // Recycled in finally so the TypedArray is released even when a read throws.
         typedArray.recycle();
      }
   }

   private final void applyInputConfig() {
      this.binding.nordaTroEditText.setHint(this.hintText);
      this.binding.sectionTitle.setText(this.labelText);
      this.binding.checkBoxText.setText(this.helperText);
      TextView editText = this.binding.nordaTroEditText;
      Integer value = this.inputTypeValue;
      // Input type 0 is InputType.TYPE_NULL, which is also what an unset attribute gives.
      editText.setInputType(value != null ? value.intValue() : 0);
      // A hidden button is GONE, so it takes no layout space.
      this.binding.cameraIconContainer.setVisibility(this.showActionButton ? View.VISIBLE : View.GONE);
   }

   private final void setupListeners() {
      final SafetyNumberInput input= this;
      // Fires on user taps and on setChecked calls that change the state. The listener is told
      // only once configure has set both type and listener, while the view updates below run
      // either way.
      this.binding.safetyNumberCheckbox.setOnCheckedChangeListener((cButton, isChecked) -> {
         PetIdentifierType type = input.numberType;
         if (type != null) {
            NordaTroListener listener = input.actionListener;
            if (listener != null) {
               listener.onNumberToggled(isChecked, type);
            }
         }

         // Unchecking re-validates the text already entered, so 16 characters with a maximum of 15
         // turns the field red; checking shows the plain focus background, since the field is then
         // disabled.
         if (isChecked) {
            input.showFocusBackground();
         } else {
            TextView editText = input.binding.nordaTroEditText;
            input.updateErrorState(editText.getText().length());
         }

         input.binding.nordaTroEditText.setEnabled(!isChecked);
         input.binding.sectionHelp.setVisibility(isChecked ? View.GONE : View.VISIBLE);
      });
      TextView editText = this.binding.nordaTroEditText;
      TextWatcher watcher = new TextWatcher() {
         @Override
         public void beforeTextChanged(CharSequence s, int start, int count, int after) {
         }

         @Override
         public void onTextChanged(CharSequence s, int start, int before, int count) {
         }

         @Override
         public void afterTextChanged(Editable s) {
            // Runs for typing and for setText, so setData also triggers validation and an
            // onNumberSelected callback.
            int textLength = s != null ? s.length() : 0;
            SafetyNumberInput.this.updateErrorState(textLength);
            PetIdentifierType type = SafetyNumberInput.this.numberType;
            if (type != null && s != null) {
               String text = s.toString();
               if (text != null) {
                  NordaTroListener listener = SafetyNumberInput.this.actionListener;
                  if (listener != null) {
                     listener.onNumberSelected(text, type);
                  }
               }
            }
         }
      };
      editText.addTextChangedListener(watcher);
      // The help section needs no type, so it reports onDismissed as soon as a listener is set.
      this.binding.sectionHelp.setOnClickListener((view) ->  {
         NordaTroListener listener = input.actionListener;
         if (listener != null) {
            listener.onDismissed();
         }
      });
      // Tapping the camera icon container reports onNumberCleared for this input's type; it can
      // only be tapped when showActionButton left it visible.
      this.binding.cameraIconContainer.setOnClickListener((view) ->  {
         PetIdentifierType type = input.numberType;
         if (type != null) {
            NordaTroListener listener = input.actionListener;
            if (listener != null) {
               listener.onNumberCleared(type);
            }
         }

      });
   }

   /**
    * The limit is inclusive: with a maximum of 15, 15 characters keep the focus background and 16
    * show the error one. A null maximum falls back to the same 15 as the attribute default.
    */
   private final void updateErrorState(int length) {
      Integer configuredMax = this.maxLength;
      int max = configuredMax != null ? configuredMax.intValue() : 15;
      if (length > max) {
         this.showErrorBackground();
      } else {
         this.showFocusBackground();
      }
   }


   private final void showFocusBackground() {
      // Loads a new Drawable from resources on each call and replaces the field's background with
      // it.
      Drawable background = ContextCompat.getDrawable(this.getContext(), R.drawable.label_focus_selector);
      this.binding.nordaTroEditText.setBackground(background);
   }

   private final void showErrorBackground() {
      Drawable background = ContextCompat.getDrawable(this.getContext(), R.drawable.edit_text_corner_shape_red);
      this.binding.nordaTroEditText.setBackground(background);
   }

   /**
    * The children's ids are the same in every input, so each input keeps its children's state
    * itself instead of in the shared container, where the later input would overwrite the other.
    */
   @Override
   protected void dispatchSaveInstanceState(SparseArray<Parcelable> container) {
      // Only this view's own onSaveInstanceState runs here; the framework skips the children,
      // which onSaveInstanceState saves instead.
      this.dispatchFreezeSelfOnly(container);
   }

   @Override
   protected void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
      this.dispatchThawSelfOnly(container);
   }

   @Override
   protected Parcelable onSaveInstanceState() {
      // The super state and a private SparseArray of child states, keyed by child id, go into one
      // Bundle, so two inputs whose edit texts share an id still keep separate entries.
      Bundle state = new Bundle();
      state.putParcelable("superState", super.onSaveInstanceState());
      SparseArray<Parcelable> children = new SparseArray<>();
      for (int i = 0; i < this.getChildCount(); i++) {
         this.getChildAt(i).saveHierarchyState(children);
      }
      state.putSparseParcelableArray("children", children);
      return state;
   }

   @Override
   protected void onRestoreInstanceState(Parcelable state) {
      // The state must be the Bundle built in onSaveInstanceState; any other Parcelable fails this
      // cast with a ClassCastException.
      Bundle bundle = (Bundle) state;
      super.onRestoreInstanceState(bundle.getParcelable("superState"));
      SparseArray<Parcelable> children = bundle.getSparseParcelableArray("children");
      for (int i = 0; i < this.getChildCount(); i++) {
         this.getChildAt(i).restoreHierarchyState(children);
      }
   }

   /**
    * Until this runs, listener and type are null and the callbacks above report nothing except
    * onDismissed, which needs only a listener; calling it again switches listener or type.
    */
   public final void configure(NordaTroListener listener, PetIdentifierType inputType) {
      this.actionListener = listener;
      this.numberType = inputType;
   }

   public final NordaTroInputBinding getBinding() {
      return this.binding;
   }

   /**
    * The listeners and attribute settings went onto the views of the binding inflated in the
    * constructor; a replacement binding does not get them.
    */
   public final void setBinding(NordaTroInputBinding binding) {
      this.binding = binding;
   }

   /**
    * data must not be null. The text is set first, which fires the text watcher, then the
    * checkbox, whose listener fires only if the checked state changes and disables the field when
    * data is disabled.
    */
   public final void setData(SafetyNumber data) {
      this.currentData = data;
      this.binding.nordaTroEditText.setText(data.getValue());
      this.binding.safetyNumberCheckbox.setChecked(data.isDisabled());
   }
}
